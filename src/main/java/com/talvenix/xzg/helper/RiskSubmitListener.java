/*
 * Submit handler for the risk-mismatch dialog that sends the notice captured when the dialog was
 * built to RiskNoticeHelper.submitRiskKnow, so the server records that the user has read it.
 */
package com.talvenix.xzg.helper;

import android.content.Context;
import android.view.View;

import com.talvenix.xzg.bean.RiskLegalBean;
import com.talvenix.xzg.widget.RemindDialog;

/**
 * Description : 用于处理风险不匹配提示对话框确认按钮的点击事件
 */

final class RiskSubmitListener implements RemindDialog.OnSubmitListener {

    private final Context context;
    /**
     * The notice bound at creation supplies the id and notice type that submitRiskKnow posts, even
     * if other notices arrive later.
     */
    private final RiskLegalBean.DatalistBean bean;

    private RiskSubmitListener(Context context, RiskLegalBean.DatalistBean bean) {
        this.context = context;
        this.bean = bean;
    }

    public static RemindDialog.OnSubmitListener create(Context context, RiskLegalBean.DatalistBean bean) {
        return new RiskSubmitListener(context, bean);
    }

    @Override
    public void onSubmit(View v) {
        RiskNoticeHelper.submitRiskKnow(context, bean, v);
    }
}
