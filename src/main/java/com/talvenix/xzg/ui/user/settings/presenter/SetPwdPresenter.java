/*
 * Binds an app key to the customer held in the session. The outcome reaches the SetPwdView as
 * success, as a server-coded FundException, or as a plain error.
 */
package com.talvenix.xzg.ui.user.settings.presenter;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.exception.FundException;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.manager.UserSession;

import okhttp3.Call;

public class SetPwdPresenter extends SetPwdContract.SetPwdBasePresenter {

    /**
     * The customer number and session key are captured once when the presenter is constructed, so
     * this instance does not see a later change to the session.
     */
    private String custNo = UserSession.getMctCustNo();
    private String sessionKey = UserSession.getSessionKey();

    @Override
    public void start() {

    }

    public void bindAppKey(String appKey) {
        try {
            AccountApi.bindAppKey(custNo, sessionKey, appKey, new HttpCallback<PageResult>() {
                @Override
                public void onSuccess(PageResult result) {
                    // A null reply is dropped without any view callback, so the view receives no
                    // outcome at all.
                    if (result != null) {
                        if (isSuccess()) {
                            getView().showSuccess();
                        } else {
                            FundException fundException = new FundException(result.getRstcode(), getErrorMessage());
                            getView().showFundError(fundException);
                        }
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
