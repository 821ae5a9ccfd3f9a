/*
 * Collects stateless helpers for a fund app: display formatting and masking of amounts, IDs and
 * names, password rule checks, package and device lookups, fixed code-to-label tables, an APK
 * install intent, and JSON item building for user info. Methods do not share mutable state. Most
 * return "" for unknown or empty input rather than null.
 */
package com.talvenix.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvenix.common.R;

import java.io.File;
import java.util.regex.Pattern;

public class FundUtils {
    /**
     * Matches 17 digits followed by a digit or an uppercase X; the 15-digit pattern below matches
     * an all-digit 15-character value.
     */
    private static Pattern ID_CARD_PATTERN = Pattern.compile("\\d{17}(\\d|X)");
    private static Pattern ID_CARD_OLD_PATTERN = Pattern.compile("\\d{15}");
    private final static String[] CHINESE_AMOUNT_UNITS = {"万", "仟", "佰", "拾", "亿", "仟", "佰", "拾", "万", "仟", "佰", "拾", "元", "角", "分"};
    private final static String[] CHINESE_DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private final static String[] CHINESE_DECIMAL_UNITS = {"万", "仟", "佰", "拾", "亿", "仟", "佰", "拾", "万", "仟", "佰", "拾", "点", "零点", "零点零"};

    public static String toYuanAmount(String str) {
        if (StringUtils.isNotEmpty(str)) {
            return str + "元";
        }
        return "";
    }

    public static String toPercent(String str) {
        if (StringUtils.isNotEmpty(str)) {
            return str + "%";
        }
        return "";
    }

    /**
     * Drops the last three characters when the input is longer than seven characters, for example
     * "12345.6789" becomes "12345.6". Shorter or empty input returns "", not the original string.
     */
    public static String truncateDecimals(String str) {
        if (StringUtils.isNotEmpty(str) && str.length() > 7) {
            return str.substring(0, str.length() - 3);
        }
        return "";
    }

    public static String maskIdCard(String idCard) {
        // Keeps the first 3 and last 4 characters. Example: "12345678" becomes "123****5678". The
        // middle is always four stars, whatever the length, and inputs of 7 or fewer characters
        // return "".
        if (StringUtils.isNotEmpty(idCard) && idCard.length() > 7) {
            return idCard.substring(0, 3) + "****" + idCard.substring(idCard.length() - 4, idCard.length());
        }
        return "";
    }

    public static String maskName(String name) {
        if (StringUtils.isNotEmpty(name)) {
            // Example results: "a" gives "*", "ab" gives "*b", "abc" gives "**c", and "abcde"
            // gives "***e". Beyond three characters only the last character is kept.
            if (name.length() <= 2) {
                return "*" + name.substring(1, name.length());
            } else if (name.length() == 3) {
                return "**" + name.substring(name.length() - 1, name.length());
            } else {
                return "***" + name.substring(name.length() - 1, name.length());
            }
        }
        return "";
    }

    /**
     * 时间 HHmmss 转为 HH:mm:ss，如 "093005" 得 "09:30:05"；其他格式原样返回，null 得 ""
     */
    public static String formatTime(String time) {
        if (time == null) {
            return "";
        }
        // The length check and the digits-only regex together require exactly six digits before
        // the string is sliced into pairs.
        if (time.length() == 6 && matchesRegex("^\\d{6}$", time)) {
            return time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4, 6);
        }
        return time;
    }

    private static boolean matchesRegex(String regex, String input) {
        return Pattern.compile(regex).matcher(input).matches();
    }

    /**
     * Returns "" when the password is acceptable and a message otherwise. str must not be null.
     * The checks run in order: spaces, then length 6 to 20, then all digits, then all letters.
     * After those, a letters-and-digits-only string must contain both. A string with other symbols
     * passes only if it has at least one letter and one digit. Examples: "abc123" gives "",
     * "123456" gives the all-digits message, and "ab!@#$" gives the last message.
     */
    public static String validatePassword(String str, String repeatPwd) {
        if (str.contains(" ")) {
            return "登录密码不能包含空格";
        }
        if (str.length() < 6 || str.length() > 20) {
            return "请设置6-20位数字和字母的登录密码";
        }
        if (matchesRegex("^\\d*$", str)) {
            return "登录密码不能全是数字";
        }
        if (matchesRegex("^[a-zA-Z]*$", str)) {
            return "登录密码不能全是字母";
        }
        if (matchesRegex("^[a-zA-Z0-9]*$", str)) {
            return "";
        }
        if (str.matches(".*[a-zA-Z]+.*") && str.matches(".*\\d+.*")) {
            return "";
        }
        return "登录密码必须包含数字和字母";
    }

    /**
     * Returns 0 if the package lookup fails.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return versionCode;
        }
    }

    /**
     * Returns null, not "", if the package lookup fails.
     */
    public static String getVersionName(Context context) {
        String versionName = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return versionName;
        }
    }

    public static String getDeviceId(Context ctx) {
        String deviceId;
        try {
            // Any exception, such as a missing permission, gives "" instead of null.
            deviceId = ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
            deviceId = null;
        }
        return deviceId == null ? "" : deviceId;
    }

    /**
     * Codes 1 to 5 map to labels; any other value gives "".
     */
    public static String getRiskTypeName(int riskType) {
        String name = "";
        switch (riskType) {
            case 1:
                name = "安全型";
                break;
            case 2:
                name = "保守型";
                break;
            case 3:
                name = "稳健型";
                break;
            case 4:
                name = "积极型";
                break;
            case 5:
                name = "进取型";
                break;
        }
        return name;
    }

    public static String getRiskLevelName(int riskLevel) {
        String name = "";
        switch (riskLevel) {
            case 1:
                name = "低";
                break;
            case 2:
                name = "较低";
                break;
            case 3:
                name = "中等";
                break;
            case 4:
                name = "较高";
                break;
            case 5:
                name = "高";
                break;
        }
        return name;
    }

    /**
     * Does nothing when the path is empty or the file is missing. FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context start the installer.
     */
    public static void installApk(Context context, String fileName) {
        if (StringUtils.isNotEmpty(fileName) && new File(fileName).exists()) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.fromFile(new File(fileName)), "application/vnd.android.package-archive").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(install);
        }
    }

    /**
     * Builds six items in a fixed order. The first three carry no index or label. The last three
     * get indices 0, 1 and 2 with labels.
     */
    public static JSONArray buildUserInfoArray(String customerName, String mobileNo,
                                               String email, String isRealName, String isProtect, String recentOrder) {
        JSONArray array = new JSONArray();
        array.add(buildInfoItem("real_name", customerName, false,-1, null, null));
        array.add(buildInfoItem("mobile_phone", mobileNo, false,-1,  null, null));
        array.add(buildInfoItem("email", email, false, -1,null, null));
        array.add(buildInfoItem("real_name_auth",isRealName, false, 0,"客户号", null));
        array.add(buildInfoItem("bound_bank_card",isProtect, false, 1,"身份证号码", null));
        array.add(buildInfoItem("recent_order",recentOrder, false, 2,"是否持仓", null));
        return array;
    }

    /**
     * key and value are always written. Each optional field is added only when it applies: hidden
     * only when true, index only when 0 or more (so -1 omits it), and label and href only when not
     * empty.
     */
    public static JSONObject buildInfoItem(String key, Object value, boolean hidden, int index,String label, String href) {
        JSONObject object = new JSONObject();
        object.put("key", key);
        object.put("value", value);
        if (hidden) {
            object.put("hidden", true);
        }
        if(index >= 0){
            object.put("index", index);
        }
        if(!TextUtils.isEmpty(label)) {
            object.put("label", label);
        }
        if (!TextUtils.isEmpty(href)) {
            object.put("href", href);
        }
        return object;
    }

    /**
     * Any status other than 0 or 2 falls back to not_buy, the same as status 1.
     */
    public static int getAccountStatusText(int status) {
       int result = R.string.not_buy;
        switch (status) {
            case 0:
                result = R.string.have_account;
                break;
            case 1:
                result = R.string.not_buy;
                break;
            case 2:
                result = R.string.buy_redeem;
                break;
        }
        return result;
    }

    /**
     * A switch on a null String throws NullPointerException. Unknown codes give "".
     */
    public static String getMessageCategoryName(String code) {
        String result = "";
        switch (code) {
            case "notify":
                result = "系统公告";
                break;
            case "news":
                result = "资讯信息";
                break;
            case "trade":
                result = "交易信息";
                break;
        }
        return result;
    }

    /**
     * Only indices 0 to 2 have names; anything else gives "".
     */
    public static String getTabName(int index) {
        String result = "";
        switch (index) {
            case 0:
                result = "首页";
                break;
            case 1:
                result = "投资";
                break;
            case 2:
                result = "我的";
                break;
        }
        return result;
    }
}
