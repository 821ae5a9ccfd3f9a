package com.talvenix.xzg.ui.buy.view;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

/**
 * Submit listener for handle type "002". It forwards to onChangeCardDialog, which opens the bank
 * card dialog.
 */
final class RepayListener implements RemindDialog.OnSubmitListener {
    private final BuyResultDisplay owner;
    private final String message;

    private RepayListener(BuyResultDisplay owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    public static RemindDialog.OnSubmitListener create(BuyResultDisplay owner, String message) {
        return new RepayListener(owner, message);
    }

    @Override
    public void onSubmit(View v) {
        owner.onChangeCardDialog(message, v);
    }
}
