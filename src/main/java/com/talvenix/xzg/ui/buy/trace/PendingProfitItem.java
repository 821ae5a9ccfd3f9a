/*
 * Trace order row that replaces the base's time text with the date on which profit can be viewed:
 * the month-day and weekday name of getProfitdt, joined by a space, under the title 可查看盈亏. It
 * keeps its own orderData and itemHolder, which refer to the same objects as the base's traceOrder
 * and viewHolder.
 */
package com.talvenix.xzg.ui.buy.trace;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvenix.xzg.R;
import com.talvenix.xzg.bean.TraceOrderInfo;
import com.talvenix.xzg.helper.CalendarUtils;

/**
 * 可查看盈亏日期列表item
 */

class PendingProfitItem extends TraceOrderItem {

    protected BaseViewHolder itemHolder;
    protected TraceOrderInfo orderData;

    @Override
    public void setOrder(TraceOrderInfo order) {
        super.setOrder(order);
        orderData = order;
    }

    @Override
    public void bindViews(BaseViewHolder holder) {
        super.bindViews(holder);
        itemHolder = holder;
        itemHolder.setText(R.id.tv_time_title, "可查看盈亏");

        String monthDay = CalendarUtils.getMonthDay(orderData.getProfitdt());
        String weekday = CalendarUtils.getWeekdayName(orderData.getProfitdt(), 1);
        itemHolder.setText(R.id.tv_time, monthDay + " " + weekday);
    }
}
