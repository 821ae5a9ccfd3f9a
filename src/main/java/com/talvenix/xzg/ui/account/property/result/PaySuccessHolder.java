/*
 * Result view for a successful payment. It passes three buy timeline labels to TimelineResultView
 * and shows a tick icon with the remind text hidden. On bind it shows the raw money string in
 * money_count and the wait_config description.
 */
package com.talvenix.xzg.ui.account.property.result;

import android.view.View;
import android.view.ViewGroup;

import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.OperateResultBean;

public class PaySuccessHolder extends TimelineResultView {

    public PaySuccessHolder(ViewGroup parent) {
        super(parent, TApplication.getStringRes(R.string.buy_time_line1),
                TApplication.getStringRes(R.string.buy_time_line2), TApplication.getStringRes(R.string.buy_time_line3));
        title = TApplication.getStringRes(R.string.pay_success);
    }

    @Override
    public void applyStyle() {
        super.applyStyle();
        ivResultIcon.setImageResource(R.mipmap.page_ico_ok);
        tvRemind.setVisibility(View.GONE);
    }

    @Override
    public void bindData(OperateResultBean resultBean) {
        super.bindData(resultBean);
        // getMoney is used without formatMoney, as in OfflinePaymentHolder.
        tvMoneyCount.setText(String.format(parent.getContext().getResources().getString(R.string.money_count), resultBean.getMoney()));
        tvResultDesc.setText(TApplication.getStringRes(R.string.wait_config));
    }
}
