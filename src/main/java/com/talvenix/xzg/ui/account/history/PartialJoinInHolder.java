/*
 * Fills a trade detail view for a partly successful subscription. It sets the history_success2
 * badge and always shows the return message as a remark, even when that message is empty.
 */
package com.talvenix.xzg.ui.account.history;

import android.view.View;
import android.view.ViewGroup;

import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.HistoryTradeInfo;

public class PartialJoinInHolder extends TradeDetailHolder {

    public PartialJoinInHolder(ViewGroup group, HistoryTradeInfo.DatalistBean bean) {
        super(group, bean);
        participation.setText(R.string.history_join_in);
        shape.setTextColor(TApplication.getInstance().getApplicationContext().getResources().getColor(R.color._7accb1));
        shape.setText(R.string.history_success2);
        shape.setBackgroundResource(R.drawable.history_trade);

        remarkLayout.setVisibility(View.VISIBLE);
        remarkContent.setText(bean.getRetmsg());
    }

}
