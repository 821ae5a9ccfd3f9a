/*
 * Declares the password-verification presenter over AccountApi and the view callbacks for success,
 * business errors as FundException, and other exceptions.
 */
package com.talvenix.xzg.ui.user.account.contract;

import com.talvenix.common.exception.FundException;
import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.AccountApi;

public class PasswordVerifyContract {
    public static abstract class PasswordVerifyPresenter extends BasePresenter<AccountApi, PasswordVerifyView> {

    }

    public interface PasswordVerifyView {
        void onError(Exception exception);

        void onFundError(FundException exception);

        void onSuccess();
    }
}
