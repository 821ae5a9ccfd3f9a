/*
 * Adapts the dialog's cancel callback to a fragment method. The constructor is private, so create
 * is the only way to build one, and the fragment passed there is kept for the listener's whole
 * life.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

/**
 * Passes the tapped view to the fragment's onCancelPwdClick;
 * nothing is reported to analytics.
 */
final class VotePlanCancelListener implements RemindDialog.OnCancelListener {
    private final VotePlanFragment fragment;

    private VotePlanCancelListener(VotePlanFragment votePlanFragment) {
        this.fragment = votePlanFragment;
    }

    public static RemindDialog.OnCancelListener create(VotePlanFragment votePlanFragment) {
        return new VotePlanCancelListener(votePlanFragment);
    }

    @Override // com.talvenix.xzg.widget.RemindDialog.OnCancelListener
    public void onCancel(View view) {
        this.fragment.onCancelPwdClick(view);
    }
}
