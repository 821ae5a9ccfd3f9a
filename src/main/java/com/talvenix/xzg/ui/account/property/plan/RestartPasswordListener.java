/*
 * Second step of the restart chain: a completed password entry goes to
 * PausedPlanView.verifyRestartPassword to be checked before any restart request is sent.
 */
package com.talvenix.xzg.ui.account.property.plan;

import com.talvenix.xzg.widget.InputDealPwdDialog;

final class RestartPasswordListener implements InputDealPwdDialog.PwdCompleteListener {

    private final PausedPlanView owner;

    private RestartPasswordListener(PausedPlanView owner) {
        this.owner = owner;
    }

    public static InputDealPwdDialog.PwdCompleteListener create(PausedPlanView owner) {
        return new RestartPasswordListener(owner);
    }

    @Override
    public void onPwdComplete(String pwd) {
        owner.verifyRestartPassword(pwd);
    }
}
