/*
 * Static helpers for text checks, number and money parsing, masking and coloured formatting, plus
 * two widget helpers. Most parsers report bad input with sentinel values rather than exceptions,
 * but parseMoney throws. isEmoji feeds the input filter that initEditText installs.
 */
package com.talvenix.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * An optional sign, at least one digit, then an optional dot followed by digits: "12", "-0.5"
     * and "+3" match, while ".5", "5." and "1e3" do not.
     */
    private static final Pattern NUMBER_PATTERN = Pattern.compile("^[-+]?\\d+(\\.\\d+)?$");
    /**
     * The membership set for isSpecialChar, listing both ASCII and full-width punctuation,
     * including the escaped backslash and double quote.
     */
    private static final String SPECIAL_CHARS = "`~!@#$%^&*()+=|{}':;,[].<>/?！￥…（）—【】‘；：”“’。，、？-_\\\"";

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * null, "" 或只有空白字符
     */
    public static boolean isBlank(CharSequence str) {
        // trim only removes characters up to U+0020, so a full-width space still counts as
        // content.
        return str == null || str.toString().trim().length() == 0;
    }

    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }

    /**
     * 校验结果是否通过：校验方法（如 FundUtils.validatePassword）通过时返回空串，否则返回提示语
     */
    public static boolean isValid(String validateMessage) {
        // A null or empty message means the check passed.
        return isEmpty(validateMessage);
    }

    /**
     * 是否为数字（可带符号和小数部分），如 "12"、"-0.5"
     */
    public static boolean isNumeric(String str) {
        // null is rejected before matching, and surrounding spaces make the match fail because the
        // pattern is anchored.
        return str != null && NUMBER_PATTERN.matcher(str).matches();
    }

    public static boolean isSpecialChar(char c) {
        return SPECIAL_CHARS.indexOf(c) >= 0;
    }

    /**
     * 姓名允许的字符：汉字或字母
     */
    public static boolean isNameChar(char c) {
        // Character.isLetter accepts letters of any script, so Chinese characters and Latin
        // letters pass, while digits, spaces and punctuation do not.
        return Character.isLetter(c);
    }

    /**
     * 表情字符（代理对的一半，或不在常用字符范围内）
     */
    public static boolean isEmoji(char c) {
        // True for anything outside NUL, tab, line feed, carriage return, 0x20 to 0xD7FF and
        // 0xE000 to 0xFFFD, so both halves of a surrogate pair and the other control characters
        // are caught.
        return !(c == 0x0 || c == 0x9 || c == 0xA || c == 0xD
                || (c >= 0x20 && c <= 0xD7FF) || (c >= 0xE000 && c <= 0xFFFD));
    }

    /**
     * 中文字符，含中文标点
     */
    public static boolean isChineseChar(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        // Tested by Unicode block, so any char in these CJK blocks counts, rare ideographs
        // included.
        return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || isChinesePunctuation(c);
    }

    public static boolean isChinesePunctuation(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        // Whole blocks are accepted, so this also matches full-width Latin letters and digits from
        // the half-width and full-width forms block, and general punctuation such as the ellipsis.
        return ub == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
                || ub == Character.UnicodeBlock.VERTICAL_FORMS;
    }

    /**
     * 转为 int，不是数字时返回 0
     */
    public static int toInt(String str) {
        int value = parseInt(str);
        // Text that really is -2147483648 cannot be told apart from a failure and also gives 0.
        return value == Integer.MIN_VALUE ? 0 : value;
    }

    /**
     * 转为 int，不是数字时返回 Integer.MIN_VALUE
     */
    public static int parseInt(String str) {
        try {
            // Surrounding whitespace is trimmed. null makes trim throw, and the catch turns that
            // into the sentinel, as it does for decimal text such as "1.5".
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return Integer.MIN_VALUE;
        }
    }

    /**
     * 转为 double，不是数字时返回 Double.MIN_VALUE
     */
    public static double toDouble(String str) {
        try {
            // Double.MIN_VALUE is the smallest positive double, not a negative number; callers
            // compare against it exactly, as formatMoney(String) does.
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return Double.MIN_VALUE;
        }
    }

    /**
     * 转为 float，不是数字时返回 Float.MIN_VALUE
     */
    public static float toFloat(String str) {
        try {
            return Float.parseFloat(str.trim());
        } catch (Exception e) {
            return Float.MIN_VALUE;
        }
    }

    /**
     * 解析金额文本，忽略千分位逗号；不是数字时抛出 NumberFormatException
     */
    public static double parseMoney(String str) {
        if (str == null) {
            throw new NumberFormatException("null");
        }
        // "1,234.50" becomes 1234.5; every comma is dropped wherever it sits, so "1,2" parses as
        // 12.
        return Double.parseDouble(str.replace(",", "").trim());
    }

    /**
     * 日期文本（yyyyMMdd[HHmmss]，分隔符忽略）转为秒级时间戳，无法解析时返回 0
     */
    public static int toTimestamp(String date) {
        if (isEmpty(date)) {
            return 0;
        }
        // Non-digits are stripped first, so dashes, spaces and colons between the parts are
        // ignored.
        String digits = date.replaceAll("\\D", "");
        String pattern = "yyyyMMddHHmmss";
        // 8 to 14 digits are accepted, and the pattern is cut to the same length: 12 digits use
        // yyyyMMddHHmm.
        if (digits.length() < 8 || digits.length() > pattern.length()) {
            return 0;
        }
        try {
            // Uses the default time zone and lenient parsing, so an out-of-range month such as 13
            // rolls into the next year instead of failing.
            Date d = new SimpleDateFormat(pattern.substring(0, digits.length())).parse(digits);
            return (int) (d.getTime() / 1000);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 保留两位小数（四舍五入），如 1234.5 得 "1234.50"
     */
    public static String formatMoney(double value) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 2.675 rounds half up to
        // 2.68; the decimal separator follows the default locale's symbols.
        return new DecimalFormat("0.00").format(BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    /**
     * 同上；null 或不是数字时按 0 处理
     */
    public static String formatMoney(String value) {
        double d = toDouble(value);
        return formatMoney(d == Double.MIN_VALUE ? 0 : d);
    }

    /**
     * 四舍五入到两位小数
     */
    public static double round(double value) {
        // Uses the same half-up rounding as formatMoney: 1.005 becomes 1.01, returned as a double.
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 版本更新说明：把文本里的 "\n" 字样换成换行
     */
    public static String formatContent(String content) {
        // Replaces the two-character text backslash-n, not a real newline character.
        return content == null ? "" : content.replace("\\n", "\n");
    }

    /**
     * 把 text 填入模板的 %s（模板无 %s 时原样），并把 text 着色
     */
    public static SpannableString highlightText(String template, String text, int color) {
        // text is passed as the only argument.
        return formatWithColor(template, color, text);
    }

    /**
     * 依次把 args 填入模板的 %s，并把每个填入的值着色
     */
    public static SpannableString formatWithColor(String template, int color, String... args) {
        if (template == null) {
            template = "";
        }
        StringBuilder sb = new StringBuilder();
        // One [start, end) slot per argument; a slot stays null when an argument without a
        // placeholder is empty or not found.
        int[][] ranges = new int[args.length][];
        int from = 0;
        for (int i = 0; i < args.length; i++) {
            String arg = args[i] == null ? "" : args[i];
            // Placeholders are consumed left to right, starting after the previous one.
            int at = template.indexOf("%s", from);
            if (at < 0) {
                // 模板中没有占位符时，着色原文中出现的该值
                sb.append(template.substring(from));
                from = template.length();
                // Searches the whole built text, so the first occurrence is coloured, which may
                // sit in template text or in an earlier argument.
                int found = sb.indexOf(arg);
                if (found >= 0 && arg.length() > 0) {
                    ranges[i] = new int[]{found, found + arg.length()};
                }
                continue;
            }
            sb.append(template, from, at);
            // Offsets come from the builder, which is only ever appended to, so they stay valid in
            // the final string: "Pay %s now" with "10" gives "Pay 10 now" with [4, 6) coloured.
            ranges[i] = new int[]{sb.length(), sb.length() + arg.length()};
            sb.append(arg);
            // Skips the two characters of %s.
            from = at + 2;
        }
        // Text after the last placeholder used is kept, including any extra %s left unfilled.
        sb.append(template.substring(from));
        SpannableString result = new SpannableString(sb.toString());
        for (int[] range : ranges) {
            if (range != null) {
                // Exclusive on both ends, so text typed at the edge of a span is not coloured.
                result.setSpan(new ForegroundColorSpan(color), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return result;
    }

    /**
     * 保留前 keepHead 个和后 keepTail 个字符，中间换成 stars 个 *，如 mask("13812345678", 4, 3, 4) 得 "138****5678"
     */
    public static String mask(String str, int stars, int keepHead, int keepTail) {
        if (str == null) {
            return "";
        }
        // When keepHead plus keepTail exceed the length, the string is returned unmasked. An equal
        // length gives head, stars and tail with nothing hidden.
        if (str.length() < keepHead + keepTail) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.substring(0, keepHead));
        // The number of stars does not depend on how many characters are hidden.
        for (int i = 0; i < stars; i++) {
            sb.append('*');
        }
        return sb.append(str.substring(str.length() - keepTail)).toString();
    }

    /**
     * 身份证号中的出生日期，yyyy-MM-dd；号码不是 15 或 18 位时返回 ""
     */
    public static String getBirthday(String idNo) {
        if (idNo == null) {
            return "";
        }
        if (idNo.length() == 18) {
            // 18 characters: the year is at positions 6 to 9, the month at 10 to 11 and the day at
            // 12 to 13; the digits are not validated.
            return idNo.substring(6, 10) + "-" + idNo.substring(10, 12) + "-" + idNo.substring(12, 14);
        }
        if (idNo.length() == 15) {
            // 15 characters: a two-digit year at positions 6 to 7 gets the prefix 19.
            return "19" + idNo.substring(6, 8) + "-" + idNo.substring(8, 10) + "-" + idNo.substring(10, 12);
        }
        return "";
    }

    /**
     * 二选一的选项序号：text 是 first 时为 0，否则为 1
     */
    public static int getIndexOf(String text, String first) {
        // TextUtils.equals treats two nulls as equal, so (null, null) gives 0.
        return TextUtils.equals(text, first) ? 0 : 1;
    }

    /**
     * 输入框不接受表情字符
     */
    public static void initEditText(TextView editText) {
        InputFilter[] old = editText.getFilters();
        // Existing filters are kept and the emoji filter is appended last, so it sees the output
        // of the earlier ones.
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Stays null while every char is kept; returning null tells the framework to
                // accept the source unchanged.
                StringBuilder kept = null;
                for (int i = start; i < end; i++) {
                    if (isEmoji(source.charAt(i))) {
                        if (kept == null) {
                            // At the first rejected char, the chars before it are copied; accepted
                            // chars after it are appended one by one.
                            kept = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (kept != null) {
                        kept.append(source.charAt(i));
                    }
                }
                // "ab" plus a surrogate pair plus "c" returns "abc"; a source made only of emoji
                // returns an empty builder, which blocks the insert.
                return kept;
            }
        };
        editText.setFilters(filters);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Null when the service is unavailable, and then nothing is copied.
        if (cm != null) {
            // The label is null, so only the text is stored.
            cm.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }
}
