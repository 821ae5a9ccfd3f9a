/*
 * Shows toasts through one shared Toast instance, so a new message replaces the text of the one on
 * screen instead of queuing another. Overloads without a context use AppConfig.appContext.
 * showToastOnAnyThread strips a bracketed segment and falls back to posting on the main looper
 * when showing fails.
 */
package com.talvenix.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.talvenix.common.AppConfig;

/**
 * Toast工具类
 */

public class ToastUtils {

    /**
     * Created on first use and reused from then on. Later calls only change the text, so the
     * context and duration from the first call stay in effect.
     */
    private static Toast currentToast = null;

    /**
     * 显示toast消息
     */
    public static Toast showToast(Context context, String message, int duration) {
        if (TextUtils.isEmpty(message) || context == null) {
            return null;
        }

        // Negative durations become 0, the value of Toast.LENGTH_SHORT.
        if (duration < 0) {
            duration = 0;
        }
        if (currentToast == null) {
            currentToast = Toast.makeText(context, message, duration);
        } else {
            currentToast.setText(message);
        }
        currentToast.show();
        LogUtils.logInfo("ToastUtil", message);
        return currentToast;
    }

    /**
     * 显示toast消息
     */
    public static Toast showToast(String message, int duration) {
        // Returns null until AppConfig.appContext has been set.
        if (AppConfig.appContext == null) {
            return null;
        }
        return showToast(AppConfig.appContext, message, duration);
    }

    /**
     * 显示toast消息
     */
    public static Toast showToast(String message) {
        return showToast(message, Toast.LENGTH_LONG);
    }

    /**
     * 显示toast消息，去掉消息中第一个"["到"]"之间的内容
     */
    public static Toast showToastOnAnyThread(String message) {
        try {
            // Removes from the first "[" to the first "]" after it, e.g. "Error[E01]done" gives
            // "Errordone". With no "]" after the "[" the message stays as it is. A null message
            // throws and returns null from the catch.
            if (message.contains("[") && message.contains("]")) {
                int startIndex = message.indexOf("[");
                int endIndex = message.indexOf("]", startIndex);
                if (endIndex > startIndex) {
                    message = message.substring(0, startIndex) + message.substring(endIndex + 1, message.length());
                }
            }
            // Toast creation on a thread without a Looper throws, which the catch below handles by
            // posting the same message to the main looper.
            return showToast(message, Toast.LENGTH_SHORT);
        } catch (Exception e) {
            e.printStackTrace();
            // Copied into a final local so the Runnable can capture the stripped message.
            final String text = message;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(text, Toast.LENGTH_SHORT);
                }
            });
            return null;
        }
    }

    /**
     * 显示字符串资源对应的toast消息
     */
    public static Toast showToast(int resId) {
        if (AppConfig.appContext == null) {
            return null;
        }
        // The message comes from a string resource and is always shown with the short duration.
        return showToast(AppConfig.appContext.getResources().getString(resId), Toast.LENGTH_SHORT);
    }
}
