package com.talvenix.xzg.ui.buy;

import android.view.View;

import com.talvenix.xzg.bean.TraceOrderInfo;
import com.talvenix.xzg.widget.RemindDialog;

/**
 * No owner instance is needed because onCancelRevoke is static. The listener carries only the order
 * captured at creation.
 */
final class RunningDealCancelListener implements RemindDialog.OnCancelListener {
  private final TraceOrderInfo info;

  private RunningDealCancelListener(TraceOrderInfo info) {
    this.info = info;
  }

  public static RemindDialog.OnCancelListener create(TraceOrderInfo info) {
    return new RunningDealCancelListener(info);
  }

  @Override
  public void onCancel(View view) {
    RunningDealItemClickListener.onCancelRevoke(info, view);
  }
}
