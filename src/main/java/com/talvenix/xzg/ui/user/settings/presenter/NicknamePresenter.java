/*
 * Fetches customer info for the given customer number and session key, then shows it in a
 * NicknameView or shows a message on failure.
 */
package com.talvenix.xzg.ui.user.settings.presenter;

import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.UserInfo;

import okhttp3.Call;

public class NicknamePresenter extends NicknameContract.NicknameBasePresenter {

    /**
     * Sends the customer number and session key through queryCustomerInfo. On success the returned
     * UserInfo is shown.
     */
    public void loadCustomerInfo(String mctCustNo, String sessionKey) {
        AccountApi.queryCustomerInfo(mctCustNo, sessionKey, new HttpCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                // result is not checked for null, so a successful reply with no body reaches
                // showInfo as null.
                if (isSuccess()) {
                    getView().showInfo(result);
                } else {
                    getView().showMessage(getErrorMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // Transport errors show the generic unknow_error string instead of the exception.
                getView().showMessage(TApplication.getInstance().getString(R.string.unknow_error));
            }
        });
    }
}
