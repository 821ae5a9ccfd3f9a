/*
 * Fills a trade detail view for a successful vote application, setting the vote_apply_for label
 * and the success badge after the base holder binds the bean.
 */
package com.talvenix.xzg.ui.account.history;

import android.view.ViewGroup;

import com.talvenix.common.util.FundUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.HistoryTradeInfo;

/**
 * Detail view for a vote application whose mapped status is in successCodes.
 */
public class VoteSuccessHolder extends TradeDetailHolder {

    public VoteSuccessHolder(ViewGroup group, HistoryTradeInfo.DatalistBean bean) {
        super(group, bean);
        participation.setText(R.string.vote_apply_for);
        shape.setTextColor(TApplication.getInstance().getApplicationContext().getResources().getColor(R.color._7accb1));
        shape.setText(R.string.history_success);
        shape.setBackgroundResource(R.drawable.history_trade);

        // Only a non-empty realackamt replaces the money text, formatted with formatMoney;
        // otherwise the base holder's value stays.
        if (!StringUtils.isEmpty(bean.getRealackamt())) {
            moneyText.setText(StringUtils.formatMoney(bean.getRealackamt()));
        }
    }

}
