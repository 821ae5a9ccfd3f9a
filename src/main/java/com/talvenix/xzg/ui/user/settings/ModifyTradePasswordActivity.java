/*
 * Runs a three-step change of a six-digit trade password on an on-screen keypad. Each key tap goes
 * through onClick into handleKeyboard, which appends to or trims pwdDigits and redraws the six
 * boxes. When the sixth digit arrives, the current step decides what happens: step 1 sends the old
 * password to the presenter for checking, step 2 records a new password unless it equals the old
 * one, and step 3 compares a repeat entry and asks the presenter to change the password. The
 * presenter answers through the TradePwdView callbacks, which move step, clear the entry and close
 * the progress dialog.
 */
package com.talvenix.xzg.ui.user.settings;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.talvenix.common.event.KeyboardEnum;
import com.talvenix.common.exception.FundException;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.common.util.UserPrefsUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.user.settings.presenter.TradePwdContract;
import com.talvenix.xzg.ui.user.settings.presenter.TradePwdPresenter;

import java.util.ArrayList;

/**
 * 修改交易密码界面（交易密码）
 */
public class ModifyTradePasswordActivity extends BaseActivity<TradePwdPresenter, AccountApi>
        implements TradePwdContract.TradePwdView {

    /**
     * 修改交易密码第 1 步：输入旧交易密码
     */
    private static final int STEP_INPUT_PWD = 1;

    /**
     * 修改交易密码第 2 步：输入新交易密码
     */
    private static final int STEP_INPUT_NEW_PWD = 2;

    /**
     * 修改交易密码第 3 步：再次输入新交易密码
     */
    private static final int STEP_INPUT_AGAIN_NEW_PWD = 3;

    @Bind(R.id.iv_back)
    ImageView mIvBack;

    @Bind(R.id.ll_back)
    LinearLayout mLlBack;

    @Bind(R.id.iv_nav_right)
    ImageView mIvNavRight;

    @Bind(R.id.txt_nav_right)
    TextView mTxtNavRight;

    @Bind(R.id.ll_nav_right)
    LinearLayout mLlNavRight;

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Bind(R.id.ll_ascv_holder)
    LinearLayout mLlAscvHolder;

    @Bind(R.id.navigation_bar)
    LinearLayout mNavigationBar;

    @Bind(R.id.tv_info)
    TextView mTvInfo;

    /**
     * Display slots for the six digits. refreshPayBoxes writes pwdDigits into them in order and
     * blanks the remaining boxes.
     */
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

    @Bind(R.id.activity_number_pwd)
    RelativeLayout mActivityNumberPwd;

    /**
     * Opened in initViews.
     */
    public SharedPreferences.Editor editor;

    /**
     * Holds the key values entered for the current step, at most six. While six are held, further
     * digits are ignored until a callback or a step method clears the list.
     */
    private ArrayList<String> pwdDigits = new ArrayList<>();

    /**
     * firstPassword holds the old password from step 1 and is sent along with the new one.
     * confirmPassword holds the new password from step 2, which the step 3 entry must match.
     */
    private String firstPassword, confirmPassword;

    /**
     * The current stage, one of the three STEP_ constants; it decides what the sixth digit
     * triggers.
     */
    private int step = STEP_INPUT_PWD;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_number_pwd);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initViews() {
        // Asks the SensorsDataAPI instance to leave this activity out of its automatic activity
        // tracking.
        SensorsDataAPI.sharedInstance(this).ignoreAutoTrackActivity(ModifyTradePasswordActivity.class);
        initNavigationBar();
        mTvTitle.setText("修改交易密码");

        // The screen starts with an empty list and six blank boxes.
        pwdDigits = new ArrayList<>();
        refreshPayBoxes();

        editor = UserPrefsUtils.getLocalUserPrefs(this).edit();
    }

    /**
     * 验证旧交易密码成功
     */
    @Override
    public void onTradePwdVerified() {
        closeProgressDialog();

        // The step must move to 2 before onFirstPasswordEntered runs, because that method reads
        // the six old digits still in pwdDigits and then clears them for the new entry.
        step = STEP_INPUT_NEW_PWD;
        onFirstPasswordEntered();
    }

    /**
     * 验证旧交易密码失败（业务异常）
     */
    @Override
    public void showFundError(FundException e) {
        // Any verification failure sends the user back to step 1 with an empty entry.
        // firstPassword keeps the rejected value until the next six digits overwrite it.
        step = STEP_INPUT_PWD;
        handleKeyboard(KeyboardEnum.clean);
        ErrorHandler.showError(this, e);

        closeProgressDialog();
    }

    /**
     * 验证旧交易密码失败（业务异常，附带提示文字）
     */
    @Override
    public void showFundErrorWithChance(FundException e, String txt) {
        // Same reset as showFundError, but the extra txt goes to ErrorHandler.showTradePwdError
        // along with the exception.
        step = STEP_INPUT_PWD;
        handleKeyboard(KeyboardEnum.clean);
        ErrorHandler.showTradePwdError(ModifyTradePasswordActivity.this, e, txt);

        closeProgressDialog();
    }

    /**
     * 验证旧交易密码失败（其他异常）
     */
    @Override
    public void showError(Exception e) {
        step = STEP_INPUT_PWD;
        handleKeyboard(KeyboardEnum.clean);
        ErrorHandler.showError(this, e);

        closeProgressDialog();
    }

    /**
     * 修改交易密码成功
     */
    @Override
    public void showChangeSuccess() {
        // Records in UserSession that a trade password exists, then closes the dialog and leaves
        // the screen.
        UserSession.saveHasTradePassword(true);
        ToastUtils.showToastOnAnyThread("交易密码修改成功");

        closeProgressDialog();

        finish();
    }

    /**
     * 修改交易密码失败（业务异常）
     */
    @Override
    public void showChangeFailure(FundException e) {
        // Change failures clear the entry but leave step at 3. The next six digits are then
        // compared with confirmPassword again and, on a match, resubmitted with the same
        // firstPassword.
        handleKeyboard(KeyboardEnum.clean);
        ErrorHandler.showError(this, e);

        closeProgressDialog();
    }

    /**
     * 修改交易密码失败（其他异常）
     */
    @Override
    public void showChangeError(Exception e) {
        handleKeyboard(KeyboardEnum.clean);
        ErrorHandler.showError(this, e);

        closeProgressDialog();
    }

    /**
     * Lists the same twelve ids that the binder wires; the binder forwards every key tap to this
     * method.
     */
    @OnClick({
            R.id.pay_keyboard_one,
            R.id.pay_keyboard_two,
            R.id.pay_keyboard_three,
            R.id.pay_keyboard_four,
            R.id.pay_keyboard_five,
            R.id.pay_keyboard_sex,
            R.id.pay_keyboard_seven,
            R.id.pay_keyboard_eight,
            R.id.pay_keyboard_nine,
            R.id.pay_keyboard_zero,
            R.id.pay_keyboard_del,
            R.id.pay_keyboard_clean,
    })
    public void onClick(View view) {
        // Each key id maps to the KeyboardEnum constant of the same name; for example,
        // pay_keyboard_sex maps to KeyboardEnum.sex.
        switch (view.getId()) {
            case R.id.pay_keyboard_one:
                handleKeyboard(KeyboardEnum.one);
                break;

            case R.id.pay_keyboard_two:
                handleKeyboard(KeyboardEnum.two);
                break;

            case R.id.pay_keyboard_three:
                handleKeyboard(KeyboardEnum.three);
                break;

            case R.id.pay_keyboard_four:
                handleKeyboard(KeyboardEnum.four);
                break;

            case R.id.pay_keyboard_five:
                handleKeyboard(KeyboardEnum.five);
                break;

            case R.id.pay_keyboard_sex:
                handleKeyboard(KeyboardEnum.sex);
                break;

            case R.id.pay_keyboard_seven:
                handleKeyboard(KeyboardEnum.seven);
                break;

            case R.id.pay_keyboard_eight:
                handleKeyboard(KeyboardEnum.eight);
                break;

            case R.id.pay_keyboard_nine:
                handleKeyboard(KeyboardEnum.nine);
                break;

            case R.id.pay_keyboard_clean:
                handleKeyboard(KeyboardEnum.clean);
                break;

            case R.id.pay_keyboard_zero:
                handleKeyboard(KeyboardEnum.zero);
                break;

            case R.id.pay_keyboard_del:
                handleKeyboard(KeyboardEnum.del);
                break;

            // Ids outside the keypad fall through with no action.
            default:
                break;
        }
    }

    /**
     * Applies one key action to pwdDigits according to the action type that the KeyboardEnum
     * constant reports.
     */
    private void handleKeyboard(KeyboardEnum keyboardEnum) {

        if (keyboardEnum.getType() == KeyboardEnum.ActionEnum.add) {
            // Digits one to five only append and redraw, and the sixth append also completes the
            // step. With six digits already held, an add is ignored, for example while the old
            // password is being verified.
            if (pwdDigits.size() < 5) {

                pwdDigits.add(keyboardEnum.getValue());
                refreshPayBoxes();

            } else if (pwdDigits.size() == 5) {

                pwdDigits.add(keyboardEnum.getValue());
                refreshPayBoxes();
                // The digits stay in pwdDigits after joining. Step 1 keeps them until a presenter
                // callback, while steps 2 and 3 clear them inside verifyNewPassword or
                // submitNewPassword.
                if (step == STEP_INPUT_PWD) {
                    // 输入原来的交易密码，完成后验证原密码是否正确
                    firstPassword = joinDigits(pwdDigits);
                    // The answer arrives through onTradePwdVerified or one of the show*Error callbacks, and
                    // those move the step.
                    getPresenter().verifyTradePwd(firstPassword);
                    // The dialog opens after the request is sent, and every presenter callback
                    // closes it.
                    showProgressDialog();
                } else if (step == STEP_INPUT_NEW_PWD) {
                    // 输入新交易密码，完成后确认新交易密码
                    verifyNewPassword();
                } else {
                    // 再次输入新交易密码，完成后验证是否和原来的新密码一致
                    submitNewPassword();
                }

            }
        } else if (keyboardEnum.getType() == KeyboardEnum.ActionEnum.delete) {
            // Delete on an empty entry does nothing.
            if (pwdDigits.size() > 0) {
                pwdDigits.remove(pwdDigits.size() - 1);
                refreshPayBoxes();
            }
        } else if (keyboardEnum.getType() == KeyboardEnum.ActionEnum.cancel) {

        } else if (keyboardEnum.getType() == KeyboardEnum.ActionEnum.sure) {
            if (pwdDigits.size() < 6) {
                ToastUtils.showToastOnAnyThread("支付密码必须6位");
            } else {
                String pwd = "";
                for (int i = 0; i < pwdDigits.size(); i++) {
                    pwd += pwdDigits.get(i);
                }
            }
        } else if (keyboardEnum.getType() == KeyboardEnum.ActionEnum.clean) {
            // The callbacks and step methods rely on this branch to empty the entry and blank all
            // six boxes.
            pwdDigits.clear();
            refreshPayBoxes();
        }
    }

    /**
     * Concatenates the key values in entry order; for example, 1,2,3,4,5,6 gives "123456", and an
     * empty list gives an empty string.
     */
    private String joinDigits(ArrayList<String> digits) {
        StringBuffer sb = new StringBuffer();
        for (String t : digits) {
            sb.append(t);
        }
        return sb.toString();
    }

    /**
     * Handles six digits at step 2 by storing them as confirmPassword and moving to step 3. If
     * they equal the old password in firstPassword, the step returns to 2 and the prompt resets
     * instead. Either way the entry is cleared.
     */
    private void verifyNewPassword() {
        step = STEP_INPUT_AGAIN_NEW_PWD;

        mTvInfo.setText(getString(R.string.again_input_deal_password));

        confirmPassword = joinDigits(pwdDigits);

        // Example: with 111111 verified in step 1, typing 111111 here sends the user back to
        // choose again, while 222222 leaves step at 3 for the repeat entry.
        if (firstPassword.equals(confirmPassword)) {

            mTvInfo.setText(getString(R.string.input_new_deal_password));
            ToastUtils.showToastOnAnyThread("新旧密码不能相同");

            step = STEP_INPUT_NEW_PWD;
            handleKeyboard(KeyboardEnum.clean);

        } else {

            handleKeyboard(KeyboardEnum.clean);

        }
    }

    /**
     * Handles six digits at step 3 by comparing them with the new password stored in
     * confirmPassword.
     */
    private void submitNewPassword() {

        String secondPassword = joinDigits(pwdDigits);

        if (confirmPassword.equals(secondPassword)) {

            // Sends the old password, then the new one. The outcome arrives through
            // showChangeSuccess, showChangeFailure or showChangeError.
            getPresenter().changeTradePwd(firstPassword, confirmPassword);
            showProgressDialog();

        } else {

            mTvInfo.setText(getString(R.string.input_deal_password_fail));

            // A mismatch restarts at step 2 rather than only repeating step 3, so the next six
            // digits become a fresh confirmPassword.
            step = STEP_INPUT_NEW_PWD;
            handleKeyboard(KeyboardEnum.clean);

        }
    }

    /**
     * Writes the first pwdDigits.size() entries into boxes 1 to 6 in order and blanks the rest;
     * for example, three digits fill boxes 1 to 3 and clear boxes 4 to 6. handleKeyboard appends
     * only while the list holds five or fewer digits, so the list never exceeds six.
     */
    private void refreshPayBoxes() {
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
        }
    }

    /**
     * Runs at the start of step 2. pwdDigits still holds the six verified old digits, so
     * firstPassword is read from them again before the entry is cleared for the new password.
     */
    private void onFirstPasswordEntered() {
        mTvInfo.setText(getString(R.string.input_new_deal_password));
        firstPassword = joinDigits(pwdDigits);
        handleKeyboard(KeyboardEnum.clean);
    }
}
