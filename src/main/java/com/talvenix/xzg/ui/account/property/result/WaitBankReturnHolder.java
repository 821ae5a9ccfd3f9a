/*
 * Result view shown while waiting for the bank's answer. applyStyle inflates the wait layout,
 * hides the result row and divider, and starts the refresh spinner, which is stopped after two
 * seconds. bindData makes pull-to-refresh query the order trace by the bean's id and the session
 * customer number. If the first record's payst is not K, the record gets account details copied
 * in, is mapped to an OperateResultBean and opens ExitResultActivity. Errors stop the spinner and
 * go to ErrorHandler.
 */
package com.talvenix.xzg.ui.account.property.result;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenix.common.http.callback.ListResponseCallback;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.adapter.TraceOrderMapper;
import com.talvenix.xzg.api.AccountRequests;
import com.talvenix.xzg.bean.OperateResultBean;
import com.talvenix.xzg.bean.TraceOrderInfo;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.account.property.ExitResultActivity;

import java.util.ArrayList;

import okhttp3.Call;

public class WaitBankReturnHolder extends AbstractResultView {

    public WaitBankReturnHolder(ViewGroup parent) {
        super(parent);
        title = TApplication.getStringRes(R.string.wait_bank_return);
    }

    @Override
    public void applyStyle() {
        // The third argument true attaches the inflated layout to resultFrame directly.
        LayoutInflater.from(parent.getContext()).inflate(R.layout.deal_result_wait, resultFrame, true);
        resultView.setVisibility(View.GONE);

        divider.setVisibility(View.GONE);
        refreshLayout.setEnabled(true);
        // The spinner shows on entry although no request is made here; a real query starts only on
        // pull-to-refresh.
        refreshLayout.setRefreshing(true);
        refreshLayout.setColorSchemeResources(R.color.dab96b,
                R.color._999999, R.color._222222);
        // A fixed 2000 ms delay that only stops the initial spinner.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopRefreshing();
            }
        }, 2000);
    }

    final void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void bindData(final OperateResultBean resultBean) {
        super.bindData(resultBean);
        // The listener captures this bean, so every pull queries the same order id.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                queryTraceOrder(resultBean);
            }
        });
    }

    final void queryTraceOrder(final OperateResultBean resultBean) {
        // The customer number comes from the current session and the serial from the bean's id.
        String customerId = UserSession.getMctCustNo();
        AccountRequests.queryAccountBySerial(customerId, resultBean.getId(),
                new ListResponseCallback<ArrayList<TraceOrderInfo>>() {

                    @Override
                    public void onSuccess(ArrayList<TraceOrderInfo> infos) {
                        // If the layout reports no context, the callback returns without changing
                        // any UI.
                        if (refreshLayout.getContext() == null)
                            return;
                        refreshLayout.setRefreshing(false);
                        // A null or empty list returns after the spinner is stopped.
                        if (infos == null || infos.isEmpty())
                            return;

                        // A response that arrives but reports failure is routed to onError with
                        // a null call.
                        if (isSuccess()) {
                            // Only the first record is used; any others in the list are ignored.
                            TraceOrderInfo traceOrderInfo = infos.get(0);
                            // A payst of K keeps the user on this screen with nothing opened; any
                            // other value, including null, opens the result screen.
                            if (!"K".equals(traceOrderInfo.getPayst())) {
                                // The values from getAccountNum, getAccountName and getAccountBank
                                // are copied onto the record before mapping, so the mapped bean
                                // carries them.
                                traceOrderInfo.setZLAccountNum(getAccountNum());
                                traceOrderInfo.setZLAccountName(getAccountName());
                                traceOrderInfo.setZLAccountBank(getAccountBank());
                                OperateResultBean resultBean = new TraceOrderMapper().toOperateResult(traceOrderInfo);
                                Intent intent = new Intent(parent.getContext(), ExitResultActivity.class);
                                // The mapped bean is passed under the key "bean".
                                intent.putExtra("bean", resultBean);
                                parent.getContext().startActivity(intent);
                            }

                        } else {
                            // onError below does not use its call argument, so passing null is
                            // harmless there.
                            onError(null, getException());
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (refreshLayout.getContext() == null)
                            return;
                        // Stops the spinner on every error that gets past the context check,
                        // including failures routed from onSuccess.
                        refreshLayout.setRefreshing(false);

                        ErrorHandler.showError(parent.getContext(), e);
                    }
                });
    }
}
