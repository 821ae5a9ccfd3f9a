package com.talvenix.xzg.ui.user.settings.presenter;

import com.talvenix.common.exception.FundException;
import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.RiskFeedbackApi;

public class BindPhoneContract {

    public interface BindPhoneView {

        void showError(Exception e);

        void showFundError(FundException e);

        /**
         * Receives the contact given to submitFeedback, echoed back only after the server confirms
         * success.
         */
        void onFeedbackSent(String contact);
    }

    public static abstract class BindPhoneBasePresenter extends BasePresenter<RiskFeedbackApi, BindPhoneView> {
    }
}
