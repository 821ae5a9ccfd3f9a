/*
 * Routes a RemindDialog submit to owner.onConfirmRevoke with the clicked view and the order
 * captured at creation. Each instance is tied to one TraceOrderInfo, so a dialog for another order
 * needs its own instance from create.
 */
package com.talvenix.xzg.ui.buy;

import android.view.View;

import com.talvenix.xzg.bean.TraceOrderInfo;
import com.talvenix.xzg.widget.RemindDialog;

final class RunningDealSubmitListener implements RemindDialog.OnSubmitListener {
  private final RunningDealItemClickListener owner;
  private final TraceOrderInfo info;

  private RunningDealSubmitListener(RunningDealItemClickListener owner, TraceOrderInfo info) {
    this.owner = owner;
    this.info = info;
  }

  public static RemindDialog.OnSubmitListener create(RunningDealItemClickListener owner, TraceOrderInfo info) {
    return new RunningDealSubmitListener(owner, info);
  }

  @Override
  public void onSubmit(View view) {
    owner.onConfirmRevoke(info, view);
  }
}
