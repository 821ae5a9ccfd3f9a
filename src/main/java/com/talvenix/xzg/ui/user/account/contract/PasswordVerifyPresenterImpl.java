package com.talvenix.xzg.ui.user.account.contract;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.exception.FundException;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.xzg.api.AccountApi;

import okhttp3.Call;

public class PasswordVerifyPresenterImpl extends PasswordVerifyContract.PasswordVerifyPresenter {
    /**
     * Checks the password for the given identity and cert type. The view gets onSuccess only when
     * the data is non-null and isSuccess() holds.
     */
    public void verifyIdentity(String identity, String password, String certType) {
        AccountApi.verifyIdentity(identity, password, certType, new HttpCallback<PageResult>() {
            @Override
            public void onSuccess(PageResult data) {
                if (data != null && isSuccess()) {
                    getView().onSuccess();
                } else {
                    // The rejection carries the code returned in the response, if any, together
                    // with the callback's result message.
                    FundException exception = new FundException(data != null ? data.getRstcode() : null, getErrorMessage());
                    getView().onFundError(exception);
                }
            }

            @Override
            public void onError(Call call, Exception exception) {
                // A transport failure passes the original exception straight to the view.
                getView().onError(exception);
            }
        });
    }
}
