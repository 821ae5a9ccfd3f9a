/*
 * Holds one status String, which is null until setStatus is called. Nothing here compares it.
 */
package com.talvenix.xzg.bean;

import com.talvenix.common.adapter.PageResult;

/**
 * 验证码校验结果，status 为 "Y" 表示通过
 */
public class VerifyCode extends PageResult {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
