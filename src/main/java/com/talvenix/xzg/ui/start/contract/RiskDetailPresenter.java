/*
 * Sends the chosen risk level through RiskFeedbackApi and reports back to the attached view. A
 * success code shows the result; a failed code or a transport error shows an error message.
 */
package com.talvenix.xzg.ui.start.contract;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.http.request.HttpRequestHandle;
import com.talvenix.xzg.api.RiskFeedbackApi;

import okhttp3.Call;

public class RiskDetailPresenter extends StartContract.Presenter {


    public HttpRequestHandle submitRiskLevel(int riskLevel) {
       return RiskFeedbackApi.submitRiskLevel(riskLevel, new HttpCallback<PageResult>() {
            @Override
            public void onSuccess(PageResult result) {
                // onSuccess means only that a response arrived; isSuccess checks the code inside
                // it.
                if (isSuccess()) {
                    //判断返回码是否为成功
                    getView().showResult(result);
                } else {
                    getView().showError(getErrorMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                getView().showError(e.getMessage());
            }
        });
    }
}
