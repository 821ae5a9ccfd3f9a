/*
 * Defines the property home views. HoldView covers holdings and fund pictures. Three narrower
 * views, which HoldPresenterImpl takes as method arguments, cover notice acknowledgement,
 * follow-flag updates and the risk-notice dialog data. Only HoldView is bound to the presenter
 * base, alongside FundRequests.
 */
package com.talvenix.xzg.ui.account.property.presenter;

import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.FundRequests;
import com.talvenix.xzg.bean.FundPicBean;
import com.talvenix.xzg.bean.HoldBean;
import com.talvenix.xzg.bean.RiskLegalBean;

public class PropertyHomeContract {

    public interface HoldView {

        void onHoldLoaded(HoldBean bean);

        void onHoldFailed(okhttp3.Call call, Exception e);

        void onFundPicLoaded(FundPicBean bean);

        void onFundPicFailed(okhttp3.Call call, Exception e);
    }

    public interface ActionView {

        void onActionSuccess();

        void onActionFailed(Exception e);
    }

    public interface PostKnowView {

        void postKnowSuccess();

        /**
         * Takes no exception, so the view cannot tell why an acknowledgement failed.
         */
        void postKnowFailed();
    }

    public interface HomeDialogView {

        void getHomeDialogInfoSuccess(RiskLegalBean riskLegalBean);

        void getHomeDialogInfoFailed(Exception e);
    }

    public static abstract class HoldPresenter extends BasePresenter<FundRequests, HoldView> {

    }
}
