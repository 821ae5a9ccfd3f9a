package com.talvenix.xzg.ui.user.settings.presenter;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.UserInfo;

public class UserInfoContract {

    /**
     * Base view for address updates. getAddress and getMobileNo supply the request arguments.
     */
    public interface UserInfoBaseView {

        void showError(Exception e);

        void showResult(PageResult pageResult);

        String getAddress();

        String getMobileNo();
    }

    /**
     * Detail views also show SMS code sending and verification outcomes through the separate
     * showSmsCodeError, showVerifyCodeResult and showFailure callbacks.
     */
    public interface UserInfoDetailView extends UserInfoBaseView {

        void showFailure(Exception e);

        void onSmsCodeSent(UserInfo userInfo);

        void showSmsCodeError(Exception e);

        void showVerifyCodeResult(PageResult pageResult);

        String getSmsCode();
    }

    public static abstract class UserInfoBasePresenter extends BasePresenter<AccountApi, UserInfoBaseView>{
    }
}
