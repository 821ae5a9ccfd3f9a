/*
 * Adapts a RemindDialog cancel callback to the trade-password activity: create wraps the activity,
 * and each cancel press hands the view to onTrackClick.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class ForgetTradeCancelListener implements RemindDialog.OnCancelListener {
    private final ForgetTradeActivity activity;

    /**
     * Private, so instances come only through create.
     */
    private ForgetTradeCancelListener(ForgetTradeActivity activity) {
        this.activity = activity;
    }

    public static RemindDialog.OnCancelListener create(ForgetTradeActivity activity) {
        return new ForgetTradeCancelListener(activity);
    }

    @Override
    public void onCancel(View v) {
        activity.onTrackClick(v);
    }
}
