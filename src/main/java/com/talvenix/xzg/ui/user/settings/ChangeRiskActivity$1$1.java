package com.talvenix.xzg.ui.user.settings;

import com.talvenix.xzg.ui.account.property.presenter.PropertyHomeContract;

/**
 * Callback for postKnow. Success and failure are both ignored, so acknowledging a notice gives the
 * user no feedback.
 */
class ChangeRiskActivity$1$1 implements PropertyHomeContract.PostKnowView {
    final ChangeRiskActivity$1 owner;

    ChangeRiskActivity$1$1(final ChangeRiskActivity$1 owner) {
        this.owner = owner;
    }

    @Override
    public void postKnowSuccess() {
    }

    @Override
    public void postKnowFailed() {
    }
}
