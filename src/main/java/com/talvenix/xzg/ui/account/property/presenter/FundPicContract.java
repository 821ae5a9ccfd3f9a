/*
 * Defines the view for two fund queries, pictures and single rate, each with its own loaded and
 * failed callback, plus the abstract presenter base bound to FundRequests. Both queries take their
 * model parameter from getModel().
 */
package com.talvenix.xzg.ui.account.property.presenter;

import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.FundRequests;
import com.talvenix.xzg.bean.FundPicBean;
import com.talvenix.xzg.bean.SingleRateBean;

public class FundPicContract {

    public interface FundPicView {

        void onFundPicLoaded(FundPicBean bean);

        void onSingleRateLoaded(SingleRateBean bean);

        void onFundPicFailed(okhttp3.Call call, Exception e);

        void onSingleRateFailed(okhttp3.Call call, Exception e);

        String getModel();
    }

    public static abstract class FundPicPresenter extends BasePresenter<FundRequests, FundPicView> {

    }
}
