package com.talvenix.common.http.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;
import com.talvenix.common.exception.FundException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求回调的基类. 所有钩子都在主线程执行; parseResponse 在网络线程执行.
 * 应答 rstcode 不是 "000000" 时仍走 onSuccess, 此时 isSuccess() 为 false,
 * getException() 为 FundException(rstcode, rstmsg). 网络或解析失败走 onError.
 */
public abstract class DefaultCallback<T> {

    public static final String SUCCESS_CODE = "000000";

    private boolean success = true;
    private String resultCode;
    private String errorMessage;

    public void onStart() {
    }

    /** 收到应答后、onSuccess 之前调用; 应答体此时已被 parseResponse 读过 */
    public void onResponse(Response response) {
    }

    /**
     * Reads the reply as one JSON object, keeps rstcode/rstmsg and converts it into T (the type
     * argument of the callback's generic superclass).
     */
    public T parseResponse(Response response) throws Exception {
        JSONObject object = JSON.parseObject(response.body().string());
        if (object == null) {
            throw new java.io.IOException("empty reply");
        }
        resultCode = object.getString("rstcode");
        errorMessage = object.getString("rstmsg");
        success = SUCCESS_CODE.equals(resultCode);
        return convert(object);
    }

    /** 把应答对象转换为 T; 子类可改为只取其中一部分 */
    @SuppressWarnings("unchecked")
    protected T convert(JSONObject object) {
        Type type = getType();
        return type == null ? (T) object : (T) TypeUtils.cast(object, type, ParserConfig.getGlobalInstance());
    }

    /** T from the generic superclass; null when the callback is raw */
    protected Type getType() {
        Class<?> c = getClass();
        while (c != null && c != DefaultCallback.class) {
            Type s = c.getGenericSuperclass();
            if (s instanceof ParameterizedType
                    && DefaultCallback.class.isAssignableFrom((Class<?>) ((ParameterizedType) s).getRawType())) {
                Type arg = ((ParameterizedType) s).getActualTypeArguments()[0];
                return arg instanceof Class || arg instanceof ParameterizedType ? arg : null;
            }
            c = c.getSuperclass();
        }
        return null;
    }

    public void onSuccess(T data) {
    }

    /** 网络或解析失败; call 可能为 null (调用方直接转交错误时) */
    public void onError(Call call, Exception e) {
    }

    public boolean isSuccess() {
        return success;
    }

    public FundException getException() {
        return new FundException(resultCode, errorMessage);
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
