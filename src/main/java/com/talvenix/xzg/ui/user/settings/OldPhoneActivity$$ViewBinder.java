/*
 * Wires OldPhoneActivity's views through ButterKnife: bind looks up each required view in source
 * by id, casts it into the matching target field, and gives the clear icon, get-code text and next
 * button a debouncing listener that forwards to target.onClick. unbind nulls those fields again so
 * the activity's view references can be released.
 */
package com.talvenix.xzg.ui.user.settings;

import android.view.View;

import com.talvenix.xzg.R;

public class OldPhoneActivity$$ViewBinder<T extends com.talvenix.xzg.ui.user.settings.OldPhoneActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted description names the field in
    // that error, so a layout missing any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtNumber'");
    target.mEtNumber = finder.castView(view, R.id.et_phone, "field 'mEtNumber'");
    view = finder.findRequiredView(source, R.id.iv_clear1, "field 'mIvClear1' and method 'onClick'");
    target.mIvClear1 = finder.castView(view, R.id.iv_clear1, "field 'mIvClear1'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvSms' and method 'onClick'");
    target.mTvSms = finder.castView(view, R.id.tv_get_code, "field 'mTvSms'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mEtNumber = null;
    target.mIvClear1 = null;
    target.mEtCode = null;
    target.mTvSms = null;
    target.mBtnNext = null;
  }
}
