/*
 * Updates the user's address and runs the SMS code send and verify steps for the same mobile
 * number, reading the request inputs from the attached view. updateUserInfo works with any
 * UserInfoBaseView. sendSmsCode reports only to views that are also a UserInfoDetailView, and
 * verifyCode casts the view to that type without checking. Failures carry the callback's
 * getException() rather than a FundException.
 */
package com.talvenix.xzg.ui.user.settings.presenter;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.UserInfo;

import okhttp3.Call;

public class UserInfoPresenter extends UserInfoContract.UserInfoBasePresenter {


    /**
     * The view's mobile number and address are read when the request is built, not when it returns.
     */
    public void updateUserInfo(String mctCustNo, String sessionKey, String residentType) {
        // There is no try block here, so an exception from getView() or from starting the request
        // propagates to the caller.
        AccountApi.updateAddress(getView().getMobileNo(), getView().getAddress(), mctCustNo, sessionKey, residentType, new HttpCallback<PageResult>() {
            @Override
            public void onSuccess(PageResult result) {
                // result is not checked for null, so a successful reply with no body reaches
                // showResult as null.
                if (isSuccess()) {
                    getView().showResult(result);
                } else {
                    getView().showError(getException());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                getView().showError(e);
            }
        });
    }


    public void sendSmsCode() {

        // The reply is parsed as a UserInfo, and onSmsCodeSent passes it on to the view unchanged.
        AccountApi.sendSmsCode(getView().getMobileNo(), "003", new HttpCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                // A view that is only a UserInfoBaseView gets no callback on success or failure,
                // so the send outcome is dropped for it.
                if (getView() instanceof UserInfoContract.UserInfoDetailView) {
                    UserInfoContract.UserInfoDetailView detailView = (UserInfoContract.UserInfoDetailView) getView();
                    if (isSuccess()) {
                        detailView.onSmsCodeSent(result);
                    } else {
                        detailView.showSmsCodeError(getException());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                if (getView() instanceof UserInfoContract.UserInfoDetailView) {
                    ((UserInfoContract.UserInfoDetailView) getView()).showSmsCodeError(e);
                }
            }
        });
    }

    public void verifyCode(String mctCustNo) {
        // Exceptions thrown while building the request reach showFailure as a new Exception with
        // no message, and the original cause is not passed on.
        try {
            // The mobile number and the typed code are both read from the view when the request is
            // built, and they are sent with type "003" and the given customer number.
            AccountApi.verifySmsCodeForCustomer(getView().getMobileNo(), ((UserInfoContract.UserInfoDetailView) getView()).getSmsCode(), "003", mctCustNo, new HttpCallback<PageResult>() {
                @Override
                public void onSuccess(PageResult result) {
                    // A null reply and a failed reply both go to showFailure with the callback's
                    // exception.
                    if (result != null && isSuccess()) {
                        ((UserInfoContract.UserInfoDetailView) getView()).showVerifyCodeResult(result);
                    } else {
                        ((UserInfoContract.UserInfoDetailView) getView()).showFailure(getException());
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    ((UserInfoContract.UserInfoDetailView) getView()).showFailure(e);
                }
            });
        } catch (Exception e) {
            ((UserInfoContract.UserInfoDetailView) getView()).showFailure(new Exception());
        }
    }

}
