/*
 * Adapts the password dialog's completion callback to the activity: create wraps an
 * AdjustWarehouseDetailActivity, and each completed password is passed, together with that
 * activity, to its static submitDealPassword method.
 */
package com.talvenix.xzg.ui.account;

import com.talvenix.xzg.widget.InputDealPwdDialog;

final class DealPwdListener implements InputDealPwdDialog.PwdCompleteListener {
  private final AdjustWarehouseDetailActivity activity;

  private DealPwdListener(AdjustWarehouseDetailActivity activity) {
    this.activity = activity;
  }

  public static InputDealPwdDialog.PwdCompleteListener create(AdjustWarehouseDetailActivity activity) {
    return new DealPwdListener(activity);
  }

  @Override
  public void onPwdComplete(String pwd) {
    AdjustWarehouseDetailActivity.submitDealPassword(activity, pwd);
  }
}
