/*
 * Row for the apply-date list: keeps the deduct item's amount title but relabels the time row as
 * 申请时间.
 */
package com.talvenix.xzg.ui.buy.trace;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvenix.xzg.R;

/**
 * 申请日期列表item,显示申请时间
 */

public class ApplyTimeItem extends DeductTimeItem {


    @Override
    public void bindViews(BaseViewHolder holder) {
        super.bindViews(holder);
        holder.setText(R.id.tv_time_title, "申请时间");

    }
}
