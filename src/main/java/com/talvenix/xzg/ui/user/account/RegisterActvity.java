/*
 * Runs the registration step for a phone number passed in by the launching intent: it sends an SMS
 * code or resumes the timer for one, checks the code and password locally, then asks the presenter
 * to verify the code, register and log in. Presenter results arrive through the LoginView
 * callbacks, which either close the progress dialog or start the next request: onVerified leads to
 * register, onLoginSuccess to loginByPassword, and onBindSuccess to the main screen.
 * countdownSeconds is shared by countdownTask, resetCountdown and onCreate. Two preference keys
 * record the last number and time a code was sent, so a reopened screen can resume the timer.
 */
package com.talvenix.xzg.ui.user.account;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.talvenix.common.exception.FundException;
import com.talvenix.common.util.ChannelUtils;
import com.talvenix.common.util.FundUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.common.util.UserPrefsUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.helper.TextViewUtils;
import com.talvenix.xzg.listener.SimpleTextWatcher;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.home.MainActivity;
import com.talvenix.xzg.ui.user.account.contract.LoginContract;
import com.talvenix.xzg.ui.user.account.contract.LoginPresenterImpl;

/**
 * 注册
 * 填入短信验证码，点击注册
 * 此处用于验证验证码，若验证通过，则调注册接口，注册成功，则调登陆接口
 */
public class RegisterActvity extends BaseActivity<LoginPresenterImpl, AccountApi> implements LoginContract.LoginView {
    /**
     * Set by the code watcher and read together with pwdValid by updateNextButton; it reflects
     * only the length of the code, not whether the code is correct.
     */
    private boolean phoneValid;//短信验证码是否有效
    private boolean pwdValid;//密码是否有效
    @Bind(R.id.et_pwd)
    EditText mEtPwd;
    @Bind(R.id.et_number_sms)
    EditText mEtNumberSms;
    @Bind(R.id.tv_input_error)
    TextView mTvInputError;
    @Bind(R.id.btn_see)
    ImageView mBtnSee;
    @Bind(R.id.btn_next)
    Button mBtnNext;
    @Bind(R.id.tv_sms)
    TextView mTvSms;
    /**
     * Seconds left before a new code may be requested; countdownTask decrements it before showing
     * it, so a start value of 60 displays 59 first.
     */
    private int countdownSeconds;
    @Bind(R.id.tv_decs)
    TextView mTvDecs;

    private String accountNum;//用户填写的手机号码
    private String from;//来源

    private String serviceId;//业务id
    private String customization;
    private String operation;
    /**
     * Set when the register request starts and subtracted in onLoginSuccess to report how long the
     * request took, in milliseconds.
     */
    private long requestStartTime;
    private int requestType;
    private final int requestTypeSendSms = 0;// 获取手机验证码
    private final int requestTypeVerify = 1; //验证手机验证码
    private final int requestTypeCheck =1;//校验用户状态
    private final int requestTypeRegister = 2;// 注册
    private final int requestTypeLogin = 2;//登陆
    private final int requestTypeMax = 3;
    /**
     * Once true, onNextClick skips code verification and registration and only repeats the
     * password login.
     */
    private boolean registered;//注册已成功，只需重试登录

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void setListeners() {
        //监听短信验证码
        mEtNumberSms.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                // A code counts as present at six or more characters: five characters give false
                // and six give true, matching the check in verifySmsCode.
                phoneValid = length > 5;
                updateNextButton();
            }
        });

        //监听密码变化，输入错误则提示框显示，输入正确，则更新下一步按钮
        mEtPwd.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty hint means the password passed validatePassword; any other hint is the
                // error text shown under the field and kept as a tag on the input.
                String hint = FundUtils.validatePassword(s.toString(), "");
                pwdValid = TextUtils.isEmpty(hint);
                if (!pwdValid) {
                    mTvInputError.setVisibility(View.VISIBLE);
                    mTvInputError.setText(hint);
                    mEtPwd.setTag(R.id.error_info, hint);
                    updateNextButton();
                } else {
                    mTvInputError.setVisibility(View.GONE);
                    //输入正确将错误信息置空
                    mEtPwd.setTag(R.id.error_info, null);
                    //更新下一步按钮
                    updateNextButton();
                }
                //输入框内没有字符
                if (s.length() == 0) {
                    mTvInputError.setVisibility(View.GONE);
                    mEtPwd.setTag(R.id.error_info, null);
                }
            }
        });
        mBtnNext.setOnClickListener(view -> onNextClick(view));
        TrackingEvents.attachFocusListener(this, mEtPwd);
        TrackingEvents.attachFocusListener(this, mEtNumberSms);
        //顶部标题栏返回图标不可用
        mIvBack.setEnabled(false);
        mLlBack.setOnClickListener(view -> onBackClick(view));
    }

    @Override
    public void onBackPressed() {
        finishWithAnimation();
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.register));
        mIvBack.setImageResource(R.mipmap.ico_back);
        mTvTitle.setTextColor(getResources().getColor(R.color._333333));
        mLlNavBar.setBackgroundColor(Color.WHITE);
        accountNum = intent.getStringExtra("accountNum");
        from = intent.getStringExtra("from");
        serviceId = intent.getStringExtra("serviceId");
        customization = intent.getStringExtra("customization");
        operation = intent.getStringExtra("operation");
        TrackingEvents.reportStartRegister(this, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Milliseconds since a code was last sent successfully. With no stored time, the default 0
        // makes this the full current time, so the resume branch is skipped.
        long delt = System.currentTimeMillis() - PreferenceHelper.getLong(context, "timePhoneGetRegisterCode", 0L);
        // The timer resumes only for the same number within 60 seconds. For example, a code sent
        // 15,400 ms ago gives 15 whole seconds and countdownSeconds 45, and the first run of
        // countdownTask shows 44.
        if (accountNum.equals(PreferenceHelper.getString(context, "phoneGetRegisterCodeSuccess")) && delt < 60000) {
            countdownSeconds = 60 - (int) (delt / 1000);
            mTvDecs.setText(String.format("短信验证码已发送至 %s", String.valueOf(accountNum)));
            countdownHandler.post(countdownTask);
        } else {
            mTvDecs.setText(String.format("正在发送验证码至 %s，请注意查收", String.valueOf(accountNum)));
            showProgressDialog();
            getPresenter().checkAccount(accountNum);//获取短信验证码
            mTvSms.setEnabled(false);//获取验证码按钮不可点
        }
    }

    /**
     * 注册成功，则调登陆的接口
     */

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        TrackingEvents.reportConfirmRegister(userInfo.getMctcustno(), true, "注册成功");
        TrackingEvents.reportPagePerformance(getTitle(), getTitle(), context.getClass().getSimpleName(), System.currentTimeMillis() - requestStartTime);
        userInfo.setLoginId(accountNum);
        UserSession.saveUserInfo(userInfo);
        // Marking the account as registered before the login call means a failed login leaves Next
        // to retry only the login.
        requestType = requestTypeMax;
        registered = true;
        getPresenter().loginByPassword(accountNum, mEtPwd.getText().toString());
    }

    /**
     * 登陆成功
     */
    @Override
    public void onBindSuccess(UserInfo userInfo) {
        closeProgressDialog();
        UserSession.saveUserInfo(userInfo);
        //当推送token存在时，标记为已绑定成功
        if (!TextUtils.isEmpty(PreferenceHelper.getString(context, "XgToken"))) {
            PreferenceHelper.putBoolean(context, "XgTokenPushSuccess", true);
        }
        //进入主页
        navigateToMain();
    }

    /**
     * Reports the login and identifies the user to Sensors Data. It then opens MainActivity and
     * starts the service flow with request code 100, passing the Next button's text and the
     * serviceId, customization and operation extras read in initViews.
     */
    private void navigateToMain() {
        closeProgressDialog();
        TrackingEvents.reportConfirmLogin(UserSession.getMctCustNo(), "注册", true, "");
        SensorsDataAPI.sharedInstance(context).login(UserSession.getMctCustNo());
        startActivity(new Intent(context, MainActivity.class));
        ToastUtils.showToast(getString(R.string.register_success));
        //进入到系统主页，则保存当前用户的账号
        UserPrefsUtils.setCurrentIdNo(context, accountNum);
        Navigator.startServiceFlow(this, 100,
                mBtnNext.getText().toString(), null, serviceId,
                customization, false, operation);
    }

    @Override
    public void onMessage(String msg) {
        // Re-enables the send-code button so the user can request again, and disables Next until a
        // text change calls updateNextButton again.
        closeProgressDialog();
        ToastUtils.showToast(msg);
        TrackingEvents.reportGetRegisterCode(true, false, msg);
        mBtnNext.setEnabled(false);
        mTvSms.setEnabled(true);
    }

    /**
     * 验证码发送成功
     *
     * @param sendSms 是否开始倒计时
     */
    @Override
    public void onStateChanged(boolean sendSms) {
        closeProgressDialog();
        TrackingEvents.reportGetRegisterCode(false, true, "获取成功");
        // When sendSms is false no timer starts, but the description text and the stored send
        // record are still updated.
        if (sendSms) {
            //开始倒计时
            countdownSeconds = 60;
            countdownHandler.post(countdownTask);
        }
        mTvDecs.setText(String.format("短信验证码已发送至 %s", String.valueOf(accountNum)));
        // onCreate compares against these two values to decide whether to resume the countdown
        // instead of sending a new code.
        PreferenceHelper.putString(context, "phoneGetRegisterCodeSuccess", accountNum);
        PreferenceHelper.putLong(context, "timePhoneGetRegisterCode", System.currentTimeMillis());
    }

    @Override
    public void onBindError(String message) {
        closeProgressDialog();
        mTvDecs.setText(String.format("短信验证码发送至 %s 失败，请重新获取", String.valueOf(accountNum)));
        TrackingEvents.reportGetRegisterCode(false, false, message);
        ToastUtils.showToast(message);
        updateNextButton();
        mTvSms.setEnabled(true);
        // Cancels any running timer so the send-code button shows the reload text and stays
        // enabled.
        resetCountdown();
    }

    @Override
    public void onVerified(String verifiedNum, String smsCode) {
        //去注册
        requestType = requestTypeRegister;
        requestStartTime = System.currentTimeMillis();//记录注册接口请求时间
        getPresenter().register(accountNum, mEtPwd.getText().toString(), ChannelUtils.getChannel(getApplicationContext()));
    }

    /**
     * 统一处理错误
     */
    @Override
    public void onError(Exception t) {
        closeProgressDialog();
        // Only a FundException supplies its own message for the report. Any other exception, or an
        // empty message, is reported as the network failure string, while ErrorHandler decides
        // what the user sees.
        String msg = null;
        if (t instanceof FundException) {
            msg = t.getMessage();
        }
        TrackingEvents.reportConfirmRegister("", false, StringUtils.isEmpty(msg) ? getString(R.string.net_failed) : msg);
        ErrorHandler.showError(context, t);
    }

    void onNextClick(View view) {
        if (registered) {
            // the account already exists, so only the login is sent again
            showProgressDialog();
            getPresenter().loginByPassword(accountNum, mEtPwd.getText().toString());
            return;
        }
        verifySmsCode();
    }

    void onBackClick(View view) {
        finishWithAnimation();
    }

    private Handler countdownHandler = new Handler();
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Decrementing first means the value shown is one less than the value set before
            // posting. The task reposts itself every 1000 ms while the count is above zero, and
            // stops and re-enables the button when it reaches zero.
            countdownSeconds--;
            if (countdownSeconds > 0) {
                mTvSms.setText(String.format("已发送%ds", countdownSeconds));
                countdownHandler.postDelayed(this, 1000);
                mTvSms.setEnabled(false);
            } else {
                mTvSms.setText(R.string.sms_reload);
                mTvSms.setEnabled(true);
            }
        }
    };

    public void resetCountdown() {
        // Removing the pending run before resetting stops a running timer from overwriting the
        // reload text a second later.
        countdownHandler.removeCallbacks(countdownTask);
        countdownSeconds = 60;
        mTvSms.setText(R.string.sms_reload);
        mTvSms.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending countdown so it does not run against the views of a destroyed
        // activity.
        countdownHandler.removeCallbacks(countdownTask);
        super.onDestroy();
    }

    private void finishWithAnimation() {
        // super.onBackPressed is BaseActivity's version, not the override in this class, so this
        // does not loop back into finishWithAnimation.
        super.onBackPressed();
        // Called right after finishing, this sets no enter animation and bottom_out as the exit
        // animation.
        overridePendingTransition(0, R.anim.bottom_out);
    }

    /**
     * 更新下一步按钮状态
     */
    private void updateNextButton() {
        if (phoneValid && pwdValid) {
            mBtnNext.setEnabled(true);
        } else {
            mBtnNext.setEnabled(false);
        }
    }

    /**
     * A tap on the code field reaches only the default branch and changes nothing.
     */
    @OnClick({R.id.et_number_sms, R.id.tv_sms, R.id.btn_see})
    public void onClick(View view) {
        switch (view.getId()) {
            // 获取短信验证码
            case R.id.tv_sms:
                requestSmsCode();
                break;
            //明文密文的切换
            case R.id.btn_see:
                TextViewUtils.togglePasswordVisibility(mEtPwd, mBtnSee);
                break;
            default:
                break;
        }
    }

    /**
     * 校验用户的短信验证码
     */
    private void verifySmsCode() {
        String code = mEtNumberSms.getText().toString();
        // Uses the same six-character minimum as the code watcher, so a shorter code shows a toast
        // and sends no request.
        if (code.length() > 5) {
            //短信验证接口，如果成功，走注册接口
            requestType = requestTypeVerify;
            getPresenter().verifyLoginCode(accountNum, code);
            showProgressDialog();
        } else {
            ToastUtils.showToast(R.string.check_register);
        }
    }

    /**
     * 发送短信验证码
     */
    private void requestSmsCode() {
        showProgressDialog();
        requestType = requestTypeSendSms;
        // Requests a code through checkAccount, the same call onCreate makes when no recent send
        // is recorded. The button stays disabled until onMessage, onBindError or the countdown
        // re-enables it.
        getPresenter().checkAccount(accountNum);
        mTvSms.setEnabled(false);
    }
}
