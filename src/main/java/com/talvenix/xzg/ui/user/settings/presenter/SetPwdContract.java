/*
 * Pairs a view that has one success callback and separate plain and server-coded error callbacks
 * with a presenter base bound to AccountApi.
 */
package com.talvenix.xzg.ui.user.settings.presenter;

import com.talvenix.common.exception.FundException;
import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.AccountApi;

public class SetPwdContract {

    public interface SetPwdView {

        void showError(Exception e);

        void showFundError(FundException e);

        void showSuccess();
    }

    public static abstract class SetPwdBasePresenter extends BasePresenter<AccountApi, SetPwdView>{

    }
}
