package com.talvenix.xzg.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.RiskBean;

/**
 * "XZG" holds app settings and the risk result. "ACCOUNTINFO" holds account data and is the only
 * file clearAccountInfo wipes.
 */
public class PreferenceHelper {

    public static final String XZG = "XZG";

    /**
     * 获取存储字符串
     *
     * @param context 上下文
     * @param key     键
     */
    public static String getString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(XZG, Activity.MODE_PRIVATE);
        // A missing key yields "" rather than null.
        return sp.getString(key, "");
    }

    /**
     * 存储字符串
     *
     * @param context 上下文
     * @param key     键
     * @param value   字符串
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences(XZG,
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread. clearRiskBean instead uses
        // asynchronous apply.
        editor.commit();
    }

    /**
     * 存储风险测评结果到手机中
     *
     * @param context 上下文
     * @param bean    风险测评对象
     */
    public static void saveRiskBean(Context context, RiskBean bean) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences(XZG,
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        // These four keys must match getRiskBean and clearRiskBean.
        editor.putInt("risklevel", bean.getRiskLevel());
        editor.putString("answer", bean.getAnswer());
        editor.putString("fundtype", bean.getFundType());
        editor.putString("question", bean.getQuestion());
        editor.commit();
    }

    /**
     * 获取风险测评结果
     *
     * @param context 上下文
     * @return 风险问卷对象
     */
    public static RiskBean getRiskBean(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences(XZG,
                Activity.MODE_PRIVATE);
        RiskBean bean = new RiskBean();
        // A missing result reads as level 0 with empty strings.
        bean.setRiskLevel(mySharedPreferences.getInt("risklevel", 0));
        bean.setAnswer(mySharedPreferences.getString("answer", ""));
        bean.setFundType(mySharedPreferences.getString("fundtype", ""));
        bean.setQuestion(mySharedPreferences.getString("question", ""));
        return bean;
    }

    /**
     * 获取持久化存储的布尔值, 无值默认false
     *
     * @param context 上下文
     * @param key     键
     * @return true or false
     */
    public static Boolean getBoolean(Context context, String key) {
        // Throws ClassCastException if the key holds a non-boolean value.
        return context.getSharedPreferences(PreferenceHelper.XZG, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * 获取持久化存储的布尔值，无值则使用传递值
     *
     * @param context 上下文
     * @param key     存储键
     * @return 存储的布尔值
     */
    public static Boolean getBooleanOrDefault(Context context, String key, Boolean value) {
        // A null default throws on unboxing, because getBoolean takes a primitive.
        return context.getSharedPreferences(PreferenceHelper.XZG, Context.MODE_PRIVATE).getBoolean(key, value);
    }

    /**
     * 存储 SharePerference 的值
     *
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    public static void putBoolean(Context context, String key, Boolean value) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences(XZG,
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putBoolean(key, value);
        // A null value throws on unboxing.
        editor.commit();
    }

    /**
     * 获取持久化存储的长整型值
     *
     * @param context 上下文
     * @param key     存储键
     * @return 存储的长整型值
     */
    public static long getLong(Context context, String key, long noValue) {
        // noValue is returned only when the key is absent.
        return context.getSharedPreferences(PreferenceHelper.XZG, Context.MODE_PRIVATE).getLong(key, noValue);
    }

    /**
     * 存储 SharePerference 的值
     *
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    public static void putLong(Context context, String key, long value) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences(XZG,
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 存储sp
     *
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    public static void putAccountString(Context context, String key, String value) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("ACCOUNTINFO",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 获取存储字符串
     *
     * @param context  上下文
     * @param key      键
     * @param noValue: 没有值时的默认值
     */
    public static String getAccountString(Context context, String key, String noValue) {
        SharedPreferences sp = context.getSharedPreferences("ACCOUNTINFO", Activity.MODE_PRIVATE);
        return sp.getString(key, noValue);
    }

    /**
     * 存储int
     *
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    public static void putAccountInt(Context context, String key, int value) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("ACCOUNTINFO",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * 获取存储int
     *
     * @param context 上下文
     * @param key     键
     * @return int值
     */
    public static int getAccountInt(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("ACCOUNTINFO", Activity.MODE_PRIVATE);
        // -1 when absent, so an unset value is distinguishable from a stored 0.
        return sp.getInt(key, -1);
    }

    /**
     * 存储boolean
     *
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    public static void putAccountBoolean(Context context, String key, boolean value) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("ACCOUNTINFO",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 获取存储的布尔值
     *
     * @param context 上下文
     * @param key     键
     * @return boolean
     */
    public static boolean getAccountBoolean(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("ACCOUNTINFO", Activity.MODE_PRIVATE);
        return sp.getBoolean(key, false);
    }

    /**
     * 清除存储的风险问卷测评结果
     *
     * @param context 上下文
     */
    public static void clearRiskBean(Context context) {
        // lastSuccessBizNum is removed too, although saveRiskBean never writes it.
        context.getSharedPreferences(XZG, Activity.MODE_PRIVATE).edit()
                .remove("risklevel")
                .remove("answer")
                .remove("fundtype")
                .remove("question")
                .remove("lastSuccessBizNum")
                .apply();
    }

    /**
     * 清除用户信息
     */
    public static void clearAccountInfo() {
        // Uses the application instance, so it needs no context. Keys in "XZG" are kept.
        TApplication.getInstance().getSharedPreferences("ACCOUNTINFO", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
