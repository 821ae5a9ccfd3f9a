/*
 * Builds an OperateResultBean for an order-progress view. The pay and cash-in dates depend on the
 * order. Cancelled orders use the cancellation dates, apkind X22 or X39 uses the apply and profit
 * dates, and everything else uses workdate and transfer date. The ack date is always the order's
 * own. Status, handling, ID, server time, offline and account fields are copied afterwards.
 */
package com.talvenix.xzg.adapter;

import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.OperateResultBean;
import com.talvenix.xzg.bean.TraceOrderInfo;

/**
 * 交易进度的转换适配类
 */

public class TraceOrderMapper {
    public OperateResultBean toOperateResult(TraceOrderInfo orderInfo) {

        String aackDate = orderInfo.getAckdate();
        String payDate = null;
        String cashInDate = null;
        // "C" is tested first, so a cancelled X22 order still gets the cancellation dates. The
        // constant-first equals tolerates a null applyst, but getApkind() must be non-null on the
        // other paths.
        if ("C".equals(orderInfo.getApplyst())) {
            payDate = orderInfo.getCanceldt();
            cashInDate = orderInfo.getCanceltransferdt();
        } else if (orderInfo.getApkind().equals("X22") || orderInfo.getApkind().equals("X39")) {
            payDate = orderInfo.getApdt();
            cashInDate = orderInfo.getProfitdt();
        } else {
            payDate = orderInfo.getWorkdate();
            cashInDate = orderInfo.getTransferdt();
        }


        OperateResultBean bean = new OperateResultBean(String.valueOf(orderInfo.getSubamt()),
                orderInfo.getApplyst(), orderInfo.getSummary(),
                orderInfo.getApkind(),
                orderInfo.getFundnm(),
                orderInfo.getPayName(),
                payDate, aackDate, cashInDate, orderInfo.getPaytype());
        bean.setPayst(orderInfo.getPayst());
        bean.setPaymsg(orderInfo.getPaymsg());
        bean.setHandleType(orderInfo.getHandletype());
        bean.setId(orderInfo.get_id());
        bean.setServerTime(orderInfo.getCurrentServerDate());
        bean.setOfflineTransDt(orderInfo.getOfflineTransDt());
        bean.setZLAccountBank(orderInfo.getZLAccountBank());
        bean.setZLAccountName(orderInfo.getZLAccountName());
        bean.setZLAccountNum(orderInfo.getZLAccountNum());
        // The flag only ever becomes true here, when the type detail equals the app's onway string
        // resource; otherwise the bean's default stands.
        if (TApplication.getStringRes(R.string.onway).equals(orderInfo.getTypedetail())) {//交易在途
            bean.setOnway(true);
        }

        return bean;
    }

}
