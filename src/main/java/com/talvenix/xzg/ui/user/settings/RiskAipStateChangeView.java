/*
 * On success it dismisses the activity's reminder dialog and toasts the server's friendly message
 * when there is one. On failure it passes the error to ErrorHandler. It reaches the activity
 * through the owning RiskNoticeView.
 */
package com.talvenix.xzg.ui.user.settings;

import android.text.TextUtils;

import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.bean.AIPChangeStateBean;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.ui.account.property.presenter.AipContract;

/**
 * Callback for the plan state change that starts from the reminder dialog's cancel (暂停) button.
 */
class RiskAipStateChangeView implements AipContract.AipStateChangeView {
    final RiskNoticeView owner;

    RiskAipStateChangeView(final RiskNoticeView owner) {
        this.owner = owner;
    }

    @Override
    public void onAIPStateChangeSuccess(final AIPChangeStateBean mStateBean) {
        // mDialog was set by RiskNoticeView when the reminder was shown, before its cancel button
        // could lead here.
        this.owner.activity.mDialog.dismiss();
        if (!TextUtils.isEmpty(mStateBean.getFriendMsg())) {
            ToastUtils.showToastOnAnyThread(mStateBean.getFriendMsg());
        }
    }

    @Override
    public void onAIPStateChangeFailed(final Exception e) {
        ErrorHandler.showError(this.owner.activity.context, e);
    }
}
