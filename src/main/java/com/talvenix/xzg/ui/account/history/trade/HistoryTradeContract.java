/*
 * Declares the view and presenter pair for the trade history screen. The view receives a list of
 * trade records, a fund error or a general error, and the presenter works over AccountRequests.
 */
package com.talvenix.xzg.ui.account.history.trade;

import com.talvenix.common.exception.FundException;
import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.AccountRequests;
import com.talvenix.xzg.bean.HistoryTradeInfo;

import java.util.List;

/**
 * 类述：历史交易契约类
 */
public class HistoryTradeContract {

    public interface HistoryTradeView {

        void showTrades(List<HistoryTradeInfo.DatalistBean> datalistBeen);

        void onFundError(FundException e);

        void onError(Exception e);
    }


    public abstract static class HistoryTradePresenter extends BasePresenter<AccountRequests, HistoryTradeView> {

    }

}
