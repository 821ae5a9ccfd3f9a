/*
 * Drives two bank card requests: sendBankVerifyCode posts the card holder's details and returns a
 * SendBankVerifyCode result, and verifyCode sends an auth code with a serial number. Each step
 * reports to its own pair of view methods, and transport errors in both show the generic
 * unknow_error string.
 */
package com.talvenix.xzg.ui.buy.presenter;

import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.api.AccountRequests;
import com.talvenix.xzg.bean.SendBankVerifyCode;
import com.talvenix.xzg.bean.VerifyCode;

import okhttp3.Call;

public class VerifyCodePresenter extends VerifyCodeContract.VerifyCodePresenterBase {

    /**
     * codeBean must be non-null; its fields are read one by one and passed on as separate strings.
     */
    public void sendBankVerifyCode(SendBankVerifyCode codeBean) {
        String bankId = codeBean.getBankId();
        String bankAccount = codeBean.getBankAcco();
        String name = codeBean.getName();
        String mobileNo = codeBean.getMobileNo();
        String address = codeBean.getAddr();
        String idCard = codeBean.getIdno();
        // Argument order differs from the order the fields are read: mobile number comes before
        // name, and address goes last after the ID card number.
        AccountRequests.bindBankCard(bankId, bankAccount, mobileNo, name, idCard, address, new HttpCallback<SendBankVerifyCode>() {
            @Override
            public void onSuccess(SendBankVerifyCode result) {
                if (isSuccess()) {
                    getView().showSendCodeResult(result);
                } else {
                    getView().showSendCodeError(getErrorMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                getView().showSendCodeError(TApplication.getInstance().getString(R.string.unknow_error));
            }
        });
    }

    public void verifyCode(String authCode, String serialNo) {
        AccountRequests.verifyAuthCode(authCode, serialNo, new HttpCallback<VerifyCode>() {
            @Override
            public void onSuccess(VerifyCode result) {
                // Success also needs status "Y", and getStatus must be non-null whenever isSuccess
                // is true. If the status is not "Y", the view gets getErrorMessage.
                if (isSuccess() && result.getStatus().equals("Y")) {
                    getView().showVerifyResult(result);
                } else {
                    getView().showVerifyError(getErrorMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                getView().showVerifyError(TApplication.getInstance().getString(R.string.unknow_error));
            }
        });
    }

    /**
     * Empty, so nothing is loaded when the presenter starts.
     */
    @Override
    public void start() {

    }
}
