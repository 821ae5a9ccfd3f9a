/*
 * Submits an exit request built from ExitView values and the UserSession customer number and
 * session key, then reports the outcome to the view. A null response body, a non-success result
 * and a transport error each end in onExitFailed. Only the transport error carries a Call.
 */
package com.talvenix.xzg.ui.account.property.presenter;

import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.exception.FundException;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.api.FundRequests;
import com.talvenix.xzg.bean.ExitBean;
import com.talvenix.xzg.manager.UserSession;

public class ExitPresenterImpl extends ExitContract.ExitPresenter {

    @Override
    public void start() {
    }

    public void submitExit() {
        // The view getters are read once while the request is built, so changes made after
        // submitting do not affect this request.
        FundRequests.exitInvest(getView().getProductId(),getView().getExitAmount(), UserSession.getMctCustNo(),
                UserSession.getSessionKey(), getView().getTradeAccount(),getView().getTradePwd(), new HttpCallback<ExitBean>() {

                    @Override
                    public void onSuccess(ExitBean bean) {
                        if (bean == null) {
                            // A null bean becomes a FundException with code "0" and the
                            // unknown-error string. A null Call is passed because no request
                            // failed at the transport level.
                            getView().onExitFailed(null, new FundException("0",
                                    TApplication.getInstance().getString(R.string.unknow_error)));
                            return;
                        }
                        if (isSuccess())
                            getView().onExitSuccess(bean);
                        else getView().onExitFailed(null, getException());
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e) {
                        getView().onExitFailed(call, e);
                    }
                });
    }

}
