/*
 * Submit listener for the retry dialog that ErrorHandler.showTradePwdError builds after a wrong
 * trade password. It holds the context passed to create and forwards each tap to
 * ErrorHandler.onInputErrorForget.
 */
package com.talvenix.xzg.helper;

import android.content.Context;
import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

/**
 * 输错密码监听
 */
final class ForgetPwdDialogListener implements RemindDialog.OnSubmitListener {
    private final Context context;

    private ForgetPwdDialogListener(Context context) {
        this.context = context;
    }

    public static RemindDialog.OnSubmitListener create(Context context) {
        return new ForgetPwdDialogListener(context);
    }

    @Override
    public void onSubmit(View v) {
        ErrorHandler.onInputErrorForget(context, v);
    }

}
