/*
 * Binds the bank-card recognition presenter to BankCardOcrModel and defines the view callbacks for
 * a recognized card number or an error.
 */
package com.talvenix.xzg.ui.user.account.contract;

import com.talvenix.common.mvpbase.presenter.BasePresenter;

public class BankCardOcrContract {
    public static abstract class BankCardOcrPresenter extends BasePresenter<BankCardOcrModel, BankCardOcrView> {

    }

    public interface BankCardOcrView {
        void onSuccess(String cardNumber);

        void onError(Exception exception);
    }
}
