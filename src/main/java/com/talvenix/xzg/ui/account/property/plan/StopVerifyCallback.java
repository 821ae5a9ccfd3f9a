/*
 * Final step of the stop chain. It holds the password from creation and, when RiskNoticeHelper
 * reports completion, passes it to PausedPlanView.stopPlan to close the plan.
 */
package com.talvenix.xzg.ui.account.property.plan;

import com.talvenix.xzg.helper.RiskNoticeHelper;

final class StopVerifyCallback implements RiskNoticeHelper.CompletionCallback {

    private final PausedPlanView owner;
    private final String password;

    private StopVerifyCallback(PausedPlanView owner, String password) {
        this.owner = owner;
        this.password = password;
    }

    public static RiskNoticeHelper.CompletionCallback create(PausedPlanView owner, String password) {
        return new StopVerifyCallback(owner, password);
    }

    @Override
    public void onComplete() {
        owner.stopPlan(password);
    }
}
