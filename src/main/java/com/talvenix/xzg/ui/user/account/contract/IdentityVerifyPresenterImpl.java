package com.talvenix.xzg.ui.user.account.contract;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.exception.FundException;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.UserInfo;

import okhttp3.Call;

/**
 * Presenter for sending and checking an identity SMS code and for setting the login password.
 * Every outcome reaches the view through its callbacks.
 */
public class IdentityVerifyPresenterImpl extends IdentityVerifyContract.IdentityVerifyPresenter {
    @Override
    public void start() {
    }

    /**
     * Requests an SMS code of the given business type for the mobile number.
     */
    public void sendSmsCode(String mobile, String smsBizCode) {
        try {
            AccountApi.sendSmsCode(mobile, smsBizCode, new HttpCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo data) {
                    // Only a success calls onResult, and always with true. A rejection goes to
                    // onFundError instead.
                    if (data != null && isSuccess()) {
                        getView().onResult(true);
                    } else {
                        // The rejection uses the callback's own result code and message.
                        FundException exception = new FundException(getResultCode(), getErrorMessage());
                        getView().onFundError(exception);
                    }
                }

                @Override
                public void onError(Call call, Exception exception) {
                    getView().onError(exception);
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building the request reach the view the same way as network
            // failures.
            getView().onError(e);
        }
    }

    /**
     * Checks the SMS code. The callback captures mobile and smsCode and passes them back
     * unchanged on success.
     */
    public void verifyIdentity(String mobile, String smsCode, String smsBizCode) {
        try {
            AccountApi.verifySmsCode(mobile, smsCode, smsBizCode, new HttpCallback<PageResult>() {
                @Override
                public void onSuccess(PageResult data) {
                    if (data != null && isSuccess()) {
                        // The third argument is data.getCustst() from the response, not the
                        // smsBizCode that was sent.
                        getView().onVerified(mobile, smsCode, data.getCustst());
                    } else {
                        FundException exception = data != null
                                ? new FundException(data.getRstcode(), getErrorMessage())
                                : new FundException(getResultCode(), getErrorMessage());
                        getView().onFundError(exception);
                    }
                }

                @Override
                public void onError(Call call, Exception exception) {
                    getView().onError(exception);
                }
            });
        } catch (Exception exception) {
            getView().onError(exception);
        }
    }

    /**
     * Sets the login password for accountNum. Success is reported only through onSuccess.
     */
    public void setLoginPassword(String accountNum, String password) {
        try {
            AccountApi.setTradePassword(accountNum, password, new HttpCallback<PageResult>() {
                @Override
                public void onSuccess(PageResult data) {
                    if (data != null && isSuccess()) {
                        getView().onSuccess();
                    } else {
                        // The rejection code comes from the response body when present, otherwise
                        // from the callback's result code.
                        FundException exception = data != null
                                ? new FundException(data.getRstcode(), getErrorMessage())
                                : new FundException(getResultCode(), getErrorMessage());
                        getView().onFundError(exception);
                    }
                }

                @Override
                public void onError(Call call, Exception exception) {
                    getView().onError(exception);
                }
            });
        } catch (Exception e) {
            // A synchronous exception is reported through onError, like a transport failure.
            getView().onError(e);
        }
    }
}
