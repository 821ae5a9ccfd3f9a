/*
 * Opening step of the stop chain: confirming the RemindDialog makes PausedPlanView show its stop
 * password dialog, passing the pressed view.
 */
package com.talvenix.xzg.ui.account.property.plan;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class StopConfirmListener implements RemindDialog.OnSubmitListener {

    private final PausedPlanView owner;

    private StopConfirmListener(PausedPlanView owner) {
        this.owner = owner;
    }

    public static RemindDialog.OnSubmitListener create(PausedPlanView owner) {
        return new StopConfirmListener(owner);
    }

    @Override
    public void onSubmit(View v) {
        owner.showStopDialog(v);
    }
}
