/*
 * Binds ElectronicSignConfirmActivity's fragment container, confirm checkbox and next button by
 * id, casting each to its field type; a missing id makes findRequiredView fail with the field
 * description. unbind sets all three to null, so the activity keeps no views after it.
 */
package com.talvenix.xzg.ui.gc;

import butterknife.ButterKnife;

import com.talvenix.xzg.R;

public class ElectronicSignConfirmActivity$$ViewBinder<T extends com.talvenix.xzg.ui.gc.ElectronicSignConfirmActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.mFmFragmentContainer = finder.castView(finder.findRequiredView(source, R.id.fm_fragment_container, "field 'mFmFragmentContainer'"), R.id.fm_fragment_container, "field 'mFmFragmentContainer'");
        target.mCbConfirm = finder.castView(finder.findRequiredView(source, R.id.cb_confirm, "field 'mCbConfirm'"), R.id.cb_confirm, "field 'mCbConfirm'");
        target.mBtnNext = finder.castView(finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'"), R.id.btn_next, "field 'mBtnNext'");
    }

    @Override public void unbind(T target) {
        target.mFmFragmentContainer = null;
        target.mCbConfirm = null;
        target.mBtnNext = null;
    }
}
