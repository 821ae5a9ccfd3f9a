/*
 * Connects TradeCommonActivity's annotated fields and click handler to the inflated layout. bind
 * looks up each id in source through the Finder, casts the view where the field type needs it, and
 * stores it on the target. Both tab labels get a debouncing click listener that forwards to
 * target.onClick, which picks the tab from the view id. unbind clears the same six fields so the
 * activity no longer holds the views, and a later bind must run before they are read again.
 */
package com.talvenix.xzg.ui.account;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

public class TradeCommonActivity$$ViewBinder<T extends TradeCommonActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the description string in its message when the id is absent,
        // so the layout must contain every id looked up here.
        view = finder.findRequiredView(source, R.id.tv_running_trade, "field 'mTvRunningTrade' and method 'onClick'");
        target.mTvRunningTrade = finder.castView(view, R.id.tv_running_trade, "field 'mTvRunningTrade'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_history_trade, "field 'mTvHistoryTrade' and method 'onClick'");
        target.mTvHistoryTrade = finder.castView(view, R.id.tv_history_trade, "field 'mTvHistoryTrade'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mFmhistoryRunning = finder.castView((View) finder.findRequiredView(source, R.id.fm_history_running, "field 'mFmhistoryRunning'"), R.id.fm_history_running, "field 'mFmhistoryRunning'");
        target.mViewLineLeft = finder.findRequiredView(source, R.id.view_line_left, "field 'mViewLineLeft'");
        target.mViewLineRight = finder.findRequiredView(source, R.id.view_line_right, "field 'mViewLineRight'");
        target.mVpContent = finder.castView((View) finder.findRequiredView(source, R.id.vp_content, "field 'mVpContent'"), R.id.vp_content, "field 'mVpContent'");
    }

    @Override
    public void unbind(T target) {
        target.mTvRunningTrade = null;
        target.mTvHistoryTrade = null;
        target.mFmhistoryRunning = null;
        target.mViewLineLeft = null;
        target.mViewLineRight = null;
        target.mVpContent = null;
    }
}
