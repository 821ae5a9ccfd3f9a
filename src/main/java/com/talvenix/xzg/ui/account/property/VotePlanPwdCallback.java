package com.talvenix.xzg.ui.account.property;

import com.talvenix.xzg.widget.InputDealPwdDialog;

/**
 * Hands the completed password string to the fragment's sendOrderWithPassword untouched; no null or
 * length check is made here.
 */
final class VotePlanPwdCallback implements InputDealPwdDialog.PwdCompleteListener {
    private final VotePlanFragment fragment;

    private VotePlanPwdCallback(VotePlanFragment votePlanFragment) {
        this.fragment = votePlanFragment;
    }

    public static InputDealPwdDialog.PwdCompleteListener create(VotePlanFragment votePlanFragment) {
        return new VotePlanPwdCallback(votePlanFragment);
    }

    @Override // com.talvenix.xzg.widget.InputDealPwdDialog.PwdCompleteListener
    public void onPwdComplete(String str) {
        this.fragment.sendOrderWithPassword(str);
    }
}
