/*
 * Shows a toast for a failed operation.
 */
package com.talvenix.common.util;

import android.app.Activity;

import com.talvenix.common.R;
import com.talvenix.common.exception.FundException;

/**
 * 异常处理器
 */

public class ErrorHandler {

    private static final String TAG =  ErrorHandler.class.getSimpleName();
    public static void showError(Activity context, Exception exception) {
        // If the activity is null, nothing is shown. If only the exception is null, the generic
        // load_failed text is shown. An exception that is not a FundException shows nothing.
        if (context == null || exception == null) {
            if (context != null) {
                ToastUtils.showToastOnAnyThread(context.getResources().getString(R.string.load_failed));
            }
            return;
        }
        if (exception instanceof FundException) {
            FundException ye = (FundException) exception;
            ToastUtils.showToastOnAnyThread(exception.getMessage());
        }
    }
}
