/*
 * First step of password recovery: the user enters a phone number, requests an SMS code and
 * submits the number plus the code to the presenter for identity verification. Text watchers keep
 * two validity flags and enable the next button only when both hold. Requesting a code disables
 * the SMS label, and a successful send result starts a once-per-second countdown on the
 * main-thread handler that re-enables the label at zero. The presenter's callbacks then route the
 * user: onVerified opens either the set-password screen or the name and ID check screen and
 * finishes this one, while the error callbacks show the error and re-enable the SMS label.
 */
package com.talvenix.xzg.ui.user.account;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;
import com.talvenix.common.exception.FundException;
import com.talvenix.common.util.ErrorHandler;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.helper.PhoneUtils;
import com.talvenix.xzg.listener.SimpleTextWatcher;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.user.account.contract.IdentityVerifyContract;
import com.talvenix.xzg.ui.user.account.contract.IdentityVerifyPresenterImpl;
import com.talvenix.xzg.widget.RemindDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ForgetPasswordActivity extends BaseActivity<IdentityVerifyPresenterImpl, AccountApi> implements IdentityVerifyContract.IdentityVerifyView {

    /**
     * Static signature of onClick for the tracking aspect. It is built once in the static
     * initializer and reused by every onClick call to create that call's join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    @Bind(R.id.bt_x)
    ImageView mBtX;
    @Bind(R.id.et_number)
    EditText mEtNumber;
    @Bind(R.id.tv_sms)
    TextView mTvSms;
    @Bind(R.id.et_number_sms)
    EditText mEtNumberSms;
    @Bind(R.id.btn_next)
    Button mBtnNext;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.iv_nav_right)
    ImageView mIvNavRight;
    @Bind(R.id.ll_ascv_holder)
    LinearLayout mLlAscvHolder;
    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.ll_nav_right)
    LinearLayout mLlNavRight;
    @Bind(R.id.navigation_bar)
    LinearLayout mNavigationBar;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.txt_nav_right)
    TextView mTxtNavRight;

    /**
     * The Handler is created on the thread that constructs the activity, so countdown ticks run on
     * the UI thread and may touch views.
     */
    private Handler handler = new Handler();
    private int countdownSeconds;
    /**
     * Each tick decrements first. Starting from 60, the first tick (one second after onResult)
     * shows 59 and reposts itself, and the sixtieth tick reaches 0, stops reposting and restores
     * the resend text, about 60 seconds after the send.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {

            countdownSeconds--;
            if (countdownSeconds > 0) {
                mTvSms.setText(String.format("已发送%d秒", countdownSeconds));
                mTvSms.setEnabled(false);
                handler.postDelayed(this, 1000);
            } else {
                mTvSms.setText(R.string.sms_reload);
                mTvSms.setEnabled(true);
            }
        }
    };
    /**
     * Both flags are maintained by the text watchers, and together they decide whether mBtnNext is
     * enabled.
     */
    private boolean phoneValid;
    private boolean smsCodeValid;
    /**
     * Phone number taken from the launching intent, used to prefill mEtNumber.
     */
    private String accountNum;

    static {
        initJoinPoints();
    }

    // Join point used by the Sensors Data click tracking around onClick
    private static void initJoinPoints() {
        Factory factory = new Factory("ForgetPasswordActivity.java", ForgetPasswordActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.user.account.ForgetPasswordActivity",
                        "android.view.View", "view", "", "void"), 134);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_forgetpassword);
    }

    @Override
    protected void setListeners() {
        mEtNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field hides the clear button and any text shows it. A number counts as
                // valid at 11 or more characters: 10 digits leave next disabled, while 11 enable
                // it if the code is also valid.
                if (s.length() == 0) {
                    mBtX.setVisibility(View.GONE);
                    phoneValid = false;
                } else {
                    mBtX.setVisibility(View.VISIBLE);
                    phoneValid = s.length() > 10;
                }
                updateNextButton();
            }
        });
        mEtNumberSms.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Six or more characters mark the code valid, so a 5-digit entry keeps next
                // disabled.
                if (s.length() > 5) {
                    smsCodeValid = true;
                } else {
                    smsCodeValid = false;
                }
                updateNextButton();
            }
        });
        // accountNum is only assigned in initViews, so the prefill happens only if initViews has
        // already run.
        if (accountNum != null) {
            mEtNumber.setText(accountNum);
        }
    }

    /**
     * Runs after every change to either field, so the button always reflects the latest pair of
     * flags.
     */
    private void updateNextButton() {
        mBtnNext.setEnabled(phoneValid && smsCodeValid);
    }

    @Override
    protected void initViews() {
        initNavigationBar();
        mTvTitle.setText("忘记密码");
        mIvBack.setImageResource(R.mipmap.ico_back);
        mTvTitle.setTextColor(Color.BLACK);
        mLlNavBar.setBackgroundColor(Color.WHITE);
        accountNum = intent.getStringExtra("accountNum");

    }

    @OnClick({R.id.tv_phone, R.id.bt_x, R.id.et_number_sms, R.id.tv_sms, R.id.btn_next, R.id.et_number})
    public void onClick(View view) {
        // The join point is created before dispatch and reported in finally, so the tap is tracked
        // even if a handler throws. Taps on the two text fields match no case and are only
        // tracked.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            switch (view.getId()) {
                case R.id.tv_phone:
                    // In this dialog, cancelling only reports a customer-service tracking event,
                    // and confirming dials the default number.
                    new RemindDialog.RemindDialogBuilder(this)
                            .setContent(getResources().getString(R.string.call_phone_title))
                            .setSubmitText(getString(R.string.call_phone))
                            .setCancelText(getString(R.string.cancel))
                            .setCancelListener(this::trackClick)
                            .setSubmitListener(this::callCustomerService)
                            .showDialog();
                    break;
                case R.id.tv_sms:
                    requestSmsCode();
                    break;
                case R.id.btn_next:
                    submitNext();
                    break;
                case R.id.bt_x:
                    clearPhoneNumber();
                    break;
                default:
                    break;
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
        }
    }

    /**
     * Reports the cancelled contact with false as the first argument, plus this screen's class
     * name and title.
     */
    final void trackClick(View view) {
        TrackingEvents.reportContactCustomerService(false, context.getClass().getSimpleName(), getTitle());
    }

    void callCustomerService(View view) {
        PhoneUtils.dialDefaultNumber(this);
    }

    /**
     * Re-enabling mTvSms lets the user retry after a failed send, and closing the progress dialog
     * undoes the one opened in requestSmsCode.
     */
    @Override
    public void onError(Exception e) {
        ErrorHandler.showError(this, e);
        mTvSms.setEnabled(true);
        closeProgressDialog();
    }

    @Override
    public void onFundError(FundException e) {
        ErrorHandler.showError(this, e);
        mTvSms.setEnabled(true);
        closeProgressDialog();
    }

    /**
     * s tells whether the code was sent. On true the countdown starts one second later, with the
     * label still disabled from requestSmsCode. On false the label is re-enabled at once.
     */
    @Override
    public void onResult(boolean s) {
        closeProgressDialog();

        if (s) {
            countdownSeconds = 60;
            handler.postDelayed(countdownTask, 1000);
        } else {
            mTvSms.setEnabled(true);
        }
    }

    @Override
    public void onVerified(String mobile, String code, String accountState) {
        // A null or empty state is shown as an unregistered account and the user stays here. State
        // "C" goes straight to setting a new login password, and any other state first requires
        // the name and ID check. Both paths pass the mobile and finish this activity so back does
        // not return here.
        if (!StringUtils.isEmpty(accountState)) {
            if (accountState.equals("C")) {
                //设置登录密码页
                Intent intent = new Intent(ForgetPasswordActivity.this, SetLoginPasswordActivity.class);
                intent.putExtra("mobile", mobile);
                startActivity(intent);
                finish();
            } else {
                //验证姓名+身份证号码
                Intent intent = new Intent(ForgetPasswordActivity.this, ForgetPwdCheckNameActivity.class);
                intent.putExtra("mobile", mobile);
                startActivity(intent);
                finish();
            }
        } else {
            ToastUtils.showToastOnAnyThread("该账户未注册");
        }
    }

    @Override
    public void onSuccess() {

    }

    private void clearPhoneNumber() {
        mEtNumber.setText("");
    }

    /**
     * Reads both fields as typed, with no length check of its own, because a disabled mBtnNext
     * receives no clicks. The same pwdType value is sent with the SMS request in requestSmsCode.
     */
    private void submitNext() {
        String account = mEtNumber.getText().toString();
        String verifyCode = mEtNumberSms.getText().toString();
        String pwdType = "009";
        getPresenter().verifyIdentity(account, verifyCode, pwdType);

    }

    /**
     * Checks run in order: an empty number, then a length other than exactly 11, each focusing the
     * field and showing a toast. Only a valid number shows progress, disables the SMS label so it
     * cannot be tapped twice, and asks the presenter to send the code. The outcome arrives in
     * onResult or an error callback.
     */
    private void requestSmsCode() {
        if (StringUtils.isEmpty(mEtNumber.getText().toString())) {
            mEtNumber.requestFocus();
            ToastUtils.showToastOnAnyThread("手机号码不能为空！");
        } else if (mEtNumber.getText().length() != 11) {
            mEtNumber.requestFocus();
            ToastUtils.showToastOnAnyThread("请输入正确的手机号码");
        } else {
            showProgressDialog();
            mTvSms.setEnabled(false);
            String mobile = mEtNumber.getText().toString();
            String pwdType = "009";
            getPresenter().sendSmsCode(mobile, pwdType);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Fields are bound only after super.onCreate returns, so they are null until this line.
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick stops the countdown from reposting itself against a destroyed
        // activity.
        handler.removeCallbacks(countdownTask);
        super.onDestroy();
    }
}
