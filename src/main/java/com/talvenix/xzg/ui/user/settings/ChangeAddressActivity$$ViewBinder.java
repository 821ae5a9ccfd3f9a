/*
 * Connects the address activity's fields to the address input, the submit button and the relocate
 * icon, and attaches click handlers to the two clickable views. The submit button calls the
 * onViewClicked overload that takes the clicked view, while the relocate icon calls the
 * no-argument overload. unbind nulls all three fields.
 */
package com.talvenix.xzg.ui.user.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

public class ChangeAddressActivity$$ViewBinder<T extends com.talvenix.xzg.ui.user.settings.ChangeAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mEtAddress = finder.<EditText>castView(finder.<View>findRequiredView(source, R.id.et_address, "field 'mEtAddress'"), R.id.et_address, "field 'mEtAddress'");
    View view;
    view = finder.<View>findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = finder.<Button>castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so rapid taps
    // do not fire the handler once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.iv_relocate, "field 'mIvRelocate' and method 'onViewClicked'");
    target.mIvRelocate = finder.<ImageView>castView(view, R.id.iv_relocate, "field 'mIvRelocate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEtAddress = null;
    target.mBtnSubmit = null;
    target.mIvRelocate = null;
  }
}
