/*
 * Collects the password for an account number handed over in the intent, sends it through the
 * presenter's login call, and finishes the session once the account's user info comes back.
 * onClick builds a tracking event and calls doLogin, and the presenter answers through onUserInfo
 * or onError. A successful answer either asks the user to complete mobile verification or posts a
 * MessageEvent with code 30006, which loginSuccess receives on the main thread. handleLoginSuccess
 * then stores the session and the remembered account, closes the activity stack, and picks the
 * next screen from the serviceId, customization and operation extras. The userInfo and
 * eventTracker fields carry state between these asynchronous callbacks, and the activity stays
 * registered on EventBus from setLayout until onDestroy.
 */
package com.talvenix.xzg.ui.user.account;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.talvenix.common.event.MessageEvent;
import com.talvenix.common.exception.FundException;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.util.ActivityStack;
import com.talvenix.common.util.ErrorHandler;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.common.util.UserPrefsUtils;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.FundServeInfos;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.helper.GestureLock;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.helper.SensorsEventBuilder;
import com.talvenix.xzg.helper.ServiceUrlBuilder;
import com.talvenix.xzg.helper.TextViewUtils;
import com.talvenix.xzg.listener.SimpleTextWatcher;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.ui.home.MainActivity;
import com.talvenix.xzg.ui.user.account.contract.UserInfoContract;
import com.talvenix.xzg.ui.user.account.contract.UserInfoPresenterImpl;
import com.talvenix.xzg.ui.user.settings.GestureChangeActivity;
import com.talvenix.xzg.widget.LoadingDialog;
import com.talvenix.xzg.widget.RemindDialog2;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity<UserInfoPresenterImpl, AccountApi> implements UserInfoContract.UserInfoView {

    @Bind(R.id.et_number_password)
    EditText mEtNumberPassword;
    @Bind(R.id.btn_see)
    ImageView mBtnSee;
    @Bind(R.id.btn_login)
    Button mBtnLogin;
    @Bind(R.id.btn_forget_number_password)
    Button mBtnForgetNumberPassword;

    @Bind(R.id.bt_x2)
    ImageView mBtX2;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    /**
     * True only while the password has more than five characters; it is the sole input to the
     * login button's enabled state.
     */
    private boolean hasValidPassword;

    private String from;
    /**
     * Created fresh on each login tap and completed in onUserInfo or onError, so it stays null
     * until the first tap.
     */
    private SensorsEventBuilder eventTracker;
    private String serviceId;
    private String operation;
    private String customization;

    /**
     * Holds the answer from onUserInfo so that loginSuccess, which runs later from an EventBus
     * event, and goToFinishInfo can read it.
     */
    private UserInfo userInfo;
    private String accountNum;
    private boolean isAip;

    /**
     * Time of the previous focus change in milliseconds; 0 means there has been none yet, which
     * makes the first report send an interval of 0.
     */
    private long lastFocusTime;

    @Override
    protected void setLayout() {
        // Registering here pairs with the unregister in onDestroy and lets loginSuccess receive
        // events for the whole life of the screen.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_login2);
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(R.string.login);
        setTitle(getString(R.string.login));
        initListeners();
        mIvBack.setImageResource(R.mipmap.ico_back);
        mTvTitle.setTextColor(getResources().getColor(R.color._333333));
        mLlNavBar.setBackgroundColor(Color.WHITE);

        // These extras are read once here and later steer navigateAfterLogin. accountNum must be
        // present, because equals is called on it below and it is sent unchanged as the login
        // account.
        serviceId = intent.getStringExtra("serviceId");
        customization = intent.getStringExtra("customization");
        operation = intent.getStringExtra("operation");
        accountNum = intent.getStringExtra("accountNum");
        from = intent.getStringExtra("from");
        isAip = intent.getBooleanExtra("isaip", false);

        // show phone number
        if (accountNum.equals(UserPrefsUtils.getCurrentIdNo(context))) {
            // The number is masked only when it matches the id saved by the last successful login
            // in handleLoginSuccess; any other number is shown as given.
            mTvPhone.setText(StringUtils.mask(accountNum, 4, 3, 4));
        } else {
            mTvPhone.setText(String.valueOf(accountNum));
        }

        TrackingEvents.reportStartLogin(this, "");
    }

    public void initListeners() {
        // Focus changes show or hide the clear button and feed analytics, while the watcher below
        // keeps the clear button and the login state in step with typing.
        mEtNumberPassword.setOnFocusChangeListener(this::onPasswordFocusChanged);
        mEtNumberPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 0 characters hides the clear button and any text shows it; 1 to 5 keep login
                // disabled, and 6 or more enable login.
                int length = s.length();
                if (length == 0) {
                    hasValidPassword = false;
                    mBtX2.setVisibility(View.GONE);
                } else if (length > 5) {
                    hasValidPassword = true;
                    mBtX2.setVisibility(View.VISIBLE);
                } else {
                    hasValidPassword = false;
                    mBtX2.setVisibility(View.VISIBLE);
                }

                // Example: typing a sixth character moves the length from 5 to 6, sets
                // hasValidPassword and enables login; deleting it again disables login.
                mBtnLogin.setEnabled(hasValidPassword);
            }
        });
        mBtX2.setOnClickListener(this::clearPassword);
    }

    /**
     * The clear button shows only while the field has focus and holds text, so leaving the field
     * hides it even when text remains. Each change reports the milliseconds since the previous
     * one: focus at 1000 and blur at 4000 reports 3000 on the blur.
     */
    final void onPasswordFocusChanged(View v, boolean hasFocus) {
        if (hasFocus && mEtNumberPassword.length() > 0) {
            mBtX2.setVisibility(View.VISIBLE);
        } else {
            mBtX2.setVisibility(View.GONE);
        }
        // 埋点
        TrackingEvents.reportTextViewClick(this, mEtNumberPassword.getHint(),
                hasFocus, mEtNumberPassword.getText().length(),
                lastFocusTime != 0 ? System.currentTimeMillis() - lastFocusTime : 0);
        // Stored after reporting, so the next change measures from this one.
        lastFocusTime = System.currentTimeMillis();
    }

    /**
     * Setting empty text fires the watcher, which hides the clear button and disables login.
     */
    void clearPassword(View view) {
        mEtNumberPassword.setText("");
    }

    @OnClick({R.id.btn_see, R.id.btn_login, R.id.btn_forget_number_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_see: {
                TextViewUtils.togglePasswordVisibility(mEtNumberPassword, mBtnSee);
                break;
            }
            case R.id.btn_login: {
                // A new builder on each tap starts the event as a server failure. onUserInfo then
                // marks it a success, or onError adds the shown message, and each of them tracks
                // it.
                eventTracker = new SensorsEventBuilder(context);
                eventTracker.put("is_login_success_server", false).put("entrance_position_name", mBtnLogin.getText());
                doLogin();
                break;
            }
            case R.id.btn_forget_number_password: {
                Navigator.openForgetPasswordActivity(context, null);
                break;
            }
            default:
                break;
        }
    }

    /**
     * The progress dialog opened here is closed by onUserInfo, onError or onRefreshError.
     */
    private void doLogin() {
        String password = mEtNumberPassword.getText().toString();
        // Sends the account number from the intent, not any text on screen, together with the
        // typed password.
        getPresenter().login(accountNum, password);
        showProgressDialog();
    }

    @Override
    public void onUserInfo(UserInfo rspUserInfo) {
        closeProgressDialog();
        // Identifies the analytics user by the returned customer number, so events tracked
        // afterwards belong to that customer.
        SensorsDataAPI.sharedInstance(context).login(rspUserInfo.getMctcustno());

        // Records on the response the account number used to log in; the object is then kept for
        // the later success step.
        rspUserInfo.setLoginId(accountNum);
        userInfo = rspUserInfo;

        // Relies on the eventTracker built by the login tap; the event is marked as a server
        // success and tracked with the customer number.
        eventTracker.put("cat_custno", userInfo.getMctcustno()).put("is_login_success_server", true).event("ClientConfirmLogin").track();

        // Any value other than "N", including null, shows the verification dialog, whose button
        // opens FinishInfoActivity and does not complete login here. Only "N" goes straight on to
        // the success event.
        if (!"N".equals(userInfo.getMobileverifist())) {
            new RemindDialog2.RemindDialog2Builder(context)
                    .setContent(getString(R.string.attestation_phone))
                    .setSubmitText(getString(R.string.attestation_phone_btn))
                    .hideTitle()
                    .setSubmitListener(this::goToFinishInfo)
                    .showDialog();
        } else {
            //保存用户信息
            EventBus.getDefault().post(new MessageEvent(30006));
        }
    }

    /**
     * Runs on the main thread for every MessageEvent posted while the activity is registered. Only
     * code 30006 is acted on, and it completes login with the userInfo stored by onUserInfo,
     * whoever posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(MessageEvent event) {
        switch (event.code) {
            case 30006:
                handleLoginSuccess(userInfo);
                break;
        }
    }

    /**
     * Passes the stored response's customer number, session key, phone, verification flag and
     * address, so onUserInfo must have run first.
     */
    void goToFinishInfo(View view) {
        startActivity(new Intent(context, FinishInfoActivity.class)
                .putExtra("mct_custno", userInfo.getMctcustno())
                .putExtra("sessionkey", userInfo.getSessionkey())
                .putExtra("phone", userInfo.getMobileno())
                .putExtra("verify", userInfo.getMobileverifist())
                .putExtra("address", userInfo.getAddr()));
    }

    /**
     * The token flag is set only when a token is already stored under XgToken.
     */
    private void handleLoginSuccess(UserInfo userInfo) {
        if (! TextUtils.isEmpty(PreferenceHelper.getString(context, "XgToken")) ){
            PreferenceHelper.putBoolean(context, "XgTokenPushSuccess", true);// 信鸽是否推送token成功

        }
        // The session is saved before navigation because navigateAfterLogin reads
        // UserSession.getUserInfo and getMctCustNo. The remembered id is the one
        // LoginRegisterActivity prefills and this screen masks next time.
        UserSession.saveUserInfo(userInfo);
        UserPrefsUtils.setCurrentIdNo(this, accountNum);

        // Every stacked activity is closed first, so the main activity opened next starts the new
        // stack.
        ActivityStack.finishAllActivities();
        navigateAfterLogin();
    }

    /**
     * Always opens the main activity at its current tab, then at most one more screen on top. The
     * choice is checked in this order: customization set, serviceId with operation, serviceId
     * alone, and last gesture setup when no gesture lock exists.
     */
    private void navigateAfterLogin() {
        // 登陆成功之后跳转到首页
        Navigator.openMainActivity(this, MainActivity.currentTabIndex);
        // Example: with customization set, a user who has done the risk test gets a service info
        // query; one who has not goes straight to the risk question page, carrying serviceId and
        // customization.
        if (! StringUtils.isEmpty(customization)) {
            if (UserSession.getUserInfo().isHasRiskTest()) {
                final LoadingDialog loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
                // Queries Navigator.currentServiceId, not the serviceId extra read in initViews.
                AccountApi.queryServiceInfo(Navigator.currentServiceId, new HttpCallback<FundServeInfos>() {
                    @Override
                    public void onSuccess(FundServeInfos fundServeInfos) {
                        loadingDialog.dismiss();
                        // A null response only closes the loading dialog and opens nothing.
                        if (fundServeInfos != null) {
                            try {
                                String rstcode = fundServeInfos.getRstcode();
                                // Result code 100006 opens the risk question page. Any other code
                                // opens the details of the first listed service, and an empty list
                                // opens nothing.
                                if (!TextUtils.isEmpty(rstcode) && rstcode.equals("100006")) {
                                    CommonWebViewActivity.startWebViewActivity(LoginActivity.this, "风险测评", HTTPUrl.URL_RISK_QUESTION_TEST + "&mctcustno=" + UserSession.getMctCustNo());
                                } else {
                                    if (fundServeInfos.getDatalist().size() > 0) {
                                        String sid = fundServeInfos.getDatalist().get(0).getServiceid();
                                        CommonWebViewActivity.startWebViewActivity(LoginActivity.this, "服务详情", ServiceUrlBuilder.buildServiceDetailUrl(sid), false, false);
                                    }
                                }
                            } catch (Exception e) {
                                // Exceptions while reading the response are printed and a
                                // failure toast is shown; the main activity stays shown.
                                e.printStackTrace();
                                ToastUtils.showToastOnAnyThread("服务信息获取失败，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Shows the exception's own message and dismisses the loading dialog; the
                        // main activity stays shown.
                        ToastUtils.showToastOnAnyThread(e.getMessage());
                        loadingDialog.dismiss();
                    }
                });
            } else {
                // 风险测评
                CommonWebViewActivity.startWebViewActivity(LoginActivity.this, "风险测评", HTTPUrl.URL_RISK_QUESTION_TEST + "&mctcustno=" + UserSession.getMctCustNo() + "&serviceId=" + serviceId + "&customization=" + customization);
            }
        } else if (!StringUtils.isEmpty(serviceId) && !StringUtils.isEmpty(operation)) {
            // 不是定制服务, serviceId与operation都不为空
            CommonWebViewActivity.startWebViewActivity(LoginActivity.this, "服务详情", HTTPUrl.PRODUCT_DETAIL + "&serviceId=" + serviceId, false, serviceId, operation);
        } else if (!StringUtils.isEmpty(serviceId)) {
            // With only serviceId set, the service flow starts directly; this branch is reached
            // only when customization is empty, and it carries the isaip flag along.
            Navigator.startServiceFlow(LoginActivity.this, 100, "", null, serviceId, customization, isAip);
        } else if (! new GestureLock(this).isGestureSet()) {
            // Shown only when no other target applied and the user has not set a gesture lock yet.
            startActivity(new Intent(this, GestureChangeActivity.class));
        }
    }

    /**
     * Example: a FundException with message m is shown as m, and any other exception shows the
     * net_failed text. The null check covers errors reported before any login tap, when
     * eventTracker has not been created yet.
     */
    @Override
    public void onError(Exception e) {
        ErrorHandler.showError(this, e);
        String showMessage;
        if (e instanceof FundException) {
            showMessage = e.getMessage();
        } else {
            showMessage = getString(R.string.net_failed);
        }
        if (eventTracker != null) {
            eventTracker.put("cat_custno", "")
                    .put("note_information", showMessage)
                    .event("ClientConfirmLogin").track();
        }

        ToastUtils.showToastOnAnyThread(showMessage);
        closeProgressDialog();
    }

    /**
     * Refresh errors show the error and close the dialog, but they add no tracking event or toast.
     */
    @Override
    public void onRefreshError(Exception e) {
        ErrorHandler.showError(this, e);
        closeProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and the @OnClick wiring through this class's view binder.
        ButterKnife.bind(this);
    }

}
