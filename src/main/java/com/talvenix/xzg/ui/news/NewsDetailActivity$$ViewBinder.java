/*
 * Binds the news detail screen's views to fields of a NewsDetailActivity and routes clicks on two
 * navigation-bar views to its onClick. bind must run once the layout is in place, because every
 * lookup is required and fails if an id is missing from source. unbind clears the same eleven
 * fields.
 */
package com.talvenix.xzg.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

/**
 * Binds views for any NewsDetailActivity subtype, so each field it writes must remain visible to
 * this class in the same package.
 */
public class NewsDetailActivity$$ViewBinder<T extends NewsDetailActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each view is looked up by id, checked as required and cast to the field's type. The quoted
     * description string only appears in the error message when a view is absent or has the wrong
     * type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.mIvBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
        target.mLlBack = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack'"), R.id.ll_back, "field 'mLlBack'");
        // One lookup serves both the field and the click listener, so the listener is attached to
        // the same view instance that is stored in mIvNavRight.
        view = (View) finder.findRequiredView(source, R.id.iv_nav_right, "field 'mIvNavRight' and method 'onClick'");
        target.mIvNavRight = (ImageView) finder.castView(view, R.id.iv_nav_right, "field 'mIvNavRight'");
        // The debouncing listener drops repeated taps that arrive in quick succession, so a double
        // tap on the share icon reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTxtNavRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_nav_right, "field 'mTxtNavRight'"), R.id.txt_nav_right, "field 'mTxtNavRight'");
        view = (View) finder.findRequiredView(source, R.id.ll_nav_right, "field 'mLlNavRight' and method 'onClick'");
        target.mLlNavRight = (LinearLayout) finder.castView(view, R.id.ll_nav_right, "field 'mLlNavRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mLlAscvHolder = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_ascv_holder, "field 'mLlAscvHolder'"), R.id.ll_ascv_holder, "field 'mLlAscvHolder'");
        target.mNavigationBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.navigation_bar, "field 'mNavigationBar'"), R.id.navigation_bar, "field 'mNavigationBar'");
        target.mTvTitleNew = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_new, "field 'mTvTitleNew'"), R.id.tv_title_new, "field 'mTvTitleNew'");
        target.mTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
        target.mTvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");

    }

    /**
     * Nulls the same eleven fields that bind sets, so the activity no longer holds references to
     * its views after unbinding. Listeners on the views themselves are left in place.
     */
    @Override public void unbind(T target) {
        target.mIvBack = null;
        target.mLlBack = null;
        target.mIvNavRight = null;
        target.mTxtNavRight = null;
        target.mLlNavRight = null;
        target.mTvTitle = null;
        target.mLlAscvHolder = null;
        target.mNavigationBar = null;
        target.mTvTitleNew = null;
        target.mTvTime = null;
        target.mTvContent = null;
    }
}
