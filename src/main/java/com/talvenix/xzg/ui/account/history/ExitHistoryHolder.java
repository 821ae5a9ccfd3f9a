/*
 * Fills a trade detail view for an exit record that succeeded fully or partly. After the base
 * holder binds the bean, this constructor hides the pay and fee rows and shows the yield, redeem
 * and interest rows. The extra-profit, actual-amount and interest rows stay visible only when
 * their values are present and nonzero. The confirm-time row is relabelled to show the transfer
 * date, and the return message becomes a remark only for status P.
 */
package com.talvenix.xzg.ui.account.history;

import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import com.talvenix.common.util.FundUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.HistoryTradeInfo;
import com.talvenix.xzg.helper.CalendarUtils;

public class ExitHistoryHolder extends TradeDetailHolder {

    public ExitHistoryHolder(ViewGroup group, HistoryTradeInfo.DatalistBean bean) {
        super(group, bean);
        payLayout.setVisibility(View.GONE);
        feeLayout.setVisibility(View.GONE);

        yieldLayout.setVisibility(View.VISIBLE);
        // The extra-profit row is hidden when profitdiv parses to 0 or to Double.MIN_VALUE; any
        // other value, negative ones included, shows it.
        if (StringUtils.toDouble(bean.getProfitdiv()) == 0 || StringUtils.toDouble(bean.getProfitdiv()) == Double.MIN_VALUE) {
            extraLayout.setVisibility(View.GONE);
        } else {
            extraLayout.setVisibility(View.VISIBLE);
        }

        // Example: a realackamt of "1000.00" is put into the "%s元" pattern with the amount
        // highlighted in the theme color. An empty value hides both the row and its divider.
        if (!StringUtils.isEmpty(bean.getRealackamt())) {
            SpannableString actualMoney = StringUtils.highlightText("%s元", bean.getRealackamt(), TApplication.themeColor);
            actualMoneyLayout.setVisibility(View.VISIBLE);
            actualMoneyText.setText(actualMoney);
            moneyDeliverView.setVisibility(View.VISIBLE);
        }else{
            actualMoneyLayout.setVisibility(View.GONE);
            moneyDeliverView.setVisibility(View.GONE);
        }
        sureTime.setText(TApplication.getStringRes(R.string.to_count_time));
        sureDay.setText(CalendarUtils.getFullDate(bean.getTransferdate()));

        redeemLayout.setVisibility(View.VISIBLE);
        interestLayout.setVisibility(View.VISIBLE);
        // The final yield rate is multiplied by 100 before StringUtils.round and money formatting,
        // so a rate of 0.05 is displayed from 5.0.
        yieldText.setText(StringUtils.formatMoney(String.valueOf(StringUtils.round(StringUtils.toDouble(bean.getFinalyieldrate()) * 100))));
        extraText.setText(StringUtils.formatMoney(bean.getProfitdiv()));
        redeemText.setText(StringUtils.formatMoney(bean.getFee()));
        // A non-numeric interest falls back to a formatted "0" in the money_count pattern, and the
        // check below then hides the row anyway.
        if (StringUtils.isNumeric(bean.getInterest())) {
            interestText.setText(String.format(TApplication.getStringRes(R.string.money_count), StringUtils.formatMoney(bean.getInterest())));
        } else {
            interestText.setText(String.format(TApplication.getStringRes(R.string.money_count), StringUtils.formatMoney("0")));
        }
        // This runs after the interest text is set, so an empty or zero interest hides the row
        // that was made visible above.
        if (StringUtils.isEmpty(bean.getInterest()) || StringUtils.toDouble(bean.getInterest()) == 0) {
            interestLayout.setVisibility(View.GONE);
        }

        participation.setText(R.string.history_exit);
        shape.setTextColor(TApplication.getInstance().getApplicationContext().getResources().getColor(R.color._7accb1));
        shape.setText(R.string.history_success);
        shape.setBackgroundResource(R.drawable.history_trade);


        // Only partial status P shows the return message. A fully successful S leaves the remark
        // layout as the base holder set it, and so does P with an empty retmsg.
        if ("P".equals(bean.getApplyst())) {
            if (!StringUtils.isEmpty(bean.getRetmsg())){
                remarkLayout.setVisibility(View.VISIBLE);
                remarkContent.setText(bean.getRetmsg());
            }
        }

    }

}
