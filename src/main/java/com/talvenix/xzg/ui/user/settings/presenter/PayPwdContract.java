/*
 * Pairs the phone-change view, which gets SMS send results, mobile-change completion and two
 * separate error channels, with a presenter base bound to AccountApi.
 */
package com.talvenix.xzg.ui.user.settings.presenter;

import com.talvenix.common.exception.FundException;
import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.AccountApi;

public class PayPwdContract {

    public interface PayPwdView {

        void showError(Exception e);

        void showFundError(FundException e);

        void showResult(boolean isCodeValid);

        void onMobileNoChanged();
    }

    public static abstract class PayPwdBasePresenter extends BasePresenter<AccountApi, PayPwdView> {

    }
}
