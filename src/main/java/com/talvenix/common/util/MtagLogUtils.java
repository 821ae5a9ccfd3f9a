/*
 * Writes one info-level log line under the fixed tag "mtag".
 */
package com.talvenix.common.util;

import android.util.Log;

/**
 * MTag日志记录工具类
 */

public class MtagLogUtils {

    /**
     * 以 "mtag" 为标签输出日志
     */
    public static void logInfo(String tradeId) {
        Log.i("mtag", tradeId);
    }
}
