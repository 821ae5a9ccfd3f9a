/*
 * Fills a trade detail view for a fully successful subscription, setting the join-in label and the
 * success badge after the base holder binds the bean.
 */
package com.talvenix.xzg.ui.account.history;

import android.view.ViewGroup;

import com.talvenix.common.util.FundUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.HistoryTradeInfo;

public class JoinInSuccessHolder extends TradeDetailHolder {

    public JoinInSuccessHolder(ViewGroup group, HistoryTradeInfo.DatalistBean bean) {
        super(group, bean);

        participation.setText(R.string.history_join_in);
        shape.setTextColor(TApplication.getInstance().getApplicationContext().getResources().getColor(R.color._7accb1));
        shape.setText(R.string.history_success);
        shape.setBackgroundResource(R.drawable.history_trade);

        // The money text is replaced by the formatted realackamt only when it is present;
        // otherwise it keeps what the base holder set.
        if (!StringUtils.isEmpty(bean.getRealackamt())) {
            moneyText.setText(StringUtils.formatMoney(bean.getRealackamt()));
        }
    }

}
