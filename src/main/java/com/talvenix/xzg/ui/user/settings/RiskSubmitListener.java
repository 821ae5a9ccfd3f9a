/*
 * Ties one risk notice entry to a RemindDialog submit. The bean captured in create is handed,
 * together with the clicked view, to RiskNoticeView.onConfirmNotice, so each dialog confirms the
 * entry it was built for.
 */
package com.talvenix.xzg.ui.user.settings;

import android.view.View;

import com.talvenix.xzg.bean.RiskLegalBean;
import com.talvenix.xzg.widget.RemindDialog;

final class RiskSubmitListener implements RemindDialog.OnSubmitListener {
  private final RiskNoticeView owner;
  private final RiskLegalBean.DatalistBean bean;

  private RiskSubmitListener(RiskNoticeView owner, RiskLegalBean.DatalistBean bean) {
    this.owner = owner;
    this.bean = bean;
  }

  @Override
  public void onSubmit(View view) {
    owner.onConfirmNotice(bean, view);
  }

  public static RemindDialog.OnSubmitListener create(RiskNoticeView owner, RiskLegalBean.DatalistBean bean) {
      return new RiskSubmitListener(owner, bean);
  }
}
