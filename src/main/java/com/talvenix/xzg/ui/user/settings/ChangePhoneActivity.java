/*
 * Two text watchers keep phoneValid and codeValid in step with the fields, and updateNextButton
 * enables next only when both are true. Each click first copies the phone and code text into
 * fields, then dispatches by id to clear the number, request a code or submit the change. A
 * successful code request starts a one-second Handler countdown on the get-code label. Error
 * callbacks and the end of the countdown re-enable that label, and onDestroy cancels any pending
 * tick.
 */
package com.talvenix.xzg.ui.user.settings;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;
import com.talvenix.common.exception.FundException;
import com.talvenix.common.util.ErrorHandler;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.listener.SimpleTextWatcher;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.user.settings.presenter.PayPwdContract;
import com.talvenix.xzg.ui.user.settings.presenter.PayPwdPresenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Screen for setting a new mobile number. It requests an SMS code for the typed number, then
 * submits the number with the code. Here sendSmsCode is called to request the code and
 * changeMobileNo to submit the change.
 */
public class ChangePhoneActivity extends BaseActivity<PayPwdPresenter, AccountApi> implements PayPwdContract.PayPwdView {

    /**
     * Static description of onViewClicked, set at class load and combined with each click into the
     * join point passed to the aspect.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;

    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.iv_clear1)
    ImageView mIvClear1;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.tv_get_code)
    TextView mTvGetCode;
    @Bind(R.id.btn_next)
    Button mBtnNext;
    @Bind(R.id.activity_change_phone)
    LinearLayout mActivityChangePhone;

    private String mobileNo;
    /**
     * Set by the text watchers. Both must be true for updateNextButton to enable next.
     */
    private boolean codeValid;
    private boolean phoneValid;
    /**
     * Seconds left before a code can be requested again. showResult sets it to 60 and
     * countdownTask decrements it.
     */
    private int countdown;
    /**
     * Phone and code text as of the latest click. requestSmsCode, submitPhoneChange and
     * onMobileNoChanged read these rather than the live fields.
     */
    private String phone;
    private String smsCode;

    /**
     * Created with the activity on the main thread, so countdownTask runs there and can update
     * views.
     */
    private Handler handler = new Handler();

    static {
        initJoinPoints();
    }

    // Prepares the AspectJ join point used for click tracking in onViewClicked
    private static void initJoinPoints() {
        Factory factory = new Factory("ChangePhoneActivity.java", ChangePhoneActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.talvenix.xzg.ui.user.settings.ChangePhoneActivity",
                        "android.view.View", "view", "", "void"), 103);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_change_phone);
    }

    @Override
    protected void setListeners() {
        mEtPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing through iv_clear1 arrives here with length 0. That hides the clear icon
                // and makes the phone invalid.
                if (s.length() == 0) {
                    mIvClear1.setVisibility(View.GONE);
                    phoneValid = false;
                } else {
                    mIvClear1.setVisibility(View.VISIBLE);
                    // More than 10 characters counts as valid: 11 digits passes and 10 does not.
                    // The characters themselves aren't checked here.
                    phoneValid = s.length() > 10;
                }
                updateNextButton();
            }
        });
        mEtCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Six or more characters make the code count as valid.
                if (s.length() > 5) {
                    codeValid = true;
                } else {
                    codeValid = false;
                }
                updateNextButton();
            }
        });
    }

    private void updateNextButton() {
        if (phoneValid && codeValid) {
            mBtnNext.setEnabled(true);
        } else {
            mBtnNext.setEnabled(false);
        }
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(R.string.set_new_phone);
    }

    @OnClick({R.id.iv_clear1, R.id.tv_get_code, R.id.btn_next})
    public void onViewClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        try {
            phone = mEtPhone.getText().toString();
            smsCode = mEtCode.getText().toString();
            mobileNo = UserSession.getUserInfo().getMobileno();
            switch (view.getId()) {
                case R.id.iv_clear1:
                    // The empty text fires the phone watcher, which hides this icon and disables
                    // next.
                    mEtPhone.setText("");
                    break;
                case R.id.tv_get_code:
                    requestSmsCode();
                    break;
                case R.id.btn_next:
                    submitPhoneChange();
                    break;
                default:
                    break;
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
        }
    }


    /**
     * 获取短信验证码
     */
    private void requestSmsCode() {
        String phoneNumber = mEtPhone.getText().toString();
        // After the request goes out, the get-code button stays disabled until a failed request
        // or the end of the countdown re-enables it.
        if (StringUtils.isEmpty(phoneNumber)) {
            mEtPhone.requestFocus();
            ToastUtils.showToastOnAnyThread("手机号码不能为空！");
            return;
        }
        showProgressDialog();
        // Disabled before the request goes out, so another tap can't send a second request while
        // the first runs.
        mTvGetCode.setEnabled(false);
        // phone was captured at the start of this click, so it holds the same text that was just
        // checked.
        getPresenter().sendSmsCode(phone);
    }

    /**
     * 提交手机号变更申请
     */
    private void submitPhoneChange() {
        // Sends the captured values without further checks. The length rules live only in the
        // watchers that enable next.
        getPresenter().changeMobileNo(phone, smsCode);
    }

    @Override
    public void showResult(boolean result) {
        closeProgressDialog();
        if (result) {
            ToastUtils.showToast("短信验证码已发送", Toast.LENGTH_LONG);
            // The first tick comes one second later and shows 59. The tick that brings countdown
            // to 0 restores the label, about 60 seconds after the code was sent.
            countdown = 60;
            handler.postDelayed(countdownTask, 1000);
        } else {
            // A failed send starts no countdown, so the label is re-enabled at once.
            mTvGetCode.setEnabled(true);
        }
    }

    @Override
    public void onMobileNoChanged() {
        closeProgressDialog();
        ToastUtils.showToast("手机号码修改成功", Toast.LENGTH_LONG);
        // phone is the text captured on the click that submitted the change, so the submitted
        // number is what gets saved.
        UserSession.saveMobileNo(phone);
        finish();
    }

    @Override
    public void showFundError(FundException fe) {
        ErrorHandler.showError(this, fe);
        // Re-enabled after a failure of either request, because this callback does not say which
        // one failed.
        mTvGetCode.setEnabled(true);
        closeProgressDialog();
    }

    @Override
    public void showError(Exception e) {
        ErrorHandler.showError(this, e);
        mTvGetCode.setEnabled(true);
        closeProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Removes a pending tick so countdownTask won't update the label after the activity is
        // destroyed.
        handler.removeCallbacks(countdownTask);
        super.onDestroy();
    }

    // ---------------------------------------
    //   验证码倒数控制
    // ---------------------------------------

    /**
     * 验证码倒数
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Decrement first, then test: starting from 1, this reaches 0 and takes the else
            // branch.
            --countdown;
            if (countdown > 0) {
                mTvGetCode.setText(String.format("已发送%d秒", countdown));
                // Reposts itself while time remains. The setEnabled(false) call keeps the label
                // disabled even if an error callback re-enabled it in the meantime.
                handler.postDelayed(this, 1000);
                mTvGetCode.setEnabled(false);
            } else {
                mTvGetCode.setText(R.string.sms_reload);
                mTvGetCode.setEnabled(true);
            }
        }
    };
}
