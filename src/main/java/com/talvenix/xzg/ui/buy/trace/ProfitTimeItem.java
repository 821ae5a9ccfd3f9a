/*
 * Deduct row that titles the time row 可查看盈亏 and overwrites the base's date and time with the
 * month-day and weekday name of the order's profit date.
 */
package com.talvenix.xzg.ui.buy.trace;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvenix.xzg.R;
import com.talvenix.xzg.helper.CalendarUtils;

/**
 * 交易单列表item，显示可查看盈亏
 */

public class ProfitTimeItem extends DeductTimeItem {

    @Override
    public void bindViews(BaseViewHolder holder) {
        super.bindViews(holder);
        holder.setText(R.id.tv_time_title, "可查看盈亏");
        String monthDay = CalendarUtils.getMonthDay(traceOrder.getProfitdt());
        String weekday = CalendarUtils.getWeekdayName(traceOrder.getProfitdt(), 1);
        viewHolder.setText(R.id.tv_time, monthDay + " " + weekday);
    }
}
