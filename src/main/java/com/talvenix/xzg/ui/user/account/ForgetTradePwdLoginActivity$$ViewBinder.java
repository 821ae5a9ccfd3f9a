/*
 * Fills the activity's view fields and wires its clicks: bind looks up each id in the source,
 * casts the view to the field's type and stores it on the target. The two buttons also get
 * debounced click listeners that pass the clicked view to the activity's onClick. unbind then
 * drops the stored references once the views are no longer needed.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

/**
 * Binds every annotated view and click handler of the activity. Every id below must exist in the
 * layout set in setLayout, since each lookup is required.
 */
public class ForgetTradePwdLoginActivity$$ViewBinder<T extends com.talvenix.xzg.ui.user.account.ForgetTradePwdLoginActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for each lookup in turn. The description string goes into the
   * error raised when an id is missing, which tells a maintainer which field or method needed it.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack'");
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    view = finder.findRequiredView(source, R.id.iv_nav_right, "field 'mIvNavRight'");
    target.mIvNavRight = finder.castView(view, R.id.iv_nav_right, "field 'mIvNavRight'");
    view = finder.findRequiredView(source, R.id.txt_nav_right, "field 'mTxtNavRight'");
    target.mTxtNavRight = finder.castView(view, R.id.txt_nav_right, "field 'mTxtNavRight'");
    view = finder.findRequiredView(source, R.id.ll_nav_right, "field 'mLlNavRight'");
    target.mLlNavRight = finder.castView(view, R.id.ll_nav_right, "field 'mLlNavRight'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_ascv_holder, "field 'mLlAscvHolder'");
    target.mLlAscvHolder = finder.castView(view, R.id.ll_ascv_holder, "field 'mLlAscvHolder'");
    view = finder.findRequiredView(source, R.id.navigation_bar, "field 'mNavigationBar'");
    target.mNavigationBar = finder.castView(view, R.id.navigation_bar, "field 'mNavigationBar'");
    view = finder.findRequiredView(source, R.id.iv_mobile, "field 'mIvMobile'");
    target.mIvMobile = finder.castView(view, R.id.iv_mobile, "field 'mIvMobile'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.iv_mobile1, "field 'mIvMobile1'");
    target.mIvMobile1 = finder.castView(view, R.id.iv_mobile1, "field 'mIvMobile1'");
    view = finder.findRequiredView(source, R.id.et_number_password, "field 'mEtNumberPassword'");
    target.mEtNumberPassword = finder.castView(view, R.id.et_number_password, "field 'mEtNumberPassword'");
    // The see button is both a bound field and a click target, so its description names both uses,
    // and the listener is attached to the same view that was just stored.
    view = finder.findRequiredView(source, R.id.btn_see, "field 'mBtnSee' and method 'onClick'");
    target.mBtnSee = finder.castView(view, R.id.btn_see, "field 'mBtnSee'");
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // has been handled, so a fast double tap produces one onClick call.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          final android.view.View p0
        ) {
          // The clicked view is passed through unchanged, because onClick chooses its branch by
          // the view's id.
          target.onClick(p0);
        }
      });
    // The login button is wired the same way as the see button, so a double tap cannot start two
    // password requests.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          final android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets each field assigned in bind back to null, in the same order. The click listeners stay
   * attached to their views.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mLlBack = null;
    target.mIvNavRight = null;
    target.mTxtNavRight = null;
    target.mLlNavRight = null;
    target.mTvTitle = null;
    target.mLlAscvHolder = null;
    target.mNavigationBar = null;
    target.mIvMobile = null;
    target.mTvNumber = null;
    target.mIvMobile1 = null;
    target.mEtNumberPassword = null;
    target.mBtnSee = null;
    target.mBtnLogin = null;
  }
}
