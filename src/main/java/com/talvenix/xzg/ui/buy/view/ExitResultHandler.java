/*
 * Finishes a buy by closing the password dialog, completing the BuyResult with values captured at
 * construction, mapping it to an OperateResultBean and opening ExitResultActivity with it. It also
 * saves the bank account that was used and, for payType "0" with a success apply code, resets the
 * saved Spxzg type; the other result handlers in this package pass their final result here.
 */
package com.talvenix.xzg.ui.buy.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talvenix.common.event.MessageEvent;
import com.talvenix.common.util.UserPrefsUtils;
import com.talvenix.xzg.adapter.BuyResultMapper;
import com.talvenix.xzg.bean.BuyResult;
import com.talvenix.xzg.bean.OperateResultBean;
import com.talvenix.xzg.codes.ShortCodeTables;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.account.property.ExitResultActivity;
import com.talvenix.xzg.widget.InputDealPwdDialog;

import org.greenrobot.eventbus.EventBus;

public class ExitResultHandler implements BuyResultHandler {
    private Context context;
    private String cardInfo;
    private String serveName;
    private String bankAccount;
    private String payType;
    private InputDealPwdDialog pwdDialog;

    /**
     * Null-safe; BuyResultDisplay and PollingResultHandler call it to close the password dialog.
     */
    public void dismissDialog() {
        if (pwdDialog != null) {
            pwdDialog.stopLoading();
            pwdDialog.dismiss();
        }
    }

    public ExitResultHandler(InputDealPwdDialog pwdDialog, String serveName, String cardInfo, String bankAccount, String payType, Context context) {
        this.pwdDialog = pwdDialog;
        this.serveName = serveName;
        this.cardInfo = cardInfo;
        this.bankAccount = bankAccount;
        this.context = context;
        this.payType = payType;
    }

    @Override
    public void onBuyResult(BuyResult result) {
        if (pwdDialog != null) {
            pwdDialog.stopLoading();
            pwdDialog.dismiss();
        }
        EventBus.getDefault().post(new MessageEvent(30000));
        result.setCardInfo(cardInfo);
        result.setPayType(payType);

        // A name already on the result, such as the fund name set by polling or by
        // ServeNameResultHandler, wins over the constructor's serveName.
        if (TextUtils.isEmpty(result.getServeName()))
            result.setServeName(serveName);

        BuyResultMapper mapper = new BuyResultMapper();
        OperateResultBean resultBean = mapper.toOperateResult(result);

        // Saved on every call under the key KEY_BANKCARD_ACCO, whatever the result says.
        UserPrefsUtils.putString(context, "KEY_BANKCARD_ACCO", bankAccount);

        // Only payType "0" together with a success apply code resets the saved type to 0.
        if ("0".equals(payType) && ShortCodeTables.successCodes.contains(result.getApplyst())) {
            UserSession.saveSpxzgType(0);
        }

        //打开支付结果页面
        Intent i = new Intent(context, ExitResultActivity.class);
        i.putExtra("bean", resultBean);
        context.startActivity(i);
    }
}
