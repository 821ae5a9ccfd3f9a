/*
 * Wires ShareDialog's five share and cancel views for ButterKnife. bind looks up each view by id
 * in the source and stores it in the matching field of the target. It also routes each view's
 * clicks to the target's single onClick, which branches on the view id. unbind clears the fields
 * again.
 */
package com.talvenix.xzg.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

public class ShareDialog$$ViewBinder<T extends ShareDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id, so dialog_share must contain all five
    // views. The message text names the field and method for that error.
    view = finder.findRequiredView(source, R.id.ll_wxchat, "field 'mLlWxchat' and method 'onClick'");
    target.mLlWxchat = finder.castView(view, R.id.ll_wxchat, "field 'mLlWxchat'");
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wx_friend, "field 'mLlWxFriend' and method 'onClick'");
    target.mLlWxFriend = finder.castView(view, R.id.ll_wx_friend, "field 'mLlWxFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weibo, "field 'mLlWeibo' and method 'onClick'");
    target.mLlWeibo = finder.castView(view, R.id.ll_weibo, "field 'mLlWeibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sms, "field 'mLlSms' and method 'onClick'");
    target.mLlSms = finder.castView(view, R.id.ll_sms, "field 'mLlSms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mLlWxchat = null;
    target.mLlWxFriend = null;
    target.mLlWeibo = null;
    target.mLlSms = null;
    target.mTvCancel = null;
  }
}
