/*
 * Adjusts the shared trade-detail view for a failed trade once TradeDetailHolder has filled it. It
 * hides the payment, confirmed-amount, fee and confirmation-time rows and both divider views. It
 * shows the remark row with the bean's retmsg value and sets a failure status label and
 * background.
 */
package com.talvenix.xzg.ui.account.history;

import android.view.View;
import android.view.ViewGroup;

import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.HistoryTradeInfo;

public class FailedTradeHolder extends TradeDetailHolder {

    public FailedTradeHolder(ViewGroup parent, HistoryTradeInfo.DatalistBean bean) {
        super(parent, bean);
        payLayout.setVisibility(View.GONE);
        sureMoneyLayout.setVisibility(View.GONE);
        feeLayout.setVisibility(View.GONE);
        sureTimeLayout.setVisibility(View.GONE);

        // 显示备注栏
        remarkLayout.setVisibility(View.VISIBLE);
        // This runs after the base constructor, so remarkContent has already been resolved under
        // the same parent.
        remarkContent.setText(bean.getRetmsg());

        moneyDeliverView.setVisibility(View.GONE);
        nameDeliverView.setVisibility(View.GONE);

        // “参与”/“退出”
        participation.setText(R.string.history_exit);
        // 状态
        shape.setTextColor(TApplication.getInstance().getApplicationContext().getResources().getColor(R.color.e66a45));
        shape.setText(R.string.resutl_failed);
        shape.setBackgroundResource(R.drawable.history_fail);
    }
}
