/*
 * Writes log messages through android.util.Log only when AppConfig.isDebug is set and the message
 * is not empty. The tag comes from a class name, an object's class name or a given string, and the
 * level comes from a mode code.
 */
package com.talvenix.common.util;

import android.text.TextUtils;
import android.util.Log;

import com.talvenix.common.AppConfig;

/**
 * 日志工具类
 */

public class LogUtils {

    public static void logInfo(Class clazz, String info) {
        if (!TextUtils.isEmpty(info) && AppConfig.isDebug) {
            Log.i(clazz.getSimpleName(), info);
        }
    }

    public static void logInfo(String tag, String info) {
        if (!TextUtils.isEmpty(info) && AppConfig.isDebug) {
            Log.i(tag, info);
        }
    }

    public static void logInfo(Object obj, String info) {
        // obj must not be null when logging is active, since getClass() is called on it.
        if (!TextUtils.isEmpty(info) && AppConfig.isDebug) {
            Log.i(obj.getClass().getSimpleName(), info);
        }
    }

    /**
     * mode: 111 debug, 112 error, 113 info, 114 verbose, 115 warn, 其他 info
     */
    public static void logWithLevel(String tag, String info, int mode) {
        if (!TextUtils.isEmpty(info) && AppConfig.isDebug) {
            switch (mode) {
                case 111:
                    Log.d(tag, info);
                    break;
                case 112:
                    Log.e(tag, info);
                    break;
                case 113:
                    Log.i(tag, info);
                    break;
                case 114:
                    Log.v(tag, info);
                    break;
                case 115:
                    Log.w(tag, info);
                    break;
                default:
                    Log.i(tag, info);
                    break;
            }
        }
    }
}
