package com.talvenix.xzg.ui.user.settings.presenter;

import com.talvenix.common.exception.FundException;
import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.AccountApi;

public class FundPwdContract {

    /**
     * Uses the same error split as the other contracts. onTradePwdSet is the only success signal.
     */
    public interface FundPwdView {

        void showError(Exception e);

        void showFundError(FundException e);

        void onTradePwdSet();
    }

    public static abstract class FundPwdBasePresenter extends BasePresenter<AccountApi, FundPwdView>{

    }
}
