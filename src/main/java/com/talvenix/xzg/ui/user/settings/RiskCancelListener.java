package com.talvenix.xzg.ui.user.settings;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

/**
 * Forwards a dialog's cancel click to the owner's onPauseNotice and passes the clicked view along.
 */
final class RiskCancelListener implements RemindDialog.OnCancelListener {
  private final ChangeRiskActivity$1 owner;

  private RiskCancelListener(ChangeRiskActivity$1 owner) {
    this.owner = owner;
  }

  @Override
  public void onCancel(View view) {
    owner.onPauseNotice(view);
  }

  public static RemindDialog.OnCancelListener create(ChangeRiskActivity$1 owner) {
      return new RiskCancelListener(owner);
  }
}
