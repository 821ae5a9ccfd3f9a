/*
 * Bridges a view's focus changes to the login activity: each change passes the view and the new
 * focus state straight to onPasswordFocusChanged.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;

final class LoginFocusChangeListener implements View.OnFocusChangeListener {
    private final LoginActivity activity;

    /**
     * Private, so instances come only through create.
     */
    private LoginFocusChangeListener(LoginActivity activity) {
        this.activity = activity;
    }

    public static View.OnFocusChangeListener create(LoginActivity activity) {
        return new LoginFocusChangeListener(activity);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.onPasswordFocusChanged(v, hasFocus);
    }
}
