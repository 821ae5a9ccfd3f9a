/*
 * Adapts a RemindDialog submit callback to the trade-password activity: create wraps the activity,
 * and each submit press hands the view to callService.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class ForgetTradeSubmitListener implements RemindDialog.OnSubmitListener {
    private final ForgetTradeActivity activity;

    /**
     * Private, so instances come only through create.
     */
    private ForgetTradeSubmitListener(ForgetTradeActivity activity) {
        this.activity = activity;
    }

    public static RemindDialog.OnSubmitListener create(ForgetTradeActivity activity) {
        return new ForgetTradeSubmitListener(activity);
    }

    @Override
    public void onSubmit(View v) {
        activity.callService(v);
    }
}
