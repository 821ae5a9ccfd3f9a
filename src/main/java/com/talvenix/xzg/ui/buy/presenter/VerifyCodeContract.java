/*
 * Declares the callbacks for sending a bank card verification code and for checking that code,
 * each step with its own result and error method, plus the presenter base.
 */
package com.talvenix.xzg.ui.buy.presenter;

import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.AccountRequests;
import com.talvenix.xzg.bean.SendBankVerifyCode;
import com.talvenix.xzg.bean.VerifyCode;

public class VerifyCodeContract {

    public interface VerifyCodeView{

        void showSendCodeResult(SendBankVerifyCode result);

        void showVerifyResult(VerifyCode result);

        void showSendCodeError(String msg);

        void showVerifyError(String msg);
    }

    public static abstract class VerifyCodePresenterBase extends BasePresenter<AccountRequests, VerifyCodeView> {

    }
}
