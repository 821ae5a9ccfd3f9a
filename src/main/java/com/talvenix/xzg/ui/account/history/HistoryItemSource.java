/*
 * Supplies the parent view group and the record bean that HistoryItemFactory.bind reads once per
 * call.
 */
package com.talvenix.xzg.ui.account.history;

import android.view.ViewGroup;

import com.talvenix.xzg.bean.HistoryTradeInfo;

public interface HistoryItemSource {

    ViewGroup getParentGroup();

    HistoryTradeInfo.DatalistBean getItemBean();

}
