/*
 * Turns a dialog's submit into VerifiedActivity.onBackClick, passing on the tapped view. Unlike
 * the click listeners here, it builds no join point and reports nothing to analytics.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class VerifiedDiscardSubmitListener implements RemindDialog.OnSubmitListener {
    private final VerifiedActivity activity;

    private VerifiedDiscardSubmitListener(VerifiedActivity verifiedActivity) {
        this.activity = verifiedActivity;
    }

    public static RemindDialog.OnSubmitListener create(VerifiedActivity verifiedActivity) {
        return new VerifiedDiscardSubmitListener(verifiedActivity);
    }

    @Override // com.talvenix.xzg.widget.RemindDialog.OnSubmitListener
    public void onSubmit(View view) {
        this.activity.onBackClick(view);
    }
}
