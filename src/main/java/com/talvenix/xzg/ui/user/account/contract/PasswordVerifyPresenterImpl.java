package com.talvenix.xzg.ui.user.account.contract;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.exception.FundException;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.xzg.api.AccountApi;

import okhttp3.Call;

public class PasswordVerifyPresenterImpl extends PasswordVerifyContract.PasswordVerifyPresenter {
    /**
     * Checks the name and ID number for the given mobile. The view gets onSuccess only when
     * the data is non-null and isSuccess() holds.
     */
    public void verifyIdentity(String name, String idNo, String mobile) {
        AccountApi.verifyIdentity(name, idNo, mobile, new HttpCallback<PageResult>() {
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
