/*
 * Declares the login presenter over AccountApi and its view callbacks. These cover account-state
 * checks, code verification, login or bind success with UserInfo, bind errors, plain messages and
 * exceptions.
 */
package com.talvenix.xzg.ui.user.account.contract;

import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.UserInfo;

public class LoginContract {
    public static abstract class LoginPresenter extends BasePresenter<AccountApi, LoginView> {

    }

    public interface LoginView {
        void onError(Exception exception);

        void onMessage(String message);

        void onVerified(String accountNum, String smsCode);

        void onLoginSuccess(UserInfo info);

        void onStateChanged(boolean hasRegister);

        void onBindError(String message);

        void onBindSuccess(UserInfo info);
    }
}
