/*
 * Pairs a view that shows either customer info or a message with a presenter base bound to
 * AccountApi.
 */
package com.talvenix.xzg.ui.user.settings.presenter;

import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.UserInfo;

public class NicknameContract {

    public interface NicknameView {

        void showMessage(String message);

        void showInfo(UserInfo userInfo);
    }

    public static abstract  class NicknameBasePresenter extends BasePresenter<AccountApi, NicknameView>{
    }
}
