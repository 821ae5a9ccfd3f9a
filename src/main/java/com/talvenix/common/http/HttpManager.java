/*
 * Entry point for requests: static post, get and ocr return a fresh builder per call, and each
 * builder produces an HttpRequestHandle from a URL and an optional body. One OkHttpClient is
 * shared through the lazily created singleton. The OCR path reads its URL from assets through
 * AppConfig.context, so AppConfig.init must run first.
 */
package com.talvenix.common.http;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.util.Base64;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvenix.common.AppConfig;
import com.talvenix.common.http.loader.PostLoader;
import com.talvenix.common.http.request.HttpRequestHandle;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Properties;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * 网络请求入口: post() 走网关, get() 下载文件, ocr() 银行卡识别
 */
public class HttpManager {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static HttpManager instance;
    private static String ocrUrl;

    private final OkHttpClient client = new OkHttpClient();

    /**
     * synchronized so two first calls cannot create two instances and two clients.
     */
    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public static PostLoader post() {
        return new PostLoader();
    }

    public static GetLoader get() {
        return new GetLoader();
    }

    public static OcrLoader ocr() {
        return new OcrLoader();
    }

    /** 普通 GET, 地址原样使用 */
    public static class GetLoader {
        private String url;

        public GetLoader setUrl(String url) {
            this.url = url;
            return this;
        }

        public HttpRequestHandle load() {
            // No body is attached; the url is passed as set, or null if setUrl was never called.
            return new HttpRequestHandle(url, null);
        }
    }

    /** 以 JSON 发送 JPEG 图片的 base64 到 OCR_URL */
    public static class OcrLoader {
        private Bitmap bitmap;

        public OcrLoader image(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        /**
         * image must be called first, else bitmap is null and compress throws. The body is
         * {"inputs":[{"image":{"dataType":50,"dataValue":<base64>}}]}, with NO_WRAP keeping the
         * base64 free of line breaks.
         */
        public HttpRequestHandle build() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            JSONObject image = new JSONObject();
            image.put("dataType", 50);
            image.put("dataValue", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            JSONObject input = new JSONObject();
            input.put("image", image);
            JSONArray inputs = new JSONArray();
            inputs.add(input);
            JSONObject body = new JSONObject();
            body.put("inputs", inputs);
            return new HttpRequestHandle(getOcrUrl(), RequestBody.create(JSON_TYPE, body.toJSONString()));
        }
    }

    /** OCR_URL of the URL file that assets/urlconfig.properties names (fileName=), read once */
    static synchronized String getOcrUrl() {
        // Two lookups: urlconfig.properties names another asset through fileName, and OCR_URL
        // comes from that asset. A found value is cached, while null (from a failure or a missing
        // key) is retried on the next call. Without AppConfig.init the NullPointerException is
        // caught here too.
        if (ocrUrl == null) {
            try {
                AssetManager assets = AppConfig.context.getAssets();
                Properties names = load(assets, "urlconfig.properties");
                ocrUrl = load(assets, names.getProperty("fileName")).getProperty("OCR_URL");
            } catch (Exception e) {
                // left null: the request then fails through the callback's onError
                e.printStackTrace();
            }
        }
        return ocrUrl;
    }

    private static Properties load(AssetManager assets, String name) throws Exception {
        Properties p = new Properties();
        InputStream is = assets.open(name);
        try {
            p.load(is);
        } finally {
            // Closes the stream even when parsing throws.
            is.close();
        }
        return p;
    }
}
