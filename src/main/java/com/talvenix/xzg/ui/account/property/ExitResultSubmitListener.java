/*
 * Sends the submit button of a RemindDialog to ExitResultActivity.onServiceClicked, passing the
 * pressed view.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class ExitResultSubmitListener implements RemindDialog.OnSubmitListener {

    private final ExitResultActivity activity;

    private ExitResultSubmitListener(ExitResultActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way to get a listener bound to an
     * activity.
     */
    public static RemindDialog.OnSubmitListener create(ExitResultActivity activity) {
        return new ExitResultSubmitListener(activity);
    }

    @Override
    public void onSubmit(View v) {
        activity.onServiceClicked(v);
    }
}
