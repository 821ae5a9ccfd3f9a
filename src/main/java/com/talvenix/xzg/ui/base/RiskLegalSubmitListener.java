/*
 * Ties one RiskLegalBean.DatalistBean to a RemindDialog submit callback, so that confirming the
 * dialog hands both that bean and the clicked view to onRiskConfirm on the owning
 * CommonWebViewActivity.
 */
package com.talvenix.xzg.ui.base;

import android.view.View;

import com.talvenix.xzg.bean.RiskLegalBean;
import com.talvenix.xzg.widget.RemindDialog;

final class RiskLegalSubmitListener implements RemindDialog.OnSubmitListener {
    private final CommonWebViewActivity owner;
    /**
     * Captured at creation, so each dialog confirms the item it was built for.
     */
    private final RiskLegalBean.DatalistBean bean;

    private RiskLegalSubmitListener(final CommonWebViewActivity owner, final RiskLegalBean.DatalistBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    public static RemindDialog.OnSubmitListener create(final CommonWebViewActivity owner, final RiskLegalBean.DatalistBean bean) {
        return new RiskLegalSubmitListener(owner, bean);
    }

    @Override
    public void onSubmit(final View view) {
        owner.onRiskConfirm(bean, view);
    }
}
