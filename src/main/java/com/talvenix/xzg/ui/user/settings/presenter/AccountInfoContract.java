package com.talvenix.xzg.ui.user.settings.presenter;

import com.talvenix.common.exception.FundException;
import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.UserInfo;

public class AccountInfoContract {

    /**
     * onPasswordChanged receives the reply to a successful change. showFundError carries server codes, and
     * showError covers everything else.
     */
    public interface AccountInfoView {

        void showError(Exception e);

        void showFundError(FundException e);

        void onPasswordChanged(UserInfo userInfo);
    }

    public static abstract class AccountInfoBasePresenter extends BasePresenter<AccountApi, AccountInfoView>{

    }
}
