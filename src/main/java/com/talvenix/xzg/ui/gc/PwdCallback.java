/*
 * Adapts an ExitGCConfirmActivity to the dialog's password listener, so a completed password goes
 * straight to the activity's submitRedeem.
 */
package com.talvenix.xzg.ui.gc;

import com.talvenix.xzg.widget.InputDealPwdDialog;

/**
 * provide Method ReferenceCallback
 */
final class PwdCallback implements InputDealPwdDialog.PwdCompleteListener {
    private final ExitGCConfirmActivity activity;

    /**
     * Private, so instances come only from of().
     */
    private PwdCallback(ExitGCConfirmActivity activity) {
        this.activity = activity;
    }

    public static InputDealPwdDialog.PwdCompleteListener of(ExitGCConfirmActivity activity) {
        return new PwdCallback(activity);
    }

    @Override
    public void onPwdComplete(String pwd) {
        activity.submitRedeem(pwd);
    }
}
