/*
 * Pairs a bank card view, which receives either a non-empty card list or a message string, with a
 * presenter base bound to AccountRequests.
 */
package com.talvenix.xzg.ui.user.settings.presenter;

import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.AccountRequests;
import com.talvenix.xzg.bean.UserBankCard;

import java.util.ArrayList;

public class BankCardContract {

    public interface BankCardView {

        void showMessage(String message);

        void showBankCards(ArrayList<UserBankCard> bankCards);
    }

    public static abstract class BankCardBasePresenter extends BasePresenter<AccountRequests, BankCardView> {

    }
}
