/*
 * Submit listener for the locked-account dialog in ErrorHandler.showTradePwdError. The context
 * captured by create is passed, with the tapped view, to ErrorHandler.onLockedForget.
 */
package com.talvenix.xzg.helper;

import android.content.Context;
import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

/**
 * 锁定时忘记密码
 */
final class ForgetPwdLockedListener implements RemindDialog.OnSubmitListener {
    private final Context context;

    private ForgetPwdLockedListener(Context context) {
        this.context = context;
    }

    public static RemindDialog.OnSubmitListener create(Context context) {
        return new ForgetPwdLockedListener(context);
    }

    @Override
    public void onSubmit(View v) {
        ErrorHandler.onLockedForget(context, v);
    }
}
