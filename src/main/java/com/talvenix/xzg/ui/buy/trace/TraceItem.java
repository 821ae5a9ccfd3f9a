/*
 * Contract for one trace list row: give it the order with setOrder, then fill a holder with
 * bindViews.
 */
package com.talvenix.xzg.ui.buy.trace;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvenix.xzg.bean.TraceOrderInfo;

public interface TraceItem {

    void setOrder(TraceOrderInfo order);

    void bindViews(BaseViewHolder viewHolder);
}
