/*
 * Binds the forgot-password screen's views into the activity's fields and routes taps to its
 * single onClick. bind looks up each required view by id in source, casts it to the field's type
 * and stores it. Six of the views also get a debounced listener that forwards the tapped view to
 * target.onClick, which switches on the view id. unbind clears the same fourteen fields so the
 * activity no longer references the view hierarchy, while the click listeners stay on the views.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

/**
 * T is bounded by ForgetPasswordActivity so the binder can write that class's package-visible
 * fields and call its onClick directly.
 */
public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the description string, when the id is absent from the
    // layout, so a removed or renamed id shows up at bind time rather than as a null field later.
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
    // The description names both the field and onClick because this one view serves both: the same
    // lookup result is cast for the field and then given the listener.
    view = finder.findRequiredView(source, R.id.et_number, "field 'mEtNumber' and method 'onClick'");
    target.mEtNumber = finder.castView(view, R.id.et_number, "field 'mEtNumber'");
    // DebouncingOnClickListener drops a tap that arrives while a previous tap is still being
    // dispatched, so a quick double tap reaches onClick once. doClick passes the tapped view so
    // onClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_x, "field 'mBtX' and method 'onClick'");
    target.mBtX = finder.castView(view, R.id.bt_x, "field 'mBtX'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_number_sms, "field 'mEtNumberSms' and method 'onClick'");
    target.mEtNumberSms = finder.castView(view, R.id.et_number_sms, "field 'mEtNumberSms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sms, "field 'mTvSms' and method 'onClick'");
    target.mTvSms = finder.castView(view, R.id.tv_sms, "field 'mTvSms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onClick'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the set that bind filled, so a binding added in bind needs a matching line
    // here.
    target.mIvBack = null;
    target.mLlBack = null;
    target.mIvNavRight = null;
    target.mTxtNavRight = null;
    target.mLlNavRight = null;
    target.mTvTitle = null;
    target.mLlAscvHolder = null;
    target.mNavigationBar = null;
    target.mEtNumber = null;
    target.mBtX = null;
    target.mEtNumberSms = null;
    target.mTvSms = null;
    target.mBtnNext = null;
    target.mTvPhone = null;
  }
}
