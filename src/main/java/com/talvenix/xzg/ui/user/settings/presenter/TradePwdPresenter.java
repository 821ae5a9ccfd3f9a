/*
 * Changes and verifies the trade password for the customer held in the session, and changeTradePwd
 * and verifyTradePwd each report through their own set of view callbacks. Both methods treat a
 * non-null successful reply as success. A null reply becomes an Exception with the text "Empty
 * response". A non-null failed reply becomes a FundException built from the reply's rstcode and
 * the callback's error message. Transport errors and exceptions thrown while starting a request go
 * to the plain-error callback of their own flow.
 */
package com.talvenix.xzg.ui.user.settings.presenter;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.exception.FundException;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.manager.UserSession;

import okhttp3.Call;

public class TradePwdPresenter extends TradePwdContract.TradePwdBasePresenter {

    /**
     * custNo and sessionKey are captured once at construction, so every later request uses the
     * session values from that moment.
     */
    private String custNo = UserSession.getMctCustNo();
    private String sessionKey = UserSession.getSessionKey();

    @Override
    public void start() {

    }

    public void changeTradePwd(String oldPwd, String newPwd) {
        try {
            AccountApi.modifyPassword(custNo, sessionKey, oldPwd, newPwd, new HttpCallback<PageResult>() {
                @Override
                public void onSuccess(PageResult result) {
                    if (result != null && isSuccess()) {
                        getView().showChangeSuccess();
                    } else if (result == null) {
                        getView().showChangeError(new Exception("Empty response"));
                    } else {
                        FundException fundException = new FundException(result.getRstcode(), getErrorMessage());
                        getView().showChangeFailure(fundException);
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    getView().showChangeError(e);
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while starting the request go to showChangeError, the same
            // callback that handles transport errors.
            getView().showChangeError(e);
        }
    }

    /**
     * Verifies through resetPasswordWithCode. Success calls onTradePwdVerified rather than a result
     * callback.
     */
    public void verifyTradePwd(String pwd) {
        try {
            AccountApi.resetPasswordWithCode(custNo, sessionKey, pwd, new HttpCallback<PageResult>() {
                @Override
                public void onSuccess(PageResult result) {
                    if (result != null && isSuccess()) {
                        getView().onTradePwdVerified();
                    } else if (result == null) {
                        getView().showError(new Exception("Empty response"));
                    } else {
                        // When the failed reply carries an errchance string, it is passed
                        // unchanged beside the FundException. A null errchance falls back to plain
                        // showFundError, and both branches build the same FundException.
                        if (result.getErrchance() != null) {
                            FundException fundException = new FundException(result.getRstcode(), getErrorMessage());
                            getView().showFundErrorWithChance(fundException, result.getErrchance());
                        } else {
                            FundException fundException = new FundException(result.getRstcode(), getErrorMessage());
                            getView().showFundError(fundException);
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    getView().showError(e);
                }
            });
        } catch (Exception e) {
            // In this flow, exceptions thrown while starting the request go to showError rather
            // than to the change callbacks.
            getView().showError(e);
        }
    }
}
