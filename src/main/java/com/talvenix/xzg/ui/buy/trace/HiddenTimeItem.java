/*
 * Trace order row that runs the common binding, then hides the whole time row (ll_time); its
 * setOrder adds nothing to the base's.
 */
package com.talvenix.xzg.ui.buy.trace;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvenix.xzg.R;
import com.talvenix.xzg.bean.TraceOrderInfo;

/**
 * 隐藏申请时间
 */
class HiddenTimeItem extends TraceOrderItem {


    @Override
    public void setOrder(TraceOrderInfo info) {
        super.setOrder(info);
    }

    @Override
    public void bindViews(BaseViewHolder holder) {
        super.bindViews(holder);
        viewHolder.setVisible(R.id.ll_time, false);
    }
}
