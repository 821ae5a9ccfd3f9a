package com.talvenix.xzg.ui.buy.view;

import android.app.Activity;

import com.talvenix.xzg.codes.ShortCodeTables;
import com.talvenix.xzg.widget.BankCardDialog;
import com.talvenix.xzg.widget.InputDealPwdDialog;

/**
 * Picks the handler chain for a buy response from its pay status, apply status and pay type.
 */
public class BuyResultHandlerFactory {

    /**
     *
     * @param pwdDialog     密码输入dialog
     * @param cardDialog    银行卡选择dialog
     * @param payst         支付状态
     * @param serveName     产品简称
     * @param cardInfo      购买时所用银行卡信息
     * @param bankAccount   银行卡号
     * @param payType       支付方式
     * @param applyst       申请状态
     * @param context       上下文
     * @return 购买结果处理对象
     */
    public static BuyResultHandler createHandler(InputDealPwdDialog pwdDialog, BankCardDialog cardDialog,
                                                 String payst, String serveName, String cardInfo, String bankAccount, String payType, String applyst, Activity context) {
        // 打开支付结果界面
        BuyResultHandler resultHandler = new ExitResultHandler(pwdDialog, serveName, cardInfo, bankAccount, payType, context);

        // Always built, so that PollingResultHandler can hand it payst "F" results after polling.
        BuyResultHandler resultDisplay = new BuyResultDisplay(context, cardDialog, (ExitResultHandler) resultHandler);

        // Payst "F" shows the failure dialog. Payst "K", a success apply code or applyst "W" polls
        // unless payType is "1". Everything else looks up the service name.
        if (!"F".equals(payst)) {
            if ("K".equals(payst) || ShortCodeTables.successCodes.contains(applyst) || "W".equals(applyst)) {
                // payType must be non-null on this path.
                if (payType.equals("1")) {
                    resultHandler = new ServeNameResultHandler((ExitResultHandler) resultHandler);
                } else {
                    resultHandler = new PollingResultHandler(context, (ExitResultHandler) resultHandler, (BuyResultDisplay) resultDisplay);
                }
            } else {
                resultHandler = new ServeNameResultHandler((ExitResultHandler) resultHandler);
            }
        } else {
            resultHandler = resultDisplay;
        }
        return resultHandler;
    }
}
