/*
 * Binds five views of the adjustment detail screen to the activity's fields by id: the product
 * name, product tips and unfollow tips texts, the update check box and the restore button. Each
 * lookup is required, so a missing id fails binding and names the field. unbind nulls all five
 * fields so the activity stops referencing the views.
 */
package com.talvenix.xzg.ui.account;

import android.view.View;

import butterknife.ButterKnife;

import com.talvenix.xzg.R;

public class AdjustWarehouseDetailActivity$$ViewBinder<T extends AdjustWarehouseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_product_name, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_product_tips, "field 'mTvProductTips'");
    target.mTvProductTips = finder.castView(view, R.id.tv_product_tips, "field 'mTvProductTips'");
    view = finder.findRequiredView(source, R.id.tv_un_follow_tips, "field 'mTvUnFollowTips'");
    target.mTvUnFollowTips = finder.castView(view, R.id.tv_un_follow_tips, "field 'mTvUnFollowTips'");
    view = finder.findRequiredView(source, R.id.cb_update_position, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.cb_update_position, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.bt_restore_position, "field 'mBtRestorePosition'");
    target.mBtRestorePosition = finder.castView(view, R.id.bt_restore_position, "field 'mBtRestorePosition'");
  }

  @Override public void unbind(T target) {
    target.mTvProductName = null;
    target.mTvProductTips = null;
    target.mTvUnFollowTips = null;
    target.mCheckBox = null;
    target.mBtRestorePosition = null;
  }
}
