/*
 * Passes the password string completed in an InputDealPwdDialog straight to
 * RunningDealFragment.revokeOrder. Nothing here checks or changes the value before the fragment
 * receives it.
 */
package com.talvenix.xzg.ui.buy;

import com.talvenix.xzg.widget.InputDealPwdDialog;

final class RunningDealPwdListener implements InputDealPwdDialog.PwdCompleteListener {
  private final RunningDealFragment fragment;

  private RunningDealPwdListener(RunningDealFragment fragment) {
    this.fragment = fragment;
  }

  public static InputDealPwdDialog.PwdCompleteListener create(RunningDealFragment fragment) {
    return new RunningDealPwdListener(fragment);
  }

  @Override
  public void onPwdComplete(String pwd) {
    fragment.revokeOrder(pwd);
  }
}
