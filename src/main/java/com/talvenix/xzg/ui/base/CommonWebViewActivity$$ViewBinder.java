/*
 * Connects each bound field of a CommonWebViewActivity to its view in the inflated layout, and
 * clears the same fields again on unbind.
 */
package com.talvenix.xzg.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvenix.xzg.R;

/**
 * Binds the six annotated views. mLlBack is not among them and is looked up in initViews.
 */
public class CommonWebViewActivity$$ViewBinder<T extends CommonWebViewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id throws with the quoted field name. The found view is
   * then cast to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_nav_right, "field 'mIvNavRight'");
    target.mIvNavRight = (ImageView) finder.castView(view, R.id.iv_nav_right, "field 'mIvNavRight'");
    view = finder.findRequiredView(source, R.id.ll_nav_right, "field 'mLlNavRight'");
    target.mLlNavRight = (LinearLayout) finder.castView(view, R.id.ll_nav_right, "field 'mLlNavRight'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft'");
    target.mTvLeft = (TextView) finder.castView(view, R.id.tv_left, "field 'mTvLeft'");
    view = finder.findRequiredView(source, R.id.tv_middle, "field 'mTvMiddle'");
    target.mTvMiddle = (TextView) finder.castView(view, R.id.tv_middle, "field 'mTvMiddle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
  }

  /**
   * Nulls exactly the six fields that bind set, so the activity holds none of these view
   * references once unbind runs.
   */
  @Override public void unbind(T target) {
    target.mIvNavRight = null;
    target.mLlNavRight = null;
    target.mTvLeft = null;
    target.mTvMiddle = null;
    target.mTvRight = null;
    target.mLlBottom = null;
  }
}
