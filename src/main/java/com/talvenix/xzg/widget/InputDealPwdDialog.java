/*
 * Shows a full-width, bottom-anchored dialog with six entry boxes and an on-screen keypad, and
 * joins six keypad entries into one string for a completion listener. Key clicks reach
 * onViewClicked, which maps each key id to handleKeyboardInput. That method appends, removes or
 * clears entries in pwdDigits and calls refreshPayBoxes, which copies the list into the boxes; at
 * six entries it fires the listener and empties the list. startLoading and stopLoading swap the
 * content for an animation, and the back icon's visibility decides whether the back key works.
 * Apart from dismiss and resetInput, methods need onCreate, run by the first show().
 */
package com.talvenix.xzg.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zhy.autolayout.AutoLinearLayout;
import com.talvenix.common.event.KeyboardEnum;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.ui.user.account.ForgetTradePwdLoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入交易密码的对话框
 */
public class InputDealPwdDialog extends Dialog {

    /**
     * These are the values updateBackButton acts on. Any other value leaves the back icon as it
     * is.
     */
    public static int STATE_BACK_HIDDEN = 1;
    public static int STATE_BACK_VISIBLE = 2;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    @Bind(R.id.iv_anim)
    ImageView mIvAnim;
    @Bind(R.id.input)
    AutoLinearLayout mInput;

    /**
     * Holds the entries typed so far, oldest first. It is created in onCreate and never holds more
     * than six, because refreshPayBoxes empties it as soon as the sixth is added. dismiss and
     * resetInput check it for null because they can run before onCreate.
     */
    private List<String> pwdDigits;
    @Bind(R.id.pay_box1)
    TextView mPayBox1;
    @Bind(R.id.pay_box2)
    TextView mPayBox2;
    @Bind(R.id.pay_box3)
    TextView mPayBox3;
    @Bind(R.id.pay_box4)
    TextView mPayBox4;
    @Bind(R.id.pay_box5)
    TextView mPayBox5;
    @Bind(R.id.pay_box6)
    TextView mPayBox6;
    @Bind(R.id.input_ll)
    LinearLayout mInputLl;
    @Bind(R.id.pay_keyboard_one)
    TextView mPayKeyboardOne;
    @Bind(R.id.pay_keyboard_two)
    TextView mPayKeyboardTwo;
    @Bind(R.id.pay_keyboard_three)
    TextView mPayKeyboardThree;
    @Bind(R.id.pay_keyboard_four)
    TextView mPayKeyboardFour;
    @Bind(R.id.pay_keyboard_five)
    TextView mPayKeyboardFive;
    @Bind(R.id.pay_keyboard_sex)
    TextView mPayKeyboardSex;
    @Bind(R.id.pay_keyboard_seven)
    TextView mPayKeyboardSeven;
    @Bind(R.id.pay_keyboard_eight)
    TextView mPayKeyboardEight;
    @Bind(R.id.pay_keyboard_nine)
    TextView mPayKeyboardNine;
    @Bind(R.id.pay_keyboard_clean)
    TextView mPayKeyboardClean;
    @Bind(R.id.pay_keyboard_zero)
    TextView mPayKeyboardZero;
    @Bind(R.id.pay_keyboard_del)
    TextView mPayKeyboardDel;
    @Bind(R.id.keyboard)
    LinearLayout mKeyboard;
    @Bind(R.id.ll_content)
    LinearLayout mLlContent;
    @Bind(R.id.ll_anim)
    LinearLayout mLlAnim;
    /**
     * Taken from iv_anim's drawable by startLoading. It stays null until then and again after
     * releaseAnimation. stopLoading only swaps the views back while it is non-null.
     */
    private AnimationDrawable animDrawable;
    /**
     * Receives the joined six-entry string. It may be null, in which case a completed entry is
     * simply discarded.
     */
    private PwdCompleteListener pwdCompleteListener;

    public interface PwdCompleteListener {
        void onPwdComplete(String pwd);
    }

    /**
     * The same listener under the names BuyFragment (onPasswordComplete) and VotePlanFragment
     * (onPwdCompleted) implement; each overrides one of the two.
     */
    public interface OnPwdCompleteListener extends PwdCompleteListener {
        default void onPasswordComplete(String pwd) {
        }

        default void onPwdCompleted(String pwd) {
        }

        /**
         * Calls onPasswordComplete before onPwdCompleted, so an implementer that overrides both
         * hooks gets both calls. One that overrides onPwdComplete itself bypasses both hooks.
         */
        @Override
        default void onPwdComplete(String pwd) {
            onPasswordComplete(pwd);
            onPwdCompleted(pwd);
        }
    }

    public void setPwdCompleteListener(PwdCompleteListener l) {
        this.pwdCompleteListener = l;
    }

    public InputDealPwdDialog(Context context) {
        this(context, R.style.dialogStyle);
    }

    public InputDealPwdDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the generated binder throws if
        // any bound id is missing from it.
        setContentView(R.layout.layout_input_pwd_dialog);
        ButterKnife.bind(this);
        SensorsDataAPI.sharedInstance(getContext()).ignoreView(mInput);
        // Keeps taps on the ten digit keys out of the analytics SDK's automatic view tracking.
        // clean and del are not in the list, so they stay tracked.
        ignoreViews(mPayKeyboardOne, mPayKeyboardTwo, mPayKeyboardThree,
                mPayKeyboardFour, mPayKeyboardFive, mPayKeyboardSex,
                mPayKeyboardSeven, mPayKeyboardEight, mPayKeyboardNine, mPayKeyboardZero);
        // Set after bind, this listener replaces the forwarding one the binder attached. A tap
        // starts ForgetTradePwdLoginActivity from the dialog's context and then closes the dialog,
        // which also clears any typed entries.
        mTvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), ForgetTradePwdLoginActivity.class));
                dismiss();
            }
        });
        // The list has to exist before the first refresh, which reads its size and blanks all six
        // boxes.
        pwdDigits = new ArrayList<>();
        refreshPayBoxes();
    }

    public void ignoreViews(View... views) {
        for (int i = 0; i < views.length; i++) {
            SensorsDataAPI.sharedInstance(getContext()).ignoreView(views[i]);
        }
    }

    public void startLoading() {
        mLlAnim.setVisibility(View.VISIBLE);
        mLlContent.setVisibility(View.INVISIBLE);
        // Precondition: iv_anim's drawable must be an AnimationDrawable, or this cast throws. The
        // reference is kept so that stopLoading and onDetachedFromWindow can stop the animation.
        animDrawable = (AnimationDrawable) mIvAnim.getDrawable();
        animDrawable.start();
    }

    public void stopLoading() {
        // The back icon is made visible on every call, even when no loading was started.
        updateBackButton(STATE_BACK_VISIBLE);
        // When animDrawable is null, because startLoading has not run or releaseAnimation has, the
        // content and animation views are left exactly as they are.
        if (animDrawable != null) {
            mLlAnim.setVisibility(View.INVISIBLE);
            mLlContent.setVisibility(View.VISIBLE);
            if (animDrawable.isRunning()) {
                animDrawable.stop();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a still-running animation when the dialog leaves the window. The reference is
        // kept, so a later stopLoading still restores the content view.
        if (animDrawable != null && animDrawable.isRunning()) {
            animDrawable.stop();
        }
    }

    /**
     * 释放内存
     * 不使用此InputDealPwdDialog的时候，调用此方法，否则AnimationDrawable将一直存在
     */
    public void releaseAnimation() {
        if (animDrawable != null) {
            animDrawable = null;
        }
    }

    @Override
    public void onBackPressed() {
        // 返回按钮隐藏时，不响应返回键
        if (mIvBack != null && mIvBack.getVisibility() == View.GONE) {
            return;
        }
        // Reached when the icon is visible, invisible or already unbound. The key then goes to
        // Dialog's default handling, which cancels the dialog when it is cancelable.
        super.onBackPressed();
    }

    @Override
    public void show() {
        // super.show() comes first because on the first call it runs onCreate. The window
        // attributes are then applied to the shown window: its width becomes the screen width from
        // TApplication, it is pinned to the bottom edge, and it gets its enter and exit animation
        // style.
        super.show();
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = TApplication.getScreenWidth();
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.dialog_animation;
            dialogWindow.setAttributes(lp);
        }
    }

    @OnClick({R.id.iv_back, R.id.pay_box1, R.id.pay_box2, R.id.pay_box3,
            R.id.pay_box4, R.id.pay_box5, R.id.pay_box6, R.id.input_ll, R.id.tv_forget_pwd, R.id.pay_keyboard_one, R.id.pay_keyboard_two, R.id.pay_keyboard_three,
            R.id.pay_keyboard_four, R.id.pay_keyboard_five, R.id.pay_keyboard_sex,
            R.id.pay_keyboard_seven, R.id.pay_keyboard_eight, R.id.pay_keyboard_nine,
            R.id.pay_keyboard_clean, R.id.pay_keyboard_zero, R.id.pay_keyboard_del, R.id.keyboard})
    public void onViewClicked(View view) {
        // Only iv_back and the twelve keypad ids have cases. The entry boxes, input_ll and the
        // keypad container are bound to this method but fall to default and do nothing.
        // tv_forget_pwd never arrives here, because onCreate replaces its listener.
        switch (view.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
            case R.id.pay_keyboard_one:
                handleKeyboardInput(KeyboardEnum.one);
                break;
            case R.id.pay_keyboard_two:
                handleKeyboardInput(KeyboardEnum.two);
                break;
            case R.id.pay_keyboard_three:
                handleKeyboardInput(KeyboardEnum.three);
                break;
            case R.id.pay_keyboard_four:
                handleKeyboardInput(KeyboardEnum.four);
                break;
            case R.id.pay_keyboard_five:
                handleKeyboardInput(KeyboardEnum.five);
                break;
            case R.id.pay_keyboard_sex:
                handleKeyboardInput(KeyboardEnum.sex);
                break;
            case R.id.pay_keyboard_seven:
                handleKeyboardInput(KeyboardEnum.seven);
                break;
            case R.id.pay_keyboard_eight:
                handleKeyboardInput(KeyboardEnum.eight);
                break;
            case R.id.pay_keyboard_nine:
                handleKeyboardInput(KeyboardEnum.nine);
                break;
            case R.id.pay_keyboard_clean:
                handleKeyboardInput(KeyboardEnum.clean);
                break;
            case R.id.pay_keyboard_zero:
                handleKeyboardInput(KeyboardEnum.zero);
                break;
            case R.id.pay_keyboard_del:
                handleKeyboardInput(KeyboardEnum.del);
                break;
            default:
                break;
        }
    }

    /**
     * 更新返回按钮显示状态
     *
     * @param state 显示状态（{@link #STATE_BACK_HIDDEN} 隐藏，{@link #STATE_BACK_VISIBLE} 显示）
     */
    public void updateBackButton(int state) {
        if (mIvBack != null) {
            if (state == STATE_BACK_HIDDEN) {
                mIvBack.setVisibility(View.GONE);
            } else if (state == STATE_BACK_VISIBLE) {
                mIvBack.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 清空已输入的密码
     */
    public void clearInput() {
        // Follows the same path as tapping the clean key: it empties the entries and blanks the
        // boxes. Unlike resetInput it has no null check, so onCreate must have run first.
        handleKeyboardInput(KeyboardEnum.clean);
    }

    @Override
    public void dismiss() {
        // Entries are cleared after the window closes so that the next show starts with empty
        // boxes. This also runs when iv_back or the forget-password link closes the dialog.
        super.dismiss();
        if (pwdDigits != null) {
            pwdDigits.clear();
            refreshPayBoxes();
        }
    }

    /**
     * 重置输入框
     */
    public void resetInput() {
        if (pwdDigits != null) {
            pwdDigits.clear();
            refreshPayBoxes();
        }
    }

    private void refreshPayBoxes() {

        // Each branch fills the first size boxes from the list and blanks the rest. Sizes above
        // six never occur, because handleKeyboardInput stops adding at six and this method clears
        // the list at six.
        if (pwdDigits.size() == 0) {
            mPayBox1.setText("");
            mPayBox2.setText("");
            mPayBox3.setText("");
            mPayBox4.setText("");
            mPayBox5.setText("");
            mPayBox6.setText("");
        } else if (pwdDigits.size() == 1) {
            mPayBox1.setText(pwdDigits.get(0));
            mPayBox2.setText("");
            mPayBox3.setText("");
            mPayBox4.setText("");
            mPayBox5.setText("");
            mPayBox6.setText("");
        } else if (pwdDigits.size() == 2) {
            mPayBox1.setText(pwdDigits.get(0));
            mPayBox2.setText(pwdDigits.get(1));
            mPayBox3.setText("");
            mPayBox4.setText("");
            mPayBox5.setText("");
            mPayBox6.setText("");
        } else if (pwdDigits.size() == 3) {
            mPayBox1.setText(pwdDigits.get(0));
            mPayBox2.setText(pwdDigits.get(1));
            mPayBox3.setText(pwdDigits.get(2));
            mPayBox4.setText("");
            mPayBox5.setText("");
            mPayBox6.setText("");
        } else if (pwdDigits.size() == 4) {
            mPayBox1.setText(pwdDigits.get(0));
            mPayBox2.setText(pwdDigits.get(1));
            mPayBox3.setText(pwdDigits.get(2));
            mPayBox4.setText(pwdDigits.get(3));
            mPayBox5.setText("");
            mPayBox6.setText("");
        } else if (pwdDigits.size() == 5) {
            mPayBox1.setText(pwdDigits.get(0));
            mPayBox2.setText(pwdDigits.get(1));
            mPayBox3.setText(pwdDigits.get(2));
            mPayBox4.setText(pwdDigits.get(3));
            mPayBox5.setText(pwdDigits.get(4));
            mPayBox6.setText("");
        } else if (pwdDigits.size() == 6) {
            mPayBox1.setText(pwdDigits.get(0));
            mPayBox2.setText(pwdDigits.get(1));
            mPayBox3.setText(pwdDigits.get(2));
            mPayBox4.setText(pwdDigits.get(3));
            mPayBox5.setText(pwdDigits.get(4));
            mPayBox6.setText(pwdDigits.get(5));

            // Joins the six entries in typing order. For example, entries "1","2","3","4","5","6"
            // become the string "123456" passed to the listener.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < pwdDigits.size(); i++) {
                sb.append(pwdDigits.get(i));
            }
            if (pwdCompleteListener != null) {
                pwdCompleteListener.onPwdComplete(sb.toString());
            }
            // The list is cleared after the boxes were filled, so all six boxes keep showing their
            // entries until the next key press. That press refreshes with one entry and blanks
            // boxes two to six.
            pwdDigits.clear();
        }
    }

    private void handleKeyboardInput(KeyboardEnum keyboardEnum) {
        // Add-type keys append only while fewer than six entries are held; both branches take the
        // same step, covering sizes 0 to 5. The sixth append makes refreshPayBoxes fire the
        // listener and empty the list.
        if (keyboardEnum.getType() == KeyboardEnum.ActionEnum.add) {
            if (pwdDigits.size() < 5) {
                pwdDigits.add(keyboardEnum.getValue());
                refreshPayBoxes();
            } else if (pwdDigits.size() == 5) {
                pwdDigits.add(keyboardEnum.getValue());
                refreshPayBoxes();
            }
        } else if (keyboardEnum.getType() == KeyboardEnum.ActionEnum.delete) {
            // A delete on an empty list is ignored, and the boxes are not refreshed.
            if (pwdDigits.size() > 0) {
                pwdDigits.remove(pwdDigits.size() - 1);
                refreshPayBoxes();
            }
        } else if (keyboardEnum.getType() == KeyboardEnum.ActionEnum.clean) {
            // Clean always empties the list and refreshes the boxes, even when nothing has been
            // typed.
            pwdDigits.clear();
            refreshPayBoxes();
        }
    }
}
