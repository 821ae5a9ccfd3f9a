package com.talvenix.xzg.ui.account.property;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

/**
 * Cancel listener for the reminder dialog that hands the view to trackCallServiceCancelled; nothing
 * is reported to analytics here.
 */
final class AddBankcardCancelListener implements RemindDialog.OnCancelListener {
    private final AddBankcardActivity activity;

    private AddBankcardCancelListener(AddBankcardActivity addBankcardActivity) {
        this.activity = addBankcardActivity;
    }

    public static RemindDialog.OnCancelListener create(AddBankcardActivity addBankcardActivity) {
        return new AddBankcardCancelListener(addBankcardActivity);
    }

    @Override // com.talvenix.xzg.widget.RemindDialog.OnCancelListener
    public void onCancel(View view) {
        this.activity.trackCallServiceCancelled(view);
    }
}
