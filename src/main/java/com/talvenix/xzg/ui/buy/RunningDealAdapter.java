/*
 * Renders each TraceOrderInfo as a layout_running_deal_item row and hands the binding to a
 * TraceItem.
 */
package com.talvenix.xzg.ui.buy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvenix.xzg.R;
import com.talvenix.xzg.bean.TraceOrderInfo;
import com.talvenix.xzg.ui.buy.trace.TraceItem;
import com.talvenix.xzg.ui.buy.trace.TraceItemFactory;

import java.util.List;

public class RunningDealAdapter extends BaseQuickAdapter<TraceOrderInfo, BaseViewHolder> {
  public RunningDealAdapter(List<TraceOrderInfo> data) {
    super(R.layout.layout_running_deal_item, data);
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, TraceOrderInfo traceOrderInfo) {
    // TraceItemFactory picks the item from applyst, payst and apkind. A new item is made for every
    // bind, and the order is set on it before bindViews fills the holder.
    TraceItem item = TraceItemFactory.createItem(traceOrderInfo.getApplyst(), traceOrderInfo.getPayst(), traceOrderInfo.getApkind());
    item.setOrder(traceOrderInfo);
    item.bindViews(baseViewHolder);
  }
}
