/*
 * Collects a new login password for the mobile from the intent and sends it through the
 * presenter's setLoginPassword. A text watcher enables submit only for input of six or more
 * characters that passes validatePassword, and submitPassword validates again before showing the
 * progress dialog. Each of the three outcome callbacks closes the dialog: onSuccess toasts and
 * finishes the page, onError passes the exception to ErrorHandler, and onFundError toasts its
 * message.
 */
package com.talvenix.xzg.ui.user.account;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvenix.common.exception.FundException;
import com.talvenix.common.util.FundUtils;
import com.talvenix.common.util.ImageLoadUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.user.account.contract.IdentityVerifyContract;
import com.talvenix.xzg.ui.user.account.contract.IdentityVerifyPresenterImpl;

/**
 * Sets a login password for the mobile passed in the intent and sends it through setLoginPassword.
 * Success closes the page.
 */
public class SetLoginPasswordActivity extends BaseActivity<IdentityVerifyPresenterImpl, AccountApi>
        implements IdentityVerifyContract.IdentityVerifyView {
    /**
     * Read in initViews; it is null when the extra is absent and is passed unchanged to
     * setLoginPassword.
     */
    private String mobile;

    @Bind(R.id.et_number_password) EditText mEtNumberPassword;
    @Bind(R.id.btn_see) ImageView mBtnSee;
    @Bind(R.id.btn_login) Button mBtnLogin;
    @Bind(R.id.tv_hint) TextView mTvHint;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigation bar views are restyled only after super.onCreate has returned: back icon,
        // dark title colour and white background.
        mIvBack.setImageResource(R.mipmap.ico_back);
        mTvTitle.setTextColor(getResources().getColor(R.color._333333));
        mLlNavBar.setBackgroundColor(Color.WHITE);

    }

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

                // Fewer than six characters, for example "12345", keep submit disabled with the
                // hint hidden. Longer input is validated on every change, and when
                // StringUtils.isValid rejects the result, that result is shown as the hint and
                // submit is disabled.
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
    }

    @Override
    protected void initViews() {
        initNavigationBar();
        mTvTitle.setText("设置密码");
        // The cast throws ClassCastException if the extra holds a Serializable that is not a
        // String.
        mobile = (String) getIntent().getSerializableExtra("mobile");
    }

    /**
     * Presenter success callback: it toasts, finishes the page and closes the
     * progress dialog. finish() does not destroy the activity at once, so the dialog call still
     * runs.
     */
    @Override
    public void onSuccess() {
        ToastUtils.showToastOnAnyThread("密码设置成功");
        finish();
        closeProgressDialog();
    }

    @Override
    public void onVerified(String mobile, String smsCode, String custSt) {

    }

    @Override
    public void onResult(boolean isExistence) {

    }

    @Override
    public void onError(Exception e) {
        closeProgressDialog();
        ErrorHandler.showError(this, e);
    }

    @Override
    public void onFundError(FundException e) {
        // A FundException skips ErrorHandler, and only its message is toasted.
        closeProgressDialog();
        ToastUtils.showToastOnAnyThread(e.getMessage());
    }

    @OnClick({R.id.btn_see, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_see:
                // The hidden type set here never equals the visible-password type, so each tap
                // alternates between them; the caret is then moved back to the end of the text.
                if (mEtNumberPassword.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    mEtNumberPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ImageLoadUtils.loadImageResource(context, R.mipmap.form_ico_passwordshow, mBtnSee);
                } else {
                    mEtNumberPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ImageLoadUtils.loadImageResource(context, R.mipmap.form_ico_passwordhide, mBtnSee);
                }
                mEtNumberPassword.requestFocus();
                mEtNumberPassword.setSelection(mEtNumberPassword.getText().length());
                break;
            case R.id.btn_login:
                submitPassword();
                break;
        }
    }

    private void submitPassword() {
        String password = mEtNumberPassword.getText().toString();
        String validation = FundUtils.validatePassword(password, "");

        // Only a result accepted by StringUtils.isValid sends the request and shows the dialog;
        // any other result is toasted and nothing is sent.
        if (StringUtils.isValid(validation)) {
            // submit account and password to server
            getPresenter().setLoginPassword(mobile, password);
            showProgressDialog();
        } else {
            ToastUtils.showToastOnAnyThread(validation);
        }
    }
}
