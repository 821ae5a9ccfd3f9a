/*
 * Validates identity-card numbers by their length. An 18-character number must match the digit
 * pattern, contain a real birth date no later than today, and end with the weighted check code. A
 * 15-digit number only needs a real 1900s birth date no later than today. The static block
 * compiles both patterns once; isValidIdCard dispatches on length, and the other public methods
 * can also be called on their own.
 */
package com.talvenix.xzg.helper;

import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

public class IdCardValidator {

    private static Pattern idCard18Pattern;
    private static Pattern idCard15Pattern;

    // 身份证号码验证的正则表达式
    static {
        String idCard15 = "\\d{15}";//15位数字
        String idCard18 = "\\d{17}(\\d|X)";//18位数字或者17位数字加X
        idCard18Pattern = Pattern.compile(idCard18);
        idCard15Pattern = Pattern.compile(idCard15);
    }

    /**
     * 判断身份证号码是否为有效，支持 15 位和 18 位身份证号码验证
     *
     * @param idCard 身份证号码
     * @return 身份证号码是否有效
     */
    public static boolean isValidIdCard(String idCard) {
        // Null, or any length other than 15 or 18, returns false without further checks.
        boolean result = false;
        if (idCard != null) {
            if (idCard.length() == 18) {
                result = IdCardValidator.isValidIdCard18(idCard);
            } else if (idCard.length() == 15) {
                result = IdCardValidator.isValidIdCard15(idCard);
            }
        }
        return result;
    }

    /**
     * 判断18位身份证号码是否有效
     *
     * @param idCard 身份证号码
     * @return 身份证号码是否有效
     */
    public static boolean isValidIdCard18(String idCard) {
        boolean result = false;
        // 第18位校验,请大写 X
        idCard = idCard.replace('x', 'X');
        if (!IdCardValidator.idCard18Pattern.matcher(idCard).matches()) {
            return false;
        }
        // 出生日期校验
        String birDate = idCard.substring(6, 14);
        if (IdCardValidator.isValidDate(birDate)) {
            long today = Long.parseLong(DateUtils.getTodayCompact());
            // The value from DateUtils.getTodayCompact and the birth date are both parsed as longs
            // and compared numerically. A birth date greater than today's value is rejected.
            if (today >= Long.parseLong(birDate)) {
                // 18位身份证的验证码
                String checkCode18 = idCard.substring(17);
                if (checkCode18 != null) {
                    // Only the first 17 characters feed the check code, and the result is compared
                    // with the 18th. Because the pattern has already matched, every character here
                    // is a digit and the calculation gets past parsing.
                    result = checkCode18.equals(IdCardValidator.calculateCheckCode(idCard.substring(0, 17)));
                }
            }
        }
        return result;
    }

    /**
     * 判断15位身份证号码是否有效
     *
     * @param idCard 身份证号码
     * @return 身份证号码是否有效
     */
    public static boolean isValidIdCard15(String idCard) {
        boolean result = false;
        if (IdCardValidator.idCard15Pattern.matcher(idCard).matches()) {
            // The six-digit birth code is always prefixed with 19. For example, 850230 becomes
            // 19850230, which then fails isValidDate.
            String birthCode = "19" + idCard.substring(6, 12);
            if (IdCardValidator.isValidDate(birthCode)) {
                long today = Long.parseLong(DateUtils.getTodayCompact());
                if (today >= Long.parseLong(birthCode)) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * 计算18位身份证号码的校验码
     *
     * @param idCard18 身份证号码前17位或完整18位
     * @return 校验码，解析失败时为null
     */
    public static String calculateCheckCode(String idCard18) {
        String vCode = null;
        int[] weightArr = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2, 1};
        int[] checkCodeArr = {1, 0, 88, 9, 8, 7, 6, 5, 4, 3, 2};
        int totalCheckCodeCount = 0;
        int yushu = 0;
        int[] ai = new int[18];
        // A non-digit character makes Integer.parseInt throw. The empty catch then leaves vCode
        // null, which an equals comparison in a caller treats as a mismatch.
        try {
            if (idCard18.length() == 18) {
                idCard18 = idCard18.substring(0, 17);
            }

            if (idCard18.length() == 17) {
                for (int i = 0; i < 17; i++) {
                    String k = idCard18.substring(i, i + 1);
                    ai[i] = Integer.parseInt(k);
                }

                for (int i = 0; i < 17; i++) {
                    totalCheckCodeCount += weightArr[i] * ai[i];
                }

                // Each of the 17 digits is multiplied by the weight at the same index, and the sum
                // is taken modulo 11. A remainder of 2 gives X; any other remainder indexes
                // checkCodeArr. Example: seventeen 1s sum to 100, 100 % 11 = 1, and
                // checkCodeArr[1] gives "0".
                yushu = totalCheckCodeCount % 11;
            }
            // 必须要大写X
            vCode = yushu == 2 ? "X" : String.valueOf(checkCodeArr[yushu]);
        } catch (Exception e) {
        }

        return vCode;
    }

    /**
     * 验证日期的合法性
     *
     * @param date String yyyyMMdd
     * @return 校验结果
     */
    public static boolean isValidDate(String date) {
        boolean result = false;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        try {
            // Parsing the input and re-formatting it must reproduce it exactly. This rejects dates
            // the parser rolls over: 20230230 comes back as 20230302. Parse errors and a null date
            // end in the catch and return false.
            if (date.equals(format.format(format.parse(date)))) {
                result = true;
            }
        } catch (Exception ex) {
        }
        return result;
    }

}
