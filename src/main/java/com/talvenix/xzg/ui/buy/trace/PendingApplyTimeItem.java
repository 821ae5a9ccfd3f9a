/*
 * Trace order row that keeps the base's date and time text but always titles the time row 申请时间,
 * even when applyst is in cancelledCodes.
 */
package com.talvenix.xzg.ui.buy.trace;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvenix.xzg.R;
import com.talvenix.xzg.bean.TraceOrderInfo;

/**
 * 申请日期列表item
 */

class PendingApplyTimeItem extends TraceOrderItem {

    @Override
    public void setOrder(TraceOrderInfo info) {
        super.setOrder(info);
    }

    @Override
    public void bindViews(BaseViewHolder holder) {
        super.bindViews(holder);
        //申请日期
        viewHolder.setText(R.id.tv_time_title, "申请时间");
    }
}
