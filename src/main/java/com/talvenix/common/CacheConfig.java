/*
 * Immutable holder set once by its constructor: two directory strings, an enabled flag and a
 * Context, stored as given with no null or path checks.
 */
package com.talvenix.common;

import android.content.Context;

/**
 * 缓存配置
 */
public class CacheConfig {

    private final String cacheDir;
    private final String imageCacheDir;
    private final boolean enabled;
    private final Context context;

    public CacheConfig(String cacheDir, String imageCacheDir, boolean enabled, Context context) {
        this.cacheDir = cacheDir;
        this.imageCacheDir = imageCacheDir;
        this.enabled = enabled;
        this.context = context;
    }
}
