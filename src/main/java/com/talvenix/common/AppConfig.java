package com.talvenix.common;

import android.app.Application;
import android.content.Context;

/**
 * 库的全局配置
 */
public class AppConfig {

    public static Context appContext;
    public static Context context;
    public static boolean isDebug;
    public static String channel;

    /**
     * Keeps the Application as both contexts. If it implements
     * ErrorCallbacks.TokenErrorListener, the HTTP layer reports session errors to it.
     */
    public static void init(Application application, CacheConfig cacheConfig) {
        appContext = application;
        context = application;
    }
}
