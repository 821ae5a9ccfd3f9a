/*
 * Connects the four views that AboutUsActivity uses to its fields: bind finds each id in the
 * source and casts it to the field's type, and unbind clears the same four fields.
 */
package com.talvenix.xzg.ui.sidebar;

import android.view.View;

import butterknife.ButterKnife;

import com.talvenix.xzg.R;

//AboutUsActivity$$ViewBinder
public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is not in the source, so the layout must already be set
   * before bind runs; the quoted text names the field in that error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fm_container, "field 'mFmContainer'");
    target.mFmContainer = finder.castView(view, R.id.fm_container, "field 'mFmContainer'");
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy'");
    target.mBtnBuy = finder.castView(view, R.id.btn_buy, "field 'mBtnBuy'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack'");
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
  }

  /**
   * Clears exactly the four fields that bind filled, so the activity stops holding those views.
   */
  @Override public void unbind(T target) {
    target.mFmContainer = null;
    target.mBtnBuy = null;
    target.mTvTitle = null;
    target.mLlBack = null;
  }
}
