package com.talvenix.xzg.ui.account.history;

import android.view.View;
import android.view.ViewGroup;

import com.talvenix.common.util.FundUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.HistoryTradeInfo;
import com.talvenix.xzg.helper.CalendarUtils;

/**
 * Detail view for a cancelled vote application. It is used when the mapped status is in
 * cancelledCodes and was not already matched by successCodes or F.
 */
public class VoteCancelledHolder extends TradeDetailHolder {

    public VoteCancelledHolder(ViewGroup group, HistoryTradeInfo.DatalistBean bean) {
        super(group, bean);
        nameDeliverView.setVisibility(View.GONE);
        sureMoneyLayout.setVisibility(View.GONE);
        feeLayout.setVisibility(View.GONE);
        timeDayLayout.setVisibility(View.GONE);
        timeLayout.setVisibility(View.GONE);

        // The confirmation-time row is reused to show the cancellation time, taken from the
        // application date and time. The application day and time rows are hidden.
        sureTime.setText("撤单时间");
        sureDay.setText(CalendarUtils.getFullDate(bean.getApdt()) + " " + FundUtils.formatTime(bean.getAptm()));

        participation.setText(R.string.vote_apply_for);
        shape.setTextColor(TApplication.getInstance().getApplicationContext().getResources().getColor(R.color._999999));
        shape.setText(R.string.buy_cancel);
        shape.setBackgroundResource(R.drawable.history_cancel);
        sureMoneyLayout.setVisibility(View.GONE);
    }

}
