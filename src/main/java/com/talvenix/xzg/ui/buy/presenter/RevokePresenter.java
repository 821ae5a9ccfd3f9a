/*
 * Loads the current customer's order list and revokes a single order, reporting each outcome on
 * the RevokeView. Query results and failures go to showTraceOrders and showQueryError, while
 * revoke results and failures go to showRevokeResult and showRevokeError, so the two flows never
 * share a view callback.
 */
package com.talvenix.xzg.ui.buy.presenter;

import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.http.callback.ListResponseCallback;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.api.AccountRequests;
import com.talvenix.xzg.bean.RevokeReseult;
import com.talvenix.xzg.bean.TraceOrderInfo;
import com.talvenix.xzg.bean.ZLAccountInfo;
import com.talvenix.xzg.manager.UserSession;

import java.util.ArrayList;

import okhttp3.Call;

public class RevokePresenter extends RevokeContract.RevokePresenterBase {

    public void loadTraceOrders() {
        // Read from UserSession on each call rather than stored in the presenter.
        String mctCustNo = UserSession.getMctCustNo();
        AccountRequests.queryAccountInfo(mctCustNo, new ListResponseCallback<ArrayList<TraceOrderInfo>>() {
            @Override
            public void onSuccess(ArrayList<TraceOrderInfo> result) {
                if (isSuccess()) {
                    // Bank, name and account number come from getters on the callback itself, not
                    // from the order list, and are packed into a new ZLAccountInfo for the view.
                    ZLAccountInfo info = new ZLAccountInfo();
                    info.setZLAccountBank(getAccountBank());
                    info.setZLAccountName(getAccountName());
                    info.setZLAccountNum(getAccountNum());
                    getView().showTraceOrders(result, info);
                } else {
                    // The result code "100006" is shown as an empty result
                    // rather than an error.
                    if ("100006".equals(getResultCode())) {
                        getView().showTraceOrders(null, null);
                    } else {
                        // Any other failure code sends the fixed string "000000" rather than the
                        // server message.
                        getView().showQueryError("000000");
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                getView().showQueryError(TApplication.getInstance().getString(R.string.unknow_error));
            }
        });
    }

    /**
     * Revokes an order through AccountRequests.revokeOrder and passes all three arguments through
     * unchanged.
     */
    public void revokeOrder(String serialNo, String tradeAccount, String tradePassword) {
        AccountRequests.revokeOrder(serialNo, tradeAccount, tradePassword, new HttpCallback<RevokeReseult>() {
            @Override
            public void onSuccess(RevokeReseult result) {
                // Failures show the server message; transport errors in onError fall back to the
                // unknow_error string.
                if (isSuccess()) {
                    getView().showRevokeResult(result);
                } else {
                    getView().showRevokeError(getErrorMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                getView().showRevokeError(TApplication.getInstance().getString(R.string.unknow_error));
            }
        });
    }
}
