/*
 * Receives the postKnow result for RiskNoticeView's confirm action. Both outcomes are ignored, so
 * the screen does not change either way.
 */
package com.talvenix.xzg.ui.user.settings;

import com.talvenix.xzg.ui.account.property.presenter.PropertyHomeContract;

class RiskPostKnowView implements PropertyHomeContract.PostKnowView {
    final RiskNoticeView owner;

    RiskPostKnowView(final RiskNoticeView owner) {
        this.owner = owner;
    }

    @Override
    public void postKnowSuccess() {
    }

    @Override
    public void postKnowFailed() {
    }
}
