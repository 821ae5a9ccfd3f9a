package com.talvenix.common.net.callback;

/**
 * 全局错误回调
 */
public class ErrorCallbacks {

    /**
     * 会话失效(rstcode 100019)时回调; AppConfig.init 收到的 Application 实现它即可
     */
    public interface TokenErrorListener {
        void onTokenError(String errorCode, String msg, String alertMsg);
    }
}
