/*
 * Finds the iv_anim view in source, casts it to ImageView for mIvAnim and fails if it is missing.
 * unbind sets mIvAnim back to null.
 */
package com.talvenix.xzg.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.talvenix.xzg.R;

public class LoadingDialog$$ViewBinder<T extends LoadingDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_anim, "field 'mIvAnim'");
    target.mIvAnim = finder.castView(view, R.id.iv_anim, "field 'mIvAnim'");
  }

  @Override public void unbind(T target) {
    target.mIvAnim = null;
  }
}
