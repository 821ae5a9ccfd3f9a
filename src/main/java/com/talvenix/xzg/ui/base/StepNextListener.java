/*
 * Turns the password delivered through a RiskNoticeHelper.PasswordCallback into a queryAipState
 * call on the AipStateChangePresenterImpl given at creation, so the state query starts from the
 * helper's next step with that password.
 */
package com.talvenix.xzg.ui.base;

import com.talvenix.xzg.helper.RiskNoticeHelper;
import com.talvenix.xzg.ui.account.property.presenter.AipStateChangePresenterImpl;

final class StepNextListener implements RiskNoticeHelper.PasswordCallback {
    private final AipStateChangePresenterImpl target;

    private StepNextListener(AipStateChangePresenterImpl target) {
        this.target = target;
    }

    public static RiskNoticeHelper.PasswordCallback create(AipStateChangePresenterImpl target) {
        return new StepNextListener(target);
    }

    @Override
    public void next(String pwd) {
        target.queryAipState(pwd);
    }
}
