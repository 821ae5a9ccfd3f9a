/*
 * Submits a PeopleTypeInfo through AccountApi.submitTaxInfo and reports the outcome to the view.
 */
package com.talvenix.xzg.ui.buy.presenter;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.PeopleTypeInfo;

import okhttp3.Call;

public class PeopleTypePresenter extends PeopleTypeContract.PeopleTypePresenterBase {

    /**
     * Success calls onPeopleTypeSubmitted on the view, and failure shows the server message; no request handle
     * is returned.
     */
    public void submitPeopleType(PeopleTypeInfo peopleTypeInfo){
        AccountApi.submitTaxInfo(peopleTypeInfo, new HttpCallback<PageResult>() {
            @Override
            public void onSuccess(PageResult result) {
                // The PageResult body is not read; only the callback's success flag decides
                // between the two view calls.
                if (isSuccess()){
                    getView().onPeopleTypeSubmitted();
                }else {
                    getView().showPeopleTypeError(getErrorMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // The exception's own message is shown, which is null when the exception was
                // created without one.
                getView().showPeopleTypeError(e.getMessage());
            }
        });
    }
}
