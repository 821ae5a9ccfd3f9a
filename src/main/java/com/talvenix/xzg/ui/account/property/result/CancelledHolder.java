/*
 * Result view for a cancelled order. It reuses the success layout but hides the amount, result row
 * and divider, and it picks the description from the order kind and apply status.
 */
package com.talvenix.xzg.ui.account.property.result;

import android.view.View;
import android.view.ViewGroup;

import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.OperateResultBean;
import com.talvenix.xzg.helper.CalendarUtils;

public class CancelledHolder extends ResultSuccessBaseHolder {

    public CancelledHolder(ViewGroup parent) {
        super(parent);
        // ResultSuccessBaseHolder.applyStyle copies title into tvResult, so title has to be set
        // here before applyStyle runs.
        title = TApplication.getStringRes(R.string.has_cancel);
    }

    @Override
    public void applyStyle() {
        super.applyStyle();
        resultView.setVisibility(View.GONE);
        tvMoneyCount.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        ivResultIcon.setImageResource(R.mipmap.page_ico_ok);

    }

    @Override
    public void bindData(OperateResultBean resultBean) {
        super.bindData(resultBean);

        if ("X22".equals(resultBean.getApkind())) {
            if ("I".equals(resultBean.getApplyst()) && resultBean.getOfflinetransferamt() <= 0) {
                tvResultDesc.setVisibility(View.GONE);

            } else {
                tvResultDesc.setText(String.format(TApplication.getStringRes(R.string.cancel_desc1), CalendarUtils.getMonthDay(resultBean.getTime3())));
            }
        } else {
            tvResultDesc.setText(TApplication.getStringRes(R.string.cancel_desc2));
        }
    }
}
