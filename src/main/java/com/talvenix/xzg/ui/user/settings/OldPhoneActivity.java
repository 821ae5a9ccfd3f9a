/*
 * Confirms the account holder before a phone-number change in three steps: an SMS code is
 * requested for the session's mobile number, the entered code is checked by the presenter, and on
 * success a trade-password dialog is shown whose completed input is sent to AccountApi. The
 * presenter reports back through the PwdVerifyView callbacks: showResult starts a 60-second resend
 * countdown, onCodeVerified opens the password dialog, and both error callbacks re-enable the
 * get-code button. A passed password check opens ChangePhoneActivity and finishes this screen. The
 * countdown runs on a Handler that onDestroy clears.
 */
package com.talvenix.xzg.ui.user.settings;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.exception.FundException;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.util.FundUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.listener.SimpleTextWatcher;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.user.settings.presenter.PwdVerifyContract;
import com.talvenix.xzg.ui.user.settings.presenter.PwdVerifyPresenter;
import com.talvenix.xzg.widget.InputDealPwdDialog;

import okhttp3.Call;

/**
 * 密码验证原手机号
 * <ul>
 * <li>点击获取验证码，验证手机号，验证码是否正确来判断本人操作</li>
 * </ul>
 */
public class OldPhoneActivity extends BaseActivity<PwdVerifyPresenter, AccountApi> implements PwdVerifyContract.PwdVerifyView {

    /**
     * Shows the session's mobile number masked and is disabled in initViews. Only its emptiness is
     * checked; its text is never sent.
     */
    @Bind(R.id.et_phone)
    EditText mEtNumber;
    @Bind(R.id.iv_clear1)
    ImageView mIvClear1;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.tv_get_code)
    TextView mTvSms;
    @Bind(R.id.btn_next)
    Button mBtnNext;

    /**
     * Filled by checkAndSubmit just before the code is verified; mobileNo comes from the session,
     * not from the input field.
     */
    private String mobileNo, smsCode;
    private InputDealPwdDialog dealPwdDialog;

    /**
     * Seconds left before another code may be requested; set to 60 by showResult and decremented
     * by countdownTask.
     */
    private int countdownSeconds;
    private Handler handler = new Handler();

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_old_phone);
    }

    @Override
    protected void setListeners() {
        mEtCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables next once the code has six or more characters, e.g. "12345" keeps it
                // disabled and "123456" enables it.
                if (s.length() > 5) mBtnNext.setEnabled(true);
                else mBtnNext.setEnabled(false);
            }
        });
    }

    /** 计时线程任务 */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Decrement first, then repost while above zero: from 60 the label shows 59 down to 1
            // one second apart, and the tick that reaches 0 restores the resend text and enables
            // the button without reposting, about 60 seconds after showResult.
            countdownSeconds--;
            if (countdownSeconds > 0) {
                mTvSms.setText(String.format("已发送%d秒", countdownSeconds));
                handler.postDelayed(this, 1000L);
                mTvSms.setEnabled(false);
            } else {
                mTvSms.setText(R.string.sms_reload);
                mTvSms.setEnabled(true);
            }
        }
    };

    @Override
    protected void initViews() {
        mTvTitle.setText(R.string.set_old_phone);
        setTitle("验证原手机");
        mEtNumber.setText(FundUtils.maskIdCard(UserSession.getUserInfo().getMobileno()));
        mEtNumber.setEnabled(false);
        dealPwdDialog = new InputDealPwdDialog(OldPhoneActivity.this);
        // The dialog hands its completed password to verifyOldPhone; it is shown only through
        // onCodeVerified, after the SMS code passed.
        dealPwdDialog.setPwdCompleteListener(value -> verifyOldPhone(value));
    }

    void verifyOldPhone(String value) {
        // Every exit stops the loading state: a wrong password resets the input and keeps the
        // dialog open for another try, while a network error or an exception thrown while starting
        // the request also dismisses it.
        dealPwdDialog.startLoading();
        try {
            AccountApi.resetPasswordWithCode(UserSession.getMctCustNo(), UserSession.getSessionKey(),
                    value, new HttpCallback<PageResult>() {
                        @Override
                        public void onSuccess(PageResult pageResult) {
                            if (isSuccess()) {
                                Intent intent = new Intent(OldPhoneActivity.this, ChangePhoneActivity.class);
                                startActivity(intent);
                                // finish removes this screen, so going back from the change screen
                                // does not return to verification.
                                finish();
                            } else {
                                // 密码不正确返回剩余可用的错误次数
                                if (pageResult.getErrchance() != null) {
                                    ErrorHandler.showTradePwdError(OldPhoneActivity.this, getException(), pageResult.getErrchance());
                                }
                                dealPwdDialog.stopLoading();
                                dealPwdDialog.resetInput();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            dealPwdDialog.stopLoading();
                            dealPwdDialog.dismiss();
                            ErrorHandler.showError(OldPhoneActivity.this, e);
                        }
                    });
        } catch (Exception e) {
            dealPwdDialog.stopLoading();
            dealPwdDialog.dismiss();
            ErrorHandler.showError(this, e);
        }
    }

    @Override
    public void onCodeVerified() {
        // Reached after checkAndSubmit's verifySmsCode succeeds; the progress dialog opened there
        // is closed before the password dialog appears.
        closeProgressDialog();
        dealPwdDialog.show();
    }

    @Override
    public void showFundError(FundException e) {
        closeProgressDialog();
        ErrorHandler.showError(this, e);
        // Re-enabled so another code can be requested after a failed send or verification.
        mTvSms.setEnabled(true);
    }

    @Override
    public void showError(Exception e) {
        closeProgressDialog();
        ErrorHandler.showError(this, e);
        mTvSms.setEnabled(true);
    }

    @Override
    public void showResult(boolean result) {
        closeProgressDialog();
        // Only a true result starts the countdown; on false the button keeps whatever enabled
        // state it already had.
        if (result) {
            countdownSeconds = 60;
            handler.postDelayed(countdownTask, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes any pending tick so countdownTask does not run and touch mTvSms after the
        // activity is destroyed.
        handler.removeCallbacks(countdownTask);
        super.onDestroy();
    }

    @OnClick({R.id.iv_clear1, R.id.tv_get_code, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear1:
                if (mEtNumber.isEnabled()) mEtNumber.setText("");
                break;
            case R.id.tv_get_code:
                requestSmsCode();
                break;
            case R.id.btn_next:
                checkAndSubmit();
                break;
        }
    }

    private void checkAndSubmit() {
        mobileNo = UserSession.getUserInfo().getMobileno();
        smsCode = mEtCode.getText().toString();
        if (!mobileNo.equals(UserSession.getUserInfo().getMobileno())) {
            ToastUtils.showToastOnAnyThread("您输入的手机号有误");
        } else if (StringUtils.isEmpty(mobileNo) || StringUtils.isEmpty(smsCode)) {
            ToastUtils.showToastOnAnyThread("请输入手机号或者验证码");
        } else {
            // The progress dialog shown here is closed by onCodeVerified, showFundError or
            // showError.
            getPresenter().verifySmsCode(mobileNo, smsCode);
            showProgressDialog();
        }
    }

    private void requestSmsCode() {
        if (UserSession.getUserInfo().getMobileno().equals(UserSession.getUserInfo().getMobileno())) {
            if (StringUtils.isEmpty(mEtNumber.getText().toString())) {
                mEtNumber.requestFocus();
                ToastUtils.showToastOnAnyThread("手机号码不能为空！");
            } else {
                // The button stays disabled until the countdown ends or an error callback
                // re-enables it.
                showProgressDialog();
                getPresenter().sendSmsCode(UserSession.getUserInfo().getMobileno());
                mTvSms.setEnabled(false);
            }
        } else {
            ToastUtils.showToastOnAnyThread("您输入的手机号有误");
            mTvSms.setEnabled(true);
        }
    }
}
