/*
 * Binds the email screen's input (id et_phone), clear icon and confirm button to the activity's
 * fields, and routes confirm clicks through a debouncing listener to the no-argument
 * onViewClicked. The clear icon is only stored, with no click handler attached here. unbind nulls
 * all three fields.
 */
package com.talvenix.xzg.ui.user.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

public class ChangeEmailActivity$$ViewBinder<T extends com.talvenix.xzg.ui.user.settings.ChangeEmailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mEtPhone = finder.<EditText>castView(finder.<View>findRequiredView(source, R.id.et_phone, "field 'mEtPhone'"), R.id.et_phone, "field 'mEtPhone'");
    target.mIvClear1 = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.iv_clear1, "field 'mIvClear1'"), R.id.iv_clear1, "field 'mIvClear1'");
    View view;
    view = finder.<View>findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = finder.<Button>castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    // Debouncing ignores taps that come in rapid succession, so one quick burst of taps on confirm
    // triggers the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEtPhone = null;
    target.mIvClear1 = null;
    target.mBtnConfirm = null;
  }
}
