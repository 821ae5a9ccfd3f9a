/*
 * Groups the view callbacks and abstract presenter bases for three AIP flows: loading a user's
 * plans, changing a plan's state, and creating a plan. Each abstract presenter binds BasePresenter
 * to AipRequests and to one of these views. The concrete presenters in this package report their
 * results back through these view methods.
 */
package com.talvenix.xzg.ui.account.property.presenter;

import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.AipRequests;
import com.talvenix.xzg.bean.AIPChangeStateBean;
import com.talvenix.xzg.bean.CreateAIPBean;
import com.talvenix.xzg.bean.UserAIPBean;

public class AipContract {
    public interface UserAipView {

        void onUserAipLoaded(UserAIPBean bean);

        void onUserAipFailed(Exception exception);
    }

    public interface AipStateChangeView {

        void onAIPStateChangeSuccess(AIPChangeStateBean bean);

        void onAIPStateChangeFailed(Exception exception);
    }

    public interface CreateAipView {

        void onCreateAipSuccess(CreateAIPBean bean);

        void onCreateAipSuccessQuick(CreateAIPBean bean);

        void onCreateAipFailed(Exception exception);

        void onCreateAipQuickFailed(Exception exception);

        /**
         * Called by both create paths when a failed response carries result code 100022. In that
         * case neither failure callback is called.
         */
        void onDuplicateAip();
    }

    public static abstract class UserAipPresenter extends BasePresenter<AipRequests, UserAipView> {

    }

    public static abstract class AipStateChangePresenter extends BasePresenter<AipRequests, AipStateChangeView> {

    }

    public static abstract class CreateAipPresenter extends BasePresenter<AipRequests, CreateAipView> {

    }
}
