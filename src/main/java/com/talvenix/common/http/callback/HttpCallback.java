package com.talvenix.common.http.callback;

/**
 * 把整个应答对象解析为 T
 */
public abstract class HttpCallback<T> extends DefaultCallback<T> {
}
