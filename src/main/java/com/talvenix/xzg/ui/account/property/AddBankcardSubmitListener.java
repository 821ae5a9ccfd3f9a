package com.talvenix.xzg.ui.account.property;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

/**
 * Dialog submit listener that hands the tapped view to dialServicePhone; nothing is reported to
 * analytics here.
 */
final class AddBankcardSubmitListener implements RemindDialog.OnSubmitListener {
    private final AddBankcardActivity activity;

    private AddBankcardSubmitListener(AddBankcardActivity addBankcardActivity) {
        this.activity = addBankcardActivity;
    }

    public static RemindDialog.OnSubmitListener create(AddBankcardActivity addBankcardActivity) {
        return new AddBankcardSubmitListener(addBankcardActivity);
    }

    @Override // com.talvenix.xzg.widget.RemindDialog.OnSubmitListener
    public void onSubmit(View view) {
        this.activity.dialServicePhone(view);
    }
}
