/*
 * Middle step of the stop chain: the finished password entry goes to
 * PausedPlanView.verifyStopPassword to be checked before any stop request.
 */
package com.talvenix.xzg.ui.account.property.plan;

import com.talvenix.xzg.widget.InputDealPwdDialog;

final class StopPasswordListener implements InputDealPwdDialog.PwdCompleteListener {

    private final PausedPlanView owner;

    private StopPasswordListener(PausedPlanView owner) {
        this.owner = owner;
    }

    public static InputDealPwdDialog.PwdCompleteListener create(PausedPlanView owner) {
        return new StopPasswordListener(owner);
    }

    @Override
    public void onPwdComplete(String pwd) {
        owner.verifyStopPassword(pwd);
    }
}
