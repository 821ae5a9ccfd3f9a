/*
 * Loads the bank cards bound to the session customer and turns the reply into either a card list
 * or a message for the BankCardView.
 */
package com.talvenix.xzg.ui.user.settings.presenter;

import com.talvenix.common.http.callback.ListResponseCallback;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.api.AccountRequests;
import com.talvenix.xzg.bean.UserBankCard;
import com.talvenix.xzg.manager.UserSession;

import java.util.ArrayList;

import okhttp3.Call;

public class BankCardListPresenter extends BankCardContract.BankCardBasePresenter {

    public void loadBankCards() {
        AccountRequests.queryBankBinding("", UserSession.getMctCustNo(), new ListResponseCallback<ArrayList<UserBankCard>>() {
            @Override
            public void onSuccess(ArrayList<UserBankCard> result) {
                if (isSuccess()) {
                    // A null list and an empty list both fall through to the no_data message, so
                    // showBankCards only ever receives at least one card.
                    if (result != null && result.size() > 0) {
                        getView().showBankCards(result);
                    } else {
                        // 没有银行卡
                        getView().showMessage(TApplication.getInstance().getString(R.string.no_data));
                    }
                } else {
                    // A server-side failure shows the callback's error message, even when a list
                    // came back with it.
                    getView().showMessage(getErrorMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // Transport errors drop the exception and show the generic unknow_error string
                // instead.
                getView().showMessage(TApplication.getInstance().getString(R.string.unknow_error));
            }
        });
    }
}
