/*
 * Runs a two-pass numeric entry screen that collects a six-digit trade password from a custom
 * keypad, hands the matching value to the presenter, and routes the user onward when the presenter
 * reports success. Keypad clicks arrive in onClick, which turns each key id into a KeyboardEnum
 * and passes it to handleKeyboardInput. That method edits pwdDigits, redraws the six boxes, and on
 * the sixth digit either stores the first entry or compares the second. The extras read in
 * initViews decide whether leaving asks for confirmation and where onTradePwdSet sends the user.
 */
package com.talvenix.xzg.ui.user.settings;

import android.content.Intent;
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
import com.talvenix.common.util.ErrorHandler;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.buy.RelevancePeopleInfoActivity;
import com.talvenix.xzg.ui.user.settings.presenter.FundPwdContract;
import com.talvenix.xzg.ui.user.settings.presenter.SettingsPresenter;
import com.talvenix.xzg.widget.RemindDialog;

import java.util.ArrayList;

/**
 * Sets a six-digit trade password in two passes. The first complete entry is kept, and the second
 * must match it before the presenter submits it. onTradePwdSet is the success callback.
 */
public class FirstTradePwdActivity extends BaseActivity<SettingsPresenter,AccountApi> implements FundPwdContract.FundPwdView {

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
     * Digits of the entry in progress, one string per key, in typing order; handleKeyboardInput
     * keeps its size between 0 and 6, and refreshPayBoxes mirrors it into the boxes.
     */
    private ArrayList<String> pwdDigits;
    /**
     * Joined first entry, set when that entry reaches six digits and compared against the second;
     * it is null until then.
     */
    private String firstPwd;
    /**
     * False while the first entry is being typed and true while the confirmation is typed; a
     * mismatch sets it back to false, so the next six digits become a new first entry.
     */
    private boolean firstInputDone;
    private String relevanceBank;
    private String successRegister;
    private String leadToBuy;
    private String serviceId;
    private String customization;
    private String operation;
    /**
     * Taken from the KEY_WAY extra, defaulting to 0 when absent; onTradePwdSet forwards it and
     * starts the service flow only when it is 100.
     */
    private int keyWay=0;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_number_pwd);
    }

    @Override
    protected void initViews() {
        // Excludes this screen from the analytics SDK's automatic activity tracking.
        SensorsDataAPI.sharedInstance(this).ignoreAutoTrackActivity(FirstTradePwdActivity.class);
        keyWay = getIntent().getIntExtra("KEY_WAY",0);
        // The string extras are only checked against their own key names or forwarded unchanged to
        // RelevancePeopleInfoActivity; any of them may be null.
        relevanceBank = getIntent().getStringExtra("relevanceBankKey");
        successRegister = getIntent().getStringExtra("successRegisterKey");
        leadToBuy = getIntent().getStringExtra("lead_to_buy");
        serviceId = getIntent().getStringExtra("serviceId");
        customization = getIntent().getStringExtra("customization");
        operation = getIntent().getStringExtra("operation");
        initNavigationBar();
        mTvTitle.setText("设置交易密码");
        mTvInfo.setText("请输入六位数的交易密码");
        // Created before refreshPayBoxes, which reads its size; with no digits, all six boxes are
        // blanked.
        pwdDigits = new ArrayList<>();
        refreshPayBoxes();
        setTitle("设置交易密码");
    }

    @Override
    protected void setListeners() {
        mLlBack.setOnClickListener(view -> onBackClicked(view));
    }

    /**
     * Applies the same exit confirmation as the system back key before falling back to the default
     * back behaviour.
     */
    void onBackClicked(View view){
        if (!showExitDialogIfNeeded()) {
            super.onBackPressed();
        }
    }

    private boolean showExitDialogIfNeeded() {
        // The prompt applies only when the screen was opened with relevanceBankKey or
        // successRegisterKey holding exactly its own name; null extras compare false because the
        // literal is the receiver of equals.
        boolean isActionKey = "relevanceBankKey".equals(relevanceBank) || "successRegisterKey".equals(successRegister);
        if (isActionKey) {
            new RemindDialog.RemindDialogBuilder(this)
                    .setContent(getString(R.string.drop_next_operation))
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.sure))
                    .setSubmitListener(new RemindDialog.OnSubmitListener() {
                        @Override
                        public void onSubmit(View view) {
                            // Only confirming finishes the activity. The true returned below
                            // already stops the caller from going back, so dismissing the dialog
                            // keeps the user on this screen.
                            FirstTradePwdActivity.this.finish();
                        }
                    })
                    .showDialog();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        if (!showExitDialogIfNeeded()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onTradePwdSet() {
        // Records that a trade password now exists before choosing the next screen, on both
        // branches.
        ToastUtils.showToastOnAnyThread("设置交易密码成功");
        UserSession.saveHasTradePassword(true);
        // Goes to RelevancePeopleInfoActivity when the screen came from either flagged flow and
        // the session lacks an address, or the resident type in the user's foreigner info is empty
        // or equals "9". Otherwise it only finishes, first starting the service flow when keyWay
        // is 100.
        if (("relevanceBankKey".equals(relevanceBank) || "successRegisterKey".equals(successRegister))
                && (StringUtils.isEmpty(UserSession.getAddress()) || "9".equals(UserSession.getUserInfo().getForeignerinfo().getResidenttype()) || StringUtils.isEmpty(UserSession.getUserInfo().getForeignerinfo().getResidenttype()))){
            // relevanceBankKey is always set to its own name here, even when the screen was opened
            // through successRegisterKey; the other extras pass through as received.
            startActivity(new Intent(FirstTradePwdActivity.this,RelevancePeopleInfoActivity.class).putExtra("relevanceBankKey","relevanceBankKey")
                    .putExtra("KEY_WAY",keyWay)
                    .putExtra("lead_to_buy", leadToBuy)
                    .putExtra("serviceId", serviceId)
                    .putExtra("customization", customization)
                    .putExtra("operation", operation));
            finish();
        } else {
            if (keyWay==100){
                Navigator.startServiceFlow(this);
            }
            finish();
        }
    }

    @OnClick({R.id.pay_keyboard_one, R.id.pay_keyboard_two, R.id.pay_keyboard_three, R.id.pay_keyboard_four, R.id.pay_keyboard_five, R.id.pay_keyboard_sex, R.id.pay_keyboard_seven, R.id.pay_keyboard_eight, R.id.pay_keyboard_nine, R.id.pay_keyboard_clean, R.id.pay_keyboard_zero, R.id.pay_keyboard_del})
    public void onClick(View view) {
        // Each id maps to one KeyboardEnum constant; an id outside the twelve bound keys falls
        // through and does nothing.
        switch (view.getId()) {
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
        }
    }
    /**
     * Digit keys grow pwdDigits only while it holds fewer than six; once six are held, further
     * digits are ignored until delete or clean shrinks the list. Example: keys 1 to 6 fill the
     * boxes one at a time, and the sixth press stores "123456" as firstPwd and clears. Typing
     * 123456 again submits it, while 123457 shows the failure text and restarts from the first
     * entry.
     */
    private void handleKeyboardInput(KeyboardEnum key) {
        if (key.getType() == KeyboardEnum.ActionEnum.add) {
            if (pwdDigits.size() < 5) {
                pwdDigits.add(key.getValue());
                refreshPayBoxes();
            } else if (pwdDigits.size() == 5) {
                // the sixth digit completes an entry: the first is stored, the second is compared to it
                pwdDigits.add(key.getValue());
                refreshPayBoxes();
                if (!firstInputDone) {
                    promptConfirmInput();
                    firstInputDone = true;
                } else {
                    verifyConfirmPwd();
                }
            }
        } else if (key.getType() == KeyboardEnum.ActionEnum.delete) {
            // Delete on an empty entry does nothing, which avoids removing index -1.
            if (pwdDigits.size() > 0) {
                pwdDigits.remove(pwdDigits.size() - 1);
                refreshPayBoxes();
            }
        } else if (key.getType() == KeyboardEnum.ActionEnum.clean) {
            pwdDigits.clear();
            refreshPayBoxes();
        }
    }

    /**
     * Reads pwdDigits into firstPwd before clearing it; clearing first would store an empty
     * string.
     */
    private void promptConfirmInput() {
        mTvInfo.setText(getString(R.string.again_input_deal_password));
        firstPwd = joinDigits(pwdDigits);
        // Resets through the same branch a clean keypress takes, blanking the boxes for the
        // confirmation entry.
        handleKeyboardInput(KeyboardEnum.clean);
    }

    private String joinDigits(ArrayList<String> digits) {
        // Concatenates the digit strings in typing order, so ["4","0","7"] gives "407"; an empty
        // list gives an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        for (String digit : digits ) {
            stringBuffer.append(digit);
        }
        return stringBuffer.toString();
    }

    private void verifyConfirmPwd() {
        String secondPwd = joinDigits(pwdDigits);
        // On a match the digits stay in the boxes, and the full list blocks further digits while
        // the presenter works; success arrives later through onTradePwdSet.
        if (firstPwd.equals(secondPwd)) {
            getPresenter().submitRequest(firstPwd);
        } else {
            mTvInfo.setText(getString(R.string.input_deal_password_fail));
            // Both entries are discarded; firstPwd keeps its old value only until the next sixth
            // digit overwrites it.
            handleKeyboardInput(KeyboardEnum.clean);
            firstInputDone = false;
        }
    }

    /**
     * Box n shows the (n-1)th digit when present and is blanked otherwise; for a size of 3, boxes
     * one to three show digits and four to six are empty. A size above 6 would leave the boxes
     * unchanged, which handleKeyboardInput never allows.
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

    @Override
    public void showFundError(FundException e) {
        ErrorHandler.showError(FirstTradePwdActivity.this, e);
    }

    @Override
    public void showError(Exception e) {
        ErrorHandler.showError(FirstTradePwdActivity.this, e);
    }
}
