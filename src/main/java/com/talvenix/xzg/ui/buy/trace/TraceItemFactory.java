/*
 * Picks which trace row class renders an order from its apkind, ordrst and ptncod. The item it
 * returns holds no order yet, so callers must call setOrder and then bindViews. apkind X39 and X22
 * each have their own branch, and every other kind is sorted by ordrst alone.
 */
package com.talvenix.xzg.ui.buy.trace;

import com.talvenix.xzg.codes.ShortCodeTables;

public class TraceItemFactory {

    public static TraceItem createItem(String ordrst, String ptncod, String apkind) {
        TraceItem traceItem;

        if ("X39".equals(apkind)) {
            if (ShortCodeTables.successCodes.contains(ordrst)) {
                traceItem = new ProfitTimeItem();
            } else {
                traceItem = new ApplyTimeItem();
            }
        } else if ("X22".equals(apkind)) {
            if (ShortCodeTables.cancelledCodes.contains(ordrst)) {//已取消
                traceItem = new CancelTimeItem();
            } else {
                if ("Y".equals(ptncod)) {
                    traceItem = new PendingProfitItem();
                } else if ("F".equals(ptncod) || "K".equals(ptncod)) {
                    traceItem = new PendingApplyTimeItem();
                } else {
                    traceItem = new TraceOrderItem();
                }
            }
        } else if ("P".equals(ordrst)) {
            traceItem = new HiddenTimeItem();
        } else {
            if (ShortCodeTables.successCodes.contains(ordrst)) {
                traceItem = new TransferArrivalItem();
            } else if (ShortCodeTables.cancelledCodes.contains(ordrst)) {//已取消
                traceItem = new CancelTimeItem();
            } else {
                traceItem = new TraceOrderItem();
            }
        }
        return traceItem;
    }
}
