/*
 * Passes the password typed into an InputDealPwdDialog to ExitInvestActivity.submitExit, so
 * finishing the entry is what starts the exit submission.
 */
package com.talvenix.xzg.ui.account.property;

import com.talvenix.xzg.widget.InputDealPwdDialog;

final class ExitInvestPasswordListener implements InputDealPwdDialog.PwdCompleteListener {

    private final ExitInvestActivity activity;

    private ExitInvestPasswordListener(ExitInvestActivity activity) {
        this.activity = activity;
    }

    /**
     * This is the only way to build one, because the constructor is private. The activity is held
     * for as long as the listener lives.
     */
    public static InputDealPwdDialog.PwdCompleteListener create(ExitInvestActivity activity) {
        return new ExitInvestPasswordListener(activity);
    }

    @Override
    public void onPwdComplete(String pwd) {
        activity.submitExit(pwd);
    }
}
