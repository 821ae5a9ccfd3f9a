// Stand-in for the Qiyu customer-service SDK entry point (Unicorn): it keeps the options, the image
// loader and the user info in memory; the service is available once init ran, and opening the service
// screen starts no outside service: it shows a short notice with the screen's title instead.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.widget.Toast;

public class Unicorn {
    private static YSFOptions options;
    private static UnicornImageLoader imageLoader;
    private static YSFUserInfo userInfo;

    public static boolean init(Context context, String appKey, YSFOptions ysfOptions, UnicornImageLoader loader) {
        options = ysfOptions != null ? ysfOptions : new YSFOptions();
        imageLoader = loader;
        return true;
    }

    public static boolean isServiceAvailable() {
        return options != null;
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static void logout() {
        userInfo = null;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Toast.makeText(context, title + "：未接入在线客服", Toast.LENGTH_SHORT).show();
    }
}
