/*
 * Lists the user's history trades and opens a detail screen for a tapped entry. initContentViews
 * asks the presenter for trades straight away and again on every pull-to-refresh, keeping the
 * returned handle. The presenter answers through showTrades, onFundError or onError, which stop
 * the refresh spinner and switch between the content and empty states. Views are bound in
 * onCreateView and cleared in onDestroyView, but the request is cancelled only in onDetach, so
 * callbacks can arrive after the views are already gone.
 */
package com.talvenix.xzg.ui.account.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvenix.common.base.StateFragment;
import com.talvenix.common.exception.FundException;
import com.talvenix.common.http.request.HttpRequestHandle;
import com.talvenix.common.util.ErrorHandler;
import com.talvenix.xzg.R;
import com.talvenix.xzg.api.AccountRequests;
import com.talvenix.xzg.bean.HistoryTradeInfo;
import com.talvenix.xzg.ui.account.history.trade.HistoryTradeContract;
import com.talvenix.xzg.ui.account.history.trade.HistoryTradePresenterImpl;

import java.util.List;

/**
 * 功能描述:历史交易记录
 */
public class HistoryTradeListFragment extends StateFragment<HistoryTradePresenterImpl, AccountRequests> implements HistoryTradeContract.HistoryTradeView {

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private HistoryTradeAdapter adapter;
    /**
     * Only the latest request is kept: each refresh overwrites it, so onDetach cancels just that
     * one.
     */
    private HttpRequestHandle pendingRequest;
    private List<HistoryTradeInfo.DatalistBean> tradeList;

    @Override
    public String getPageName() {
        return "历史交易";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_deal_detail;
    }

    @Override
    public View createView(ViewGroup container) {
        // Set before super.createView so the base fragment sees the value while building the view.
        titleBarVisible = false;
        return super.createView(container);
    }

    @Override
    public void initContentViews(View rootView) {
        // Content is shown first; when the request finishes, showTrades or an error callback
        // switches to content or to the empty state.
        showContent();
        pendingRequest = getPresenter().queryTrades();
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pendingRequest = getPresenter().queryTrades();
            }
        });
    }

    @Override
    public void onFundError(FundException e) {
        if (isActivityAlive()) {
            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);

            }
            showEmpty();
        }
    }

    @Override
    public void onError(Exception e) {
        if (isActivityAlive()) {
            ErrorHandler.showError(getActivity(), e);
            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
            showEmpty();
        }
    }

    @Override
    public void showTrades(List<HistoryTradeInfo.DatalistBean> trades) {
        // Skips the update when the activity is gone or the views have been unbound.
        if (isActivityAlive() && mRefreshLayout != null) {
            if (mRefreshLayout.isRefreshing())
                mRefreshLayout.setRefreshing(false);
            tradeList = trades;
            // A null list and an empty list both lead to the empty state.
            if (tradeList != null && tradeList.size() > 0) {
                // 回调成功显示内容
                showContent();
                onLoadComplete();
                // A new adapter is built for each result, so the click listener below always
                // indexes the same list this adapter shows; a tap on row 2 opens tradeList.get(2).
                adapter = new HistoryTradeAdapter(tradeList);
                mRv.setAdapter(adapter);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.ll_history:
                                // Only taps on the ll_history child open the detail screen; any
                                // other child id is ignored.
                                openDetail(tradeList.get(position));
                                break;
                            default:
                                break;
                        }
                    }
                });
            } else {
                showEmpty();
            }
        }
    }

    private void openDetail(HistoryTradeInfo.DatalistBean tradeDetail) {
        Intent intent = new Intent(getActivity(), HistoryTradeActivity.class);
        // The bean travels as an extra keyed by this class's simple name, and HistoryTradeActivity
        // reads it back with getSerializableExtra under the same key.
        intent.putExtra(HistoryTradeListFragment.class.getSimpleName(), tradeDetail);
        startActivity(intent);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // The handle is null if no request has been issued yet.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super, because the root view comes from the base class's
        // onCreateView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
