/*
 * Connects SetToVoteListActivity's six view fields to views found by id in the source. Clicks on
 * the buy button and on the add-plan frame go to onViewClicked through a debouncing listener. bind
 * must run before the activity uses these fields, and unbind sets them all back to null so the
 * activity no longer holds the views.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

public class SetToVoteListActivity$$ViewBinder<T extends SetToVoteListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView uses the description string in its failure message when the id is missing
    // from the layout, so each message names both the field and the method that needed it.
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onViewClicked'");
    target.mBtnBuy = finder.castView(view, R.id.btn_buy, "field 'mBtnBuy'");
    // Both click listeners capture the final target, so the same activity gets every click, and
    // onViewClicked tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vs_no_permission, "field 'mVsNoPermission'");
    target.mVsNoPermission = finder.castView(view, R.id.vs_no_permission, "field 'mVsNoPermission'");
    view = finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.tv_no_content, "field 'mTvNoContent'");
    target.mTvNoContent = finder.castView(view, R.id.tv_no_content, "field 'mTvNoContent'");
    view = finder.findRequiredView(source, R.id.fm_add_vote, "field 'mFmAddVote' and method 'onViewClicked'");
    target.mFmAddVote = finder.castView(view, R.id.fm_add_vote, "field 'mFmAddVote'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vs_has_vote, "field 'mVsHasVote'");
    target.mVsHasVote = finder.castView(view, R.id.vs_has_vote, "field 'mVsHasVote'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mBtnBuy = null;
    target.mVsNoPermission = null;
    target.mLv = null;
    target.mTvNoContent = null;
    target.mFmAddVote = null;
    target.mVsHasVote = null;
  }
}
