/*
 * Hold card variant for a logged-in user without a risk test. It never reads the HoldBean figures
 * and shows zeros or a mask based only on the checkbox state. Every detail tap just shows the same
 * no-data toast.
 */
package com.talvenix.xzg.mine;

import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.bean.HoldBean;

/**
 * 未测评
 */
public class GuestHoldView extends HoldCardView {

    @Override
    public void updateAmounts(HoldBean holdBean) {


        if (!hideAmountCheck.isChecked()){
            investAmountText.setText("0.00");
            profitText.setText("0.00");
            marketValueText.setText("0.00");
        }else {
            investAmountText.setText("****");
            profitText.setText("****");
            marketValueText.setText("****");
        }
    }

    @Override
    public void openMainPage() {
        ToastUtils.showToastOnAnyThread("您尚未参与，暂无数据");
    }

    @Override
    public void openInvestDetail() {
        ToastUtils.showToastOnAnyThread("您尚未参与，暂无数据");
    }

    @Override
    public void openProfitDetail() {
        ToastUtils.showToastOnAnyThread("您尚未参与，暂无数据");

    }
}
