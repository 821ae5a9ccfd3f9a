/*
 * Formats dates with SimpleDateFormat in the default locale and time zone.
 */
package com.talvenix.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String getCurrentDate() {
        return formatDate(new Date(), "yyyyMMdd");
    }

    public static String getCurrentTime() {
        return formatDate(new Date(), "HHmmss");
    }

    public static String formatDate(Date date, String format) {
        // Creates a new formatter on each call, so no formatter is shared between threads.
        return new SimpleDateFormat(format).format(date);
    }
}
