/*
 * Cancel-button listener for the "001" dialog: it stores the BuyResultDisplay and paymsg, and a
 * tap calls onCancelRepay, which only records a tracking event.
 */
package com.talvenix.xzg.ui.buy.view;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class CancelListener implements RemindDialog.OnCancelListener {
    private final BuyResultDisplay owner;
    private final String message;

    private CancelListener(BuyResultDisplay owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static RemindDialog.OnCancelListener create(BuyResultDisplay owner, String message) {
        return new CancelListener(owner, message);
    }

    @Override
    public void onCancel(View v) {
        owner.onCancelRepay(message, v);
    }
}
