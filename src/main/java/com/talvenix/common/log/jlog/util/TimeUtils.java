/*
 * Formats the current moment as yyyy-MM-dd HH:mm:ss in the default time zone.
 */
package com.talvenix.common.log.jlog.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * 当前时间，yyyy-MM-dd HH:mm:ss
     */
    public static String getCurTimes() {
        // A new formatter per call keeps this usable from any thread, since a SimpleDateFormat
        // instance is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
