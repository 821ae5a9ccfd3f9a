/*
 * Binds held-product rows into a single-layout list: each item is cast to HoldBean.DatalistBean
 * and drawn by convertProduct, which hides the row when the product name is empty and otherwise
 * sets the name and a follow label. The label's text, color and enabled state come from the follow
 * flag, compared case-insensitively against "Y" and "N".
 */
package com.talvenix.xzg.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvenix.xzg.R;
import com.talvenix.xzg.bean.HoldBean;

/**
 * @Description 调仓管理适配器
 */
public class AdjustWarehouseAdapter extends BaseQuickAdapter {
    //调仓管理
    private static final String AVAILABLE_FUND = "Y";
    private static final String DIS_AVAILABLE_FUND = "N";

    /**
     * The context goes into the base adapter's mContext, which convertProduct reads to resolve the
     * label strings and colors.
     */
    public AdjustWarehouseAdapter(Context context) {
        super(R.layout.item_adjust_warehouse);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast assumes every list item is a DatalistBean; any other type throws
        // ClassCastException here.
        HoldBean.DatalistBean bean = (HoldBean.DatalistBean) item;
        convertProduct(helper, bean);
    }

    protected void convertProduct(BaseViewHolder helper, HoldBean.DatalistBean bean) {
        String fundName = bean.getProductnm();
        String followFlag = bean.getFollowflag();
        // The row is shown only when the product name is non-empty.
        helper.getView(R.id.rl_item_adjust).setVisibility(TextUtils.isEmpty(fundName) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(fundName)) {
            helper.setText(R.id.tv_adjust_name, fundName);//名字
            // An empty or null follow flag, or any value other than Y or N, sets nothing on the
            // label.
            if (!TextUtils.isEmpty(followFlag)) {
                // Because of equalsIgnoreCase, a flag of "y" takes the same branch as "Y".
                if (followFlag.equalsIgnoreCase(AVAILABLE_FUND)) {
                    //允许调仓
                    helper.getView(R.id.tv_adjust_method).setEnabled(true);
                    helper.setText(R.id.tv_adjust_method, mContext.getResources().getString(R.string.follw_position));
                    helper.setTextColor(R.id.tv_adjust_method, mContext.getResources().getColor(R.color._7accb1));
                } else if (followFlag.equalsIgnoreCase(DIS_AVAILABLE_FUND)) {
                    helper.getView(R.id.tv_adjust_method).setEnabled(false);
                    helper.setText(R.id.tv_adjust_method, mContext.getResources().getString(R.string.unfollw_position));
                    helper.setTextColor(R.id.tv_adjust_method, mContext.getResources().getColor(R.color.dab96b));
                }

            }
        }
    }

}
