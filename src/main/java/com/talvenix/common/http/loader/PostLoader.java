/*
 * Builds a form-encoded POST for the gateway. Callers chain addParam, setAuth, setTrade and setUrl
 * in any order, and build then turns the kept parameters into an HttpRequestHandle. All parameters
 * share one insertion-ordered map, so a repeated key keeps its first position but its last value,
 * and build skips null values.
 */
package com.talvenix.common.http.loader;

import com.talvenix.common.http.request.HttpRequestHandle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 网关请求: 每个参数是一个表单字段 (POST, application/x-www-form-urlencoded, UTF-8);
 * 值为 null 的参数不发送, 同名参数以最后一次为准
 */
public class PostLoader {

    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8");

    /**
     * LinkedHashMap keeps fields in the order they were first added; a later put on the same key
     * replaces the value without moving it.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private String url;

    public PostLoader addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    /** 会话: sessionkey 与 mctcustno */
    public PostLoader setAuth(String sessionKey, String mctCustNo) {
        params.put("sessionkey", sessionKey);
        params.put("mctcustno", mctCustNo);
        return this;
    }

    /** 交易账号与交易密码: tradeacco 与 tradepwd */
    public PostLoader setTrade(String tradeAcco, String tradePwd) {
        params.put("tradeacco", tradeAcco);
        params.put("tradepwd", tradePwd);
        return this;
    }

    public PostLoader setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpRequestHandle build() {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    // Each key and value is URL-encoded as UTF-8, and pairs are joined by '&' with
                    // none before the first; for example, a=1 followed by b="x y" gives a=1&b=x+y.
                    body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            // The JVM always supports UTF-8, so this path is not expected; it is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
        // The url is not checked here; a null or malformed url is only reported through onError
        // when the handle executes.
        return new HttpRequestHandle(url, RequestBody.create(FORM, body.toString()));
    }
}
