package com.talvenix.xzg.ui.start.contract;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.RiskFeedbackApi;

/**
 * Pairs the view callbacks with a presenter base typed to RiskFeedbackApi.
 */
public class StartContract {

    public interface View {
        void showResult(PageResult response);

        void showError(String errorMsg);
    }

    /**
     * Query callbacks of the buy screen; the defaults let other views implement only onError.
     */
    public interface QueryView {
        void onError(Exception e);

        default void onEmptyResult(PageResult result) {
        }

        default void onQueryFailed(String errorMessage) {
        }
    }

    public static abstract class Presenter extends BasePresenter<RiskFeedbackApi, View> {
    }
}
