/*
 * Adapts ConfirmCardNumActivity to View.OnClickListener, passing every click and its view to
 * onSubmitClicked. The constructor is private, so instances come only from the static create
 * factory.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;

final class ConfirmCardNumClickListener implements View.OnClickListener {
    private final ConfirmCardNumActivity activity;

    private ConfirmCardNumClickListener(ConfirmCardNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.onSubmitClicked(view);
    }

    public static View.OnClickListener create(ConfirmCardNumActivity activity) {

        return new ConfirmCardNumClickListener(activity);
    }
}
