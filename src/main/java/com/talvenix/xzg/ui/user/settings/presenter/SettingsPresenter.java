/*
 * Sends a new password to the account API's reset call and reports the result to the view:
 * onTradePwdSet on success, showError otherwise. The merchant customer number and session key are
 * read from UserSession at the moment of each submit, and start() does nothing.
 */
package com.talvenix.xzg.ui.user.settings.presenter;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.exception.FundException;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.manager.UserSession;

import okhttp3.Call;

public class SettingsPresenter extends FundPwdContract.FundPwdBasePresenter {

    @Override
    public void start() {

    }

    public void submitRequest(String password) {
        String mctCustNo = UserSession.getMctCustNo();
        String sessionkey = UserSession.getSessionKey();
        try {
            AccountApi.resetPassword(mctCustNo, sessionkey, password, new HttpCallback<PageResult>() {
                @Override
                public void onSuccess(PageResult response) {
                    // A response that arrives but is not a success is wrapped in a FundException
                    // with its result code and message, so the view handles it like a network
                    // failure.
                    if (isSuccess()) {
                        getView().onTradePwdSet();
                    } else {
                        getView().showError(new FundException(getResultCode(), getErrorMessage()));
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
