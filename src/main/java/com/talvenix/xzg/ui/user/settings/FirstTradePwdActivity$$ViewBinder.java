/*
 * Wires FirstTradePwdActivity's layout into the activity's fields and click handling for the
 * ButterKnife runtime. bind looks up each of thirty view ids in source, casts the view to the
 * field's declared type and stores it on target. The twelve keypad keys also get a debouncing
 * listener that forwards every click to target.onClick, which tells the keys apart by view id.
 * unbind nulls the same thirty fields, so bind must run before the activity touches any bound
 * view, and nothing should read those fields after unbind.
 */
package com.talvenix.xzg.ui.user.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

/**
 * T is bounded by FirstTradePwdActivity so the binder can write the activity's package-private
 * fields and call its onClick directly.
 */
public class FirstTradePwdActivity$$ViewBinder<T extends FirstTradePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value matters only until the next lookup, or
    // until a listener is attached to it on the lines that follow.
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from
    // source, so the layout must contain every id bound here. castView does the same when the
    // view's class does not match the field type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The back row gets no listener here. setListeners() in the activity sets its click handler.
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
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
    target.mTvInfo = finder.castView(view, R.id.tv_info, "field 'mTvInfo'");
    view = finder.findRequiredView(source, R.id.pay_box1, "field 'mPayBox1'");
    target.mPayBox1 = finder.castView(view, R.id.pay_box1, "field 'mPayBox1'");
    view = finder.findRequiredView(source, R.id.pay_box2, "field 'mPayBox2'");
    target.mPayBox2 = finder.castView(view, R.id.pay_box2, "field 'mPayBox2'");
    view = finder.findRequiredView(source, R.id.pay_box3, "field 'mPayBox3'");
    target.mPayBox3 = finder.castView(view, R.id.pay_box3, "field 'mPayBox3'");
    view = finder.findRequiredView(source, R.id.pay_box4, "field 'mPayBox4'");
    target.mPayBox4 = finder.castView(view, R.id.pay_box4, "field 'mPayBox4'");
    view = finder.findRequiredView(source, R.id.pay_box5, "field 'mPayBox5'");
    target.mPayBox5 = finder.castView(view, R.id.pay_box5, "field 'mPayBox5'");
    view = finder.findRequiredView(source, R.id.pay_box6, "field 'mPayBox6'");
    target.mPayBox6 = finder.castView(view, R.id.pay_box6, "field 'mPayBox6'");
    view = finder.findRequiredView(source, R.id.input_ll, "field 'mInputLl'");
    target.mInputLl = finder.castView(view, R.id.input_ll, "field 'mInputLl'");
    // This description also names onClick, so a missing keypad view reports both the field and the
    // handler it would have fed.
    view = finder.findRequiredView(source, R.id.pay_keyboard_one, "field 'mPayKeyboardOne' and method 'onClick'");
    target.mPayKeyboardOne = finder.castView(view, R.id.pay_keyboard_one, "field 'mPayKeyboardOne'");
    // ButterKnife's DebouncingOnClickListener ignores clicks until the main thread re-enables it
    // after an accepted click, so a tap that arrives before that is dropped rather than entering
    // another digit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every key passes its own View, and target.onClick maps its id to a KeyboardEnum value,
        // so the per-key listeners differ only in the view they are set on.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_keyboard_two, "field 'mPayKeyboardTwo' and method 'onClick'");
    target.mPayKeyboardTwo = finder.castView(view, R.id.pay_keyboard_two, "field 'mPayKeyboardTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_keyboard_three, "field 'mPayKeyboardThree' and method 'onClick'");
    target.mPayKeyboardThree = finder.castView(view, R.id.pay_keyboard_three, "field 'mPayKeyboardThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_keyboard_four, "field 'mPayKeyboardFour' and method 'onClick'");
    target.mPayKeyboardFour = finder.castView(view, R.id.pay_keyboard_four, "field 'mPayKeyboardFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_keyboard_five, "field 'mPayKeyboardFive' and method 'onClick'");
    target.mPayKeyboardFive = finder.castView(view, R.id.pay_keyboard_five, "field 'mPayKeyboardFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // pay_keyboard_sex is bound and listened to like the other keys; its id and field name must
    // stay in step with the layout and with the matching case in target.onClick.
    view = finder.findRequiredView(source, R.id.pay_keyboard_sex, "field 'mPayKeyboardSex' and method 'onClick'");
    target.mPayKeyboardSex = finder.castView(view, R.id.pay_keyboard_sex, "field 'mPayKeyboardSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_keyboard_seven, "field 'mPayKeyboardSeven' and method 'onClick'");
    target.mPayKeyboardSeven = finder.castView(view, R.id.pay_keyboard_seven, "field 'mPayKeyboardSeven'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_keyboard_eight, "field 'mPayKeyboardEight' and method 'onClick'");
    target.mPayKeyboardEight = finder.castView(view, R.id.pay_keyboard_eight, "field 'mPayKeyboardEight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_keyboard_nine, "field 'mPayKeyboardNine' and method 'onClick'");
    target.mPayKeyboardNine = finder.castView(view, R.id.pay_keyboard_nine, "field 'mPayKeyboardNine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The clean and del keys share the same forwarding listener; only onClick and
    // handleKeyboardInput treat them as actions instead of digits.
    view = finder.findRequiredView(source, R.id.pay_keyboard_clean, "field 'mPayKeyboardClean' and method 'onClick'");
    target.mPayKeyboardClean = finder.castView(view, R.id.pay_keyboard_clean, "field 'mPayKeyboardClean'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_keyboard_zero, "field 'mPayKeyboardZero' and method 'onClick'");
    target.mPayKeyboardZero = finder.castView(view, R.id.pay_keyboard_zero, "field 'mPayKeyboardZero'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_keyboard_del, "field 'mPayKeyboardDel' and method 'onClick'");
    target.mPayKeyboardDel = finder.castView(view, R.id.pay_keyboard_del, "field 'mPayKeyboardDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The keypad container and the root layout are bound as fields only and get no listener.
    view = finder.findRequiredView(source, R.id.keyboard, "field 'mKeyboard'");
    target.mKeyboard = finder.castView(view, R.id.keyboard, "field 'mKeyboard'");
    view = finder.findRequiredView(source, R.id.activity_number_pwd, "field 'mActivityNumberPwd'");
    target.mActivityNumberPwd = finder.castView(view, R.id.activity_number_pwd, "field 'mActivityNumberPwd'");
  }

  /**
   * unbind clears only the fields. The twelve listeners set in bind stay on their views and still
   * hold target, so they would call onClick if those views were clicked afterwards.
   */
  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mLlBack = null;
    target.mIvNavRight = null;
    target.mTxtNavRight = null;
    target.mLlNavRight = null;
    target.mTvTitle = null;
    target.mLlAscvHolder = null;
    target.mNavigationBar = null;
    target.mTvInfo = null;
    target.mPayBox1 = null;
    target.mPayBox2 = null;
    target.mPayBox3 = null;
    target.mPayBox4 = null;
    target.mPayBox5 = null;
    target.mPayBox6 = null;
    target.mInputLl = null;
    target.mPayKeyboardOne = null;
    target.mPayKeyboardTwo = null;
    target.mPayKeyboardThree = null;
    target.mPayKeyboardFour = null;
    target.mPayKeyboardFive = null;
    target.mPayKeyboardSex = null;
    target.mPayKeyboardSeven = null;
    target.mPayKeyboardEight = null;
    target.mPayKeyboardNine = null;
    target.mPayKeyboardClean = null;
    target.mPayKeyboardZero = null;
    target.mPayKeyboardDel = null;
    target.mKeyboard = null;
    target.mActivityNumberPwd = null;
  }
}
