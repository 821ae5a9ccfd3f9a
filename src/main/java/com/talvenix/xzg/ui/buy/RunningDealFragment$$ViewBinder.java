/*
 * ButterKnife view binder for RunningDealFragment: bind finds the required rv and refresh_layout
 * views in the source and casts them into mRv and mRefreshLayout, while unbind sets both fields
 * back to null.
 */
package com.talvenix.xzg.ui.buy;

import android.view.View;

import butterknife.ButterKnife;

import com.talvenix.xzg.R;

public class RunningDealFragment$$ViewBinder<T extends RunningDealFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRv = null;
        target.mRefreshLayout = null;
    }
}
