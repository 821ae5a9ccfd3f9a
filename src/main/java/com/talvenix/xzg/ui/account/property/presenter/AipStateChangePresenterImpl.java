/*
 * Sends AIP state changes and a trade-status query through AipRequests and relays each outcome to
 * the AipStateChangeView. Pause, restart and close differ only in the state code they pass to one
 * private helper. Loading a user's plans is forwarded to a separately injected
 * UserAipPresenterImpl, which must first be set with setUserAipPresenter or the call does nothing.
 */
package com.talvenix.xzg.ui.account.property.presenter;

import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.xzg.api.AipRequests;
import com.talvenix.xzg.bean.AIPChangeStateBean;
import com.talvenix.xzg.bean.AIPResultBean;

/**
 * Pause, restart, close and status query all report through onAIPStateChangeSuccess and
 * onAIPStateChangeFailed, so the view must track which action it started.
 */
public class AipStateChangePresenterImpl extends AipContract.AipStateChangePresenter {

    /**
     * Optional delegate for loadUserAip. Its results go to its own UserAipView, not to this
     * presenter's view.
     */
    private UserAipPresenterImpl mUserAipPresenter;

    public void pauseAip(AIPResultBean bean, String pwd) {
        changeAipState(bean, "P", pwd);
    }

    public void restartAip(AIPResultBean bean, String pwd) {
        changeAipState(bean, "N", pwd);
    }
    public void queryAipState(String tradePwd) {
        AipRequests.queryAipTradeStatus(tradePwd, new HttpCallback<AIPChangeStateBean>() {
            @Override
            public void onSuccess(AIPChangeStateBean bean) {
                // A delivered response still goes to the failure callback when isSuccess() is
                // false, with getException() describing the failure. A transport error instead
                // passes its own exception.
                if (isSuccess()) getView().onAIPStateChangeSuccess(bean);
                else getView().onAIPStateChangeFailed(getException());
            }

            @Override
            public void onError(okhttp3.Call call, Exception e) {
                getView().onAIPStateChangeFailed(e);
            }
        });
    }

    public void closeAip(AIPResultBean bean, String pwd) {
        changeAipState(bean, "C", pwd);
    }

    /**
     * The state code is sent as given: pauseAip passes "P", restartAip "N" and closeAip "C".
     */
    private void changeAipState(AIPResultBean bean, String state, String pwd) {
        AipRequests.changeAipPlanState(bean, state, pwd, new HttpCallback<AIPChangeStateBean>() {
            @Override
            public void onSuccess(AIPChangeStateBean bean) {
                if (isSuccess()) getView().onAIPStateChangeSuccess(bean);
                else getView().onAIPStateChangeFailed(getException());
            }

            @Override
            public void onError(okhttp3.Call call, Exception e) {
                getView().onAIPStateChangeFailed(e);
            }
        });
    }

    public void loadUserAip(String fundCode) {
        // Without an injected presenter the request is skipped and no view callback fires.
        if (mUserAipPresenter != null) {
            mUserAipPresenter.loadUserAip(fundCode);
        }
    }

    public void setUserAipPresenter(UserAipPresenterImpl userAipPresenter) {
        this.mUserAipPresenter = userAipPresenter;
    }
}
