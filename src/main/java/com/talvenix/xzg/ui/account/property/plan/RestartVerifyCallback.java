/*
 * Last step of the restart chain. It keeps the password given at creation and, once
 * RiskNoticeHelper reports completion, hands it to PausedPlanView.restartPlan to send the restart
 * request.
 */
package com.talvenix.xzg.ui.account.property.plan;

import com.talvenix.xzg.helper.RiskNoticeHelper;

final class RestartVerifyCallback implements RiskNoticeHelper.CompletionCallback {

    private final PausedPlanView owner;
    private final String password;

    private RestartVerifyCallback(PausedPlanView owner, String password) {
        this.owner = owner;
        this.password = password;
    }

    public static RiskNoticeHelper.CompletionCallback create(PausedPlanView owner, String password) {
        return new RestartVerifyCallback(owner, password);
    }

    @Override
    public void onComplete() {
        owner.restartPlan(password);
    }
}
