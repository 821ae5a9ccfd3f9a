/*
 * Builds the cache and image-cache paths under the storage root and passes them, with the
 * application, to AppConfig.init; any exception is printed and swallowed, which can leave the
 * setup incomplete.
 */
package com.talvenix.xzg;

import com.talvenix.common.AppConfig;
import com.talvenix.common.CacheConfig;
import com.talvenix.common.util.PathUtil;

public class AppCache {

    public static String cacheDir;
    public static String imageCacheDir;

    public static void initCache(TApplication application) {
        try {
            cacheDir = PathUtil.getStoragePath() + "/cat";
            imageCacheDir = cacheDir + "/image_cache";
            CacheConfig cacheConfig = new CacheConfig(cacheDir, imageCacheDir, true, application);
            AppConfig.init(application, cacheConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
