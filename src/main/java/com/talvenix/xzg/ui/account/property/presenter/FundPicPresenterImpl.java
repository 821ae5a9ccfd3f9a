/*
 * Runs two independent fund queries, queryFundPictures and querySingleRate, each keyed by the
 * UserSession customer number and the view's getModel() value. Both callbacks share the same
 * three-way outcome. A null bean becomes a FundException with code "0" and the unknown-error
 * string, and a non-success result passes getException(). A transport error passes its Call and
 * exception, while the first two report a null Call.
 */
package com.talvenix.xzg.ui.account.property.presenter;

import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.exception.FundException;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.api.FundRequests;
import com.talvenix.xzg.bean.FundPicBean;
import com.talvenix.xzg.bean.SingleRateBean;
import com.talvenix.xzg.manager.UserSession;

public class FundPicPresenterImpl extends FundPicContract.FundPicPresenter {

    @Override
    public void start() {

    }

    public void loadFundPic() {
        // getView() is called while the request is built, so the view must already be attached
        // before calling this method.
        FundRequests.queryFundPictures(UserSession.getMctCustNo(), getView().getModel(), new HttpCallback<FundPicBean>() {

            @Override
            public void onSuccess(FundPicBean bean) {
                if (bean == null) {
                    getView().onFundPicFailed(null, new FundException("0",
                            TApplication.getInstance().getString(R.string.unknow_error)));
                    return;
                }
                if (isSuccess())
                    getView().onFundPicLoaded(bean);
                else getView().onFundPicFailed(null, getException());
            }

            @Override
            public void onError(okhttp3.Call call, Exception e) {
                getView().onFundPicFailed(call, e);
            }
        });
    }

    public void loadSingleRate() {
        // Independent of loadFundPic, so both can be in flight at once because each reports
        // through its own callback pair.
        FundRequests.querySingleRate(UserSession.getMctCustNo(), getView().getModel(), new HttpCallback<SingleRateBean>() {

            @Override
            public void onSuccess(SingleRateBean bean) {
                if (bean == null) {
                    getView().onSingleRateFailed(null, new FundException("0",
                            TApplication.getInstance().getString(R.string.unknow_error)));
                    return;
                }
                if (isSuccess())
                    getView().onSingleRateLoaded(bean);
                else getView().onSingleRateFailed(null, getException());
            }

            @Override
            public void onError(okhttp3.Call call, Exception e) {
                getView().onSingleRateFailed(call, e);
            }
        });
    }

}
