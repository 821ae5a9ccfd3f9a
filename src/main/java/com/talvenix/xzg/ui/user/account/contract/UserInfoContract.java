/*
 * Declares the user-info presenter over AccountApi and its view callbacks: fetched UserInfo,
 * transport errors, and server-side or empty-response failures.
 */
package com.talvenix.xzg.ui.user.account.contract;

import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.UserInfo;

public class UserInfoContract {
    public static abstract class UserInfoPresenter extends BasePresenter<AccountApi, UserInfoView> {

    }

    public interface UserInfoView {
        void onUserInfo(UserInfo info);

        void onError(Exception exception);

        void onRefreshError(Exception exception);
    }
}
