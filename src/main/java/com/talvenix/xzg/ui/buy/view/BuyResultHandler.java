package com.talvenix.xzg.ui.buy.view;

import com.talvenix.xzg.bean.BuyResult;

/**
 * Receives the outcome of a buy request. The handlers wrap one another, and each chain ends in
 * ExitResultHandler.
 */
public interface BuyResultHandler {
    /**
     * 请求购买的操作结果
     * @param result  购买的操作结果
     */
    void onBuyResult(BuyResult result);
}
