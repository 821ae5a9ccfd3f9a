package com.talvenix.common.mvpbase.model;

/**
 * MVP 中 Model 的标记接口
 */
public interface Model {
}
