/*
 * Connects the views of the inflated password-dialog layout to the dialog's fields and sends most
 * of their clicks to one handler. bind() runs once the layout is in place. For each id it finds
 * the view, casts it to the field's declared type and stores it on the target. For most views it
 * also attaches a click listener that forwards to target.onViewClicked(View). unbind() later sets
 * every one of those fields back to null.
 */
package com.talvenix.xzg.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.autolayout.AutoLinearLayout;
import com.talvenix.xzg.R;

// Generated code from Butter Knife. Do not modify!
public class InputDealPwdDialog$$ViewBinder<T extends com.talvenix.xzg.widget.InputDealPwdDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * The content view must already be set, because every lookup is required. A missing id makes
     * findRequiredView throw, using the quoted field and method text as the description, and a
     * view of the wrong class makes castView throw the same way. Lookups run in declaration order,
     * so the first failure stops binding and leaves every later field unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each of the six entry boxes gets a forwarding listener, but onViewClicked has no case
        // for their ids. A tap on a box therefore reaches the handler's default branch and changes
        // nothing.
        view = (View) finder.findRequiredView(source, R.id.pay_box1, "field 'mPayBox1' and method 'onViewClicked'");
        target.mPayBox1 = (TextView) finder.castView(view, R.id.pay_box1, "field 'mPayBox1'");
        // DebouncingOnClickListener ignores further clicks until the pending one has been handled,
        // so a fast double tap on a key is passed on once. Each listener hands over the clicked
        // view, and the handler branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        view = (View) finder.findRequiredView(source, R.id.pay_box2, "field 'mPayBox2' and method 'onViewClicked'");
        target.mPayBox2 = (TextView) finder.castView(view, R.id.pay_box2, "field 'mPayBox2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        view = (View) finder.findRequiredView(source, R.id.pay_box3, "field 'mPayBox3' and method 'onViewClicked'");
        target.mPayBox3 = (TextView) finder.castView(view, R.id.pay_box3, "field 'mPayBox3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        view = (View) finder.findRequiredView(source, R.id.pay_box4, "field 'mPayBox4' and method 'onViewClicked'");
        target.mPayBox4 = (TextView) finder.castView(view, R.id.pay_box4, "field 'mPayBox4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        view = (View) finder.findRequiredView(source, R.id.pay_box5, "field 'mPayBox5' and method 'onViewClicked'");
        target.mPayBox5 = (TextView) finder.castView(view, R.id.pay_box5, "field 'mPayBox5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        view = (View) finder.findRequiredView(source, R.id.pay_box6, "field 'mPayBox6' and method 'onViewClicked'");
        target.mPayBox6 = (TextView) finder.castView(view, R.id.pay_box6, "field 'mPayBox6'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        // input_ll is wired for clicks like the boxes, and it also falls into the handler's
        // default branch.
        view = (View) finder.findRequiredView(source, R.id.input_ll, "field 'mInputLl' and method 'onViewClicked'");
        target.mInputLl = (LinearLayout) finder.castView(view, R.id.input_ll, "field 'mInputLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        // This forwarding listener is replaced in the dialog's onCreate, which calls
        // setOnClickListener again after bind(). A view keeps only its last listener, so a tap
        // here opens the forget-password screen instead of reaching onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onViewClicked'");
        target.mTvForgetPwd = (TextView) finder.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        // The twelve keypad keys, one through nine plus clean, zero and del, are the only ids
        // besides iv_back that the handler turns into an action. The key named sex sits between
        // five and seven and is passed on like the others.
        view = (View) finder.findRequiredView(source, R.id.pay_keyboard_one, "field 'mPayKeyboardOne' and method 'onViewClicked'");
        target.mPayKeyboardOne = (TextView) finder.castView(view, R.id.pay_keyboard_one, "field 'mPayKeyboardOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        view = (View) finder.findRequiredView(source, R.id.pay_keyboard_two, "field 'mPayKeyboardTwo' and method 'onViewClicked'");
        target.mPayKeyboardTwo = (TextView) finder.castView(view, R.id.pay_keyboard_two, "field 'mPayKeyboardTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        view = (View) finder.findRequiredView(source, R.id.pay_keyboard_three, "field 'mPayKeyboardThree' and method 'onViewClicked'");
        target.mPayKeyboardThree = (TextView) finder.castView(view, R.id.pay_keyboard_three, "field 'mPayKeyboardThree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        view = (View) finder.findRequiredView(source, R.id.pay_keyboard_four, "field 'mPayKeyboardFour' and method 'onViewClicked'");
        target.mPayKeyboardFour = (TextView) finder.castView(view, R.id.pay_keyboard_four, "field 'mPayKeyboardFour'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        view = (View) finder.findRequiredView(source, R.id.pay_keyboard_five, "field 'mPayKeyboardFive' and method 'onViewClicked'");
        target.mPayKeyboardFive = (TextView) finder.castView(view, R.id.pay_keyboard_five, "field 'mPayKeyboardFive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        view = (View) finder.findRequiredView(source, R.id.pay_keyboard_sex, "field 'mPayKeyboardSex' and method 'onViewClicked'");
        target.mPayKeyboardSex = (TextView) finder.castView(view, R.id.pay_keyboard_sex, "field 'mPayKeyboardSex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        view = (View) finder.findRequiredView(source, R.id.pay_keyboard_seven, "field 'mPayKeyboardSeven' and method 'onViewClicked'");
        target.mPayKeyboardSeven = (TextView) finder.castView(view, R.id.pay_keyboard_seven, "field 'mPayKeyboardSeven'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        view = (View) finder.findRequiredView(source, R.id.pay_keyboard_eight, "field 'mPayKeyboardEight' and method 'onViewClicked'");
        target.mPayKeyboardEight = (TextView) finder.castView(view, R.id.pay_keyboard_eight, "field 'mPayKeyboardEight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        view = (View) finder.findRequiredView(source, R.id.pay_keyboard_nine, "field 'mPayKeyboardNine' and method 'onViewClicked'");
        target.mPayKeyboardNine = (TextView) finder.castView(view, R.id.pay_keyboard_nine, "field 'mPayKeyboardNine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        // clean and del are bound exactly like the digit keys. What each of them does is decided
        // by the KeyboardEnum type the handler passes for it.
        view = (View) finder.findRequiredView(source, R.id.pay_keyboard_clean, "field 'mPayKeyboardClean' and method 'onViewClicked'");
        target.mPayKeyboardClean = (TextView) finder.castView(view, R.id.pay_keyboard_clean, "field 'mPayKeyboardClean'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        view = (View) finder.findRequiredView(source, R.id.pay_keyboard_zero, "field 'mPayKeyboardZero' and method 'onViewClicked'");
        target.mPayKeyboardZero = (TextView) finder.castView(view, R.id.pay_keyboard_zero, "field 'mPayKeyboardZero'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        view = (View) finder.findRequiredView(source, R.id.pay_keyboard_del, "field 'mPayKeyboardDel' and method 'onViewClicked'");
        target.mPayKeyboardDel = (TextView) finder.castView(view, R.id.pay_keyboard_del, "field 'mPayKeyboardDel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        // The keypad container is clickable too, but its id also lands in the handler's default
        // branch.
        view = (View) finder.findRequiredView(source, R.id.keyboard, "field 'mKeyboard' and method 'onViewClicked'");
        target.mKeyboard = (LinearLayout) finder.castView(view, R.id.keyboard, "field 'mKeyboard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        // ll_content, iv_anim and ll_anim get no listener. While loading, the dialog swaps the
        // visibility of ll_content and ll_anim and runs the animation drawn by iv_anim.
        view = (View) finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
        target.mLlContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'mLlContent'");
        view = (View) finder.findRequiredView(source, R.id.iv_anim, "field 'mIvAnim'");
        target.mIvAnim = (ImageView) finder.castView(view, R.id.iv_anim, "field 'mIvAnim'");
        view = (View) finder.findRequiredView(source, R.id.ll_anim, "field 'mLlAnim'");
        target.mLlAnim = (LinearLayout) finder.castView(view, R.id.ll_anim, "field 'mLlAnim'");
        // iv_back is the only bound view whose click closes the dialog. Its visibility also
        // decides whether the hardware back key is honoured.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        // mInput gets no listener; the dialog uses it only to exclude it from the analytics SDK's
        // view tracking.
        view = (View) finder.findRequiredView(source, R.id.input, "field 'mInput'");
        target.mInput = (AutoLinearLayout) finder.castView(view, R.id.input, "field 'mInput'");
      }

      /**
       * Clears the same 26 fields that bind() set, in the same order. The click listeners stay
       * attached to the views. The dialog's onBackPressed and updateBackButton null-check mIvBack,
       * so they leave the icon alone once it is cleared here.
       */
      @Override public void unbind(T target) {
        target.mPayBox1 = null;
        target.mPayBox2 = null;
        target.mPayBox3 = null;
        target.mPayBox4 = null;
        target.mPayBox5 = null;
        target.mPayBox6 = null;
        target.mInputLl = null;
        target.mTvForgetPwd = null;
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
        target.mLlContent = null;
        target.mIvAnim = null;
        target.mLlAnim = null;
        target.mIvBack = null;
        target.mInput = null;
      }
    }
