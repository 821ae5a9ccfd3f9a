/*
 * Handles SMS code checks for one phone. sendSmsCode requests a code and verifySmsCode checks the
 * code the user typed, and both pass type "004". Each reply is sorted the same way. A non-null
 * successful reply goes to the success callback. A null reply becomes an Exception carrying the
 * callback's error message. A non-null failed reply becomes a FundException with the reply's
 * rstcode. Transport errors and exceptions thrown while starting a request go to showError.
 */
package com.talvenix.xzg.ui.user.settings.presenter;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.exception.FundException;
import com.talvenix.xzg.api.AccountApi;

import okhttp3.Call;

public class PwdVerifyPresenter extends PwdVerifyContract.PwdVerifyBasePresenter {

    @Override
    public void start() {

    }

    /**
     * Verifies the SMS code for mobileNo with type "004". Success only triggers onCodeVerified.
     */
    public void verifySmsCode(String mobileNo, final String smsCode) {
        try {
            // smsCode is declared final but is only read here, when the request is built.
            AccountApi.verifySmsCode(mobileNo, smsCode, "004", new HttpCallback<PageResult>() {
                @Override
                public void onSuccess(PageResult result) {
                    if (result != null && isSuccess()) {
                        getView().onCodeVerified();
                    } else if (result == null) {
                        getView().showError(new Exception(getErrorMessage()));
                    } else {
                        // The FundException code comes from the failed reply's own rstcode rather
                        // than from the callback's result code.
                        FundException fundException = new FundException(result.getRstcode(), getErrorMessage());
                        getView().showFundError(fundException);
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

    /**
     * Requests a code with type "004" for mobileNo through sendSmsCode. Success always calls showResult(true)
     * and never false.
     */
    public void sendSmsCode(String mobileNo) {
        try {
            AccountApi.sendSmsCode(mobileNo, "004", new HttpCallback<PageResult>() {
                @Override
                public void onSuccess(PageResult result) {
                    if (result != null && isSuccess()) {
                        // showResult only ever receives true, because failures go to showError or
                        // showFundError instead. The view must treat those error callbacks as the
                        // negative outcome.
                        getView().showResult(true);
                    } else if (result == null) {
                        getView().showError(new Exception(getErrorMessage()));
                    } else {
                        FundException fundException = new FundException(result.getRstcode(), getErrorMessage());
                        getView().showFundError(fundException);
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
