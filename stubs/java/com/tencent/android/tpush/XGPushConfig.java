// Stand-in for the XG push SDK's settings (XGPushConfig): the device token that XGPushManager made,
// kept in this app's preferences; null before the first registration.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

public class XGPushConfig {
    static final String PREFS = "xg_push_standin";
    static final String KEY_TOKEN = "token";

    public static String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, null);
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
