package com.talvenix.xzg.ui.account.property;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

/**
 * The cancel button of the call-service dialog only reports through trackCallServiceCancelled. No
 * call is placed.
 */
final class VerifiedDialogListener implements RemindDialog.OnCancelListener {
    private final VerifiedActivity activity;

    private VerifiedDialogListener(VerifiedActivity activity) {
        this.activity = activity;
    }

    public static RemindDialog.OnCancelListener create(VerifiedActivity activity) {
        return new VerifiedDialogListener(activity);
    }

    @Override
    public void onCancel(View view) {
        activity.trackCallServiceCancelled(view);
    }
}
