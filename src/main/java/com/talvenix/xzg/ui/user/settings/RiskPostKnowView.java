package com.talvenix.xzg.ui.user.settings;

import com.talvenix.xzg.ui.account.property.presenter.PropertyHomeContract;

/**
 * Callback for postKnow. Success and failure are both ignored, so acknowledging a notice gives the
 * user no feedback.
 */
class RiskPostKnowView implements PropertyHomeContract.PostKnowView {
    final RiskNoticeView this$1;

    RiskPostKnowView(final RiskNoticeView this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void postKnowSuccess() {
    }

    @Override
    public void postKnowFailed() {
    }
}
