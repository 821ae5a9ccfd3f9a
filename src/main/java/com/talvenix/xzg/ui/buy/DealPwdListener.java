/*
 * When InputDealPwdDialog reports a completed trade password, hands it unchanged to
 * BuyFragment.submitWithPwd; the listener keeps no copy of the password itself.
 */
package com.talvenix.xzg.ui.buy;

import com.talvenix.xzg.widget.InputDealPwdDialog;

final class DealPwdListener implements InputDealPwdDialog.PwdCompleteListener {
    private final BuyFragment fragment;

    private DealPwdListener(BuyFragment fragment) {
        this.fragment = fragment;
    }

    public static InputDealPwdDialog.PwdCompleteListener create(BuyFragment fragment) {
        return new DealPwdListener(fragment);
    }

    @Override
    public void onPwdComplete(String pwd) {
        fragment.submitWithPwd(pwd);
    }
}
