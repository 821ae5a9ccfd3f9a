/*
 * Trace order row that runs the base binding, then titles the time row with the time_cancel string
 * whatever the order's applyst is.
 */
package com.talvenix.xzg.ui.buy.trace;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;

/**
 * 交易单列表item，显示撤单时间
 */

class CancelTimeItem extends TraceOrderItem {

    @Override
    public void bindViews(BaseViewHolder holder) {
        super.bindViews(holder);
        viewHolder.setText(R.id.tv_time_title, TApplication.getStringRes(R.string.time_cancel));
    }
}
