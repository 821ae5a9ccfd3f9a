/*
 * Cancel-button listener for the "003" dialog built by BuyResultDisplay; it keeps the display and
 * the result's paymsg and hands both, with the tapped view, to onCancelAndClose.
 */
package com.talvenix.xzg.ui.buy.view;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class CancelAndCloseListener implements RemindDialog.OnCancelListener {
    private final BuyResultDisplay owner;
    private final String message;

    private CancelAndCloseListener(BuyResultDisplay owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    /**
     * Instances come only through this factory, since the constructor is private.
     */
    public static RemindDialog.OnCancelListener create(BuyResultDisplay owner, String message) {
        return new CancelAndCloseListener(owner, message);
    }

    @Override
    public void onCancel(View v) {
        owner.onCancelAndClose(message, v);
    }
}
