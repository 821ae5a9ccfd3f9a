/*
 * Submit-button listener for the "001" dialog: it stores the BuyResultDisplay and paymsg, and a
 * tap calls onChangeCardConfirm, which reports the tap and shows the bank card dialog.
 */
package com.talvenix.xzg.ui.buy.view;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class ChangeCardListener implements RemindDialog.OnSubmitListener {
    private final BuyResultDisplay owner;
    private final String message;

    private ChangeCardListener(BuyResultDisplay owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    public static RemindDialog.OnSubmitListener create(BuyResultDisplay owner, String message) {
        return new ChangeCardListener(owner, message);
    }

    @Override
    public void onSubmit(View v) {
        owner.onChangeCardConfirm(message, v);
    }
}
