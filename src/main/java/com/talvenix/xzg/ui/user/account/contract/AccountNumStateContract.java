/*
 * Pairs an abstract presenter over AccountApi with the view callbacks, which receive either the
 * queried account-number state or an exception.
 */
package com.talvenix.xzg.ui.user.account.contract;

import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.AccountNumStateBean;

public class AccountNumStateContract {
    public static abstract class AccountNumStatePresenter extends BasePresenter<AccountApi, AccountNumStateView> {

    }

    public interface AccountNumStateView {
        void onAccountNumState(AccountNumStateBean data);

        void onError(Exception exception);
    }
}
