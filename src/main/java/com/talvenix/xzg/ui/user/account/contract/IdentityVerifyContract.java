/*
 * Declares the identity-verification presenter over AccountApi and its view callbacks. These are
 * onResult after a code is sent, onVerified with the mobile, code and custSt value, onSuccess, and
 * separate paths for transport and business errors.
 */
package com.talvenix.xzg.ui.user.account.contract;

import com.talvenix.common.exception.FundException;
import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.AccountApi;

public class IdentityVerifyContract {
    public abstract static class IdentityVerifyPresenter extends BasePresenter<AccountApi, IdentityVerifyView> {

    }

    public interface IdentityVerifyView {
        void onError(Exception exception);

        void onFundError(FundException exception);

        void onVerified(String mobile, String smsCode, String custSt);

        void onResult(boolean isSuccess);

        void onSuccess();
    }
}
