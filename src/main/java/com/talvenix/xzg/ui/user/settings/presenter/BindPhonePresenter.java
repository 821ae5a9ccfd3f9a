/*
 * Submits feedback through RiskFeedbackApi and reports the outcome to a BindPhoneView. A non-null
 * reply that passes isSuccess sends the contact back through onFeedbackSent. Any other reply
 * becomes a FundException built from the callback's result code and message. Network errors and
 * exceptions thrown while starting the request both reach showError.
 */
package com.talvenix.xzg.ui.user.settings.presenter;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.exception.FundException;
import com.talvenix.xzg.api.RiskFeedbackApi;

import okhttp3.Call;

public class BindPhonePresenter extends BindPhoneContract.BindPhoneBasePresenter {


    /**
     * Sends mctCustNo, contact and content through submitFeedback. contact is final so the success
     * handler can echo it back.
     */
    public void submitFeedback(String mctCustNo, final String contact, String content) {

        try {
            RiskFeedbackApi.submitFeedback(mctCustNo, contact, content, new HttpCallback<PageResult>() {
                @Override
                public void onSuccess(PageResult result) {
                    // The PageResult body is only checked for null, and its contents are never
                    // read.
                    if (result != null && isSuccess()) {
                        getView().onFeedbackSent(contact);
                    } else {
                        FundException e = new FundException(getResultCode(), getErrorMessage());
                        getView().showFundError(e);
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    getView().showError(e);
                }
            });
        } catch (Exception e) {
            getView().showError(e);
        }
    }
}
