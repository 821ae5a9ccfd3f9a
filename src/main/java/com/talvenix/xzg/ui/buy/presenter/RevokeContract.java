/*
 * Declares the view callbacks for listing and revoking orders, and the presenter base binding
 * AccountRequests to that view.
 */
package com.talvenix.xzg.ui.buy.presenter;

import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.AccountRequests;
import com.talvenix.xzg.bean.RevokeReseult;
import com.talvenix.xzg.bean.TraceOrderInfo;
import com.talvenix.xzg.bean.ZLAccountInfo;

import java.util.ArrayList;

public class RevokeContract {

    public static abstract class RevokePresenterBase extends BasePresenter<AccountRequests, RevokeView> {

    }

    public interface RevokeView {

        void showRevokeResult(RevokeReseult result);

        /**
         * RevokePresenter passes null for both arguments when the order query returns result code
         * 100006, so implementations must accept that.
         */
        void showTraceOrders(ArrayList<TraceOrderInfo> orderInfos, ZLAccountInfo accountInfo);

        void showRevokeError(String message);

        void showQueryError(String message);
    }
}
