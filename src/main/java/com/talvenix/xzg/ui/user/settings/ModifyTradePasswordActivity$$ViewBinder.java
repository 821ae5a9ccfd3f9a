/*
 * Wires ModifyTradePasswordActivity's view fields to the inflated layout, attaches its keypad
 * click handling, and later clears those fields. bind looks up each id in source through the
 * ButterKnife finder, casts the view to the field's declared type and stores it on target. For the
 * twelve keypad keys it also installs a debouncing listener that forwards every tap to
 * target.onClick, where the activity turns the key into a digit, delete or clear action. unbind
 * undoes only the field assignments, so it belongs after bind, when the activity releases its
 * views.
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

public class ModifyTradePasswordActivity$$ViewBinder<T extends ModifyTradePasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, which in ButterKnife throws an exception naming
   * the quoted field when the id is absent from source. The layout must therefore contain all
   * thirty ids. castView likewise fails with that same description when the found view is not of
   * the expected type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The navigation-bar views bound from here through navigation_bar get no listener in this
    // binder. Only the keypad keys further down receive click handling.
    target.mIvBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
    target.mLlBack = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack'"), R.id.ll_back, "field 'mLlBack'");
    target.mIvNavRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_nav_right, "field 'mIvNavRight'"), R.id.iv_nav_right, "field 'mIvNavRight'");
    target.mTxtNavRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_nav_right, "field 'mTxtNavRight'"), R.id.txt_nav_right, "field 'mTxtNavRight'");
    target.mLlNavRight = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_nav_right, "field 'mLlNavRight'"), R.id.ll_nav_right, "field 'mLlNavRight'");
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mLlAscvHolder = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_ascv_holder, "field 'mLlAscvHolder'"), R.id.ll_ascv_holder, "field 'mLlAscvHolder'");
    target.mNavigationBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.navigation_bar, "field 'mNavigationBar'"), R.id.navigation_bar, "field 'mNavigationBar'");
    target.mTvInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'"), R.id.tv_info, "field 'mTvInfo'");
    // The six pay boxes are the display slots the activity fills from its list of entered digits,
    // one character per box, left to right.
    target.mPayBox1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_box1, "field 'mPayBox1'"), R.id.pay_box1, "field 'mPayBox1'");
    target.mPayBox2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_box2, "field 'mPayBox2'"), R.id.pay_box2, "field 'mPayBox2'");
    target.mPayBox3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_box3, "field 'mPayBox3'"), R.id.pay_box3, "field 'mPayBox3'");
    target.mPayBox4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_box4, "field 'mPayBox4'"), R.id.pay_box4, "field 'mPayBox4'");
    target.mPayBox5 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_box5, "field 'mPayBox5'"), R.id.pay_box5, "field 'mPayBox5'");
    target.mPayBox6 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_box6, "field 'mPayBox6'"), R.id.pay_box6, "field 'mPayBox6'");
    target.mInputLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.input_ll, "field 'mInputLl'"), R.id.input_ll, "field 'mInputLl'");
    // One local is reused for each keypad key because the same view is both cast into the field
    // and given the click listener.
    View view;
    // The description names both the field and the onClick method, so a missing key id is reported
    // as breaking both bindings.
    view = (View) finder.findRequiredView(source, R.id.pay_keyboard_one, "field 'mPayKeyboardOne' and method 'onClick'");
    target.mPayKeyboardOne = (TextView) finder.castView(view, R.id.pay_keyboard_one, "field 'mPayKeyboardOne'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
    // click's handling is re-enabled on the main thread, so two keys tapped in very quick
    // succession count once. doClick passes the tapped view on, and onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Each remaining key repeats the same lookup, cast and listener pattern. Every listener is a
    // separate instance, but all of them forward to the same target.onClick.
    view = (View) finder.findRequiredView(source, R.id.pay_keyboard_two, "field 'mPayKeyboardTwo' and method 'onClick'");
    target.mPayKeyboardTwo = (TextView) finder.castView(view, R.id.pay_keyboard_two, "field 'mPayKeyboardTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.pay_keyboard_three, "field 'mPayKeyboardThree' and method 'onClick'");
    target.mPayKeyboardThree = (TextView) finder.castView(view, R.id.pay_keyboard_three, "field 'mPayKeyboardThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.pay_keyboard_four, "field 'mPayKeyboardFour' and method 'onClick'");
    target.mPayKeyboardFour = (TextView) finder.castView(view, R.id.pay_keyboard_four, "field 'mPayKeyboardFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.pay_keyboard_five, "field 'mPayKeyboardFive' and method 'onClick'");
    target.mPayKeyboardFive = (TextView) finder.castView(view, R.id.pay_keyboard_five, "field 'mPayKeyboardFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The id pay_keyboard_sex is bound like the other digit keys, and its field name follows the
    // id.
    view = (View) finder.findRequiredView(source, R.id.pay_keyboard_sex, "field 'mPayKeyboardSex' and method 'onClick'");
    target.mPayKeyboardSex = (TextView) finder.castView(view, R.id.pay_keyboard_sex, "field 'mPayKeyboardSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.pay_keyboard_seven, "field 'mPayKeyboardSeven' and method 'onClick'");
    target.mPayKeyboardSeven = (TextView) finder.castView(view, R.id.pay_keyboard_seven, "field 'mPayKeyboardSeven'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.pay_keyboard_eight, "field 'mPayKeyboardEight' and method 'onClick'");
    target.mPayKeyboardEight = (TextView) finder.castView(view, R.id.pay_keyboard_eight, "field 'mPayKeyboardEight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.pay_keyboard_nine, "field 'mPayKeyboardNine' and method 'onClick'");
    target.mPayKeyboardNine = (TextView) finder.castView(view, R.id.pay_keyboard_nine, "field 'mPayKeyboardNine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The clean key is bound in keypad order between nine and zero. Like every key here, it
    // reaches target.onClick rather than a method of its own.
    view = (View) finder.findRequiredView(source, R.id.pay_keyboard_clean, "field 'mPayKeyboardClean' and method 'onClick'");
    target.mPayKeyboardClean = (TextView) finder.castView(view, R.id.pay_keyboard_clean, "field 'mPayKeyboardClean'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.pay_keyboard_zero, "field 'mPayKeyboardZero' and method 'onClick'");
    target.mPayKeyboardZero = (TextView) finder.castView(view, R.id.pay_keyboard_zero, "field 'mPayKeyboardZero'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The del key is the last to get a listener; onClick maps it to the delete action, which
    // removes the latest digit.
    view = (View) finder.findRequiredView(source, R.id.pay_keyboard_del, "field 'mPayKeyboardDel' and method 'onClick'");
    target.mPayKeyboardDel = (TextView) finder.castView(view, R.id.pay_keyboard_del, "field 'mPayKeyboardDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The keypad container and the root layout are bound after the keys, as plain fields with no
    // listener.
    target.mKeyboard = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.keyboard, "field 'mKeyboard'"), R.id.keyboard, "field 'mKeyboard'");
    target.mActivityNumberPwd = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_number_pwd, "field 'mActivityNumberPwd'"), R.id.activity_number_pwd, "field 'mActivityNumberPwd'");
  }

  /**
   * Sets each of the thirty fields bound above to null so the activity no longer holds its views.
   * The click listeners set in bind are not removed here and stay attached to the views
   * themselves.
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
