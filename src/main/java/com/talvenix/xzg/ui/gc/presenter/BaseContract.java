/*
 * Fixes a presenter base on FundRequests with an untyped Object view, for presenters such as
 * DetailPresenter to extend.
 */
package com.talvenix.xzg.ui.gc.presenter;

import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.FundRequests;

public class BaseContract {
    public static abstract class BaseModelPresenter extends BasePresenter<FundRequests, Object> {
    }
}
