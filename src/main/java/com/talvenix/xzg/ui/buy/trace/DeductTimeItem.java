/*
 * Base for deduct-date rows: after the common binding it titles the amount row with vote_amount
 * and the time row 扣款日期, and subclasses call it first, then overwrite.
 */
package com.talvenix.xzg.ui.buy.trace;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;

/**
 * 交易单列表item抽象类
 */

public abstract class DeductTimeItem extends TraceOrderItem {


    @Override
    public void bindViews(BaseViewHolder holder) {
        super.bindViews(holder);
        holder.setText(R.id.tv_money_title, TApplication.getStringRes(R.string.vote_amount));
        holder.setText(R.id.tv_time_title, "扣款日期");

    }
}
