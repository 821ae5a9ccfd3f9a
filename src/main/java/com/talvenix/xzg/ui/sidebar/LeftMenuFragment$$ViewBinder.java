/*
 * Binds the side menu's views to a LeftMenuFragment. Six menu rows get both a field and a click
 * listener, the name and phone labels get only a field, and the about-us row gets only a listener.
 * Every listener passes the tapped view to the target's onViewClicked, which tells the rows apart
 * by view id. unbind clears the eight fields but does not remove the listeners.
 */
package com.talvenix.xzg.ui.sidebar;

import android.view.View;

import butterknife.ButterKnife;

import com.talvenix.xzg.R;

//LeftMenuFragment$$ViewBinder
public class LeftMenuFragment$$ViewBinder<T extends LeftMenuFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing id reports both in the
    // failure.
    view = finder.findRequiredView(source, R.id.tv_acount_detail, "field 'mTvAcountDetail' and method 'onViewClicked'");
    target.mTvAcountDetail = finder.castView(view, R.id.tv_acount_detail, "field 'mTvAcountDetail'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not start two screens.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          // target is final so the anonymous listener can capture it; v is the tapped view, whose
          // id onViewClicked switches on.
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_history_trans, "field 'mTvHistoryTrans' and method 'onViewClicked'");
    target.mTvHistoryTrans = finder.castView(view, R.id.tv_history_trans, "field 'mTvHistoryTrans'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_help, "field 'mTvHelp' and method 'onViewClicked'");
    target.mTvHelp = finder.castView(view, R.id.tv_help, "field 'mTvHelp'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_about_we, "field 'mTvAboutWe' and method 'onViewClicked'");
    target.mTvAboutWe = finder.castView(view, R.id.tv_about_we, "field 'mTvAboutWe'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_acount_manage, "field 'mTvAcountManage' and method 'onViewClicked'");
    target.mTvAcountManage = finder.castView(view, R.id.tv_acount_manage, "field 'mTvAcountManage'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_advise, "field 'mTvAdvise' and method 'onViewClicked'");
    target.mTvAdvise = finder.castView(view, R.id.tv_advise, "field 'mTvAdvise'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The name and phone labels have no listener; the fragment only writes text into them in
    // onResume.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    // tv_about_us has no field on the target, so this view is used only for its listener, but it
    // must still be in the layout or bind fails.
    view = finder.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Only fields are cleared; the listeners set in bind stay on the views and keep a reference to
   * the target while those views exist.
   */
  @Override public void unbind(T target) {
    target.mTvAcountDetail = null;
    target.mTvHistoryTrans = null;
    target.mTvHelp = null;
    target.mTvAboutWe = null;
    target.mTvAcountManage = null;
    target.mTvAdvise = null;
    target.mTvName = null;
    target.mTvPhone = null;
  }
}
