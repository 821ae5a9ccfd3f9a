package com.talvenix.xzg.ui.user.settings;

import android.text.TextUtils;

import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.bean.AIPChangeStateBean;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.ui.account.property.presenter.AipContract;

/**
 * Callback for the plan state change that starts from the reminder dialog's submit button.
 */
class RiskAipStateChangeView implements AipContract.AipStateChangeView {
    final RiskNoticeView this$1;

    RiskAipStateChangeView(final RiskNoticeView this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onAIPStateChangeSuccess(final AIPChangeStateBean mStateBean) {
        // The reminder dialog is dismissed only on success.
        this.this$1.this$0.mDialog.dismiss();
        // A toast appears only when the result carries a non-empty message.
        if (!TextUtils.isEmpty(mStateBean.getFriendMsg())) {
            ToastUtils.showToastOnAnyThread(mStateBean.getFriendMsg());
        }
    }

    @Override
    public void onAIPStateChangeFailed(final Exception e) {
        // On failure the dialog stays open and the error is shown.
        ErrorHandler.showError(this.this$1.this$0.context, e);
    }
}
