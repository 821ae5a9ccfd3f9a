/*
 * Trace row that titles the time row 预计资金到账, forces ll_time visible and shows only the month-day
 * of the transfer date, replacing the base's apply date and time of day.
 */
package com.talvenix.xzg.ui.buy.trace;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvenix.xzg.R;
import com.talvenix.xzg.bean.TraceOrderInfo;
import com.talvenix.xzg.helper.CalendarUtils;

/**
 * 交易单列表item，显示预计资金到账时间
 */

public class TransferArrivalItem extends TraceOrderItem {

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
        itemHolder.setText(R.id.tv_time_title, "预计资金到账");
        itemHolder.setVisible(R.id.ll_time, true);

        String monthDay = CalendarUtils.getMonthDay(orderData.getTransferdt());
        itemHolder.setText(R.id.tv_time, monthDay);
    }
}
