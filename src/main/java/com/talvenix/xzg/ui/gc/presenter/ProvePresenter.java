/*
 * Runs the account limit query and reports to the prove view: the page result's flag when the call
 * succeeds, otherwise the exception.
 */
package com.talvenix.xzg.ui.gc.presenter;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.xzg.api.AccountRequests;

import okhttp3.Call;

public class ProvePresenter extends Contract.Presenter {

    public void submit() {

        AccountRequests.queryAccountLimit(new HttpCallback<PageResult>() {
            @Override
            public void onSuccess(PageResult pageResult) {
                // isSuccess and getException come from the callback; a response that arrives
                // without success still reaches the view's onError.
                if (isSuccess()) {
                    getView().onResult(pageResult.isResultFlag());
                } else {
                    getView().onError(getException());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // Request failures reach the view through the same onError.
                getView().onError(e);
            }
        });

    }

}
