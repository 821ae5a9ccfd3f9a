/*
 * Connects ChangePhoneActivity's six view fields to the views in its layout. It also sends clicks
 * on the clear icon, the get-code text and the next button to the activity's onViewClicked. Each
 * lookup is required and throws, naming the field, when the id is missing or the view has the
 * wrong type. unbind nulls the same six fields and leaves the listeners on the views.
 */
package com.talvenix.xzg.ui.user.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.iv_clear1, "field 'mIvClear1' and method 'onViewClicked'");
    target.mIvClear1 = finder.castView(view, R.id.iv_clear1, "field 'mIvClear1'");
    // Debounced listener: a rapid second tap on any bound view is dropped until the main thread
    // re-enables clicks. The activity separates the three click sources by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = finder.castView(view, R.id.tv_get_code, "field 'mTvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_change_phone, "field 'mActivityChangePhone'");
    target.mActivityChangePhone = finder.castView(view, R.id.activity_change_phone, "field 'mActivityChangePhone'");
  }

  @Override public void unbind(T target) {
    target.mEtPhone = null;
    target.mIvClear1 = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mBtnNext = null;
    target.mActivityChangePhone = null;
  }
}
