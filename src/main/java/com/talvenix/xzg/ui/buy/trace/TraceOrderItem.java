/*
 * Default trace order row and base of every other row here. setOrder stores the order and
 * bindViews reads it, so bindViews throws if it runs first. bindViews fills the name, amount,
 * amount title, time, state text and cancel button. It keeps the holder in viewHolder so
 * subclasses can overwrite fields after calling super.
 */
package com.talvenix.xzg.ui.buy.trace;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.TraceOrderInfo;
import com.talvenix.xzg.codes.ShortCodeTables;
import com.talvenix.xzg.helper.CalendarUtils;

/**
 * 交易单列表item，显示申请时间
 */

public class TraceOrderItem implements TraceItem {

    protected TraceOrderInfo traceOrder;
    protected BaseViewHolder viewHolder;

    @Override
    public void setOrder(TraceOrderInfo order) {
        traceOrder = order;
    }

    @Override
    public void bindViews(BaseViewHolder holder) {
        // Subclasses such as CancelTimeItem and HiddenTimeItem write through this field after
        // super.bindViews returns.
        this.viewHolder = holder;

        holder.setText(R.id.tv_name, traceOrder.getFundnm());
        holder.setText(R.id.tv_money, String.format(TApplication.getStringRes(R.string.money_count), StringUtils.formatMoney(traceOrder.getSubamt())));

        String type = traceOrder.getApkind();
        String typedetail = traceOrder.getTypedetail();
        // apkind X22 takes the join_money title; every other kind, null included, takes
        // exit_money.
        holder.setText(R.id.tv_money_title, "X22".equals(type) ? TApplication.getStringRes(R.string.join_money) : TApplication.getStringRes(R.string.exit_money));
        String applyst = traceOrder.getApplyst();
        String monthDay;
        String time;
        // Statuses in cancelledCodes show the cancel date and time. All others show the apply date
        // and time.
        if (ShortCodeTables.cancelledCodes.contains(applyst)) {//已取消
            monthDay = CalendarUtils.getMonthDay(traceOrder.getCanceldt());
            time = CalendarUtils.formatTime(traceOrder.getCanceltm());
        } else {
            monthDay = CalendarUtils.getMonthDay(traceOrder.getApdt());
            time = CalendarUtils.formatTime(traceOrder.getAptm());
        }

        holder.setText(R.id.tv_time, monthDay + " " + time);
        holder.setText(R.id.tv_deal_state, typedetail);

        if (ShortCodeTables.cancelledCodes.contains(applyst)) {
            holder.setText(R.id.tv_time_title, TApplication.getStringRes(R.string.time_cancel));
        } else {
            holder.setText(R.id.tv_time_title, "申请时间");
        }
        // The cancel button shows only when cancancel is exactly 1, yet both click targets are
        // registered on every bind either way.
        holder.setVisible(R.id.tv_exit, traceOrder.getCancancel() == 1);
        holder.addOnClickListener(R.id.tv_exit);
        holder.addOnClickListener(R.id.ll_show_detail);

        // Only X22 forces ll_time visible; for other kinds its visibility stays as the holder
        // already had it.
        if ("X22".equals(type)) {
            holder.setVisible(R.id.ll_time, true);
        }
    }

}
