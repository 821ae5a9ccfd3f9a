/*
 * Connects the trade-password input dialog to RiskNoticeHelper: when the user finishes typing, the
 * dialog, context and caller's callback kept here are passed with the password to onPwdEntered,
 * which starts verification.
 */
package com.talvenix.xzg.helper;

import android.content.Context;

import com.talvenix.xzg.widget.InputDealPwdDialog;

/**
 * Description : 输入密码完成的监听器
 */

final class PwdDialogListener implements InputDealPwdDialog.PwdCompleteListener {

    private final InputDealPwdDialog dialog;
    private final Context context;
    private final RiskNoticeHelper.PasswordCallback callback;

    /**
     * Keeps the dialog so that the verification step can show loading, reset the input or dismiss
     * it.
     */
    private PwdDialogListener(InputDealPwdDialog dialog, Context context, RiskNoticeHelper.PasswordCallback callback) {
        this.dialog = dialog;
        this.context = context;
        this.callback = callback;
    }

    public static InputDealPwdDialog.PwdCompleteListener create(InputDealPwdDialog dialog, Context context, RiskNoticeHelper.PasswordCallback callback) {
        return new PwdDialogListener(dialog, context, callback);
    }

    @Override
    public void onPwdComplete(final String pwd) {
        // Called by the dialog once input is complete; verification and the later callback.next
        // happen inside onPwdEntered.
        RiskNoticeHelper.onPwdEntered(dialog, context, callback, pwd);
    }
}
