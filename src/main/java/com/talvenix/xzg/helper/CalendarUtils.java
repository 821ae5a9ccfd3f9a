/*
 * Parses compact yyyyMMdd strings into a Calendar and derives year, month, day and Chinese weekday
 * labels from it. It also reshapes time and date-time strings by fixed character positions. Each
 * date getter calls parseCalendar and returns "-" when that gives null, so bad input shows a dash
 * instead of throwing. getMonthDay and getFullDate join those pieces with "-", so invalid input to
 * getFullDate yields "-----". The string-slicing methods catch their own errors and fall back to a
 * dash placeholder.
 */
package com.talvenix.xzg.helper;

import com.talvenix.common.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarUtils {

    /**
     * Both arrays start with Sunday so that Calendar.DAY_OF_WEEK (1 for Sunday to 7 for Saturday)
     * minus one indexes them directly.
     */
    private static final String[] longWeekdayNames = {
            "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六",
    };

    public static final String[] shortWeekdayNames = {
            "周日", "周一", "周二", "周三", "周四", "周五", "周六",
    };


    /**
     * @param timeStr 格式必须是 yyyyMMdd
     * @return 转换不成功就返回null
     */
    public static Calendar parseCalendar(String timeStr) {
        // Only the first eight characters are read. Year, month, day and time of day are
        // overwritten. Null, a string shorter than eight characters or non-digits throw, and any
        // exception turns the result into null. The default Calendar is lenient, so a day of 30 in
        // February rolls over into March instead of failing.
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.set(Integer.parseInt(timeStr.substring(0, 4)),
                    Integer.parseInt(timeStr.substring(4, 6)) - 1,
                    Integer.parseInt(timeStr.substring(6, 8)), 0, 0, 0);
        } catch (Exception e) {
            calendar = null;//TO DO: 这里不应该忽略异常(若是底层api改变，后期排错不方便)
        }
        return calendar;
    }

    public static String getMonthString(String timeStr) {
        if (parseCalendar(timeStr) == null)
            return "-";
        else {
            // MONTH is zero-based, so a month field of 03 comes back as 2, then 2 + 1 = 3 is
            // padded to "03".
            int month = parseCalendar(timeStr).get(Calendar.MONTH);
            return padTwoDigits(month + 1);
        }
    }

    public static String getYearString(String timeStr) {
        if (parseCalendar(timeStr) == null)
            return "-";
        else {
            int year = parseCalendar(timeStr).get(Calendar.YEAR);
            return String.valueOf(year);
        }
    }

    public static String getDayString(String timeStr) {
        if (parseCalendar(timeStr) == null)
            return "-";
        else {
            int day = parseCalendar(timeStr).get(Calendar.DAY_OF_MONTH);
            return padTwoDigits(day);
        }
    }

    public static String getWeekdayName(String timeStr, int type) {
        Calendar c = parseCalendar(timeStr);
        if (c == null) {
            return "-";
        }
        // Index arithmetic: Sunday is 1 and maps to entry 0, Saturday is 7 and maps to entry 6. A
        // type of 1 picks the short labels and any other value picks the long ones.
        int weekdayIndex = c.get(Calendar.DAY_OF_WEEK);
        String name;
        if (type == 1) {
            name = shortWeekdayNames[weekdayIndex - 1];
        } else {
            name = longWeekdayNames[weekdayIndex - 1];
        }

        return name;
    }

    public static String getMonthDay(String timeStr) {
        return getMonthString(timeStr) + "-" + getDayString(timeStr);
    }

    public static String getFullDate(String timeStr) {
        return getYearString(timeStr) + "-" + getMonthString(timeStr) + "-" + getDayString(timeStr);
    }

    public static String formatTime(String timeStr) {
        String time = "-";
        try {
            // Treats the first four characters as HHmm, so "0930" becomes "09:30" and anything
            // after them is ignored. Null or fewer than four characters leaves "-".
            time = timeStr.substring(0, 2) + ":" + timeStr.substring(2, 4);
        } catch (Exception e) {

        }
        return time;
    }

    /**
     * @param n should between 0 - 31
     */
    private static String padTwoDigits(int n) {
        // Single-digit values get a leading zero: 3 gives "03", while 12 stays "12".
        String str = String.valueOf(n);
        if (str.length() == 1) {
            return "0" + n;
        }

        return n + "";
    }

    /**
     * 比如$time = <code>yyyy-MM-dd HH:mm:ss</code> 就返回<code>MM-dd</code>格式的字符串
     *
     * @return 返回 MM-dd 格式的字符串
     */
    public static String getMonthDayFromDateString(String time) {
        String monthday = "----";
        try {
            // Positions 5 to 9 of a "yyyy-MM-dd HH:mm:ss" string hold "MM-dd". Null or a string
            // shorter than ten characters keeps "----".
            monthday = time.substring(5, 10);
        } catch (Exception e) {
        }
        return monthday;
    }

    /**
     * 如果$time 包含今天的日期，就返回 HH:mm 格式；
     * 否则见<code>getMonthDayFromDateString</code>的说明。
     */
    public static String getDisplayDate(String time) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Today is formatted in the default time zone, and the check below only asks whether this
        // text appears anywhere in time.
        String formatCurrentDay = sdf.format(date);

        String monthday = "----";
        try {
            // For a 19-character "yyyy-MM-dd HH:mm:ss" value, length-8 to length-3 is index 11 to
            // 15, i.e. "HH:mm". This relies on the string ending in ":ss". Null input throws
            // inside the try and keeps "----".
            monthday = time.contains(formatCurrentDay) ? time.substring(time.length() - 8, time.length() - 3) : CalendarUtils.getMonthDayFromDateString(time);
        } catch (Exception exception) {

        }
        return monthday;
    }

    /**
     *  $dateStr 格式 yyyyMMdd
     */
    public static String formatCompactDate(String dateStr) {
        // Null or empty input, and input that fails to parse, all return "". A parse failure also
        // prints its stack trace.
        if (!StringUtils.isEmpty(dateStr)) {
            try {
                final SimpleDateFormat format8 = new SimpleDateFormat("yyyyMMdd", Locale.US);
                Date dateFunds = format8.parse(dateStr);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                return sdf.format(dateFunds);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
