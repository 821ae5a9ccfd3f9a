/*
 * Collects a six-digit payment password from an on-screen keypad and shows it in six boxes. Each
 * click reaches onClick, which maps the key to a KeyboardEnum constant and passes it to inputKey.
 * inputKey edits passwordList, and refreshBoxes then copies the list into the boxes. When the
 * sixth digit lands, refreshBoxes posts event 1004 with the joined digits on the default EventBus
 * and dismisses popupWindow. The view fields are filled by the ButterKnife binder, and popupWindow
 * must be assigned by other code before a sixth digit or a close click, otherwise dismiss throws
 * NullPointerException.
 */
package com.talvenix.xzg.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvenix.common.event.KeyboardEnum;
import com.talvenix.common.event.MessageEvent;
import com.talvenix.xzg.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class InputPasswordPopuWindow {
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.pay_box1)
    TextView box1;
    @Bind(R.id.pay_box2)
    TextView box2;
    @Bind(R.id.pay_box3)
    TextView box3;
    @Bind(R.id.pay_box4)
    TextView box4;
    @Bind(R.id.pay_box5)
    TextView box5;
    @Bind(R.id.pay_box6)
    TextView box6;
    @Bind(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @Bind(R.id.pay_keyboard_one)
    TextView payKeyboardOne;
    @Bind(R.id.pay_keyboard_two)
    TextView payKeyboardTwo;
    @Bind(R.id.pay_keyboard_three)
    TextView payKeyboardThree;
    @Bind(R.id.pay_keyboard_four)
    TextView payKeyboardFour;
    @Bind(R.id.pay_keyboard_five)
    TextView payKeyboardFive;
    @Bind(R.id.pay_keyboard_sex)
    TextView payKeyboardSex;
    @Bind(R.id.pay_keyboard_seven)
    TextView payKeyboardSeven;
    @Bind(R.id.pay_keyboard_eight)
    TextView payKeyboardEight;
    @Bind(R.id.pay_keyboard_nine)
    TextView payKeyboardNine;
    @Bind(R.id.pay_keyboard_clean)
    TextView payKeyboardClean;
    @Bind(R.id.pay_keyboard_zero)
    TextView payKeyboardZero;
    @Bind(R.id.pay_keyboard_del)
    TextView payKeyboardDel;
    @Bind(R.id.keyboard)
    LinearLayout keyboard;
    /**
     * Holds one string per entered digit, in entry order. inputKey keeps its size between 0 and 6.
     * It is not cleared on submit or dismiss, so the digits remain until clean or delete runs.
     */
    private ArrayList<String> passwordList = new ArrayList<String>();
    public PopupWindow popupWindow;


    /**
     * inputKey picks its branch from ke.getType(), so which action a key performs is set in
     * KeyboardEnum. An add, a delete or a clean that changes the list is followed by a refresh.
     */
    private void inputKey(KeyboardEnum ke) {
        if (ke.getType() == KeyboardEnum.ActionEnum.add) {
            // Together the two add branches accept a digit whenever the size is 0 through 5. At
            // size 6 neither branch matches, so further digits are ignored.
            if (passwordList.size() < 5) {
                passwordList.add(ke.getValue());
                refreshBoxes();
            } else if (passwordList.size() == 5) {
                // 最终密码
                passwordList.add(ke.getValue());
                // Refreshing at size 6 triggers the submit and dismiss in refreshBoxes.
                refreshBoxes();
            }
        } else if (ke.getType() == KeyboardEnum.ActionEnum.delete) {
            // At size 0 a delete does nothing, which avoids remove(-1).
            if (passwordList.size() > 0) {
                // 删除最后一个
                passwordList.remove(passwordList.size() - 1);
                refreshBoxes();
            }
        } else if (ke.getType() == KeyboardEnum.ActionEnum.clean) {
            // 清空
            passwordList.clear();
            refreshBoxes();
        }
    }

    /**
     * The branch is chosen by the list size, and only the first size boxes show digits. For
     * example, with ["4","7","1"] the branch for size 3 sets box1 to 4, box2 to 7 and box3 to 1,
     * and blanks boxes 4 to 6. Blanking the trailing boxes is what makes a delete visibly clear
     * the last box.
     */
    private void refreshBoxes() {
        if (passwordList.size() == 0) {
            box1.setText("");
            box2.setText("");
            box3.setText("");
            box4.setText("");
            box5.setText("");
            box6.setText("");
        } else if (passwordList.size() == 1) {
            box1.setText(passwordList.get(0));
            box2.setText("");
            box3.setText("");
            box4.setText("");
            box5.setText("");
            box6.setText("");
        } else if (passwordList.size() == 2) {
            box1.setText(passwordList.get(0));
            box2.setText(passwordList.get(1));
            box3.setText("");
            box4.setText("");
            box5.setText("");
            box6.setText("");
        } else if (passwordList.size() == 3) {
            box1.setText(passwordList.get(0));
            box2.setText(passwordList.get(1));
            box3.setText(passwordList.get(2));
            box4.setText("");
            box5.setText("");
            box6.setText("");
        } else if (passwordList.size() == 4) {
            box1.setText(passwordList.get(0));
            box2.setText(passwordList.get(1));
            box3.setText(passwordList.get(2));
            box4.setText(passwordList.get(3));
            box5.setText("");
            box6.setText("");
        } else if (passwordList.size() == 5) {
            box1.setText(passwordList.get(0));
            box2.setText(passwordList.get(1));
            box3.setText(passwordList.get(2));
            box4.setText(passwordList.get(3));
            box5.setText(passwordList.get(4));
            box6.setText("");
        } else if (passwordList.size() == 6) {
            box1.setText(passwordList.get(0));
            box2.setText(passwordList.get(1));
            box3.setText(passwordList.get(2));
            box4.setText(passwordList.get(3));
            box5.setText(passwordList.get(4));
            box6.setText(passwordList.get(5));
            // Only this branch submits the password. It runs each time refreshBoxes sees six
            // entries.
            EventBus.getDefault().post(new MessageEvent(1004, joinPassword(passwordList)));
            popupWindow.dismiss();
        }
    }


    /**
     * Concatenates the entries in entry order, so ["1","2","3"] gives "123".
     */
    private String joinPassword(ArrayList<String> passwordList) {
        StringBuffer stringBuffer = new StringBuffer();
        for (String password : passwordList) {
            stringBuffer.append(password);
        }
        return stringBuffer.toString();
    }

    @OnClick({R.id.pay_keyboard_one, R.id.pay_keyboard_two, R.id.pay_keyboard_three,
            R.id.pay_keyboard_four, R.id.pay_keyboard_five, R.id.pay_keyboard_sex,
            R.id.pay_keyboard_seven, R.id.pay_keyboard_eight, R.id.pay_keyboard_nine,
            R.id.pay_keyboard_clean, R.id.pay_keyboard_zero, R.id.pay_keyboard_del,
            R.id.iv_close, R.id.tv_forget_pwd})
    public void onClick(View view) {
        // Each case matches one id from the annotation, which repeats the ids wired by the binder.
        // The default case is reached only if another view were routed here.
        switch (view.getId()) {
            case R.id.pay_keyboard_one:
                inputKey(KeyboardEnum.one);
                break;
            case R.id.pay_keyboard_two:
                inputKey(KeyboardEnum.two);
                break;
            case R.id.pay_keyboard_three:
                inputKey(KeyboardEnum.three);
                break;
            case R.id.pay_keyboard_four:
                inputKey(KeyboardEnum.four);
                break;
            case R.id.pay_keyboard_five:
                inputKey(KeyboardEnum.five);
                break;
            case R.id.pay_keyboard_sex:
                inputKey(KeyboardEnum.sex);
                break;
            case R.id.pay_keyboard_seven:
                inputKey(KeyboardEnum.seven);
                break;
            case R.id.pay_keyboard_eight:
                inputKey(KeyboardEnum.eight);
                break;
            case R.id.pay_keyboard_nine:
                inputKey(KeyboardEnum.nine);
                break;
            case R.id.pay_keyboard_clean:
                inputKey(KeyboardEnum.clean);
                break;
            case R.id.pay_keyboard_zero:
                inputKey(KeyboardEnum.zero);
                break;
            case R.id.pay_keyboard_del:
                inputKey(KeyboardEnum.del);
                break;
            case R.id.iv_close:
                popupWindow.dismiss();
                break;
            case R.id.tv_forget_pwd:
                // This posts event 1007 with whatever has been entered so far, possibly fewer than
                // six digits. The window stays open.
                EventBus.getDefault().post(new MessageEvent(1007, joinPassword(passwordList)));
                break;
            default:
                break;
        }
    }
}
