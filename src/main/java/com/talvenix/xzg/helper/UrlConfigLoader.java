/*
 * Fills the public fields of HTTPUrl from asset property files. urlconfig.properties names a
 * second asset, and each public field is set to that file's property with the same name. HTTPUrl
 * values read before this runs do not reflect the configuration.
 */
package com.talvenix.xzg.helper;

import android.content.res.AssetManager;

import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.TApplication;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Properties;

/**
 * Description : 用于加载URL配置文件
 */

public class UrlConfigLoader {

    public static void loadUrlConfig() {
        InputStream is = null;
        InputStream isNew = null;
        try {
            AssetManager asset = TApplication.getInstance().getAssets();
            is = asset.open("urlconfig.properties");
            Properties p = new Properties();
            p.load(is);
            String fileName = p.getProperty("fileName");
            // The fileName property picks which asset holds the URLs, so switching URL sets means
            // editing only urlconfig.properties.
            isNew = asset.open(fileName);

            Field[] fields = HTTPUrl.class.getFields();
            Properties prop = new Properties();
            prop.load(isNew);
            for (Field field : fields) {
                // Each field is set by its exact name, and a key missing from the file sets the
                // field to null; the HTTPUrl.class argument is ignored for static fields. Any
                // exception stops the loop, leaving fields already set with their new values.
                field.set(HTTPUrl.class, prop.getProperty(field.getName()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(isNew, is);
        }
    }
}
