/*
 * Adapts a RemindDialog submit callback to the login activity: create wraps the activity, and each
 * submit press passes the view to goToFinishInfo.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class LoginSubmitListener implements RemindDialog.OnSubmitListener {
    private final LoginActivity activity;

    /**
     * Private, so instances come only through create.
     */
    private LoginSubmitListener(LoginActivity activity) {
        this.activity = activity;
    }

    public static RemindDialog.OnSubmitListener create(LoginActivity activity) {
        return new LoginSubmitListener(activity);
    }

    @Override
    public void onSubmit(View v) {
        activity.goToFinishInfo(v);
    }
}
