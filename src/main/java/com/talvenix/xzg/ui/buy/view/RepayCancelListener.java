package com.talvenix.xzg.ui.buy.view;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

/**
 * Cancel listener for handle type "002". It passes the dialog message on to onCancelPayment for
 * tracking.
 */
final class RepayCancelListener implements RemindDialog.OnCancelListener {
    private final BuyResultDisplay owner;
    private final String message;

    private RepayCancelListener(BuyResultDisplay owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    public static RemindDialog.OnCancelListener create(BuyResultDisplay owner, String message) {
        return new RepayCancelListener(owner, message);
    }

    @Override
    public void onCancel(View v) {
        owner.onCancelPayment(message, v);
    }
}
