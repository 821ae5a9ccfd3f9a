/*
 * Supplies an identifier for push registration: the XG push token when there is one, otherwise the
 * device's ANDROID_ID prefixed with "untoken@", so the caller always receives a string.
 */
package com.talvenix.xzg.helper;

import android.provider.Settings;

import com.tencent.android.tpush.XGPushConfig;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.TApplication;

/**
 * 用于获取推送的token，获取不到时用 androidid代替
 */

public class PushTokenHelper {

    public static String getPushToken() {
        String deviceToken = XGPushConfig.getToken(TApplication.getInstance().getBaseContext());
        // An empty or absent token falls back to the secure-settings ANDROID_ID.
        if (StringUtils.isEmpty(deviceToken)) {
            deviceToken = "untoken@" + Settings.Secure.getString(TApplication.getInstance()
                    .getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceToken;
    }
}
