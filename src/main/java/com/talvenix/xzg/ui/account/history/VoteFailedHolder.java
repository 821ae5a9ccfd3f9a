/*
 * Fills a trade detail view for a failed vote application; HistoryItemFactory builds it for code F
 * and for any code in neither the success nor the cancelled table. After the base holder binds the
 * bean, it hides the dividers and the confirmed-amount, fee and confirm-time rows. It also
 * relabels the apply day and shows retmsg as a remark without checking it.
 */
package com.talvenix.xzg.ui.account.history;

import android.view.View;
import android.view.ViewGroup;

import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.HistoryTradeInfo;

public class VoteFailedHolder extends TradeDetailHolder {

    public VoteFailedHolder(ViewGroup group, HistoryTradeInfo.DatalistBean bean) {
        super(group, bean);
        moneyDeliverView.setVisibility(View.GONE);
        nameDeliverView.setVisibility(View.GONE);
        sureMoneyLayout.setVisibility(View.GONE);
        feeLayout.setVisibility(View.GONE);

        askForDay.setText("申请工作日");
        remarkLayout.setVisibility(View.VISIBLE);
        remarkContent.setText(bean.getRetmsg());
        sureTimeLayout.setVisibility(View.GONE);

        participation.setText(R.string.vote_apply_for);
        shape.setTextColor(TApplication.getInstance().getApplicationContext().getResources().getColor(R.color.e66a45));
        shape.setText(R.string.resutl_failed);
        shape.setBackgroundResource(R.drawable.history_fail);

        sureMoneyLayout.setVisibility(View.GONE);
    }

}
