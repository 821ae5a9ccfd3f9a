/*
 * Finds the install channel by scanning the installed APK's zip entries for a name under META-INF/
 * that starts with a fixed prefix. The text after the first underscore in that entry name is the
 * channel. The first non-empty result is cached in a static field, and later calls return it
 * without reading the APK again.
 */
package com.talvenix.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 渠道信息工具类
 */

public class ChannelUtils {

    private static final String TAG = ChannelUtils.class.getSimpleName();

    /**
     * 缓存的渠道信息
     */
    private static String cachedChannel;

    /**
     * 获取渠道信息
     *默认渠道是：talvenix
     */
    public static String getChannel(Context context) {
        // The fallback "talvenix" is returned whenever no channel can be read from the APK.
        return getChannelOrDefault(context,"talvenix");
    }

    /**
     * 获取安装包下的渠道信息，如果不存在返回默认渠道信息
     */
    public static String getChannelOrDefault(Context context,String defaultChannel) {
        // An empty read result is not cached, so each call until a channel is found scans the APK
        // again.
        if (!TextUtils.isEmpty(cachedChannel)){
            defaultChannel = cachedChannel;
        } else {
            // The second argument is used as the entry-name prefix, not as a fallback value.
            cachedChannel = readChannelFromApk(context,"mctChannel");
            if(!TextUtils.isEmpty(cachedChannel)){
                defaultChannel = cachedChannel;
            }
        }
        return defaultChannel;
    }

    /**
     * 从APK中读取渠道信息
     */
    private static String readChannelFromApk(Context context, String defaultChannel) {
        //从apk包中获取
        ApplicationInfo appinfo = context.getApplicationInfo();
        String sourceDir = appinfo.sourceDir;
        //注意这里：默认放在meta-inf/里， 所以需要再拼接一下
        String key = "META-INF/" + defaultChannel;
        String ret = "";
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // Only the first entry whose name starts with the key is used, in zip order, and
                // the scan stops there.
                if (entryName.startsWith(key)) {
                    ret = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            Log.e(TAG,e.getMessage());
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String channel = "";
        if (!TextUtils.isEmpty(ret)) {
            String[] split = ret.split("_");
            if (split != null && split.length >= 2) {
                // Keeps everything after the first underscore. Example:
                // "META-INF/mctChannel_abc_1" splits into three parts; the first part
                // "META-INF/mctChannel" is 19 characters long, so substring(20) gives "abc_1".
                channel = ret.substring(split[0].length() + 1);
            }
        } else {
            // A missing entry or an IOException yields "" here, so the caller's default applies,
            // as it does when an entry exists but nothing follows an underscore.
            channel = "";
        }
        return channel;
    }
}
