/*
 * Renders a sectioned list of investment plans with four row types: two title rows that share one
 * layout and show fixed headings, and two product row types with their own layouts. The base
 * multi-item adapter picks each row's layout from the type mapping set in the constructor.
 * convertAipItem then switches on the holder's view type to fill the matching views.
 */
package com.talvenix.xzg.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.bean.AipListBeanEntity;

import java.util.List;

public class ProductMultiItemAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Both title types map to module_include_product_title, so only the heading text set in
     * convertAipItem tells them apart.
     */
    public ProductMultiItemAdapter(List data) {
        super(data);
        //多布局添加
        addItemType(AipListBeanEntity.EASY_INVEST_TITLE_TYPE, R.layout.module_include_product_title);
        addItemType(AipListBeanEntity.EASY_INVEST_ITEM_TYPE, R.layout.module_include_aip_gs_product);
        addItemType(AipListBeanEntity.STEADY_INVEST_TITLE_TYPE, R.layout.module_include_product_title);
        addItemType(AipListBeanEntity.STEADY_INVEST_ITEM_TYPE, R.layout.module_adapter_gm_product);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        AipListBeanEntity aipListBeanEntity = (AipListBeanEntity) item;
        convertAipItem(helper, aipListBeanEntity);
    }

    protected void convertAipItem(BaseViewHolder helper, AipListBeanEntity item) {
        // Switching on the holder's view type works because the base adapter built the holder for
        // that item's type. A type not listed here binds nothing.
        switch (helper.getItemViewType()) {
            //轻松投资标题
            case AipListBeanEntity.EASY_INVEST_TITLE_TYPE:
                helper.setText(R.id.tv_product_title, "轻松投资");
                break;
            case AipListBeanEntity.EASY_INVEST_ITEM_TYPE:
                helper.setText(R.id.tv_product_detail, item.getData().getConfigdesc());
                helper.setText(R.id.tv_top_name, item.getData().getServicename());
                // The yield is multiplied by 100 before formatting, so a value of 0.045 is passed
                // to StringUtils.formatMoney as 4.5.
                helper.setText(R.id.tv_yield, StringUtils.formatMoney(item.getData().getTargetannualyield() * 100.0));
                break;
            case AipListBeanEntity.STEADY_INVEST_TITLE_TYPE:
                //稳健投资
                helper.setText(R.id.tv_product_title, "稳健投资");
                break;
            case AipListBeanEntity.STEADY_INVEST_ITEM_TYPE:
                // Uses the same ×100 scaling as the easy-invest row. This row shows the service
                // and risk-level names and no config description.
                helper.setText(R.id.tv_yield, StringUtils.formatMoney(item.getData().getTargetannualyield() * 100.0));
                helper.setText(R.id.tv_service_name, item.getData().getServicename());
                // The two leading spaces pad the risk-level name inside the same TextView.
                helper.setText(R.id.tv_risk_name, "  " + item.getData().getRisklevelnm());
                break;
        }
    }
}
