/*
 * Picks a storage root path, preferring external storage when it is mounted.
 */
package com.talvenix.common.util;

import android.os.Environment;

public class PathUtil {

    /**
     * 外部存储可用时为其根目录，否则为数据目录
     */
    public static String getStoragePath() {
        // Only the fully mounted state counts; read-only, removed or unmounted storage falls back
        // to the data directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return Environment.getDataDirectory().getAbsolutePath();
    }
}
