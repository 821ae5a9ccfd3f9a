/*
 * Adapts a RemindDialog cancel callback into a call on the CommonWebViewActivity given at
 * creation, passing the clicked view unchanged to its onRiskDialogOpen method.
 */
package com.talvenix.xzg.ui.base;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class RiskLegalCancelListener implements RemindDialog.OnCancelListener {
    private final CommonWebViewActivity owner;

    private RiskLegalCancelListener(final CommonWebViewActivity owner) {
        this.owner = owner;
    }

    public static RemindDialog.OnCancelListener create(final CommonWebViewActivity owner) {
        return new RiskLegalCancelListener(owner);
    }

    @Override
    public void onCancel(final View view) {
        owner.onRiskDialogOpen(view);
    }
}
