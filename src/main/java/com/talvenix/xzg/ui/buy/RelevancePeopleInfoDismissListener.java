/*
 * Passes a dialog dismissal to RelevancePeopleInfoActivity.onTypeDialogDismiss together with the
 * dismissed dialog. Construction goes only through create, and the activity stays referenced while
 * the dialog keeps this listener.
 */
package com.talvenix.xzg.ui.buy;

import android.content.DialogInterface;

final class RelevancePeopleInfoDismissListener implements DialogInterface.OnDismissListener {
  private final RelevancePeopleInfoActivity activity;

  private RelevancePeopleInfoDismissListener(RelevancePeopleInfoActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnDismissListener create(RelevancePeopleInfoActivity activity) {
    return new RelevancePeopleInfoDismissListener(activity);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    activity.onTypeDialogDismiss(dialog);
  }
}
