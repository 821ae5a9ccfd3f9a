/*
 * Connects ChangeLoginPwdActivity's view fields to the views in its layout, and sends clicks on
 * three of those views to its onViewClicked. For each id, bind finds the view in source, casts it
 * to the field's declared type and stores it on target. The two eye icons and the confirm button
 * also get a debouncing click listener that passes the clicked view along, so the activity tells
 * them apart by id. unbind nulls the same fifteen fields and leaves any listeners on the views.
 */
package com.talvenix.xzg.ui.user.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

public class ChangeLoginPwdActivity$$ViewBinder<T extends ChangeLoginPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. When an id is missing from source, findRequiredView throws with the
   * quoted field description in its message, so a layout without one of these ids fails here
   * instead of leaving a null field. castView throws with the same text when the view's class
   * doesn't match the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack'");
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    view = finder.findRequiredView(source, R.id.iv_nav_right, "field 'mIvNavRight'");
    target.mIvNavRight = finder.castView(view, R.id.iv_nav_right, "field 'mIvNavRight'");
    view = finder.findRequiredView(source, R.id.txt_nav_right, "field 'mTxtNavRight'");
    target.mTxtNavRight = finder.castView(view, R.id.txt_nav_right, "field 'mTxtNavRight'");
    view = finder.findRequiredView(source, R.id.ll_nav_right, "field 'mLlNavRight'");
    target.mLlNavRight = finder.castView(view, R.id.ll_nav_right, "field 'mLlNavRight'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_ascv_holder, "field 'mLlAscvHolder'");
    target.mLlAscvHolder = finder.castView(view, R.id.ll_ascv_holder, "field 'mLlAscvHolder'");
    view = finder.findRequiredView(source, R.id.navigation_bar, "field 'mNavigationBar'");
    target.mNavigationBar = finder.castView(view, R.id.navigation_bar, "field 'mNavigationBar'");
    view = finder.findRequiredView(source, R.id.et_old_pwd, "field 'mEtOldPwd'");
    target.mEtOldPwd = finder.castView(view, R.id.et_old_pwd, "field 'mEtOldPwd'");
    // The description names both the field and the method because this view serves both roles. It
    // only changes the error message text.
    view = finder.findRequiredView(source, R.id.iv_see1, "field 'mIvSee1' and method 'onViewClicked'");
    target.mIvSee1 = finder.castView(view, R.id.iv_see1, "field 'mIvSee1'");
    // The listener is attached while view still refers to this id's view, before the next lookup
    // reassigns it. ButterKnife's debouncing listeners share one enabled flag, so a fast second
    // tap on any bound view is dropped until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'mEtNewPwd'");
    target.mEtNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'mEtNewPwd'");
    view = finder.findRequiredView(source, R.id.iv_see2, "field 'mIvSee2' and method 'onViewClicked'");
    target.mIvSee2 = finder.castView(view, R.id.iv_see2, "field 'mIvSee2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_change_login_pwd, "field 'mActivityChangeLoginPwd'");
    target.mActivityChangeLoginPwd = finder.castView(view, R.id.activity_change_login_pwd, "field 'mActivityChangeLoginPwd'");
    view = finder.findRequiredView(source, R.id.tv_hint_error, "field 'mTvHintError'");
    target.mTvHintError = finder.castView(view, R.id.tv_hint_error, "field 'mTvHintError'");
  }

  /**
   * Clears only the field references. The click listeners set in bind stay on their views.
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
    target.mEtOldPwd = null;
    target.mIvSee1 = null;
    target.mEtNewPwd = null;
    target.mIvSee2 = null;
    target.mBtnConfirm = null;
    target.mActivityChangeLoginPwd = null;
    target.mTvHintError = null;
  }
}
