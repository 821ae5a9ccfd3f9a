/*
 * Adapts a RemindDialog cancel callback to the check-name activity: create wraps the activity, and
 * each cancel press passes the pressed view on to its trackClick.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class ForgetPwdCheckNameCancelListener implements RemindDialog.OnCancelListener {
    private final ForgetPwdCheckNameActivity activity;

    /**
     * Private, so instances come only through create.
     */
    private ForgetPwdCheckNameCancelListener(ForgetPwdCheckNameActivity activity) {
        this.activity = activity;
    }

    public static RemindDialog.OnCancelListener create(ForgetPwdCheckNameActivity activity) {
        return new ForgetPwdCheckNameCancelListener(activity);
    }

    @Override
    public void onCancel(View v) {
        activity.trackClick(v);
    }
}
