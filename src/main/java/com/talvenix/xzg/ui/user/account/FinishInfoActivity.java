/*
 * Phone verification screen where the user enters a number and an SMS code, requests the code with
 * the get-code label and submits to verify it through the presenter. Two text watchers keep
 * hasPhone and hasCode current and enable submit only when both fields hold text. Requesting a
 * code disables the label and runs a 60-second countdown through delayed handler messages; the
 * countdown's end, showSmsCodeError and onDestroy stop it. The presenter reports back through the
 * view methods, and both showResult and showVerifyCodeResult post MessageEvent 30006 and finish
 * the activity.
 */
package com.talvenix.xzg.ui.user.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.event.MessageEvent;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.listener.SimpleTextWatcher;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.user.settings.presenter.UserInfoContract;
import com.talvenix.xzg.ui.user.settings.presenter.UserInfoPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 完善资料页面
 */
public class FinishInfoActivity extends BaseActivity<UserInfoPresenter, AccountApi> implements UserInfoContract.UserInfoDetailView {

    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.iv_clear1)
    ImageView mIvClear1;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.tv_get_code)
    TextView mTvGetCode;
    @Bind(R.id.et_address)
    EditText mEtAddress;
    @Bind(R.id.ll_address)
    LinearLayout mLlAddress;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    @Bind(R.id.ll_phone)
    LinearLayout mLlPhone;
    @Bind(R.id.tv_people)
    TextView mTvPeople;
    @Bind(R.id.lly_peopleType_select)
    LinearLayout mLlyPeopleTypeSelect;
    @Bind(R.id.lly_people_type)
    LinearLayout mLlyPeopleType;

    /**
     * Filled only by getAddress and saved to UserSession by showResult; stays null if getAddress
     * was never called.
     */
    private String address;
    /**
     * Taken from the mct_custno extra in initViews and passed to verifyCode on submit; null when
     * the extra is absent.
     */
    private String custNo;
    /**
     * Seconds shown on the get-code label: counts from 60 down to 1 while running and is set back
     * to 60 by resetCountdown.
     */
    private int countdown = 60;
    private boolean hasPhone;
    private boolean hasCode;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * each tick runs there and may update the label; each message stands for one elapsed second.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A click shows 60; each tick decrements first, so the label reads 59, 58 and on down
            // to 1, and the tick that reaches 0 resets instead of scheduling another, 60 seconds
            // after the click.
            countdown--;
            //递归调用
            if (countdown != 0) {
                startCountdown();
            } else {
                //复原
                resetCountdown();
            }
        }
    };

    private void startCountdown() {
        // handleMessage does not check the what value of 100, so any pending message counts as a
        // tick.
        countdownHandler.sendEmptyMessageDelayed(100, 1000);
        mTvGetCode.setText("已发送" + countdown + "秒");
    }

    private void resetCountdown() {
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText("获取验证码");
        countdown = 60;
        // Dropping any pending tick lets an early reset, such as from showSmsCodeError, stop the
        // countdown.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_finish_info);
    }

    @Override
    protected void setListeners() {

        //输入数字监听
        mEtPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Both watchers only set their own flag; updateSubmitState ignores its
                // charSequence argument and decides from the two flags.
                hasPhone = !TextUtils.isEmpty(charSequence);
                updateSubmitState(charSequence);
            }
        });

        //验证码监听
        mEtCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                hasCode = !TextUtils.isEmpty(charSequence);
                updateSubmitState(charSequence);
            }
        });

    }

    /**
     * 更新提交按钮的状态
     */
    private void updateSubmitState(CharSequence charSequence) {
        if (hasCode && hasPhone) {
            mBtnSubmit.setEnabled(true);
        } else {
            mBtnSubmit.setEnabled(false);
        }
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.check_phone));
        // Read here rather than in setListeners because it is only needed when submitting.
        custNo = getIntent().getStringExtra("mct_custno");
    }

    @OnClick({R.id.btn_submit, R.id.tv_get_code, R.id.lly_people_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit: {
                try {
                    showProgressDialog();
                    // The result arrives in showVerifyCodeResult or showFailure, and both close the
                    // progress dialog.
                    getPresenter().verifyCode(custNo);
                } catch (Exception e) {
                    showSmsCodeError(e);
                }
                break;
            }
            case R.id.tv_get_code:
                try {
                    // The label is disabled and the countdown starts before the request is sent.
                    // onSmsCodeSent reports success, and showSmsCodeError re-enables the label.
                    mTvGetCode.setEnabled(false);
                    startCountdown();
                    getPresenter().sendSmsCode();
                } catch (Exception e) {
                    showSmsCodeError(e);
                }
                break;
            // Clicks on the people-type row are accepted and ignored.
            case R.id.lly_people_type: {
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks ends the countdown chain so handleMessage no longer runs against
        // the destroyed screen.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 获取详细地址
     */

    @Override
    public String getAddress() {
        // Caches the text in address so that showResult can later save the same value.
        address = mEtAddress.getText().toString();
        return address;
    }

    /**
     * 获取手机号
     *
     * @return 手机号
     */
    @Override
    public String getMobileNo() {
        return mEtPhone.getText().toString();
    }

    /**
     * 显示数据
     *
     * @param result
     */
    @Override
    public void showResult(PageResult result) {
        closeProgressDialog();
        ToastUtils.showToastOnAnyThread("完善信息成功");
        // Saves the address last read through getAddress, not the field's current text.
        UserSession.saveAddress(address);
        EventBus.getDefault().post(new MessageEvent(30006));
        finish();
    }

    /**
     * 显示异常
     *
     * @param e
     */
    @Override
    public void showError(Exception e) {
        // Shows the error before closing the progress dialog; showFailure handles its exception
        // the same way.
        ErrorHandler.showError(context, e);
        closeProgressDialog();
    }

    /**
     * 获取手机验证码
     *
     * @param userInfo 用户信息
     */
    @Override
    public void onSmsCodeSent(UserInfo userInfo) {
        ToastUtils.showToastOnAnyThread("发送成功");
    }

    /**
     * 手机验证码交易异常
     *
     * @param e
     */
    @Override
    public void showSmsCodeError(Exception e) {
        ErrorHandler.showError(context, e);
        // Error path for the code request and for a synchronous exception on submit: the label
        // becomes clickable again at once, with the countdown back at 60.
        resetCountdown();
    }

    /**
     * 获取手机验证码
     *
     * @return 手机验证码
     */
    @Override
    public String getSmsCode() {
        return mEtCode.getText().toString();
    }

    /**
     * 显示手机验证码交易结果
     * @param result PageResult
     */
    @Override
    public void showVerifyCodeResult(PageResult result) {
        closeProgressDialog();
        // Posts the same 30006 event as showResult before closing the screen.
        EventBus.getDefault().post(new MessageEvent(30006));
        finish();
        ToastUtils.showToastOnAnyThread("手机认证成功");
    }

    /**
     * 失败返回失败信息
     *
     * @param e
     */
    @Override
    public void showFailure(Exception e) {
        ErrorHandler.showError(context, e);
        closeProgressDialog();
    }
}
