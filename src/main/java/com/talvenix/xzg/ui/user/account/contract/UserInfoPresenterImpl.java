package com.talvenix.xzg.ui.user.account.contract;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.talvenix.common.exception.FundException;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.UserInfo;

import okhttp3.Call;

/**
 * Presenter for two login calls that both end in onUserInfo on success. A null body or a rejection
 * goes to onRefreshError, and transport failures go to onError.
 */
public class UserInfoPresenterImpl extends UserInfoContract.UserInfoPresenter {
    @Override
    public void start() {

    }

    /**
     * Logs in through AccountApi.login2 with the identity number and type.
     */
    public void login3(String idCard, String identityType) {
        try {
            AccountApi.login2(idCard, identityType, new HttpCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo data) {
                    if (data == null) {
                        // A null body counts as a failure with code "0" and the app's unknow_error
                        // text.
                        getView().onRefreshError(new FundException("0", TApplication.getInstance().getString(R.string.unknow_error)));
                    } else if (isSuccess()) {
                        // traction track$设置login_id && 用户userInfo
                        SensorsDataAPI.sharedInstance(TApplication.getInstance()).login(data.getMctcustno());
                        // The Sensors Data login with getMctcustno runs before the view is told,
                        // so events fired from onUserInfo carry that login id.
                        getView().onUserInfo(data);
                    } else {
                        getView().onRefreshError(getException());
                    }
                }

                @Override
                public void onError(Call call, Exception exception) {
                    // Transport failures use onError rather than onRefreshError, so the view can
                    // tell the two apart.
                    getView().onError(exception);
                }
            });
        } catch (Exception e) {
            // Exceptions thrown before the request is sent are reported through onError.
            getView().onError(e);
        }
    }

    /**
     * Same flow as login3, but through AccountApi.checkPassword.
     */
    public void loginWithPassword(String idCard, String identityType) {
        try {
            AccountApi.checkPassword(idCard, identityType, new HttpCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo data) {
                    if (data == null) {
                        getView().onRefreshError(new FundException("0", TApplication.getInstance().getString(R.string.unknow_error)));
                    } else if (isSuccess()) {
                        // traction track$设置login_id && 用户userInfo
                        SensorsDataAPI.sharedInstance(TApplication.getInstance()).login(data.getMctcustno());
                        getView().onUserInfo(data);
                    } else {
                        getView().onRefreshError(getException());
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

    @Override
    public void detach() {
        super.detach();
    }
}
