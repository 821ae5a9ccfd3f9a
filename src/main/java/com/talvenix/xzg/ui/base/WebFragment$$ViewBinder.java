/*
 * Binds WebFragment's views after inflation. bind looks up each required id in the inflated source
 * and casts it into the matching package-private field. It also wires btnRetry to the fragment's
 * onClick through a debouncing listener. unbind clears the same view fields so the fragment does
 * not keep the old view hierarchy. A missing required id makes findRequiredView fail, and the
 * quoted field or method name appears in its message.
 */
package com.talvenix.xzg.ui.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

public class WebFragment$$ViewBinder<T extends WebFragment> implements ButterKnife.ViewBinder<T>
{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'mIvLoading'");
    target.mIvLoading = finder.castView(view, R.id.iv_loading, "field 'mIvLoading'");
    view = finder.findRequiredView(source, R.id.ll_progress_bar, "field 'mLlProgressBar'");
    target.mLlProgressBar = finder.castView(view, R.id.ll_progress_bar, "field 'mLlProgressBar'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.webview2, "field 'mWebView2'");
    target.mWebView2 = finder.castView(view, R.id.webview2, "field 'mWebView2'");
    view = finder.findRequiredView(source, R.id.panError, "field 'mPanError'");
    target.mPanError = finder.castView(view, R.id.panError, "field 'mPanError'");
    view = finder.findRequiredView(source, R.id.iv_home_loading, "field 'mIvHomeLoading'");
    target.mIvHomeLoading = finder.castView(view, R.id.iv_home_loading, "field 'mIvHomeLoading'");
    view = finder.findRequiredView(source, R.id.ll_progress_bar_home, "field 'mLlProgressBarHome'");
    target.mLlProgressBarHome = finder.castView(view, R.id.ll_progress_bar_home, "field 'mLlProgressBarHome'");
    view = finder.findRequiredView(source, R.id.placeHolder, "field 'mPlaceHolder'");
    // No cast is needed because mPlaceHolder is declared as a plain View.
    target.mPlaceHolder = view;
    view = finder.findRequiredView(source, R.id.btnRetry, "method 'onClick'");
    // The debouncing wrapper ignores clicks that come in right after an accepted one, so a quick
    // double tap on retry starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the view fields are cleared; url, loadedUrl and the other non-view state stay on the
    // fragment.
    target.mIvLoading = null;
    target.mLlProgressBar = null;
    target.mWebView = null;
    target.mWebView2 = null;
    target.mPanError = null;
    target.mIvHomeLoading = null;
    target.mLlProgressBarHome = null;
    target.mPlaceHolder = null;
  }
}
