/*
 * Binds trade history records into list rows of the list_history_trade layout through
 * BaseQuickAdapter. For each row, convert hands off to bindItem, which sets the date, time, fund
 * name and applied amount. It then normalises the status code the same way HistoryItemFactory
 * does, and sets the participation label and the badge's text, color and background by record kind
 * and code. Exit records with S or P may also show an extra-money row. For kinds other than X22,
 * X24, 224 and X39, the label and badge are not set in this call.
 */
package com.talvenix.xzg.ui.account.history;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvenix.common.util.FundUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.HistoryTradeInfo;
import com.talvenix.xzg.codes.ShortCodeTables;
import com.talvenix.xzg.helper.CalendarUtils;

import java.util.List;

public class HistoryTradeAdapter extends BaseQuickAdapter<HistoryTradeInfo.DatalistBean, BaseViewHolder> {


    /**
     * The list becomes BaseQuickAdapter's data set, and every row is inflated from
     * list_history_trade.
     */
    public HistoryTradeAdapter(List<HistoryTradeInfo.DatalistBean> datalist) {
        super(R.layout.list_history_trade, datalist);
    }


    @Override
    protected void convert(final BaseViewHolder helper, HistoryTradeInfo.DatalistBean datalistBean) {
        // bindItem is protected, so a subclass can call or override the same row binding.
        bindItem(helper, datalistBean);
    }

    private double ackAmount, subAmount;// 确认金额 份额

    protected void bindItem(final BaseViewHolder helper, HistoryTradeInfo.DatalistBean datalistBean) {
        // ll_history is registered as a child click target, so taps on it reach BaseQuickAdapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.ll_history);
        helper.setText(R.id.tv_time_day, CalendarUtils.getMonthDay(datalistBean.getApdt()));
        helper.setText(R.id.tv_time_hour, FundUtils.formatTime(datalistBean.getAptm()));

        helper.setText(R.id.tv_serve_name, datalistBean.getFundchinesenm());
        // The extra-money row is hidden first on every bind because rows are reused; only the exit
        // S and P branches can show it again.
        helper.getView(R.id.rl_extra_money).setVisibility(View.GONE);


        String applyst = datalistBean.getApplyst();
        ackAmount = StringUtils.toDouble(datalistBean.getAckamt() == null ? "0" : datalistBean.getAckamt());
        subAmount = StringUtils.toDouble(datalistBean.getSubamt() == null ? "0" : datalistBean.getSubamt());
        // subamt is inserted as received into the money_count pattern, without the formatMoney
        // step that the detail holders apply.
        helper.setText(R.id.tv_money, String.format(TApplication.getStringRes(R.string.money_count), datalistBean.getSubamt()));

        TextView shape = helper.getView(R.id.tv_shape);
        if ("I".equals(applyst)) {
            applyst = "C";
        }
        if (ShortCodeTables.historyFailedCodes.contains(applyst)) {
            applyst = "F";
        }
        // Subscription kind X22: C gets the cancel badge, S and P get the trade background, and F
        // and any other code get the failure badge.
        if ("X22".equals(datalistBean.getApkind())) {
            if ("C".equals(applyst)) {
                helper.setText(R.id.tv_canyu, R.string.join_in);
                // 认购撤单
                shape.setTextColor(TApplication.getInstance().getResources().getColor(R.color._999999));
                // buy_cancel is the badge text for every cancelled record, whether subscription,
                // exit or vote.
                shape.setText(R.string.buy_cancel);
                shape.setBackgroundResource(R.drawable.history_cancel);
            } else if ("F".equals(applyst)) {
                helper.setText(R.id.tv_canyu, R.string.join_in);
                // 认购失败
                shape.setTextColor(TApplication.getInstance().getResources().getColor(R.color.e66a45));
                shape.setText(R.string.resutl_failed);
                shape.setBackgroundResource(R.drawable.history_fail);
            } else if ("S".equals(applyst)) {
                // 认购成功
                helper.setText(R.id.tv_canyu, R.string.join_in);
                shape.setTextColor(TApplication.getInstance().getResources().getColor(R.color._7accb1));
                shape.setText(R.string.history_success);
                shape.setBackgroundResource(R.drawable.history_trade);
            } else if ("P".equals(applyst)) {
                //认购部分成功
                helper.setText(R.id.tv_canyu, R.string.join_in);
                shape.setTextColor(TApplication.getInstance().getResources().getColor(R.color._7accb1));
                // For subscriptions, P differs from S only in the badge text history_success2.
                shape.setText(R.string.history_success2);
                shape.setBackgroundResource(R.drawable.history_trade);
            } else {
                //认购失败
                helper.setText(R.id.tv_canyu, R.string.join_in);
                shape.setTextColor(TApplication.getInstance().getResources().getColor(R.color.e66a45));
                shape.setText(R.string.resutl_failed);
                shape.setBackgroundResource(R.drawable.history_fail);
            }
        } else if ("X24".equals(datalistBean.getApkind()) || "224".equals(datalistBean.getApkind())) {
            if ("C".equals(applyst)) {
                helper.setText(R.id.tv_canyu, R.string.exit);
                //退出撤单
                shape.setTextColor(TApplication.getInstance().getResources().getColor(R.color._999999));
                shape.setText(R.string.buy_cancel);
                shape.setBackgroundResource(R.drawable.history_cancel);
            } else if ("F".equals(applyst)) {
                helper.setText(R.id.tv_canyu, R.string.exit);
                //退出失败
                shape.setTextColor(TApplication.getInstance().getResources().getColor(R.color.e66a45));
                shape.setText(R.string.resutl_failed);
                shape.setBackgroundResource(R.drawable.history_fail);
            } else if ("S".equals(applyst)) {
                helper.setText(R.id.tv_canyu, R.string.exit);
                //退出成功
                shape.setTextColor(TApplication.getInstance().getResources().getColor(R.color._7accb1));
                shape.setText(R.string.history_success);
                shape.setBackgroundResource(R.drawable.history_trade);
                // Example: a profitdiv of "12.5" shows rl_extra_money with 12.5 in the money_count
                // pattern, while "0" or a value parsing to Double.MIN_VALUE keeps the row hidden.
                if (StringUtils.toDouble(datalistBean.getProfitdiv()) == 0 || StringUtils.toDouble(datalistBean.getProfitdiv()) == Double.MIN_VALUE) {
                    helper.getView(R.id.rl_extra_money).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.rl_extra_money).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_extra_money, String.format(TApplication.getStringRes(R.string.money_count), datalistBean.getProfitdiv()));
                }
            } else if ("P".equals(applyst)) {
                //部分成功
                helper.setText(R.id.tv_canyu, R.string.portion_exit);
                shape.setTextColor(TApplication.getInstance().getApplicationContext().getResources().getColor(R.color._7accb1));
                shape.setText(R.string.history_success);
                shape.setBackgroundResource(R.drawable.history_trade);

                // The same profitdiv test as for S, so partial exits show extra money under the
                // same rule.
                if (StringUtils.toDouble(datalistBean.getProfitdiv()) == 0 || StringUtils.toDouble(datalistBean.getProfitdiv()) == Double.MIN_VALUE) {
                    helper.getView(R.id.rl_extra_money).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.rl_extra_money).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_extra_money, String.format(TApplication.getStringRes(R.string.money_count), datalistBean.getProfitdiv()));
                }
            } else {
                // Any exit code other than C, F, S or P gets the exit label and the failure badge.
                helper.setText(R.id.tv_canyu, R.string.exit);
                //退出失败
                shape.setTextColor(TApplication.getInstance().getResources().getColor(R.color.e66a45));
                shape.setText(R.string.resutl_failed);
                shape.setBackgroundResource(R.drawable.history_fail);
            }
        } else if ("X39".equals(datalistBean.getApkind())) {
            // 投票申请
            if ("C".equals(applyst)) {
                // Votes here test the literal C and S, while HistoryItemFactory uses successCodes
                // and cancelledCodes. The list badge and the detail view can therefore differ for
                // the same code.
                helper.setText(R.id.tv_canyu, R.string.vote);
                // 申请撤单
                shape.setTextColor(TApplication.getInstance().getResources().getColor(R.color._999999));
                shape.setText(R.string.buy_cancel);
                shape.setBackgroundResource(R.drawable.history_cancel);
            } else if ("F".equals(applyst)) {
                helper.setText(R.id.tv_canyu, R.string.vote); // 投票申请失败
                shape.setTextColor(TApplication.getInstance().getResources().getColor(R.color.e66a45));
                shape.setText(R.string.resutl_failed);
                shape.setBackgroundResource(R.drawable.history_fail);
            } else if ("S".equals(applyst)) {
                helper.setText(R.id.tv_canyu, R.string.vote); // 投票申请成功
                shape.setTextColor(TApplication.getInstance().getResources().getColor(R.color._7accb1));
                shape.setText(R.string.history_success);
                shape.setBackgroundResource(R.drawable.history_trade);
            } else if ("P".equals(applyst)) {
                helper.setText(R.id.tv_canyu, R.string.vote); // 投票申请部分成功
                shape.setTextColor(TApplication.getInstance().getResources().getColor(R.color._7accb1));
                shape.setText(R.string.history_success2);
                shape.setBackgroundResource(R.drawable.history_trade);
            } else {
                // Any vote code other than C, F, S or P falls here and gets the failure badge.
                helper.setText(R.id.tv_canyu, R.string.vote); // 投票申请失败
                shape.setTextColor(TApplication.getInstance().getResources().getColor(R.color.e66a45));
                shape.setText(R.string.resutl_failed);
                shape.setBackgroundResource(R.drawable.history_fail);
            }
        }
    }
}
