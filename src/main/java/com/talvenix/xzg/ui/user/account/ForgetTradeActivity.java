/*
 * Lets the user confirm name, ID number, phone and an SMS code, then moves on to
 * FirstTradePwdActivity. Four text watchers apply length checks and enable the next button only
 * when all four fields pass; sending a code and submitting both first compare the entries with the
 * stored user info. Requests go to the presenter, which answers through the view callbacks:
 * onResult starts a once-per-second countdown on the SMS button, onVerified opens the next screen
 * and finishes this one, and the error callbacks restore the SMS button and hide the progress
 * dialog. The handler and countdown task are shared by onResult, the task itself and onDestroy.
 */
package com.talvenix.xzg.ui.user.account;

import android.content.Intent;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvenix.common.exception.FundException;
import com.talvenix.common.util.ErrorHandler;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.TextHelper;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.AccountInfo;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.helper.PhoneUtils;
import com.talvenix.xzg.listener.SimpleTextWatcher;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.user.account.contract.IdentityVerifyContract;
import com.talvenix.xzg.ui.user.account.contract.IdentityVerifyPresenterImpl;
import com.talvenix.xzg.ui.user.settings.FirstTradePwdActivity;
import com.talvenix.xzg.widget.RemindDialog;

public class ForgetTradeActivity extends BaseActivity<IdentityVerifyPresenterImpl, AccountApi>
        implements IdentityVerifyContract.IdentityVerifyView {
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
    @Bind(R.id.iv_name)
    ImageView mIvName;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.iv_vid)
    ImageView mIvVid;
    @Bind(R.id.et_vid)
    EditText mEtVid;
    @Bind(R.id.iv_phone)
    ImageView mIvPhone;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.iv_mobile1)
    ImageView mIvMobile1;
    @Bind(R.id.et_number_sms)
    EditText mEtNumbersms;
    @Bind(R.id.tv_sms)
    TextView mTvSms;
    @Bind(R.id.btn_next)
    Button mBtnNext;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;


    /**
     * Countdown ticks are posted through this handler, and onDestroy removes them through the same
     * instance.
     */
    private Handler handler = new Handler();
    private String mobileNo;// 手机号码
    /**
     * Filled from the intent in initViews; when present, its mobile number is sent on submit
     * instead of the phone field's text.
     */
    private AccountInfo accountInfo;//account
    // 检测用户手机验证码，身份证，姓名是否已经填写
    private boolean nameFilled;
    /**
     * Like nameFilled, each flag is recomputed on every text change of its field and read only by
     * updateNextButton.
     */
    private boolean vidFilled;
    private boolean phoneFilled;
    private boolean smsCodeFilled;

    /**
     * Seconds left on the SMS button; set to 60 by onResult and lowered by countdownTask.
     */
    private int countdownSeconds;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_forget_trade_password);
    }

    @Override
    protected void setListeners() {
        // The name counts as filled at any non-empty length.
        mEtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0)
                    nameFilled = true;
                else
                    nameFilled = false;
                updateNextButton();
            }
        });
        mEtVid.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The ID number counts only at exactly 15 or 18 characters; 16 or 17 leaves the
                // flag false.
                if (s.length() == 15 || s.length() == 18)
                    vidFilled = true;
                else
                    vidFilled = false;
                updateNextButton();
            }
        });
        mEtPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The phone counts once it has 11 or more characters; 10 is not enough.
                if (s.length() > 10)
                    phoneFilled = true;
                else
                    phoneFilled = false;
                updateNextButton();
            }
        });
        mEtNumbersms.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code counts at 6 characters or more.
                if (s.length() > 5)
                    smsCodeFilled = true;
                else
                    smsCodeFilled = false;
                updateNextButton();
            }
        });
    }

    /**
     * Runs after every change to any of the four fields, so deleting one character below a
     * threshold disables the button again.
     */
    private void updateNextButton() {
        if (nameFilled && vidFilled && smsCodeFilled && phoneFilled) {
            mBtnNext.setEnabled(true);
        } else {
            mBtnNext.setEnabled(false);
        }
    }

    @Override
    protected void initViews() {
        highlightPhone();
        mTvTitle.setText(R.string.forget_deal_pwd);
        // The extra key is the simple class name; without the extra, accountInfo and mobileNo stay
        // null and submit reads the phone field instead.
        accountInfo = (AccountInfo) getIntent().getSerializableExtra(AccountInfo.class.getSimpleName());
        if (accountInfo != null)
            mobileNo = accountInfo.getMobileno();
    }

    @Override
    public void onSuccess() {
    }

    // 文本末尾12个字符高亮显示
    private void highlightPhone() {
        // The text set in the layout must be at least 12 characters long, or the span start is
        // negative; for a 20-character text, characters 8 to 19 get the colour.
        CharSequence text = mTvPhone.getText();
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color._804c1a)),
                text.length() - 12, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvPhone.setText(ss);
    }

    @OnClick({R.id.btn_next, R.id.tv_phone, R.id.tv_sms})
    public void onClick(final View view) {
        // The ViewBinder routes all three clickable views here, and the id picks the action.
        switch (view.getId()) {
            case R.id.tv_phone:
                // In the dialog, cancel reports a customer-service event through onTrackClick, and
                // submit dials through callService.
                new RemindDialog.RemindDialogBuilder(ForgetTradeActivity.this)
                        .setContent(getResources().getString(R.string.call_phone_title))
                        .setSubmitText(getString(R.string.call_phone))
                        .setCancelText(getString(R.string.cancel))
                        .setCancelListener(this::onTrackClick)
                        .setSubmitListener(this::callService)
                        .showDialog();
                break;
            case R.id.tv_sms:
                requestSmsCode();
                break;
            case R.id.btn_next:
                submit();
                break;
        }
    }

    final void onTrackClick(View view) {
        TrackingEvents.reportContactCustomerService(false, context.getClass().getSimpleName(), getTitle());
    }

    void callService(View view) {
        PhoneUtils.dialDefaultNumber(ForgetTradeActivity.this);
    }

    private void submit() {
        // Verification is requested only when checkInput returns false and a code was entered; the
        // same fixed string goes with both the verify and the send-code requests.
        String smsCode = mEtNumbersms.getText().toString();
        if (!checkInput()) {
            if (StringUtils.isEmpty(smsCode)) {
                ToastUtils.showToastOnAnyThread("请输入验证码");
            } else {
                // With account info from the intent its mobile number is sent; otherwise the phone
                // field's text is stored in mobileNo and sent.
                if (accountInfo != null) {
                    getPresenter().verifyIdentity(mobileNo, smsCode, "010");
                } else {
                    mobileNo = mEtPhone.getText().toString();
                    getPresenter().verifyIdentity(mobileNo, smsCode, "010");
                }
            }
        }
    }

    // 返回 true 表示输入与当前用户信息不匹配
    private boolean checkInput() {
        // Checks name, then ID number, then phone, and returns true on the first mismatch after a
        // toast for that field; for example, a matching name with a different ID number shows the
        // ID toast and skips the phone check. When all three fields are empty it returns false
        // without comparing.
        boolean isTrue = true;
        UserInfo userInfo = UserSession.getUserInfo();
        String oldName = userInfo.getCustname();
        String oldVid = userInfo.getIdno();
        String oldPhone = userInfo.getMobileno();
        String name = TextHelper.getText(mEtName);
        String idNo = TextHelper.getText(mEtVid);
        String phone = TextHelper.getText(mEtPhone);
        if (StringUtils.isEmpty(name) && StringUtils.isEmpty(idNo) && StringUtils.isEmpty(phone)) {
            return isTrue = false;
        } else {
            // The comparison calls equals on the stored values, so entries must match exactly,
            // including case.
            if (!oldName.equals(name)) {
                ToastUtils.showToastOnAnyThread("当前输入的姓名与原客户姓名不匹配");
                return isTrue;
            } else if (!oldVid.equals(idNo)) {
                ToastUtils.showToastOnAnyThread("身份证号输入有误");
                return isTrue;
            } else if (!oldPhone.equals(phone)) {
                ToastUtils.showToastOnAnyThread("请输入正确的手机号码");
                return isTrue;
            }
            return false;
        }
    }

    private void requestSmsCode() {
        // Needs the same identity check as submit; an empty phone field then gets focus and a
        // toast instead of a request.
        if (!checkInput()) {
            if (StringUtils.isEmpty(mEtPhone.getText().toString())) {
                mEtPhone.requestFocus();
                ToastUtils.showToastOnAnyThread("手机号码不能为空！");
            } else {
                showProgressDialog();
                // The button stays disabled until the query fails, reports the user
                // as not registered, or the countdown ends, which blocks repeated requests.
                mTvSms.setEnabled(false);
                getPresenter().sendSmsCode(mEtPhone.getText().toString(), "010");
            }
        }
    }

    @Override
    public void onError(Exception error) {
        // Both error callbacks re-enable the SMS button and hide the dialog opened in
        // requestSmsCode, so the user can ask for a code again.
        com.talvenix.xzg.helper.ErrorHandler.showError(this, error);
        mTvSms.setEnabled(true);
        closeProgressDialog();
    }

    @Override
    public void onFundError(FundException error) {
        ErrorHandler.showError(this, error);

        mTvSms.setEnabled(true);
        closeProgressDialog();
    }

    @Override
    public void onResult(boolean isRegisted) {
        closeProgressDialog();
        // Only a registered result starts the countdown; otherwise the button is re-enabled with
        // no countdown.
        if (isRegisted) {
            // 开始60秒倒计时
            countdownSeconds = 60;
            // The first tick comes after one second and lowers 60 to 59, so the button shows 59
            // down to 1 and then the reload text about sixty seconds after the code was sent.
            handler.postDelayed(countdownTask, 1000);
        } else {
            mTvSms.setEnabled(true);
        }
    }

    @Override
    public void onVerified(String mobile, String smsCode, String custSt) {
        Intent intent = new Intent(ForgetTradeActivity.this, FirstTradePwdActivity.class);
        // The extra uses ForgetPasswordActivity's simple name as both key and value.
        intent.putExtra(ForgetPasswordActivity.class.getSimpleName(), ForgetPasswordActivity.class.getSimpleName());
        startActivity(intent);
        // Finishing removes this screen, so going back from the next screen does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removing pending ticks stops countdownTask from changing mTvSms or posting itself again
        // after the activity is destroyed.
        handler.removeCallbacks(countdownTask);
        super.onDestroy();
    }

    private Runnable countdownTask = new Runnable() {

        @Override
        public void run() {
            // Each run lowers the count before testing it, so a count of 1 becomes 0 and takes the
            // reload branch.
            countdownSeconds--;
            if (countdownSeconds > 0) {
                mTvSms.setText(String.format("已发送%d秒", countdownSeconds));

                handler.postDelayed(this, 1000);

                // Keeps the button disabled on every tick while the countdown runs.
                mTvSms.setEnabled(false);
            } else {
                mTvSms.setText(R.string.sms_reload);
                mTvSms.setEnabled(true);
            }
        }
    };
}
