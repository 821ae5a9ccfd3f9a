/*
 * Binds the name and ID check screen. bind looks up the two input fields, the next button and the
 * contact row by id and casts them into the activity's fields. It forwards next-button taps
 * through a debounced listener to the no-argument onClick, and unbind nulls the same four fields.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

public class ForgetPwdCheckNameActivity$$ViewBinder<T extends ForgetPwdCheckNameActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_number, "field 'mEtNumber'");
    target.mEtNumber = finder.castView(view, R.id.et_number, "field 'mEtNumber'");
    view = finder.findRequiredView(source, R.id.et_number_idno, "field 'mEtNumberIdno'");
    target.mEtNumberIdno = finder.castView(view, R.id.et_number_idno, "field 'mEtNumberIdno'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no view because this button is the only source routed to it.
        target.onClick();
      }
    });
    // No click listener is set on this row here; setListeners adds one.
    view = finder.findRequiredView(source, R.id.rl_forget_passWord, "field 'mRlForgetPassWord'");
    target.mRlForgetPassWord = finder.castView(view, R.id.rl_forget_passWord, "field 'mRlForgetPassWord'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these references stops the activity from holding the views, while the listener
    // stays on the button.
    target.mEtNumber = null;
    target.mEtNumberIdno = null;
    target.mBtnNext = null;
    target.mRlForgetPassWord = null;
  }
}
