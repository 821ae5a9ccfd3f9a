/*
 * Drives the change of the bound mobile number: sendSmsCode requests a code for a phone, then
 * changeMobileNo submits the new phone with that code. Both methods sort replies by one rule. A
 * non-null successful reply goes to the view's success callback. A null reply becomes a plain
 * Exception carrying the callback's error message. A non-null failed reply becomes a FundException
 * with the reply's own rstcode. Network errors and exceptions thrown while starting the request go
 * to showError.
 */
package com.talvenix.xzg.ui.user.settings.presenter;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.exception.FundException;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.manager.UserSession;

import okhttp3.Call;

public class PayPwdPresenter extends PayPwdContract.PayPwdBasePresenter {
    @Override
    public void start() {

    }

    /**
     * Sends the phone number with type "003" through sendSmsCode. Success always calls
     * showResult(true) and never false.
     */
    public void sendSmsCode(String phone) {
        try {
            AccountApi.sendSmsCode(phone, "003", new HttpCallback<PageResult>() {
                @Override
                public void onSuccess(PageResult result) {
                    if (result != null && isSuccess()) {
                        getView().showResult(true);
                    } else if (result == null) {
                        getView().showError(new Exception(getErrorMessage()));
                    } else {
                        // The code is read from the reply body through getRstcode, not from the
                        // callback's getResultCode.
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
     * Uses the cached user's customer number, session key and mobile number together with the
     * new phone and the SMS code. Success only calls onMobileNoChanged.
     */
    public void changeMobileNo(String newPhone, String smsCode) {
        // userInfo is read from the session on each call. If the session holds no user, the
        // NullPointerException from the getters below is caught by the catch block and sent to
        // showError.
        UserInfo userInfo = UserSession.getUserInfo();
        try {
            AccountApi.changeMobileNo(userInfo.getMctcustno(), userInfo.getSessionkey(), userInfo.getMobileno(), newPhone, smsCode, new HttpCallback<PageResult>() {
                @Override
                public void onSuccess(PageResult result) {
                    if (result != null && isSuccess()) {
                        getView().onMobileNoChanged();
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
