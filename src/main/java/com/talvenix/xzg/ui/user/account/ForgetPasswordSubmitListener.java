/*
 * Adapts a RemindDialog submit callback to the forget-password activity: create wraps the
 * activity, and each submit press passes the pressed view to callCustomerService.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class ForgetPasswordSubmitListener implements RemindDialog.OnSubmitListener {
    private final ForgetPasswordActivity activity;

    /**
     * Private, so instances come only through create.
     */
    private ForgetPasswordSubmitListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    public static RemindDialog.OnSubmitListener create(ForgetPasswordActivity activity) {
        return new ForgetPasswordSubmitListener(activity);
    }

    @Override
    public void onSubmit(View v) {
        activity.callCustomerService(v);
    }
}
