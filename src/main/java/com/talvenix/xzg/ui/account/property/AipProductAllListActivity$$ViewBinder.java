/*
 * Binds the rv RecyclerView into AipProductAllListActivity.mRv, failing with a message naming the
 * field if the view is absent, and clears that field on unbind.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;

import butterknife.ButterKnife;

import com.talvenix.xzg.R;

public class AipProductAllListActivity$$ViewBinder<T extends AipProductAllListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    }

    @Override
    public void unbind(T target) {
        target.mRv = null;
    }
}
