/*
 * Wraps one FundServeInfo with an item type so that a multi-type list adapter can choose a layout
 * for each row through getItemType.
 */
package com.talvenix.xzg.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @description AIP列表根据不同type类型显示不同界面
 */
public class AipListBeanEntity implements MultiItemEntity {
    /**
     * The four type codes 1 to 4 are the only ones defined here, but the constructor accepts any
     * int without checking it.
     */
    public static final int EASY_INVEST_TITLE_TYPE = 1;//轻松投资标题
    public static final int EASY_INVEST_ITEM_TYPE = 2;//基金卡片
    public static final int STEADY_INVEST_TITLE_TYPE = 3;//稳健投资标题
    public static final int STEADY_INVEST_ITEM_TYPE = 4;//尾布局
    private int itemType;
    private FundServeInfo data;

    public AipListBeanEntity(int itemType, FundServeInfo data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public FundServeInfo getData() {
        return data;
    }


}
