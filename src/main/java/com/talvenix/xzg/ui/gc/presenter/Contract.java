/*
 * Pairs the prove view, which receives a success flag or an exception, with an abstract presenter
 * base bound to AccountRequests and that view.
 */
package com.talvenix.xzg.ui.gc.presenter;

import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.AccountRequests;

public class Contract {
    public interface ProveView {
        void onResult(boolean isSuccess);

        void onError(Exception e);
    }

    public static abstract class Presenter extends BasePresenter<AccountRequests, ProveView> {

    }
}
