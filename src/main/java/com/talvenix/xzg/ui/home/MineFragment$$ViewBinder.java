/*
 * Connects MineFragment's view fields to the views of an inflated layout and routes their clicks.
 * bind looks up each id in source through finder, casts the view to the field's type and stores it
 * on target. Eight of the views also get a click listener that forwards to target.onViewClicked,
 * which then branches on the view id. unbind reverses only the field assignments, so it belongs
 * after bind, once the views are no longer used.
 */
package com.talvenix.xzg.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

/**
 * Typed on T rather than MineFragment, so the same binder also serves any subclass that keeps
 * these fields.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each pair of lines finds one view and assigns its
    // field before any listener is attached to it.
    View view;
    // findRequiredView fails with an error that quotes the description text when the id is not
    // found in source, so every id below must exist in the layout.
    view = finder.findRequiredView(source, R.id.fm_container, "field 'mFmContainer'");
    // castView casts to the declared field type; a view of another type fails with the same field
    // description in the message.
    target.mFmContainer = finder.castView(view, R.id.fm_container, "field 'mFmContainer'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'mTvAccount' and method 'onViewClicked'");
    target.mTvAccount = finder.castView(view, R.id.tv_account, "field 'mTvAccount'");
    // DebouncingOnClickListener ignores further clicks that arrive before the main thread has
    // finished with the previous one, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method, and onViewClicked tells them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_record, "field 'mTvRecord' and method 'onViewClicked'");
    target.mTvRecord = finder.castView(view, R.id.tv_record, "field 'mTvRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vote, "field 'mTvVote' and method 'onViewClicked'");
    target.mTvVote = finder.castView(view, R.id.tv_vote, "field 'mTvVote'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lly_help, "field 'mLlyHelp' and method 'onViewClicked'");
    target.mLlyHelp = finder.castView(view, R.id.lly_help, "field 'mLlyHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lly_about, "field 'mLlyAbout' and method 'onViewClicked'");
    target.mLlyAbout = finder.castView(view, R.id.lly_about, "field 'mLlyAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lly_manage, "field 'mLlyManage' and method 'onViewClicked'");
    target.mLlyManage = finder.castView(view, R.id.lly_manage, "field 'mLlyManage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lly_feedback, "field 'mLlyFeedback' and method 'onViewClicked'");
    target.mLlyFeedback = finder.castView(view, R.id.lly_feedback, "field 'mLlyFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two phone rows get no listener here; the fragment attaches its own handlers to them in
    // initContentViews.
    view = finder.findRequiredView(source, R.id.ll_phone1, "field 'mLlPhone1'");
    target.mLlPhone1 = finder.castView(view, R.id.ll_phone1, "field 'mLlPhone1'");
    view = finder.findRequiredView(source, R.id.ll_phone2, "field 'mLlPhone2'");
    target.mLlPhone2 = finder.castView(view, R.id.ll_phone2, "field 'mLlPhone2'");
    view = finder.findRequiredView(source, R.id.swipe_content, "field 'mSwipeContent'");
    target.mSwipeContent = finder.castView(view, R.id.swipe_content, "field 'mSwipeContent'");
    view = finder.findRequiredView(source, R.id.tv_risk_level, "field 'mTvRiskLevel'");
    target.mTvRiskLevel = finder.castView(view, R.id.tv_risk_level, "field 'mTvRiskLevel'");
    view = finder.findRequiredView(source, R.id.ll_risk_level, "field 'mLlRiskLevel' and method 'onViewClicked'");
    target.mLlRiskLevel = finder.castView(view, R.id.ll_risk_level, "field 'mLlRiskLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lly_manager, "field 'mLlyManager'");
    target.mLlyManager = finder.castView(view, R.id.lly_manager, "field 'mLlyManager'");
    view = finder.findRequiredView(source, R.id.tv_notify, "field 'mTvNotify'");
    target.mTvNotify = finder.castView(view, R.id.tv_notify, "field 'mTvNotify'");
    view = finder.findRequiredView(source, R.id.fm_notify_cancel, "field 'mFmNotifyCancel'");
    target.mFmNotifyCancel = finder.castView(view, R.id.fm_notify_cancel, "field 'mFmNotifyCancel'");
    view = finder.findRequiredView(source, R.id.ll_notify, "field 'mLlNotify'");
    target.mLlNotify = finder.castView(view, R.id.ll_notify, "field 'mLlNotify'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.ll_content, "field 'mLlContent'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to their views.
    target.mFmContainer = null;
    target.mTvAccount = null;
    target.mTvRecord = null;
    target.mTvVote = null;
    target.mLlyHelp = null;
    target.mLlyAbout = null;
    target.mLlyManage = null;
    target.mLlyFeedback = null;
    target.mLlPhone1 = null;
    target.mLlPhone2 = null;
    target.mSwipeContent = null;
    target.mTvRiskLevel = null;
    target.mLlRiskLevel = null;
    target.mLlyManager = null;
    target.mTvNotify = null;
    target.mFmNotifyCancel = null;
    target.mLlNotify = null;
    target.mLlContent = null;
  }
}
