/*
 * Loads AIP contracts for a user, either for one fund code or for all funds, and reports both
 * results to the same UserAipView callbacks. AipStateChangePresenterImpl forwards its loadUserAip
 * here when this instance is injected into it.
 */
package com.talvenix.xzg.ui.account.property.presenter;

import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.xzg.api.AipRequests;
import com.talvenix.xzg.bean.UserAIPBean;

public class UserAipPresenterImpl extends AipContract.UserAipPresenter {

    public void loadUserAip(String fundCode) {
        AipRequests.queryContracts(fundCode, new HttpCallback<UserAIPBean>() {

            @Override
            public void onSuccess(UserAIPBean bean) {
                if (isSuccess())
                    getView().onUserAipLoaded(bean);
                else getView().onUserAipFailed(getException());
            }

            @Override
            public void onError(okhttp3.Call call, Exception e) {
                getView().onUserAipFailed(e);
            }
        });
    }

    public void loadUserAipAll() {
        // Shares onUserAipLoaded with loadUserAip, so a view that starts both must track which
        // result it is waiting for.
        AipRequests.queryAllContracts(new HttpCallback<UserAIPBean>() {

            @Override
            public void onSuccess(UserAIPBean bean) {
                if (isSuccess())
                    getView().onUserAipLoaded(bean);
                else getView().onUserAipFailed(getException());
            }

            @Override
            public void onError(okhttp3.Call call, Exception e) {
                getView().onUserAipFailed(e);
            }
        });
    }
}
