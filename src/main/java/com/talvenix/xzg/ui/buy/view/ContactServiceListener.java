/*
 * Submit-button listener for the "003" dialog: a tap calls onContactService with the stored
 * paymsg, which reports the tap and dials the default number.
 */
package com.talvenix.xzg.ui.buy.view;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class ContactServiceListener implements RemindDialog.OnSubmitListener {
    private final BuyResultDisplay owner;
    private final String message;

    private ContactServiceListener(BuyResultDisplay owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    /**
     * Instances come only through this factory, since the constructor is private.
     */
    public static RemindDialog.OnSubmitListener create(BuyResultDisplay owner, String message) {
        return new ContactServiceListener(owner, message);
    }

    @Override
    public void onSubmit(View v) {
        owner.onContactService(message, v);
    }
}
