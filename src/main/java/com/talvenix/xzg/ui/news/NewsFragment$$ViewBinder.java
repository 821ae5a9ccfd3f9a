/*
 * Copies three views from the inflated layout into NewsFragment's fields in bind and clears them
 * again in unbind, so the fragment must not use these fields after unbinding.
 */
package com.talvenix.xzg.ui.news;

import android.view.View;

import butterknife.ButterKnife;

import com.talvenix.xzg.R;

/**
 * Binds the message list, its refresh layout and the empty hint.
 */
public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: ButterKnife throws when the id is absent, and the quoted text
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.smrc_news, "field 'mSmrcNews'");
        target.mSmrcNews = finder.castView(view, R.id.smrc_news, "field 'mSmrcNews'");
        view = finder.findRequiredView(source, R.id.sr_fresh, "field 'mSrFresh'");
        target.mSrFresh = finder.castView(view, R.id.sr_fresh, "field 'mSrFresh'");
        view = finder.findRequiredView(source, R.id.ll_no_msg, "field 'mLlNoMsg'");
        target.mLlNoMsg = finder.castView(view, R.id.ll_no_msg, "field 'mLlNoMsg'");
    }

    @Override
    public void unbind(T target) {
        target.mSmrcNews = null;
        target.mSrFresh = null;
        target.mLlNoMsg = null;
    }
}
