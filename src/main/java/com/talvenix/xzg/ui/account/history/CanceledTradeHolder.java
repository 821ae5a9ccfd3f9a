/*
 * Adjusts the shared trade-detail view for a cancelled purchase after TradeDetailHolder has filled
 * every row. It relabels the participation and status views and hides the rows that do not apply,
 * including confirmed amount, payment, fee, confirmation time and application day. It then reuses
 * the payment-time label for the cancellation time.
 */
package com.talvenix.xzg.ui.account.history;

import android.view.View;
import android.view.ViewGroup;

import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.HistoryTradeInfo;

/**
 * 申购撤单
 */
public class CanceledTradeHolder extends TradeDetailHolder {

    public CanceledTradeHolder(ViewGroup parent, HistoryTradeInfo.DatalistBean bean) {
        super(parent, bean);
        nameDeliverView.setVisibility(View.GONE);
        // “参与”/“退出”
        participation.setText(R.string.history_exit);
        // 状态
        shape.setTextColor(TApplication.getInstance().getApplicationContext().getResources().getColor(R.color._999999));
        shape.setText(R.string.buy_cancel);
        shape.setBackgroundResource(R.drawable.history_cancel);

        // 隐藏确认金额栏
        sureMoneyLayout.setVisibility(View.GONE);
        // 隐藏支付栏
        payLayout.setVisibility(View.GONE);
        // 隐藏手续费栏
        feeLayout.setVisibility(View.GONE);

        /**
         * 隐藏确认时间和申请日
         */
        sureTimeLayout.setVisibility(View.GONE);
        timeDayLayout.setVisibility(View.GONE);

        // The base constructor never writes payForTime, so this cancellation-time label is the
        // only text it gets here.
        payForTime.setText(R.string.time_cancel);
    }
}
