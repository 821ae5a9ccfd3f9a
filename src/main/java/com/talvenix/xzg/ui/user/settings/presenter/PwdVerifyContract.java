package com.talvenix.xzg.ui.user.settings.presenter;

import com.talvenix.common.exception.FundException;
import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.AccountApi;

public class PwdVerifyContract {

    /**
     * onCodeVerified signals a verified SMS code. showResult(true) signals that the code check passed.
     */
    public interface PwdVerifyView {

        void showError(Exception e);

        void showFundError(FundException e);

        void showResult(boolean result);

        void onCodeVerified();
    }

    public static abstract class PwdVerifyBasePresenter extends BasePresenter<AccountApi, PwdVerifyView>{

    }
}
