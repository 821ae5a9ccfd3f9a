/*
 * Routes a RemindDialog cancel to RiskNoticeView.onPauseNotice and passes the clicked view through
 * unchanged. Instances come only from create.
 */
package com.talvenix.xzg.ui.user.settings;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class RiskCancelListener implements RemindDialog.OnCancelListener {
  private final RiskNoticeView owner;

  private RiskCancelListener(RiskNoticeView owner) {
    this.owner = owner;
  }

  @Override
  public void onCancel(View view) {
    owner.onPauseNotice(view);
  }

  public static RemindDialog.OnCancelListener create(RiskNoticeView owner) {
      return new RiskCancelListener(owner);
  }
}
