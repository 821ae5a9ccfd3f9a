/*
 * Binds each view of the plan-result screen to its field on the activity, and routes clicks on
 * three of those views into one click handler. For each view, bind first looks it up in the source
 * and then casts it to the field's type. The lookups are all required, so a layout that lacks any
 * of these ids fails during bind, and the error message names the field. unbind reverses bind by
 * clearing every field it set.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;
import com.talvenix.xzg.widget.ScrollListView;

/**
 * The type parameter is bounded by the activity, so this one binder can fill the fields of the
 * activity or of any subclass of it.
 */
public class SetToVoteActivity$$ViewBinder<T extends SetToVoteActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. On a clickable view the listener must be attached
        // before the local is reassigned to the next view.
        View view;
        view = finder.findRequiredView(source, R.id.fm_vote_result_head_container, "field 'mFmVoteResultHeadContainer'");
        target.mFmVoteResultHeadContainer = finder.castView(view, R.id.fm_vote_result_head_container, "field 'mFmVoteResultHeadContainer'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
        target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
        view = finder.findRequiredView(source, R.id.tv_vote_period, "field 'mTvVotePeriod'");
        target.mTvVotePeriod = finder.castView(view, R.id.tv_vote_period, "field 'mTvVotePeriod'");
        view = finder.findRequiredView(source, R.id.tv_pay_date, "field 'mTvPayDate'");
        target.mTvPayDate = finder.castView(view, R.id.tv_pay_date, "field 'mTvPayDate'");
        view = finder.findRequiredView(source, R.id.tv_serve_name, "field 'mTvServeName'");
        target.mTvServeName = finder.castView(view, R.id.tv_serve_name, "field 'mTvServeName'");
        view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'mTvPayType'");
        target.mTvPayType = finder.castView(view, R.id.tv_pay_type, "field 'mTvPayType'");
        view = finder.findRequiredView(source, R.id.tv_link_card, "field 'mTvLinkCard'");
        target.mTvLinkCard = finder.castView(view, R.id.tv_link_card, "field 'mTvLinkCard'");
        view = finder.findRequiredView(source, R.id.lv, "field 'mLv'");
        target.mLv = finder.castView(view, R.id.lv, "field 'mLv'");
        view = finder.findRequiredView(source, R.id.ll_vote_list, "field 'mLlVoteList'");
        target.mLlVoteList = finder.castView(view, R.id.ll_vote_list, "field 'mLlVoteList'");
        // The description names both the field and the click method, so a missing view is reported
        // as breaking the click binding as well.
        view = finder.findRequiredView(source, R.id.tv_change, "field 'mTvChange' and method 'onViewClicked'");
        target.mTvChange = finder.castView(view, R.id.tv_change, "field 'mTvChange'");
        // The debouncing listener ignores a second click that arrives before its re-enable runs on
        // the main thread, so a quick double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three buttons call the same handler, which tells them apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pause, "field 'mTvPause' and method 'onViewClicked'");
        target.mTvPause = finder.castView(view, R.id.tv_pause, "field 'mTvPause'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_stop, "field 'mTvStop' and method 'onViewClicked'");
        target.mTvStop = finder.castView(view, R.id.tv_stop, "field 'mTvStop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_btn, "field 'mLlBtn'");
        target.mLlBtn = finder.castView(view, R.id.ll_btn, "field 'mLlBtn'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind set is nulled here, so the activity stops holding the views after
        // unbind. The click listeners stay attached to the views themselves.
        target.mFmVoteResultHeadContainer = null;
        target.mTvMoney = null;
        target.mTvVotePeriod = null;
        target.mTvPayDate = null;
        target.mTvServeName = null;
        target.mTvPayType = null;
        target.mTvLinkCard = null;
        target.mLv = null;
        target.mLlVoteList = null;
        target.mTvChange = null;
        target.mTvPause = null;
        target.mTvStop = null;
        target.mLlBtn = null;
    }
}
