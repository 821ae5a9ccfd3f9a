/*
 * Looks up each view of the password popup inside source by its resource id, stores it in the
 * matching field of target, and attaches click listeners to the close icon, the forgot-password
 * text and the twelve keypad keys. Every listener calls the single target.onClick, which decides
 * what to do from the clicked view's id. bind must run before the target touches any field, and
 * unbind sets all twenty-two fields back to null.
 */
package com.talvenix.xzg.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

public class InputPasswordPopuWindow$$ViewBinder<T extends InputPasswordPopuWindow> implements ButterKnife.ViewBinder<T> {
  /**
   * The views are bound in a fixed order, and the shared local view is reused for each one. Each
   * listener is attached to the view just found, before the next lookup replaces it. target is
   * final because the anonymous listeners capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string if the id is absent from
    // source. castView then casts to the field's declared type, so a layout whose view type does
    // not match the field also fails here.
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    // ivClose is both stored and made clickable. The description names the field and the handler
    // method so that a lookup failure points at both.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // The DebouncingOnClickListener in ButterKnife ignores a click that arrives while an earlier
    // debounced click is still being handled. Fast repeated taps are therefore dropped instead of
    // each one entering a digit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // Every listener in this method forwards here. Adding a clickable key therefore needs both
        // a listener block in this method and a matching case in target.onClick.
        target.onClick(v);
      }
    });
    // The six boxes get no listener, because they only display text. They are written by the
    // target's refreshBoxes.
    view = finder.findRequiredView(source, R.id.pay_box1, "field 'box1'");
    target.box1 = finder.castView(view, R.id.pay_box1, "field 'box1'");
    view = finder.findRequiredView(source, R.id.pay_box2, "field 'box2'");
    target.box2 = finder.castView(view, R.id.pay_box2, "field 'box2'");
    view = finder.findRequiredView(source, R.id.pay_box3, "field 'box3'");
    target.box3 = finder.castView(view, R.id.pay_box3, "field 'box3'");
    view = finder.findRequiredView(source, R.id.pay_box4, "field 'box4'");
    target.box4 = finder.castView(view, R.id.pay_box4, "field 'box4'");
    view = finder.findRequiredView(source, R.id.pay_box5, "field 'box5'");
    target.box5 = finder.castView(view, R.id.pay_box5, "field 'box5'");
    view = finder.findRequiredView(source, R.id.pay_box6, "field 'box6'");
    target.box6 = finder.castView(view, R.id.pay_box6, "field 'box6'");
    // The forgot-password text is clickable. Its click reaches the same onClick, which posts an
    // event instead of editing the entry.
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The digit keys one through nine, clean, zero and del are bound in the keypad's order, each
    // with an identical forwarding listener.
    view = finder.findRequiredView(source, R.id.pay_keyboard_one, "field 'payKeyboardOne' and method 'onClick'");
    target.payKeyboardOne = finder.castView(view, R.id.pay_keyboard_one, "field 'payKeyboardOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_keyboard_two, "field 'payKeyboardTwo' and method 'onClick'");
    target.payKeyboardTwo = finder.castView(view, R.id.pay_keyboard_two, "field 'payKeyboardTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_keyboard_three, "field 'payKeyboardThree' and method 'onClick'");
    target.payKeyboardThree = finder.castView(view, R.id.pay_keyboard_three, "field 'payKeyboardThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_keyboard_four, "field 'payKeyboardFour' and method 'onClick'");
    target.payKeyboardFour = finder.castView(view, R.id.pay_keyboard_four, "field 'payKeyboardFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_keyboard_five, "field 'payKeyboardFive' and method 'onClick'");
    target.payKeyboardFive = finder.castView(view, R.id.pay_keyboard_five, "field 'payKeyboardFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // payKeyboardSex is the key between five and seven. Its id and field name are used exactly as
    // they stand in the target.
    view = finder.findRequiredView(source, R.id.pay_keyboard_sex, "field 'payKeyboardSex' and method 'onClick'");
    target.payKeyboardSex = finder.castView(view, R.id.pay_keyboard_sex, "field 'payKeyboardSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_keyboard_seven, "field 'payKeyboardSeven' and method 'onClick'");
    target.payKeyboardSeven = finder.castView(view, R.id.pay_keyboard_seven, "field 'payKeyboardSeven'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_keyboard_eight, "field 'payKeyboardEight' and method 'onClick'");
    target.payKeyboardEight = finder.castView(view, R.id.pay_keyboard_eight, "field 'payKeyboardEight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_keyboard_nine, "field 'payKeyboardNine' and method 'onClick'");
    target.payKeyboardNine = finder.castView(view, R.id.pay_keyboard_nine, "field 'payKeyboardNine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // clean and del go through the same onClick as the digits. There the click maps to a
    // KeyboardEnum constant, and that constant's action type decides what happens to the entry.
    view = finder.findRequiredView(source, R.id.pay_keyboard_clean, "field 'payKeyboardClean' and method 'onClick'");
    target.payKeyboardClean = finder.castView(view, R.id.pay_keyboard_clean, "field 'payKeyboardClean'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_keyboard_zero, "field 'payKeyboardZero' and method 'onClick'");
    target.payKeyboardZero = finder.castView(view, R.id.pay_keyboard_zero, "field 'payKeyboardZero'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_keyboard_del, "field 'payKeyboardDel' and method 'onClick'");
    target.payKeyboardDel = finder.castView(view, R.id.pay_keyboard_del, "field 'payKeyboardDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // keyboard is the container layout. It is only stored and gets no listener.
    view = finder.findRequiredView(source, R.id.keyboard, "field 'keyboard'");
    target.keyboard = finder.castView(view, R.id.keyboard, "field 'keyboard'");
  }

  /**
   * unbind nulls the fields only. Listeners already set on the views stay attached, still holding
   * target.
   */
  @Override public void unbind(T target) {
    target.tvTips = null;
    target.ivClose = null;
    target.box1 = null;
    target.box2 = null;
    target.box3 = null;
    target.box4 = null;
    target.box5 = null;
    target.box6 = null;
    target.tvForgetPwd = null;
    target.payKeyboardOne = null;
    target.payKeyboardTwo = null;
    target.payKeyboardThree = null;
    target.payKeyboardFour = null;
    target.payKeyboardFive = null;
    target.payKeyboardSex = null;
    target.payKeyboardSeven = null;
    target.payKeyboardEight = null;
    target.payKeyboardNine = null;
    target.payKeyboardClean = null;
    target.payKeyboardZero = null;
    target.payKeyboardDel = null;
    target.keyboard = null;
  }
}
