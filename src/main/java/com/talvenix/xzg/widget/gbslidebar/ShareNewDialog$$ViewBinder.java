/*
 * Binds ShareNewDialog's views. For each of four ids it looks up the required view in source,
 * stores it in the matching target field, and sends the view's clicks to target.onClick through a
 * debouncing listener. unbind later clears those fields.
 */
package com.talvenix.xzg.widget.gbslidebar;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

public class ShareNewDialog$$ViewBinder<T extends ShareNewDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.ll_wxchat, "field 'mLlWxchat' and method 'onClick'");
    target.mLlWxchat = finder.castView(view, R.id.ll_wxchat, "field 'mLlWxchat'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wx_friend, "field 'mLlWxFriend' and method 'onClick'");
    target.mLlWxFriend = finder.castView(view, R.id.ll_wx_friend, "field 'mLlWxFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weibo, "field 'mLlWeibo' and method 'onClick'");
    target.mLlWeibo = finder.castView(view, R.id.ll_weibo, "field 'mLlWeibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mLlWxchat = null;
    target.mLlWxFriend = null;
    target.mLlWeibo = null;
    target.mTvCancel = null;
  }
}
