/*
 * Connects a ForgetTradeActivity to its inflated layout. bind looks up each view by resource id,
 * casts it to the type of the matching activity field and stores it there. For the SMS text, the
 * next button and the phone text it also attaches a click listener that forwards to the activity's
 * onClick. unbind clears the same fields, so bind must run once the layout exists and before any
 * field is read, and unbind only after the views are no longer used.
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
 * The type parameter lets the same binder serve subclasses of ForgetTradeActivity, since every
 * field is reached through target.
 */
public class ForgetTradeActivity$$ViewBinder<T extends ForgetTradeActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * target is final because the anonymous listeners below capture it; source is the object
   * searched for views, and the string on each lookup names the field in the error raised when the
   * id is missing or the view has another type.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // Each lookup fails at once if its id is absent from source, so a layout missing any of these
    // nineteen views is never bound in part.
    target.mIvBack = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'"));
    target.mLlBack = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack'"), R.id.ll_back, "field 'mLlBack'"));
    target.mIvNavRight = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_nav_right, "field 'mIvNavRight'"), R.id.iv_nav_right, "field 'mIvNavRight'"));
    target.mTxtNavRight = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_nav_right, "field 'mTxtNavRight'"), R.id.txt_nav_right, "field 'mTxtNavRight'"));
    target.mLlNavRight = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_nav_right, "field 'mLlNavRight'"), R.id.ll_nav_right, "field 'mLlNavRight'"));
    target.mTvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'"));
    target.mLlAscvHolder = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_ascv_holder, "field 'mLlAscvHolder'"), R.id.ll_ascv_holder, "field 'mLlAscvHolder'"));
    target.mNavigationBar = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.navigation_bar, "field 'mNavigationBar'"), R.id.navigation_bar, "field 'mNavigationBar'"));
    target.mIvName = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_name, "field 'mIvName'"), R.id.iv_name, "field 'mIvName'"));
    target.mEtName = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_name, "field 'mEtName'"), R.id.et_name, "field 'mEtName'"));
    target.mIvVid = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_vid, "field 'mIvVid'"), R.id.iv_vid, "field 'mIvVid'"));
    target.mEtVid = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_vid, "field 'mEtVid'"), R.id.et_vid, "field 'mEtVid'"));
    target.mIvPhone = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone'"), R.id.iv_phone, "field 'mIvPhone'"));
    target.mEtPhone = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'"), R.id.et_phone, "field 'mEtPhone'"));
    target.mIvMobile1 = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_mobile1, "field 'mIvMobile1'"), R.id.iv_mobile1, "field 'mIvMobile1'"));
    target.mEtNumbersms = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_number_sms, "field 'mEtNumbersms'"), R.id.et_number_sms, "field 'mEtNumbersms'"));
    // One View variable is reused for the three clickable views, so each is looked up once and
    // serves both its field and its listener.
    View view;
    view = (View)finder.findRequiredView(source, R.id.tv_sms, "field 'mTvSms' and method 'onClick'");
    target.mTvSms = ((TextView)finder.castView(view, R.id.tv_sms, "field 'mTvSms'"));
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap does not run onClick twice; the clicked view is handed on so onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = ((Button)finder.castView(view, R.id.btn_next, "field 'mBtnNext'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onClick'");
    target.mTvPhone = ((TextView)finder.castView(view, R.id.tv_phone, "field 'mTvPhone'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Sets all nineteen bound fields back to null so the activity no longer holds its views; the
   * click listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target)
  {
    target.mIvBack = null;
    target.mLlBack = null;
    target.mIvNavRight = null;
    target.mTxtNavRight = null;
    target.mLlNavRight = null;
    target.mTvTitle = null;
    target.mLlAscvHolder = null;
    target.mNavigationBar = null;
    target.mIvName = null;
    target.mEtName = null;
    target.mIvVid = null;
    target.mEtVid = null;
    target.mIvPhone = null;
    target.mEtPhone = null;
    target.mIvMobile1 = null;
    target.mEtNumbersms = null;
    target.mTvSms = null;
    target.mBtnNext = null;
    target.mTvPhone = null;
  }
}
