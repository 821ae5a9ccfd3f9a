/*
 * Adapts the dialog's submit callback to a fragment method. The fragment given to create is kept
 * for the listener's lifetime, and each submit reaches it once with the same view the dialog
 * passed.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

/**
 * Passes the tapped view to the fragment's onForgetPwdClick;
 * nothing is reported to analytics.
 */
final class VotePlanSubmitListener implements RemindDialog.OnSubmitListener {
    private final VotePlanFragment fragment;

    private VotePlanSubmitListener(VotePlanFragment votePlanFragment) {
        this.fragment = votePlanFragment;
    }

    public static RemindDialog.OnSubmitListener create(VotePlanFragment votePlanFragment) {
        return new VotePlanSubmitListener(votePlanFragment);
    }

    @Override // com.talvenix.xzg.widget.RemindDialog.OnSubmitListener
    public void onSubmit(View view) {
        this.fragment.onForgetPwdClick(view);
    }
}
