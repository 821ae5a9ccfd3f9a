/*
 * Pairs a presenter base with its callback for loading FundServeInfo lists. The presenter works
 * over AipRequests and reports to a FundServeCallback with either the loaded list or an exception.
 */
package com.talvenix.xzg.ui.account.property;

import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.AipRequests;
import com.talvenix.xzg.bean.FundServeInfo;

import java.util.ArrayList;

public class FundServeContract {

    public static abstract class FundServePresenter extends BasePresenter<AipRequests, FundServeCallback> {
    }

    public interface FundServeCallback {
        void onLoaded(ArrayList<FundServeInfo> data);
        void onError(Exception e);
    }
}
