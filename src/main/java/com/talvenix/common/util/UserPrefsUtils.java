/*
 * Gives access to SharedPreferences files: the LOCAL_USER file, and a separate file that stores
 * the current ID number.
 */
package com.talvenix.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户偏好配置获取器
 */

public class UserPrefsUtils extends BaseUtils {

    public static SharedPreferences getLocalUserPrefs(Context mContext) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return mContext.getSharedPreferences("LOCAL_USER", Context.MODE_PRIVATE);
    }

    public static String getCurrentIdNo(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PzbAppliaction", Context.MODE_PRIVATE);
        // Returns null when no ID number has been saved.
        return sp.getString("current_id_no", null);
    }

    public static void setCurrentIdNo(Context context, String idNo) {
        SharedPreferences.Editor edit = context.getSharedPreferences("PzbAppliaction", Context.MODE_PRIVATE).edit();
        edit.putString("current_id_no", idNo);
        // commit writes to disk synchronously on the calling thread.
        edit.commit();
    }

}
