/*
 * Pairs a trade password view with a presenter base bound to AccountApi. Verification outcomes use
 * showError, showFundError, showFundErrorWithChance and onTradePwdVerified. Change outcomes use
 * showChangeError, showChangeFailure and showChangeSuccess.
 */
package com.talvenix.xzg.ui.user.settings.presenter;

import com.talvenix.common.exception.FundException;
import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.AccountApi;

public class TradePwdContract {

    public interface TradePwdView {

        void showError(Exception e);

        void showFundError(FundException e);

        void showFundErrorWithChance(FundException e, String errChance);

        void showChangeFailure(FundException e);

        void showChangeError(Exception e);

        void onTradePwdVerified();

        void showChangeSuccess();
    }

    public static abstract class TradePwdBasePresenter extends BasePresenter<AccountApi, TradePwdView> {

    }
}
