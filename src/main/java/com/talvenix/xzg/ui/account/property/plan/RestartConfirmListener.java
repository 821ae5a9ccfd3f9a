/*
 * First step of the restart chain: confirming the RemindDialog asks PausedPlanView to open its
 * password dialog, passing the pressed view along.
 */
package com.talvenix.xzg.ui.account.property.plan;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class RestartConfirmListener implements RemindDialog.OnSubmitListener {

    private final PausedPlanView owner;

    private RestartConfirmListener(PausedPlanView owner) {
        this.owner = owner;
    }

    public static RemindDialog.OnSubmitListener create(PausedPlanView owner) {
        return new RestartConfirmListener(owner);
    }

    @Override
    public void onSubmit(View v) {
        owner.showRestartDialog(v);
    }
}
