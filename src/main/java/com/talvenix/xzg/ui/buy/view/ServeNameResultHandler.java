package com.talvenix.xzg.ui.buy.view;

import com.talvenix.common.http.callback.ListResponseCallback;
import com.talvenix.xzg.api.AccountRequests;
import com.talvenix.xzg.bean.BuyResult;
import com.talvenix.xzg.bean.TraceOrderInfo;
import com.talvenix.xzg.manager.UserSession;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * Looks up the order by application number to get its fund name. It always forwards to
 * ExitResultHandler afterwards.
 */
public class ServeNameResultHandler implements BuyResultHandler {
    private ExitResultHandler resultHandler;

    public ServeNameResultHandler(ExitResultHandler resultHandler){
        this.resultHandler= resultHandler;
    }

    @Override
    public void onBuyResult(final BuyResult result) {
        AccountRequests.queryAccountBySerial(
                UserSession.getMctCustNo(), result.getAppno(),
                new ListResponseCallback<ArrayList<TraceOrderInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<TraceOrderInfo> result1) {
                        if (isSuccess()){
                            // Only the first order's name is used. An empty list or a failed query
                            // keeps the existing name.
                            if (!result1.isEmpty()) {
                                result.setServeName(result1.get(0).getFundnm());
                            }
                        }
                        resultHandler.onBuyResult(result);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network error the result page still opens, without the looked-up
                        // name.
                        resultHandler.onBuyResult(result);
                    }
                });
    }

}
