/*
 * Checked exception that carries the server's error code beside the message passed to Exception.
 */
package com.talvenix.common.exception;

/**
 * 业务异常: 服务端返回的 rstcode 与 rstmsg
 */
public class FundException extends Exception {

    private final String errorCode;

    public FundException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
