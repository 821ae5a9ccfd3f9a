/*
 * Defines the view for investment flag queries, with one loaded callback, one failed callback and
 * the model value the presenter reads, plus the abstract presenter base bound to FundRequests.
 */
package com.talvenix.xzg.ui.account.property.presenter;

import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.FundRequests;
import com.talvenix.xzg.bean.InvestBean;

public class InvestContract {

    public interface InvestView {

        void onInvestLoaded(InvestBean bean);

        void onInvestFailed(Exception e);

        String getModel();
    }

    public static abstract class InvestPresenter extends BasePresenter<FundRequests, InvestView> {

    }
}
