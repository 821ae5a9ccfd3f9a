/*
 * Formats dates with SimpleDateFormat in the default locale; getTodayCompact gives today as
 * yyyyMMdd.
 */
package com.talvenix.xzg.helper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String getTodayCompact() {
        return formatDate(new Date(), "yyyyMMdd");
    }

    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

}
