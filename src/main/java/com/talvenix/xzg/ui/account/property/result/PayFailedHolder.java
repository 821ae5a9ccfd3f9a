/*
 * Result view for a failed payment. applyStyle hides the result row and divider, colours the
 * result and description text with e66a45, shows a fail icon and the help button, and sets the
 * account button's background level to 1. bindData shows the formatted amount, uses paymsg as the
 * description when present and summary otherwise, and sets the title and help-button text from
 * handleType.
 */
package com.talvenix.xzg.ui.account.property.result;

import android.view.View;
import android.view.ViewGroup;

import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.OperateResultBean;

class PayFailedHolder extends MoneyResultView {

    public PayFailedHolder(ViewGroup parent) {
        super(parent);
        // Default title, kept whenever handleType matches none of the codes in bindData.
        title = TApplication.getStringRes(R.string.pay_failed);
    }

    @Override
    public void applyStyle() {
        super.applyStyle();
        resultView.setVisibility(View.GONE);
        tvResult.setTextColor(parent.getResources().getColor(R.color.e66a45));
        tvResultDesc.setTextColor(parent.getResources().getColor(R.color.e66a45));
        ivResultIcon.setImageResource(R.mipmap.page_ico_fail);

        helpButton.setVisibility(View.VISIBLE);

        divider.setVisibility(View.GONE);

        // Drawable level 1 selects the failure look of the account button; PayFailedAltHolder sets
        // it back to 0.
        accountButton.getBackground().setLevel(1);
        accountButton.setTextColor(TApplication.getInstance().getResources().getColor(R.color.dab96b));
    }

    @Override
    public void bindData(OperateResultBean resultBean) {
        super.bindData(resultBean);
        // Unlike the success holders, the amount passes through StringUtils.formatMoney before it
        // fills money_count.
        tvMoneyCount.setText(String.format(parent.getContext().getResources().getString(R.string.money_count),
                StringUtils.formatMoney(resultBean.getMoney())));
        // Only null falls back to summary; an empty paymsg is still shown as it is.
        if (resultBean.getPaymsg() != null) {
            tvResultDesc.setText(resultBean.getPaymsg());
        } else {
            tvResultDesc.setText(resultBean.getSummary());
        }

        // 按处理类型设置标题和按钮文字
        if ("000".equals(resultBean.getHandleType())) {
            // 000-买入失败
            title = TApplication.getStringRes(R.string.buy_failed);
            // Here and in the branches below, a handleType other than 000 to 003, including null,
            // keeps the pay_failed title and leaves the help button's text unchanged.
            helpButton.setText(TApplication.getStringRes(R.string.contact_us));
        } else if ("001".equals(resultBean.getHandleType())) {
            // 001-余额不足-更换银行卡
            title = TApplication.getStringRes(R.string.money_not_enough_change_card);
            helpButton.setText(TApplication.getStringRes(R.string.change_card));
        } else if ("002".equals(resultBean.getHandleType())) {
            // 002-单笔超限-重新支付
            title = TApplication.getStringRes(R.string.out_of_once_range);
            helpButton.setText(TApplication.getStringRes(R.string.repay));
        } else if ("003".equals(resultBean.getHandleType())) {
            // 003-银行繁忙稍后重试
            title = String.format(TApplication.getStringRes(R.string.bank_busy_retry), TApplication.getStringRes(R.string.phone_num));
            helpButton.setText(TApplication.getStringRes(R.string.contact_us));
        }
    }


}
