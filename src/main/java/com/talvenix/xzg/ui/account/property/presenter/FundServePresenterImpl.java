/*
 * Loads the AIP services available for a fund code and hands the list to the FundServeContract
 * view. The request handle is returned to the caller.
 */
package com.talvenix.xzg.ui.account.property.presenter;

import com.talvenix.common.http.callback.ListResponseCallback;
import com.talvenix.common.http.request.HttpRequestHandle;
import com.talvenix.xzg.api.AipRequests;
import com.talvenix.xzg.bean.FundServeInfo;
import com.talvenix.xzg.ui.account.property.FundServeContract;

import java.util.ArrayList;

public class FundServePresenterImpl extends FundServeContract.FundServePresenter {

    public HttpRequestHandle loadFundServe(String fundCode) {
        return AipRequests.queryAipService(fundCode, new ListResponseCallback<ArrayList<FundServeInfo>>() {
            @Override
            public void onSuccess(ArrayList<FundServeInfo> bean) {
                if(isSuccess()){
                    getView().onLoaded(bean);
                }else {
                    // A non-success result is routed through this callback's own onError with a
                    // null Call. The view's onError therefore receives server failures and
                    // transport errors the same way.
                    onError(null,getException());
                }
            }

            @Override
            public void onError(okhttp3.Call call, Exception e) {
                getView().onError(e);
            }
        });
    }

}
