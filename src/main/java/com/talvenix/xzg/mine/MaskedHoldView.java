/*
 * Hold card variant whose amounts are always placeholder text, independent of the HoldBean: zeros
 * normally and asterisks when the hide checkbox is checked. Its taps launch real screens, namely
 * the main fragment, the invest details and the profit details. All of them start from the context
 * of the container found in the last bind.
 */
package com.talvenix.xzg.mine;

import android.app.Activity;
import android.content.Intent;

import com.talvenix.common.util.FragmentLauncher;
import com.talvenix.xzg.bean.HoldBean;
import com.talvenix.xzg.ui.account.property.InvestDetailActivity;
import com.talvenix.xzg.ui.account.property.LossProfitDetailActivity;
import com.talvenix.xzg.ui.account.property.MainFragment;

/**
 * 掩码
 */
public class MaskedHoldView extends HoldCardView {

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
        // The container's context must belong to an Activity for this cast to succeed.
        FragmentLauncher.startFragment((Activity) fragmentContainer.getContext(), MainFragment.class);
    }

    @Override
    public void openInvestDetail() {
        Intent intent=new Intent(fragmentContainer.getContext(), InvestDetailActivity.class);
        fragmentContainer.getContext().startActivity(intent);

    }

    @Override
    public void openProfitDetail() {
        Intent intent=new Intent(fragmentContainer.getContext(), LossProfitDetailActivity.class).putExtra("from",MainFragment.class.getSimpleName());
        fragmentContainer.getContext().startActivity(intent);
    }
}
