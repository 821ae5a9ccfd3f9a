/*
 * Result view for an exit request. It passes three exit timeline labels to TimelineResultView,
 * sets a tick icon and a fixed wait-for-confirmation description, and shows the bean's money on
 * bind.
 */
package com.talvenix.xzg.ui.account.property.result;

import android.view.ViewGroup;

import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.OperateResultBean;

public class ExitTimeHolder extends TimelineResultView {

    public ExitTimeHolder(ViewGroup parent) {
        super(parent, TApplication.getStringRes(R.string.exit_time_line1),
                TApplication.getStringRes(R.string.exit_time_line2), TApplication.getStringRes(R.string.exit_time_line3));
        // Set after super, so the constructor's title is apply_exit.
        title = TApplication.getStringRes(R.string.apply_exit);
    }

    @Override
    public void applyStyle() {
        super.applyStyle();
        ivResultIcon.setImageResource(R.mipmap.page_ico_ok);
        tvResultDesc.setText(TApplication.getStringRes(R.string.server_exit_wait_confirm));
    }

    @Override
    public void bindData(OperateResultBean resultBean) {
        super.bindData(resultBean);
        // The money string is shown as returned, without the money_count format that the payment
        // holders use.
        tvMoneyCount.setText(resultBean.getMoney());
    }
}
