/*
 * Reads and writes key-value settings in one private SharedPreferences file named LOCAL_USER,
 * which is looked up again from the given Context on every call.
 */
package com.talvenix.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地用户偏好（LOCAL_USER）的读写
 */
public class BaseUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("LOCAL_USER", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getString already sees the value.
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Stored as an int, so it must be read back with getInt rather than getString.
     */
    public static void saveRiskType(Context context, String key, int riskType) {
        prefs(context).edit().putInt(key, riskType).apply();
    }
}
