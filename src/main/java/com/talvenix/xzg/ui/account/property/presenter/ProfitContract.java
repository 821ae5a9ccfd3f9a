/*
 * Defines the view for profit and loss results, whose failure callback carries the Call when one
 * exists, plus the abstract presenter base bound to FundRequests. getModel() supplies the value
 * used for a specific query.
 */
package com.talvenix.xzg.ui.account.property.presenter;

import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.FundRequests;
import com.talvenix.xzg.bean.LossProfitBean;

public class ProfitContract {

    public interface ProfitView {

        void onProfitLoaded(LossProfitBean bean);

        void onProfitFailed(okhttp3.Call call, Exception e);

        String getModel();
    }

    public static abstract class ProfitPresenter extends BasePresenter<FundRequests, ProfitView> {

    }
}
