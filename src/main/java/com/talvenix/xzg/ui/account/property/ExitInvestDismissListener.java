/*
 * Forwards the closing of a dialog to ExitInvestActivity.onPwdDialogDismiss, passing along the
 * same dialog it was given.
 */
package com.talvenix.xzg.ui.account.property;

import android.content.DialogInterface;

final class ExitInvestDismissListener implements DialogInterface.OnDismissListener {

    private final ExitInvestActivity activity;

    private ExitInvestDismissListener(ExitInvestActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so instances come only from this factory, each tied to one
     * activity.
     */
    public static DialogInterface.OnDismissListener create(ExitInvestActivity activity) {
        return new ExitInvestDismissListener(activity);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.onPwdDialogDismiss(dialog);
    }
}
