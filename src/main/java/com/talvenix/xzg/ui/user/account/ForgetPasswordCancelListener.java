/*
 * Adapts a RemindDialog cancel callback to the forget-password activity: create wraps the
 * activity, and each cancel press hands the pressed view to its trackClick.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class ForgetPasswordCancelListener implements RemindDialog.OnCancelListener {
    private final ForgetPasswordActivity activity;

    /**
     * Private, so instances come only through create.
     */
    private ForgetPasswordCancelListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    public static RemindDialog.OnCancelListener create(ForgetPasswordActivity activity) {
        return new ForgetPasswordCancelListener(activity);
    }

    @Override
    public void onCancel(View v) {
        activity.trackClick(v);
    }
}
