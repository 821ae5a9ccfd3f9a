/*
 * Runs the login screen's server calls through AccountApi and reports each outcome to LoginView.
 * checkAccount and verifyLoginCode send and check an SMS code under business code "007". register
 * stores the returned session key and customer number in UserSession and sets the login flag.
 * loginByPassword only sets the analytics user. Each request is wrapped in try/catch, so an
 * exception thrown while sending reaches the view as onError, except in checkAccount, where it is
 * only printed.
 */
package com.talvenix.xzg.ui.user.account.contract;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.manager.UserSession;

import okhttp3.Call;

public class LoginPresenterImpl extends LoginContract.LoginPresenter {
    @Override
    public void start() {
    }

    public void checkAccount(String accountNum) {
        try {
            // Uses the same "007" business code as verifyLoginCode. A successful send reports
            // onStateChanged(true); this method never reports false.
            AccountApi.sendSmsCode(accountNum, "007", new HttpCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo data) {
                    if (data != null && isSuccess()) {
                        getView().onStateChanged(true);
                    } else {
                        // Result code "100003" is shown as a plain message through onMessage; any
                        // other rejection goes to onBindError with the server's message.
                        if ("100003".equals(getResultCode())) {
                            getView().onMessage(getErrorMessage());
                        } else {
                            getView().onBindError(getErrorMessage());
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception exception) {
                    // A transport failure also reaches onBindError, carrying getErrorMessage()
                    // rather than the exception object, so the view gets no exception on this
                    // path.
                    getView().onBindError(getErrorMessage());
                }
            });
        } catch (Exception e) {
            // If sending the request throws, the trace is printed and the view receives no
            // callback at all.
            e.printStackTrace();
        }
    }

    /**
     * Registers the mobile with the password and channel and stores the resulting login on success.
     */
    public void register(String mobile, String password, String channel) {
        try {
            AccountApi.registerMobile(mobile, password, channel, new HttpCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo data) {
                    if (data != null && isSuccess()) {
                        String sessionKey = data.getSessionkey();
                        String userId = data.getMctcustno();

                        // Only the session key and customer number from the response are set on
                        // the object returned by UserSession.getUserInfo(). It is then saved and
                        // the login flag set, all before the view hears of the success.
                        UserInfo info = UserSession.getUserInfo();
                        info.setSessionkey(sessionKey);
                        info.setMctcustno(userId);
                        UserSession.saveUserInfo(info);
                        UserSession.saveLoginStatus(true);

                        getView().onLoginSuccess(data);
                    } else {
                        getView().onError(getException());
                    }
                }

                @Override
                public void onError(Call call, Exception exception) {
                    getView().onError(exception);
                }
            });
        } catch (Exception e) {
            getView().onError(e);
        }
    }

    public void verifyLoginCode(String accountNum, String smsCode) {
        try {
            // On success the view gets back the same account number and code that were passed in,
            // not values from the response.
            AccountApi.verifySmsCode(accountNum, smsCode, "007", new HttpCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo data) {
                    if (data != null && isSuccess()) {
                        getView().onVerified(accountNum, smsCode);
                    } else {
                        getView().onError(getException());
                    }
                }

                @Override
                public void onError(Call call, Exception exception) {
                    getView().onError(exception);
                }
            });
        } catch (Exception e) {
            getView().onError(e);
        }
    }

    /**
     * Password login through AccountApi.login. Success reports onBindSuccess, not onLoginSuccess, and
     * nothing is saved to UserSession here.
     */
    public void loginByPassword(String name, String password) {
        try {
            AccountApi.login(name, password, new HttpCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo data) {
                    if (data != null && isSuccess()) {
                        // traction track, 设置login_id && 用户userInfo
                        SensorsDataAPI.sharedInstance(TApplication.getInstance()).login(data.getMctcustno());
                        // The analytics login is set to the response's customer number before
                        // onBindSuccess is called.
                        getView().onBindSuccess(data);
                    } else {
                        getView().onError(getException());
                    }
                }

                @Override
                public void onError(Call call, Exception exception) {
                    getView().onError(exception);
                }
            });
        } catch (Exception e) {
            getView().onError(e);
        }
    }
}
