package com.talvenix.xzg.ui.account.property;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

/**
 * Dialog submit listener that passes the tapped view straight to dialServicePhone; unlike the click
 * listeners, it reports nothing to analytics.
 */
final class VerifiedCallServiceSubmitListener implements RemindDialog.OnSubmitListener {
    private final VerifiedActivity activity;

    private VerifiedCallServiceSubmitListener(VerifiedActivity verifiedActivity) {
        this.activity = verifiedActivity;
    }

    public static RemindDialog.OnSubmitListener create(VerifiedActivity verifiedActivity) {
        return new VerifiedCallServiceSubmitListener(verifiedActivity);
    }

    @Override // com.talvenix.xzg.widget.RemindDialog.OnSubmitListener
    public void onSubmit(View view) {
        this.activity.dialServicePhone(view);
    }
}
