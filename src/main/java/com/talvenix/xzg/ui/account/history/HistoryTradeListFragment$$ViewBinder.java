/*
 * Binds the fragment's list and swipe-refresh fields to views found by id in source, failing on a
 * missing id. unbind sets both to null, which is why the fragment checks mRefreshLayout for null
 * in late callbacks.
 */
package com.talvenix.xzg.ui.account.history;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talvenix.xzg.R;

public class HistoryTradeListFragment$$ViewBinder<T extends HistoryTradeListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mRv = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
        target.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRv = null;
        target.mRefreshLayout = null;
    }
}
