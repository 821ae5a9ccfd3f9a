/*
 * Runs two variants of the investment flag query for the UserSession customer number, both with
 * the fixed argument "1". loadInvest also passes the view's getModel() value, and
 * loadInvestSummary does not. Both report to the same onInvestLoaded and onInvestFailed, so the
 * view cannot tell which query answered.
 */
package com.talvenix.xzg.ui.account.property.presenter;

import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.exception.FundException;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.api.FundRequests;
import com.talvenix.xzg.bean.InvestBean;
import com.talvenix.xzg.manager.UserSession;

public class InvestPresenterImpl extends InvestContract.InvestPresenter {

    public void loadInvest() {
        FundRequests.queryInvestFlagWithAccount(UserSession.getMctCustNo(), "1", getView().getModel(), new HttpCallback<InvestBean>() {

            @Override
            public void onSuccess(InvestBean bean) {
                if (bean == null) {
                    // The error built for a null bean here uses code "1", while the other
                    // presenters in this package use "0".
                    getView().onInvestFailed(new FundException("1",
                            TApplication.getInstance().getString(R.string.unknow_error)));
                    return;
                }
                if (isSuccess())
                    getView().onInvestLoaded(bean);
                else getView().onInvestFailed(getException());
            }

            @Override
            public void onError(okhttp3.Call call, Exception e) {
                getView().onInvestFailed(e);
            }
        });
    }

    public void loadInvestSummary() {
        // Calls queryInvestFlag rather than queryInvestFlagWithAccount and passes no model.
        // Outcome handling matches loadInvest.
        FundRequests.queryInvestFlag(UserSession.getMctCustNo(), "1", new HttpCallback<InvestBean>() {

            @Override
            public void onSuccess(InvestBean bean) {
                if (bean == null) {
                    getView().onInvestFailed(new FundException("1",
                            TApplication.getInstance().getString(R.string.unknow_error)));
                    return;
                }
                if (isSuccess())
                    getView().onInvestLoaded(bean);
                else getView().onInvestFailed(getException());
            }

            @Override
            public void onError(okhttp3.Call call, Exception e) {
                getView().onInvestFailed(e);
            }
        });
    }
}
