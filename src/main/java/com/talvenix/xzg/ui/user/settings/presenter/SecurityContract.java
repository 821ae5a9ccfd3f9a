/*
 * Pairs a view that has loading show and hide hooks, a PageResult display and a message display
 * with a presenter base bound to AccountApi.
 */
package com.talvenix.xzg.ui.user.settings.presenter;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.AccountApi;

public class SecurityContract {

    public interface SecurityView {

        void hideLoading();

        void showResult(PageResult pageResult);

        void showLoading();

        void showMessage(String errorMsg);
    }

    public static abstract class SecurityBasePresenter extends BasePresenter<AccountApi, SecurityView>{

    }
}
