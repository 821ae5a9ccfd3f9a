/*
 * Defines the view that an exit request draws its inputs from and reports to, plus the abstract
 * presenter base that ties it to FundRequests. The presenter reads product id, amount, trade
 * account and password from this view at submit time.
 */
package com.talvenix.xzg.ui.account.property.presenter;

import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.FundRequests;
import com.talvenix.xzg.bean.ExitBean;

public class ExitContract {

    public interface ExitView {

        void onExitSuccess(ExitBean bean);

        void onExitFailed(okhttp3.Call call, Exception e);

        String getTradePwd();

        String getProductId();

        String getExitAmount();

        String getTradeAccount();
    }

    public static abstract class ExitPresenter extends BasePresenter<FundRequests, ExitView> {

    }
}
