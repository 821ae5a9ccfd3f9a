/*
 * Lists the user's in-progress trade orders and lets one be cancelled. Loads go through the
 * presenter and land in showTraceOrders, which refills the orders list that the RecyclerView
 * adapter shares, or in showQueryError; pull-to-refresh reloads the same way. A row click records
 * selectedPosition, and revokeOrder(pwd) first sends the password through AccountApi and, only on
 * success, asks the presenter to revoke the order at that position. showRevokeResult patches that
 * row and opens ExitResultActivity. onCreateView is routed through an analytics aspect before
 * ButterKnife binds the fields.
 */
package com.talvenix.xzg.ui.buy;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.aop.FragmentAspectj;
import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.base.StateFragment;
import com.talvenix.common.event.MessageEvent;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.adapter.TraceOrderMapper;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.api.AccountRequests;
import com.talvenix.xzg.bean.OperateResultBean;
import com.talvenix.xzg.bean.RevokeReseult;
import com.talvenix.xzg.bean.TraceOrderInfo;
import com.talvenix.xzg.bean.ZLAccountInfo;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.account.property.ExitResultActivity;
import com.talvenix.xzg.ui.buy.presenter.RevokeContract;
import com.talvenix.xzg.ui.buy.presenter.RevokePresenter;
import com.talvenix.xzg.widget.InputDealPwdDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class RunningDealFragment extends StateFragment<RevokePresenter, AccountRequests> implements RevokeContract.RevokeView {
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    private RunningDealAdapter adapter;
    /**
     * Shared with the adapter and RunningDealItemClickListener; it is cleared and refilled in
     * place so the adapter keeps showing the same list instance.
     */
    List<TraceOrderInfo> orders = new ArrayList<>();
    /**
     * Row of the last child click, set by RunningDealItemClickListener; while it is -1 revokeOrder
     * sends nothing.
     */
    int selectedPosition = -1;
    /**
     * Package-visible so the item click listener can show it after the revoke is confirmed.
     */
    InputDealPwdDialog pwdDialog;
    /**
     * Account details from the latest order load, copied onto an order before it is shown in
     * ExitResultActivity; null until showTraceOrders has run.
     */
    private ZLAccountInfo accountInfo;
    private Handler handler;
    /**
     * Counts reloads made while waiting for the last successful order to appear. It is reset each
     * time the list is shown.
     */
    private int retryCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_deal_detail;
    }

    @Override
    public void initContentViews(View rootView) {
        // Created before the first load at the end of this method, since showTraceOrders may post
        // delayed retries to it.
        handler = new Handler();
        mRefreshLayout.setColorSchemeResources(R.color.dab96b, R.color._999999, R.color._222222);
        mRefreshLayout.setOnRefreshListener(RunningDealRefreshListener.create(this));
        pwdDialog = new InputDealPwdDialog(getActivity(), R.style.dialogStyle);
        pwdDialog.setPwdCompleteListener(RunningDealPwdListener.create(this));
        pwdDialog.setOnDismissListener(RunningDealDismissListener.create(this));
        // The adapter receives the orders list itself, so later clear, addAll and notify calls
        // change what is displayed.
        adapter = new RunningDealAdapter(orders);
        adapter.setOnItemChildClickListener(new RunningDealItemClickListener(this));
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(adapter);
        showContent();
        // The first load starts once every view, dialog and adapter above is in place, because its
        // results touch all of them.
        getPresenter().loadTraceOrders();
    }

    @Override
    public String getTitle() {
        return "进行中的交易";
    }

    /**
     * Reloads through the same presenter call initContentViews makes.
     */
    final void refreshData() {
        getPresenter().loadTraceOrders();
    }

    /**
     * Loading is shown before the position check; when a row is selected, the password is sent
     * with the customer number and session key, and the revoke request follows only if that call
     * succeeds.
     */
    final void revokeOrder(String pwd) {
        pwdDialog.startLoading();
        if (selectedPosition >= 0) {
            try {
                AccountApi.resetPasswordWithCode(UserSession.getMctCustNo(), UserSession.getSessionKey(), pwd, new HttpCallback<PageResult>() {
                    @Override
                    public void onSuccess(PageResult result) {
                        // A non-null error-chance value selects the trade-password error display,
                        // which receives that value; otherwise the generic error is shown.
                        if (!isSuccess()) {
                            if (result.getErrchance() != null) {
                                ErrorHandler.showTradePwdError(getContext(), getException(), result.getErrchance());
                            } else {
                                ErrorHandler.showError(getContext(), getException());
                            }
                            pwdDialog.stopLoading();
                            // On a rejected password the dialog stays open with its input cleared
                            // so another password can be entered.
                            pwdDialog.resetInput();
                        } else {
                            // The order is looked up by selectedPosition when the response
                            // arrives, the same index showRevokeResult later uses to find the row
                            // to update.
                            final TraceOrderInfo orderInfo = orders.get(selectedPosition);
                            getPresenter().revokeOrder(orderInfo.getSerialno(), orderInfo.getTradeacco(), pwd);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A failed request closes the dialog entirely, unlike a rejected password
                        // which keeps it open.
                        pwdDialog.stopLoading();
                        pwdDialog.dismiss();
                        ErrorHandler.showError(getContext(), e);
                    }
                });
            } catch (Exception e) {
                // An exception thrown while building the request is handled like onError above.
                pwdDialog.stopLoading();
                pwdDialog.dismiss();
                ErrorHandler.showError(getContext(), e);
            }
        }
    }


    /**
     * Only ends the loading state; the entered input is left as it is.
     */
    private void onPwdDialogDismiss(DialogInterface dialog) {
        pwdDialog.stopLoading();
    }

    // 供密码框关闭监听调用
    static void notifyPwdDialogDismiss(RunningDealFragment fragment, DialogInterface dialog) {
        fragment.onPwdDialogDismiss(dialog);
    }

    @Override
    public View createView(final ViewGroup container) {
        titleBarVisible = false;
        return super.createView(container);
    }

    @Override
    public void showRevokeResult(final RevokeReseult reseult) {
        // Posts a MessageEvent with code 30000 on the default EventBus for subscribers elsewhere.
        dismissPwdDialog();
        EventBus.getDefault().post(new MessageEvent(30000));
        final TraceOrderInfo orderInfo = orders.get(selectedPosition);
        orderInfo.setCancancel(0);
        orderInfo.setApplyst("1".equals(orderInfo.getPaytype()) ? "I" : "C");
        orderInfo.setTypedetail("已撤单");
        orderInfo.setCanceldt(reseult.getCanceldt());
        orderInfo.setCanceltm(reseult.getCanceltm());
        orderInfo.setCanceltransferdt(reseult.getCanceltransferdt());
        // accountInfo comes from an earlier showTraceOrders; these calls need it to be non-null.
        orderInfo.setZLAccountBank(accountInfo.getZLAccountBank());
        orderInfo.setZLAccountName(accountInfo.getZLAccountName());
        orderInfo.setZLAccountNum(accountInfo.getZLAccountNum());
        // Rebinds only this row; the rest of the list stays as it is.
        adapter.notifyItemChanged(selectedPosition);

        openExitResult(orderInfo);
    }

    /**
     * Used both after a revoke and from the detail click; copies the account fields onto the
     * order, maps it with TraceOrderMapper and passes the result as "bean" with this class's
     * simple name as "from".
     */
    private void openExitResult(TraceOrderInfo orderInfo) {
        orderInfo.setZLAccountBank(accountInfo.getZLAccountBank());
        orderInfo.setZLAccountName(accountInfo.getZLAccountName());
        orderInfo.setZLAccountNum(accountInfo.getZLAccountNum());

        final OperateResultBean operateResultBean = new TraceOrderMapper().toOperateResult(orderInfo);

        final Intent intent = new Intent(getActivity(), ExitResultActivity.class);
        intent.putExtra("bean", operateResultBean)
                .putExtra("from", RunningDealFragment.class.getSimpleName());
        startActivity(intent);
    }

    // 供列表点击监听调用
    static void showExitResult(RunningDealFragment fragment, TraceOrderInfo orderInfo) {
        fragment.openExitResult(orderInfo);
    }

    @Override
    public void showRevokeError(final String msg) {
        dismissPwdDialog();
        ToastUtils.showToast(msg);
    }

    /**
     * Null-guarded because pwdDialog only exists after initContentViews.
     */
    private void dismissPwdDialog() {
        if (pwdDialog != null) {
            pwdDialog.dismiss();
        }
    }

    @Override
    public void showTraceOrders(final ArrayList<TraceOrderInfo> orderInfos, ZLAccountInfo accountInfo) {
        // Returns early when isActivityAlive reports false, leaving the list and refresh indicator
        // untouched.
        if (!isActivityAlive()) {
            return;
        }
        this.accountInfo = accountInfo;
        String bizNum = PreferenceHelper.getString(getContext(), "lastSuccessBizNum");
        if (!TextUtils.isEmpty(bizNum)) {
            if (orderInfos != null && !orderInfos.isEmpty() && bizNum.equals(orderInfos.get(0).getSerialno())) {
                // Clearing the stored number ends the matching, so later loads show their lists
                // straight away.
                PreferenceHelper.putString(getContext(), "lastSuccessBizNum", "");
            } else {
                retryCount++;
                if (retryCount < 3) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getPresenter().loadTraceOrders();
                        }
                    }, 2000);
                    // Returns without touching the list or the refresh indicator, so a
                    // pull-to-refresh keeps spinning through the retries.
                    return;
                }
            }
        }
        // Reset on every shown list, whether it matched or the retries ran out.
        retryCount = 0;
        // Cleared before the null check, so a null result also empties the list.
        orders.clear();
        // Stops the spinner for pull-to-refresh loads; for other loads the check simply fails.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // A non-null but empty list still shows the content state rather than the empty state.
        if (orderInfos != null) {
            showContent();
            orders.addAll(orderInfos);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
            showEmpty();
        }
    }

    @Override
    public void showQueryError(String msg) {
        if (!isActivityAlive()) {
            return;
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if ("000000".equals(msg)) {
            showEmpty();
        } else {
            ToastUtils.showToastOnAnyThread(msg);
            showNetworkError();
        }
    }

    //************************************************************************************************
    // aspectj 配置
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * Builds the descriptor of onCreateView's execution once, in the static initializer, and every
     * onCreateView call reuses it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("RunningDealFragment.java", RunningDealFragment.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.talvenix.xzg.ui.buy.RunningDealFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "",
                "android.view.View"), 279);
    }

    /**
     * Takes the fragment, inflater, container, saved state and join point in the order
     * onCreateView packs them; builds the view through the base class, then binds the annotated
     * fields to it, and leaves the join point unused.
     */
    static final View createViewAndBind(final RunningDealFragment fragment, final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState, final JoinPoint thisJoinPoint) {
        final View view = fragment.superOnCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(fragment, view);
        return view;
    }

    /**
     * Gives the static helper a way to reach super.onCreateView, which a static method cannot call
     * directly.
     */
    private View superOnCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The view is produced by FragmentAspectj from a RunningDealCreateViewAction closure whose
        // state holds this fragment, the inflater, container, saved state and join point.
        final JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, new Object[]{inflater, container, savedInstanceState});
        return (View) FragmentAspectj.aspectOf().fragmentOnCreateViewMethod(new RunningDealCreateViewAction(new Object[]{this, inflater, container, savedInstanceState, thisJoinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the annotated fields that were bound in createViewAndBind.
        ButterKnife.unbind(this);
    }

}
