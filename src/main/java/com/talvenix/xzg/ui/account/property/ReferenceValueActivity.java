/*
 * Shows the reference value screen for one holding. initViews reads the holding passed in the
 * intent, and onCreate fills the bound text views with its bank card, formatted market value,
 * cost, profit, product name and a month-day from navdt. A holding whose canredeem is 0 gets a
 * disabled exit button. Otherwise, tapping the button records a withdraw-start tracking event and
 * opens ExitInvestActivity with the same holding. Several views are excluded from SensorsData
 * auto-tracking.
 */
package com.talvenix.xzg.ui.account.property;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.bean.HoldBean;
import com.talvenix.xzg.helper.CalendarUtils;
import com.talvenix.xzg.ui.base.BaseActivity;

/**
 * [参考市值页（某个产品的）]
 */
public class ReferenceValueActivity extends BaseActivity {
    //[持仓数据]
    private HoldBean.DatalistBean holdBean;
    /**
     * Bound fields stay package-visible because the binder in this package assigns them directly.
     */
    @Bind(R.id.ll_card_type)
    LinearLayout mLlCardType;
    @Bind(R.id.ll_amount)
    LinearLayout mLlAmount;
    @Bind(R.id.tv_exit)
    TextView mTvExit;
    @Bind(R.id.tv_reference_amount_num)
    TextView mTvReferenceAmountNum;
    @Bind(R.id.ll_reference_amount)
    LinearLayout mLlReferenceAmount;
    @Bind(R.id.tv_investment_num)
    TextView mTvInvestmentNum;
    @Bind(R.id.ll_investment)
    LinearLayout mLlInvestment;
    @Bind(R.id.tv_loss_profit_num)
    TextView mTvLossProfitNum;
    @Bind(R.id.ll_total_loss_profit)
    LinearLayout mLlTotalLossProfit;
    @Bind(R.id.tv_serve_name)
    TextView mTvServeName;
    @Bind(R.id.tv_bank_card)
    TextView mTvBankCard;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.tv_time_value)
    TextView mTvTimeValue;
    @Bind(R.id.tv_name)
    TextView mTvName;

    //[busilogic]
    @Override
    protected void initViews() {
        // If the "bean" extra is absent, holdBean is null and the getCanredeem call below throws.
        holdBean = intent.getParcelableExtra("bean");
        // A disabled view delivers no clicks, so the exit case of onViewClicked is never reached
        // for such a holding.
        if (holdBean.getCanredeem() == 0) {   // 0 不可赎回
            mTvExit.setEnabled(false);
        }

        setTitle(getString(R.string.reference_value));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The code below reads holdBean and the bound views, so it depends on super.onCreate
        // having set the layout, bound the views and run initViews; otherwise these references are
        // null.
        super.onCreate(savedInstanceState);
        // 神策，忽略控件
        ignoreSensorsViews(mLlCardType, mLlAmount, mTvReferenceAmountNum,
                mLlInvestment, mTvLossProfitNum, mLlTotalLossProfit, mTvBankCard,
                mTvMoney, mTvTimeValue);
        {
            mTvTitle.setText(getString(R.string.reference_value));

            mTvBankCard.setText(holdBean.getPaybanknm() + "\n" + holdBean.getPaybankno());
            // Market value is shown twice, here and in the reference amount line, both through the
            // same money formatting.
            mTvMoney.setText(StringUtils.formatMoney(holdBean.getMktvalue()));
            mTvName.setText(holdBean.getProductnm());
            mTvReferenceAmountNum.setText(StringUtils.formatMoney(holdBean.getMktvalue()));
            mTvInvestmentNum.setText(StringUtils.formatMoney(holdBean.getCost()));
            mTvLossProfitNum.setText(StringUtils.formatMoney(holdBean.getProfit()));
            mTvServeName.setText(holdBean.getProductnm());
            // A null navdt puts an empty string into the format instead of calling getMonthDay.
            mTvTimeValue.setText(String.format(getString(R.string.reference_amount_format),
                    (holdBean.getNavdt() == null ? "" : CalendarUtils.getMonthDay(holdBean.getNavdt()))));
            // 神策，忽略控件
            ignoreSensorsViews(mLlReferenceAmount);
        }

    }

    // 神策，忽略控件
    public void ignoreSensorsViews(View... views) {
        // Each view is passed to ignoreView on the shared SensorsData instance; a call with no
        // views does nothing.
        for (int i = 0; i < views.length; i++) {
            SensorsDataAPI.sharedInstance(context).ignoreView(views[i]);
        }
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_reference_value);
    }

    @Override
    protected void setListeners() {
    }

    @OnClick({R.id.ll_card_type, R.id.ll_amount, R.id.tv_exit, R.id.ll_reference_amount,
            R.id.ll_investment, R.id.ll_total_loss_profit})
    public void onViewClicked(View view) {
        // Only tv_exit has a case; the other five bound ids reach default and do nothing.
        switch (view.getId()) {
            //[按钮]
            case R.id.tv_exit:      // 退出投资
                // 页面埋点 ：开始提现
                TrackingEvents.reportStartWithdraw(this, mTvExit.getText(), holdBean.getServicename(), holdBean.getProductnm());

                if (null == holdBean) {   //【弹框提示】暂无数据
                    ToastUtils.showToastOnAnyThread(getString(R.string.net_failed));
                }
                //【退出投资】. 传递那个简单数据即可
                startActivity(new Intent(context, ExitInvestActivity.class).putExtra("bean", holdBean));

                break;
            default:
                break;
        }

    }
}
