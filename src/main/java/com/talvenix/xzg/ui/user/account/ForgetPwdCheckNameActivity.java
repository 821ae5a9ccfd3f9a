/*
 * Second step of password recovery for accounts that need an extra check: the user enters a name
 * and an ID number, and the presenter verifies them together with the mobile passed in the intent.
 * The next button is enabled only while the ID field holds 15 or 18 characters, and tapping it
 * sends all three values. onSuccess opens the set-password screen with the same mobile and
 * finishes this one. The contact row opens a dialog that either dials customer service or records
 * a tracking event, and errors are only shown, leaving the user on this screen.
 */
package com.talvenix.xzg.ui.user.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;
import com.talvenix.common.exception.FundException;
import com.talvenix.common.util.ErrorHandler;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.helper.PhoneUtils;
import com.talvenix.xzg.listener.SimpleTextWatcher;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.user.account.contract.PasswordVerifyContract;
import com.talvenix.xzg.ui.user.account.contract.PasswordVerifyPresenterImpl;
import com.talvenix.xzg.widget.RemindDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ForgetPwdCheckNameActivity extends BaseActivity<PasswordVerifyPresenterImpl, AccountApi> implements PasswordVerifyContract.PasswordVerifyView {

    /**
     * The join point is built with empty parameter fields because onClick here takes no arguments.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    @Bind(R.id.et_number)
    EditText mEtNumber;
    @Bind(R.id.et_number_idno)
    EditText mEtNumberIdno;
    @Bind(R.id.btn_next)
    Button mBtnNext;
    @Bind(R.id.rl_forget_passWord)
    RelativeLayout mRlForgetPassWord;
    private String mobile;

    static {
        initJoinPoints();
    }

    // Join point used by the Sensors Data click tracking around onClick
    private static void initJoinPoints() {
        Factory factory = new Factory("ForgetPwdCheckNameActivity.java", ForgetPwdCheckNameActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.user.account.ForgetPwdCheckNameActivity",
                        "", "", "", "void"), 97);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_forgetpassword_checkno);
    }

    @Override
    protected void setListeners() {
        // Row taps go straight to showCallDialog, outside the tracked onClick.
        mRlForgetPassWord.setOnClickListener(this::showCallDialog);
        mEtNumberIdno.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only exactly 15 or 18 characters enable next: 17 characters disable it and 18
                // enable it. The name field has no watcher, so an empty name does not block the
                // button.
                if ((15 == s.length()) || (18) == s.length()) {
                    mBtnNext.setEnabled(true);
                } else {
                    mBtnNext.setEnabled(false);
                }
            }
        });
    }

    /**
     * In this dialog, cancel reports a tracking event and submit dials the default number.
     */
    void showCallDialog(View view) {
        new RemindDialog.RemindDialogBuilder(context)
                .setContent(getResources().getString(R.string.call_phone_title))
                .setSubmitText(getString(R.string.call_phone))
                .setCancelText(getString(R.string.cancel))
                .setCancelListener(this::trackClick)
                .setSubmitListener(this::callCustomerService)
                .showDialog();
    }

    final void trackClick(View view) {
        TrackingEvents.reportContactCustomerService(false, context.getClass().getSimpleName(), getTitle());
    }

    final void callCustomerService(View view) {
        PhoneUtils.dialDefaultNumber(this);
    }


    @Override
    protected void initViews() {
        mTvTitle.setText(R.string.forget_passWord);
        // The cast relies on the phone step having put a String under "mobile". A missing extra
        // leaves mobile null.
        mobile = (String) getIntent().getSerializableExtra("mobile");
    }

    /**
     * The mobile is forwarded so the set-password screen knows the account, and finishing keeps
     * back from returning here.
     */
    @Override
    public void onSuccess() {
        Intent intent = new Intent(ForgetPwdCheckNameActivity.this, SetLoginPasswordActivity.class);
        intent.putExtra("mobile", mobile);
        startActivity(intent);
        finish();
    }

    @Override
    public void onError(Exception e) {
        // Nothing is reset, so the user can correct the fields and submit again.
        ErrorHandler.showError(this, e);
    }

    @Override
    public void onFundError(FundException e) {
        ErrorHandler.showError(this, e);
    }

    @OnClick({R.id.btn_next})
    public void onClick() {
        // Tracking is reported in finally, so the tap is counted even if submitCheck throws.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this);
        try {
            submitCheck();
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
        }
    }

    /**
     * Sends the name, the ID number and the mobile from the intent. The ID length is already
     * limited by the button's enabled state.
     */
    private void submitCheck() {
        String name = mEtNumber.getText().toString();
        String idNo = mEtNumberIdno.getText().toString();
        getPresenter().verifyIdentity(name, idNo, mobile);

    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Fields are bound only after super.onCreate returns, so they are null until this line.
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }
}
