/*
 * Looks up the tv_content and btn_submit views in source and assigns them to the activity's bound
 * fields; unbind sets both fields back to null.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvenix.xzg.R;

public class ConfirmCardNumActivity$$ViewBinder<T extends ConfirmCardNumActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when an id is absent from source, and the quoted text names the field
    // in that failure.
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
  }

  @Override
  public void unbind(T target) {
    target.mTvContent = null;
    target.mBtnSubmit = null;
  }
}
