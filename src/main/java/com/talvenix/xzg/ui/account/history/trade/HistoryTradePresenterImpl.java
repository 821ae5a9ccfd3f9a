/*
 * Fetches the signed-in customer's investment records through AccountRequests and routes the
 * outcome to the attached view. On success the view gets the list. When the server reports failure
 * or returns no list, it gets a FundException built from the result code and message. On a
 * transport error it gets the raw exception. queryTrades returns the request handle to its caller.
 */
package com.talvenix.xzg.ui.account.history.trade;

import com.talvenix.common.exception.FundException;
import com.talvenix.common.http.callback.ListResponseCallback;
import com.talvenix.common.http.request.HttpRequestHandle;
import com.talvenix.xzg.api.AccountRequests;
import com.talvenix.xzg.bean.HistoryTradeInfo;
import com.talvenix.xzg.manager.UserSession;

import java.util.List;

import okhttp3.Call;

public class HistoryTradePresenterImpl extends HistoryTradeContract.HistoryTradePresenter {


    public HttpRequestHandle queryTrades() {
        return AccountRequests.queryInvestRecord(UserSession.getMctCustNo(),
                new ListResponseCallback<List<HistoryTradeInfo.DatalistBean>>() {
                    @Override
                    public void onSuccess(List<HistoryTradeInfo.DatalistBean> response) {
                        // A null list is treated like a failed result, even when isSuccess is
                        // true.
                        if (isSuccess() && response != null){
                            getView().showTrades(response);
                        }else {
                            getView().onFundError(new FundException(getResultCode(), getErrorMessage()));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception exception) {
                        getView().onError(exception);
                    }
                });

    }
}
