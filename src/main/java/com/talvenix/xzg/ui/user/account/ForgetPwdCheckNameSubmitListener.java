/*
 * Adapts a RemindDialog submit callback to the check-name activity: create wraps the activity, and
 * each submit press passes the pressed view on to callCustomerService.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class ForgetPwdCheckNameSubmitListener implements RemindDialog.OnSubmitListener {
    private final ForgetPwdCheckNameActivity activity;

    /**
     * Private, so instances come only through create.
     */
    private ForgetPwdCheckNameSubmitListener(ForgetPwdCheckNameActivity activity) {
        this.activity = activity;
    }

    public static RemindDialog.OnSubmitListener create(ForgetPwdCheckNameActivity activity) {
        return new ForgetPwdCheckNameSubmitListener(activity);
    }

    @Override
    public void onSubmit(View v) {
        activity.callCustomerService(v);
    }
}
