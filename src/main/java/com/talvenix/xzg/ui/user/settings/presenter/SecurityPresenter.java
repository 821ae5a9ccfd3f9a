package com.talvenix.xzg.ui.user.settings.presenter;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.api.AccountApi;

import okhttp3.Call;
import okhttp3.Response;

public class SecurityPresenter extends SecurityContract.SecurityBasePresenter {

    /**
     * Submits the email through AccountApi.bindEmail. The view sees showLoading at start and hideLoading on each
     * response, then either the result or a message.
     */
    public void bindEmail(final String email) {
        AccountApi.bindEmail(email, new HttpCallback<PageResult>() {

            @Override
            public void onStart() {
                // Calls super first so the base callback keeps its own start handling.
                super.onStart();
                getView().showLoading();
            }

            @Override
            public void onResponse(Response response) {
                // Calls super first so the base callback processes the response before the view's
                // hideLoading runs.
                super.onResponse(response);
                getView().hideLoading();
            }

            @Override
            public void onSuccess(PageResult result) {
                if (isSuccess()) {
                    getView().showResult(result);
                } else {
                    getView().showMessage(getErrorMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                getView().showMessage(TApplication.getInstance().getString(R.string.unknow_error));
            }
        });
    }
}
