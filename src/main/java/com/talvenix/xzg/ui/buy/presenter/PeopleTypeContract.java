/*
 * Declares the people-type view callbacks and a presenter base that, unlike the other buy
 * contracts here, binds AccountApi instead of AccountRequests.
 */
package com.talvenix.xzg.ui.buy.presenter;

import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.AccountApi;

public class PeopleTypeContract {

    public interface PeopleTypeView {

        void showPeopleTypeError(String msg);

        void onPeopleTypeSubmitted();
    }

    public static abstract class PeopleTypePresenterBase extends BasePresenter<AccountApi, PeopleTypeView> {

    }

}
