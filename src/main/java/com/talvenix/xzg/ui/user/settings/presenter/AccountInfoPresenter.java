/*
 * Changes the account password for the customer held in the session and reports the outcome to an
 * AccountInfoView. A reply counts as success only when it is non-null and the callback's isSuccess
 * holds. Any other reply becomes a FundException built from the callback's result code and error
 * message. Network errors and exceptions thrown while starting the request both go to showError.
 */
package com.talvenix.xzg.ui.user.settings.presenter;

import com.talvenix.common.exception.FundException;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.manager.UserSession;

import okhttp3.Call;

public class AccountInfoPresenter extends AccountInfoContract.AccountInfoBasePresenter {

    @Override
    public void start() {

    }

    /**
     * mctCustNo is taken from the session at call time and sent alongside the oldPwd and
     * newPwd passed in.
     */
    public void changePassword(String oldPwd, String newPwd) {
        String mctCustNo = UserSession.getMctCustNo();
        try {
            AccountApi.changePassword(mctCustNo, oldPwd, newPwd, new HttpCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo result) {
                    // A null body is treated as a failure even when the server code reports
                    // success, so it reaches showFundError.
                    if (result != null && isSuccess()) {
                        getView().onPasswordChanged(result);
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
