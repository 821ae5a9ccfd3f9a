/*
 * Relays a dialog dismissal to the static RunningDealFragment.notifyPwdDialogDismiss. Because that
 * method is static, the listener passes it the fragment captured at creation together with the
 * dismissed dialog.
 */
package com.talvenix.xzg.ui.buy;

import android.content.DialogInterface;

final class RunningDealDismissListener implements DialogInterface.OnDismissListener {
  private final RunningDealFragment fragment;

  private RunningDealDismissListener(RunningDealFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnDismissListener create(RunningDealFragment fragment) {
    return new RunningDealDismissListener(fragment);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    RunningDealFragment.notifyPwdDialogDismiss(fragment, dialog);
  }
}
