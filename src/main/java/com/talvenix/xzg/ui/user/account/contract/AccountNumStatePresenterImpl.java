/*
 * Queries the state of an account number through AccountApi.queryAccountDetail and reports the
 * result back to the view. A response that the callback marks as successful goes to
 * onAccountNumState. A rejected response and a transport failure both end in the view's onError,
 * so the view has a single failure path.
 */
package com.talvenix.xzg.ui.user.account.contract;

import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.AccountNumStateBean;

import okhttp3.Call;

public class AccountNumStatePresenterImpl extends AccountNumStateContract.AccountNumStatePresenter {
    public void queryAccountNumState(String accountNum) {
        AccountApi.queryAccountDetail(accountNum, new HttpCallback<AccountNumStateBean>() {
            @Override
            public void onSuccess(AccountNumStateBean data) {
                // isSuccess() reflects the server's result flag, not merely a delivered body, so a
                // received response can still take the error branch.
                if (isSuccess()) {
                    getView().onAccountNumState(data);
                } else {
                    // A rejection is routed through onError with a null Call, so the view
                    // handles it like a network error.
                    onError(null, getException());
                }
            }

            @Override
            public void onError(Call call, Exception exception) {
                getView().onError(exception);
            }
        });
    }
}
