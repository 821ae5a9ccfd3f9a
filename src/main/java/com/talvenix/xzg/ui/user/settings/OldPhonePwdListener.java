/*
 * Passes the password typed into an InputDealPwdDialog to OldPhoneActivity.verifyOldPhone once the
 * dialog reports that input is complete. The constructor is private, so instances come only from
 * create.
 */
package com.talvenix.xzg.ui.user.settings;

import com.talvenix.xzg.widget.InputDealPwdDialog;

final class OldPhonePwdListener implements InputDealPwdDialog.PwdCompleteListener {
  private final OldPhoneActivity activity;

  private OldPhonePwdListener(OldPhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPwdComplete(String password) {
    activity.verifyOldPhone(password);
  }

  public static InputDealPwdDialog.PwdCompleteListener create(OldPhoneActivity activity) {
      return new OldPhonePwdListener(activity);
  }
}
