/*
 * Declares the callbacks a buy screen must implement and the abstract presenter base that ties
 * AccountRequests and this view type to BasePresenter.
 */
package com.talvenix.xzg.ui.buy.presenter;

import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.AccountRequests;
import com.talvenix.xzg.bean.BuyResult;
import com.talvenix.xzg.bean.FundServeInfo;

import java.util.ArrayList;

public class BuyContract {

    public interface BuyView {
        void showBuyResult(BuyResult result);

        void showServeInfos(ArrayList<FundServeInfo> result);

        void showException(Exception e);

        void showErrorMessage(String msg);

        /**
         * Called instead of showErrorMessage when a failed submit carries result code 100022.
         */
        void onDuplicateAip();
    }

    public static abstract class BuyPresenterBase extends BasePresenter<AccountRequests, BuyView> {
    }
}
