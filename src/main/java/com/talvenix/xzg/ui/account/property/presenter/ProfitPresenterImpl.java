/*
 * Loads profit and loss data for the UserSession customer through FundRequests.queryFundAccount
 * and reports it to the ProfitView. The two branches of loadProfit differ only in the second
 * argument, the view's model or null. Their callbacks are identical: a null bean becomes a
 * FundException with code "0", a non-success result passes getException(), and transport errors
 * pass their Call.
 */
package com.talvenix.xzg.ui.account.property.presenter;

import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.exception.FundException;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.api.FundRequests;
import com.talvenix.xzg.bean.LossProfitBean;
import com.talvenix.xzg.manager.UserSession;

public class ProfitPresenterImpl extends ProfitContract.ProfitPresenter {

    /**
     * Compared by value in loadProfit. For example, loadProfit(1) sends the model, while
     * loadProfit(0) or loadProfit(5) sends null.
     */
    public static int TYPE_DEFAULT = 0;
    public static int TYPE_SPECIFIC = 1;

    /**
     * Nothing to prepare here, because each load is started explicitly through loadProfit.
     */
    @Override
    public void start() {
    }

    /**
     * Only TYPE_SPECIFIC uses queryFundAccount with the view's model. Any other value, including
     * TYPE_DEFAULT, calls it with just the customer number (no trade account: all holdings).
     */
    public void loadProfit(int type) {
        if (type == TYPE_SPECIFIC) {
            // Only this branch reads getModel() from the view.
            FundRequests.queryFundAccount(UserSession.getMctCustNo(), getView().getModel(), new HttpCallback<LossProfitBean>() {

                @Override
                public void onSuccess(LossProfitBean bean) {
                    if (bean == null) {
                        // A null bean is reported with a null Call because no request failed at
                        // the transport level.
                        getView().onProfitFailed(null, new FundException("0",
                                TApplication.getInstance().getString(R.string.unknow_error)));
                        return;
                    }
                    if (isSuccess())
                        getView().onProfitLoaded(bean);
                    else getView().onProfitFailed(null, getException());
                }

                @Override
                public void onError(okhttp3.Call call, Exception e) {
                    getView().onProfitFailed(call, e);
                }
            });
        } else {
            // The null model is passed to queryFundAccount as it is, and the callback below
            // repeats the specific branch's handling.
            FundRequests.queryFundAccount(UserSession.getMctCustNo(), null, new HttpCallback<LossProfitBean>() {

                @Override
                public void onSuccess(LossProfitBean bean) {
                    if (bean == null) {
                        getView().onProfitFailed(null, new FundException("0",
                                TApplication.getInstance().getString(R.string.unknow_error)));
                        return;
                    }
                    if (isSuccess())
                        getView().onProfitLoaded(bean);
                    else getView().onProfitFailed(null, getException());
                }

                @Override
                public void onError(okhttp3.Call call, Exception e) {
                    getView().onProfitFailed(call, e);
                }
            });
        }
    }

}
