/*
 * Binds BuyApplyResultActivity's next button and its five result step groups by id, each in one
 * chained lookup and cast. findRequiredView fails with the field description when an id is absent
 * from the source, so every id here must exist in the activity's layout.
 */
package com.talvenix.xzg.ui.gc;

import butterknife.ButterKnife;

import com.talvenix.xzg.R;

public class BuyApplyResultActivity$$ViewBinder<T extends com.talvenix.xzg.ui.gc.BuyApplyResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.mBtnNext = finder.castView(finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'"), R.id.btn_next, "field 'mBtnNext'");
        target.mVgAccessProve = finder.castView(finder.findRequiredView(source, R.id.vg_gc_result_item_access_prove, "field 'mVgAccessProve'"), R.id.vg_gc_result_item_access_prove, "field 'mVgAccessProve'");
        target.mVgApply = finder.castView(finder.findRequiredView(source, R.id.vg_gc_result_item_apply, "field 'mVgApply'"), R.id.vg_gc_result_item_apply, "field 'mVgApply'");
        target.mVgCallBack = finder.castView(finder.findRequiredView(source, R.id.vg_gc_result_item_call_back, "field 'mVgCallBack'"), R.id.vg_gc_result_item_call_back, "field 'mVgCallBack'");
        target.mVgManagerConfirm = finder.castView(finder.findRequiredView(source, R.id.vg_gc_result_item_manager_confirm, "field 'mVgManagerConfirm'"), R.id.vg_gc_result_item_manager_confirm, "field 'mVgManagerConfirm'");
        target.mVgMoney = finder.castView(finder.findRequiredView(source, R.id.vg_gc_result_item_money, "field 'mVgMoney'"), R.id.vg_gc_result_item_money, "field 'mVgMoney'");
    }

    /**
     * Clears all six fields so the activity stops holding views after unbind; any field added to
     * bind must also be cleared here.
     */
    @Override public void unbind(T target) {
        target.mBtnNext = null;
        target.mVgAccessProve = null;
        target.mVgApply = null;
        target.mVgCallBack = null;
        target.mVgManagerConfirm = null;
        target.mVgMoney = null;
    }
}
