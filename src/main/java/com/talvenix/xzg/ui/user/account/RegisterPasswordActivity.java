/*
 * Runs the password step of sign-up. A text watcher gates the submit button, and submitRegister
 * validates the password and registers. The presenter callbacks then chain the login, the
 * push-token flag, an optional risk-level upload and the navigation. The registered flag becomes
 * true once registration succeeds, and from then on submitRegister retries only the login and
 * onError reports login failures. userInfo and riskLevel are filled in onBindSuccess, so
 * finishRegister and showError must not run before it.
 */
package com.talvenix.xzg.ui.user.account;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.exception.FundException;
import com.talvenix.common.util.ActivityStack;
import com.talvenix.common.util.ChannelUtils;
import com.talvenix.common.util.FundUtils;
import com.talvenix.common.util.ImageLoadUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.common.util.UserPrefsUtils;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.api.RiskFeedbackApi;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.ui.home.MainActivity;
import com.talvenix.xzg.ui.start.contract.RiskDetailPresenter;
import com.talvenix.xzg.ui.start.contract.StartContract;
import com.talvenix.xzg.ui.user.account.contract.LoginContract;
import com.talvenix.xzg.ui.user.account.contract.LoginPresenterImpl;

/**
 * Password step of registration. register's success reports a confirmed registration and
 * then sends loginByPassword. The flow ends on the main screen, followed by the risk questionnaire
 * page.
 */
public class RegisterPasswordActivity extends BaseActivity<LoginPresenterImpl, AccountApi> implements StartContract.View,
                                                                                                     LoginContract.LoginView
{
    @Bind(R.id.et_number_password)
    EditText mEtNumberPassword;

    @Bind(R.id.btn_see)
    ImageView mBtnSee;

    @Bind(R.id.btn_login)
    Button mBtnLogin;

    @Bind(R.id.tv_hint)
    TextView mTvHint;

    private int registerStep = 2;

    /**
     * mobile comes from the intent. password is captured on the first valid submit and reused for
     * every later login retry, even if the field text has changed since.
     */
    private String mobile;
    private String password;

    private RiskDetailPresenter riskPresenter;
    /**
     * Holds the validatePassword result for the submitted password, which onLoginSuccess sends
     * with the confirmed-registration event.
     */
    private String passwordValidation;
    /**
     * Reset on every submit tap, so the page-performance time reported in onLoginSuccess is
     * measured from the latest tap.
     */
    private long startTime;
    private boolean registered;
    /**
     * Read from the stored risk bean in onBindSuccess and copied into userInfo by finishRegister.
     */
    private int riskLevel;
    private UserInfo userInfo;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_confirm_password);
    }

    @Override
    protected void setListeners() {
        mEtNumberPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Input shorter than six characters keeps the hint hidden and submit disabled; for
                // example "abc12" (5 characters) shows nothing. From six characters on, every edit
                // reruns validatePassword. If StringUtils.isValid rejects the result, that result
                // is shown as the hint and submit is disabled; otherwise the hint is hidden and
                // submit is enabled.
                if (charSequence.length() > 5) {
                    String errorMsg = FundUtils.validatePassword(charSequence.toString(), "");
                    if (!StringUtils.isValid(errorMsg)) {
                        mTvHint.setVisibility(View.VISIBLE);
                        mTvHint.setText(errorMsg);
                        mBtnLogin.setEnabled(false);
                    } else {
                        mTvHint.setVisibility(View.GONE);
                        mBtnLogin.setEnabled(true);
                    }
                } else {
                    mTvHint.setVisibility(View.GONE);
                    mBtnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        TrackingEvents.attachFocusListener(this, mEtNumberPassword);
    }

    @Override
    protected void initViews() {

        initNavigationBar();

        mTvTitle.setText(R.string.set_register_pwd);
        setTitle(R.string.set_register_pwd);

        // mobile is null when the launching intent has no "mobile" extra, and it is passed
        // unchanged to both register and loginByPassword.
        mobile = getIntent().getStringExtra("mobile");

        /*
          更改本页面的顶部标题栏样式
        */
        mIvBack.setImageResource(R.mipmap.ico_back);
        mTvTitle.setTextColor(Color.BLACK);
        mLlNavBar.setBackgroundColor(Color.WHITE);
    }

    @OnClick({R.id.et_number_password, R.id.btn_see, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_see:
                // The hidden state is set as TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD, which
                // never equals the text-class visible variation, so each tap flips between the two.
                if (mEtNumberPassword.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    mEtNumberPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ImageLoadUtils.loadImageResource(context,R.mipmap.form_ico_passwordshow,mBtnSee);
                } else {
                    mEtNumberPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ImageLoadUtils.loadImageResource(context,R.mipmap.form_ico_passwordhide,mBtnSee);
                }
                // Changing the input type is followed by refocusing the field and moving the caret
                // to the end, so typing continues after the last character.
                mEtNumberPassword.requestFocus();
                mEtNumberPassword.setSelection(mEtNumberPassword.getText().length());
                break;
            case R.id.btn_login:
                submitRegister();
                break;
        }
    }

    /**
     * Order matters here. registered is set before loginByPassword so any later onError counts as
     * a login failure. riskPresenter is created here because onBindSuccess uses it.
     */
    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        userInfo.setLoginId(mobile);
        TrackingEvents.reportPagePerformance(getTitle(), getTitle(), context.getClass().getSimpleName(),
                                             System.currentTimeMillis() - startTime);
        TrackingEvents.reportConfirmRegister(userInfo.getMctcustno(), true, passwordValidation);
        UserSession.saveUserInfo(userInfo);
        registered = true;

        getPresenter().loginByPassword(mobile, password);

        riskPresenter = new RiskDetailPresenter();
        riskPresenter.attach(this, new RiskFeedbackApi());
    }

    @Override
    public void onBindSuccess(UserInfo userInfo) {
        // A non-empty stored "XgToken" is marked as pushed only once the login has succeeded.
        if (!TextUtils.isEmpty(PreferenceHelper.getString(context, "XgToken"))) {
            PreferenceHelper.putBoolean(context, "XgTokenPushSuccess", true);
        }
        riskLevel = PreferenceHelper.getRiskBean(context).getRiskLevel();
        this.userInfo = userInfo;
        // the login's new session signs the risk upload below
        UserSession.saveUserInfo(userInfo);
        // A level above 1, for example 3, is uploaded first, and finishRegister then runs from
        // showResult; levels 0 and 1 finish at once. riskPresenter is non-null here both on the
        // first login and on retries, because onLoginSuccess creates it in the same call that
        // first sends the login.
        if (riskLevel > 1) {
            riskPresenter.submitRiskLevel(riskLevel);
        } else {
            finishRegister();
        }
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onStateChanged(boolean state) {
    }

    @Override
    public void onBindError(String message) {
        // Submit is re-enabled so the user can tap again, and with registered already true that
        // tap resends only the login.
        ToastUtils.showToastOnAnyThread(message);
        closeProgressDialog();
        mBtnLogin.setEnabled(true);
        closeProgressDialog();
    }

    @Override
    public void onVerified(String verifiedNum, String smsCode) {

    }

    @Override
    public void onError(Exception e) {
        closeProgressDialog();
        // Only a FundException's own message is used. Any other exception, or an empty message,
        // falls back to the net_failed string for the tracking event, while ErrorHandler always
        // receives the exception itself.
        String msg = null;
        if (e instanceof FundException) {
            msg = e.getMessage();
        }
        if (StringUtils.isEmpty(msg)) {
            msg = getString(R.string.net_failed);
        }

        if (registered) {
            // log in failed
            TrackingEvents.reportConfirmLogin("", "注册", false, msg);
            ErrorHandler.showError(context, e);
        } else {
            // register failed
            TrackingEvents.reportConfirmRegister("", false, msg);
            ErrorHandler.showError(context, e);
        }
    }

    private void submitRegister() {
        startTime = System.currentTimeMillis();
        if (registered) {
            // the account already exists, so only the login is sent again
            showProgressDialog();
            getPresenter().loginByPassword(mobile, password);
            return;
        }
        String channel = ChannelUtils.getChannel(getApplicationContext());
        // The password is captured only on this first path; the registered branch above reuses it.
        password = mEtNumberPassword.getText().toString();
        passwordValidation = FundUtils.validatePassword(password, "");
        // When validation passes, the password is registered together with the install channel.
        // Otherwise the validation result is toasted and no request is sent.
        if (StringUtils.isValid(passwordValidation)) {
            // submit account and password to server
            getPresenter().register(mobile, password, channel);
            showProgressDialog();
        } else {
            ToastUtils.showToastOnAnyThread(passwordValidation);
        }
    }

    @Override
    public void showResult(PageResult result) {
        // The stored risk bean is cleared only on this result path; showError leaves it in place.
        PreferenceHelper.clearRiskBean(this);
        finishRegister();
    }

    private void finishRegister() {
        closeProgressDialog();
        TrackingEvents.reportConfirmLogin(UserSession.getMctCustNo(), "注册", true, "");
        // Depends on userInfo set in onBindSuccess. The stored risk level is copied into it before
        // it is saved again, and its mctcustno is used as the analytics login id.
        userInfo.setXzgrisklevel(riskLevel);
        UserSession.saveUserInfo(userInfo);
        SensorsDataAPI.sharedInstance(context).login(userInfo.getMctcustno());

        // The main screen is started first and the questionnaire web page is opened on top of it.
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        ToastUtils.showToastOnAnyThread("注册成功");
        TrackingEvents.reportStartRiskAppraisal(this, "确定");
        UserPrefsUtils.setCurrentIdNo(context, userInfo.getMobileno());
        // Both branches open the same risk questionnaire URL with the customer number appended.
        // The tab index only chooses which startWebViewActivity overload is called, and the other
        // overload is passed true and null.
        if (2 == MainActivity.currentTabIndex) {
            CommonWebViewActivity.startWebViewActivity(this, getString(R.string.make_serve),
                    HTTPUrl.URL_RISK_QUESTION_TEST + "&mctcustno=" + UserSession.getMctCustNo());
        } else {
            CommonWebViewActivity.startWebViewActivity(this, getString(R.string.make_serve),
                    HTTPUrl.URL_RISK_QUESTION_TEST + "&mctcustno=" + UserSession.getMctCustNo(), true, null);
        }
    }

    @Override
    public void showError(String msg) {
        // This StartContract.View error callback still completes sign-up. It reports success,
        // saves userInfo without copying riskLevel into it, clears the activity stack and reopens
        // the main screen at the current tab. It opens no questionnaire page and does not clear
        // the stored risk bean.
        closeProgressDialog();
        TrackingEvents.reportConfirmLogin(UserSession.getMctCustNo(), "注册", true, "");
        UserSession.saveUserInfo(userInfo);
        SensorsDataAPI.sharedInstance(context).login(userInfo.getMctcustno());
        ActivityStack.finishAllActivities();
        Navigator.openMainActivity(context, MainActivity.currentTabIndex);
        ToastUtils.showToastOnAnyThread("注册成功");
    }
}
