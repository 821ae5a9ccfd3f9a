/*
 * Hold card variant that shows the real account figures unless the user chose to hide them.
 * bindHoldView defers entirely to HoldCardView, which inflates the card and then calls
 * updateAmounts. The open methods are reached through the click listeners HoldCardView installs on
 * the profit, invest and market-value areas. Each starts a screen using the context of the
 * fragmentContainer set during binding, so they only work after a bind.
 */
package com.talvenix.xzg.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.talvenix.common.util.FragmentLauncher;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.HoldBean;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.account.property.InvestDetailActivity;
import com.talvenix.xzg.ui.account.property.LossProfitDetailActivity;
import com.talvenix.xzg.ui.account.property.MainFragment;

/**
 * 看详情
 */
public class DetailHoldView extends HoldCardView {

    @Override
    public void bindHoldView(HoldBean holdBean, ViewGroup holder) {
        super.bindHoldView(holdBean, holder);


    }

    @Override
    public void updateAmounts(HoldBean holdBean) {
        if (holdBean != null) {
            // Amounts are masked only when the stored hide flag is set and was saved under the
            // same customer number as the current session, so a hide choice made under a different
            // login is ignored.
            boolean isHideAmount = PreferenceHelper.getBoolean(TApplication.getInstance(), "show_detail");
            boolean sameUserLogin = PreferenceHelper.getString(TApplication.getInstance(), "mct_cust_no").equals(UserSession.getMctCustNo());

            if ((isHideAmount && sameUserLogin)) {
                investAmountText.setText("****");
                profitText.setText("****");
                marketValueText.setText("****");
                if (holdBean.getOnwaytotalamt() != 0) {
                    pendingText.setText("****元基金组合服务待确认");
                    pendingText.setVisibility(View.VISIBLE);
                } else {
                    pendingText.setVisibility(View.GONE);
                }
            } else {
                // The pending amount is added to both cost and market value; for example, cost
                // 1000 with pending 200 shows the formatted value of 1200.
                investAmountText.setText(StringUtils.formatMoney(holdBean.getTotalCost() + holdBean.getOnwaytotalamt()));
                marketValueText.setText(StringUtils.formatMoney(holdBean.getTotalMktValue() + holdBean.getOnwaytotalamt()));
                // Zero and positive profits get an explicit plus sign; negative values get no
                // prefix here.
                profitText.setText((holdBean.getTotalProfit() >= 0 ? "+" : "") + StringUtils.formatMoney(holdBean.getTotalProfit()));
                if (holdBean.getOnwaytotalamt() != 0) {
                    pendingText.setText(String.format("%s元基金组合服务待确认",StringUtils.formatMoney(holdBean.getOnwaytotalamt())));

                    pendingText.setVisibility(View.VISIBLE);
                } else {
                    pendingText.setVisibility(View.GONE);
                }
            }

        }


    }

    @Override
    public void openMainPage() {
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
