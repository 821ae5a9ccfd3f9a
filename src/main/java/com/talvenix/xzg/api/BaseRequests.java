package com.talvenix.xzg.api;

/**
 * 请求基类
 */
public class BaseRequests {
}
