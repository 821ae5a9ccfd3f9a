/*
 * Carries a PasswordCallback and the password just checked, so that once the server accepts the
 * password RiskNoticeHelper can hand it to the caller's next method.
 */
package com.talvenix.xzg.helper;

/**
 * Description : 交易密码验证成功后的回调
 */

final class PwdCompleteCallback implements RiskNoticeHelper.CompletionCallback {

    private final RiskNoticeHelper.PasswordCallback callback;
    private final String password;

    private PwdCompleteCallback(RiskNoticeHelper.PasswordCallback callback, String password) {
        this.callback = callback;
        this.password = password;
    }

    /**
     * A fresh instance per entry binds each callback to the password it verified.
     */
    public static RiskNoticeHelper.CompletionCallback create(RiskNoticeHelper.PasswordCallback callback,
                                                             String password) {
        return new PwdCompleteCallback(callback, password);
    }

    @Override
    public void onComplete() {
        // Delegates to RiskNoticeHelper.invokeNext, which calls callback.next(password).
        RiskNoticeHelper.invokeNext(callback, password);
    }
}
