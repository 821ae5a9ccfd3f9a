/*
 * Sends buy submissions and service info lookups through the static AccountRequests calls and
 * turns each response into exactly one call on the attached BuyView. Every callback first checks
 * isSuccess on the callback itself, so a parsed body with a failing result code reaches the view
 * as an error message rather than as a result. submitBuy and the two lookups return the request
 * handle from AccountRequests to their caller.
 */
package com.talvenix.xzg.ui.buy.presenter;

import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.http.callback.ListResponseCallback;
import com.talvenix.common.http.request.HttpRequestHandle;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.api.AccountRequests;
import com.talvenix.xzg.bean.BuyResult;
import com.talvenix.xzg.bean.FundServeInfo;

import java.util.ArrayList;

import okhttp3.Call;

public class BuyPresenter extends BuyContract.BuyPresenterBase {

    /**
     * Submits the buy through AccountRequests.submitBuy and passes every argument through
     * unchanged.
     */
    public HttpRequestHandle submitBuy(String agreeRisk, String serviceId, String agreeTime,
                                       String subAmt, String tradeAccount, String tradePassword, String payType, String postponeFlag) {
        return AccountRequests.submitBuy(agreeRisk, serviceId, agreeTime, subAmt,
                tradeAccount, tradePassword, payType, postponeFlag, new HttpCallback<BuyResult>() {
                    @Override
                    public void onSuccess(BuyResult result) {
                        // A failing response is split by result code: 100022 goes to
                        // onDuplicateAip, and any other code shows the server's error message.
                        if (isSuccess()) {
                            getView().showBuyResult(result);
                        } else {
                            if ("100022".equals(getResultCode())){
                                getView().onDuplicateAip();
                            }else {
                                getView().showErrorMessage(getErrorMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Transport failures pass the raw exception to the view, unlike the two
                        // lookups below, which show the generic unknow_error string instead.
                        getView().showException(e);
                    }
                });
    }


    /**
     * Loads FundServeInfo entries for productCode via queryServiceStatus; results and failures
     * reach the same view methods as loadServeInfoByCode, so the view receives both lookups the
     * same way.
     */
    public HttpRequestHandle loadServeInfo(String productCode) {
        return AccountRequests.queryServiceStatus(productCode, new ListResponseCallback<ArrayList<FundServeInfo>>() {

            @Override
            public void onSuccess(ArrayList<FundServeInfo> result) {
                if (isSuccess()) {
                    getView().showServeInfos(result);
                } else {
                    getView().showErrorMessage(getErrorMessage());
                }
            }


            @Override
            public void onError(Call call, Exception e) {
                getView().showErrorMessage(TApplication.getInstance().getString(R.string.unknow_error));
            }
        });
    }

    /**
     * 投顾服务单独列表
     * @param productCode   产品编码
     */
    public HttpRequestHandle loadServeInfoByCode(String productCode){
        // Same handling as loadServeInfo, but the request goes through queryServiceByType.
        return AccountRequests.queryServiceByType(productCode, new ListResponseCallback<ArrayList<FundServeInfo>>() {
            @Override
            public void onSuccess(ArrayList<FundServeInfo> result) {
                if (isSuccess()) {
                    getView().showServeInfos(result);
                } else {
                    getView().showErrorMessage(getErrorMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                getView().showErrorMessage(TApplication.getInstance().getString(R.string.unknow_error));
            }
        });
    }

    /**
     * Left empty, so starting the presenter issues no request; each request runs only when its
     * method is called.
     */
    @Override
    public void start() {

    }
}
