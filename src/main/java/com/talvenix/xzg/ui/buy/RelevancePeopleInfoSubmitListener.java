package com.talvenix.xzg.ui.buy;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

/**
 * Remind dialog submit goes to the activity's onCloseClick with the clicked view. The activity
 * stays referenced while the dialog holds this listener.
 */
final class RelevancePeopleInfoSubmitListener implements RemindDialog.OnSubmitListener {
  private final RelevancePeopleInfoActivity activity;

  private RelevancePeopleInfoSubmitListener(RelevancePeopleInfoActivity activity) {
    this.activity = activity;
  }

  public static RemindDialog.OnSubmitListener create(RelevancePeopleInfoActivity activity) {
    return new RelevancePeopleInfoSubmitListener(activity);
  }

  @Override
  public void onSubmit(View view) {
    activity.onCloseClick(view);
  }
}
