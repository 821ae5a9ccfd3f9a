/*
 * Maps recurring purchase frequency codes to Chinese labels and formats the debit day.
 * Day-of-month codes append 日 to the day, while weekly codes look up a short weekday name.
 */
package com.talvenix.xzg.helper;

import com.talvenix.common.util.StringUtils;

public class PurchaseFrequency {

    /**
     * 获取定投频率描述
     *
     * @param frequency 定投频率
     * @return 频率描述，如：每周
     */
    public static String getFrequencyLabel(String frequency) {
        // frequency must not be null, because a switch on a null String throws
        // NullPointerException. Unknown codes return an empty string.
        switch (frequency) {
            case "WW":
                return "每周";
            case "2W":
                return "每双周";
            case "MM":
                return "每月";
            case "2M":
                return "每两月";
            case "QQ":
                return "每季";
            default:
                return "";
        }
    }

    /**
     * 获取定投频率扣款日描述，如周几
     *
     * @param frequency 定投频率
     * @param txtday    扣款日
     * @return 天描述，如：周一
     */
    public static String getFrequencyDetail(String frequency, String txtday) {
        switch (frequency) {
            case "MM"://按天
            case "QQ":
            case "2M":
                return txtday + "日";
            case "2W"://按周
            case "WW":
                // Only values 1 through 5 index shortWeekdayNames. Anything else falls through to
                // default and returns an empty string.
                int numberForDay = StringUtils.parseInt(txtday);
                if (numberForDay != Integer.MIN_VALUE
                        && numberForDay < 6 && numberForDay > 0) {
                    return CalendarUtils.shortWeekdayNames[numberForDay];
                }
            default:
                return "";
        }
    }
}
