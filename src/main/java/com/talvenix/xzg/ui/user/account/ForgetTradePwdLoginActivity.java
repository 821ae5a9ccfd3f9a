/*
 * Asks the signed-in user to re-enter their login password before moving on to
 * ForgetTradeActivity. The screen shows a masked copy of the session's mobile number, and the
 * login button is enabled only while the field holds at least six characters. A tap first
 * validates the input, then shows a progress dialog and passes the raw number and password to the
 * presenter. The presenter answers through onUserInfo on success, or through onError or
 * onRefreshError on failure. Each of these three callbacks closes the dialog.
 */
package com.talvenix.xzg.ui.user.account;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvenix.common.util.ErrorHandler;
import com.talvenix.common.util.FundUtils;
import com.talvenix.common.util.ImageLoadUtils;
import com.talvenix.common.util.PasswordChecker;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.AccountInfo;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.listener.SimpleTextWatcher;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.user.account.contract.UserInfoContract;
import com.talvenix.xzg.ui.user.account.contract.UserInfoPresenterImpl;

public class ForgetTradePwdLoginActivity extends BaseActivity<UserInfoPresenterImpl, AccountApi>
        implements UserInfoContract.UserInfoView {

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
    @Bind(R.id.iv_mobile)
    ImageView mIvMobile;
    @Bind(R.id.tv_number)
    TextView mTvNumber;
    @Bind(R.id.iv_mobile1)
    ImageView mIvMobile1;
    @Bind(R.id.et_number_password)
    EditText mEtNumberPassword;
    @Bind(R.id.btn_see)
    ImageView mBtnSee;
    @Bind(R.id.btn_login)
    Button mBtnLogin;

    /**
     * Raw mobile number read from UserSession in initViews. The masked form is only for display,
     * and this unmasked value is what gets sent with the password.
     */
    private String mobileNo;
    /**
     * Taken from the application in initViews and forwarded unchanged as an intent extra once the
     * password check succeeds.
     */
    private AccountInfo accountInfo;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_login3);
    }

    @Override
    protected void setListeners() {
        // The rule is length greater than 5, so 5 characters leave login disabled and 6 enable it.
        // Until the first edit, the button keeps whatever enabled state the layout gives it.
        mEtNumberPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 5) {
                    mBtnLogin.setEnabled(true);
                } else {
                    mBtnLogin.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        accountInfo = TApplication.getInstance().getAccountInfo();
        mTvTitle.setText(R.string.forget_deal_pwd);
        initNavigationBar();
        mobileNo = UserSession.getUserInfo().getMobileno();
        mTvNumber.setText(FundUtils.maskIdCard(mobileNo));
    }

    @OnClick({R.id.btn_login, R.id.btn_see})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_see: {
                // This compares against the visible variation exactly. Hiding sets TYPE_CLASS_TEXT
                // with TYPE_TEXT_VARIATION_PASSWORD, a different value, so each tap alternates
                // between shown and hidden and swaps the eye icon to match.
                if (mEtNumberPassword.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    mEtNumberPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ImageLoadUtils.loadImageResource(context, R.mipmap.form_ico_passwordshow, mBtnSee);
                } else {
                    mEtNumberPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ImageLoadUtils.loadImageResource(context, R.mipmap.form_ico_passwordhide, mBtnSee);
                }
                // After the input type changes, focus is kept on the field and the caret is moved
                // to the end of the text, so typing continues after the last character.
                mEtNumberPassword.requestFocus();
                mEtNumberPassword.setSelection(mEtNumberPassword.getText().length());
                break;
            }
            case R.id.btn_login: {
                login();
                break;
            }
        }
    }

    /**
     * The progress dialog is opened only after validation passes. It is closed later by whichever
     * presenter callback runs, so a request with no callback would leave it showing.
     */
    private void login() {
        if (validateInput()) {
            showProgressDialog();
            String password = mEtNumberPassword.getText().toString();
            getPresenter().loginWithPassword(mobileNo, password);
        }
    }

    /**
     * Checks an empty session number first and returns early with a toast. Only after that does
     * PasswordChecker look at the field's contents, so at most one of the two checks rejects a
     * given tap.
     */
    private boolean validateInput() {
        if (StringUtils.isEmpty(mobileNo)) {
            ToastUtils.showToast(getResources().getString(R.string.username_required), Toast.LENGTH_SHORT);
            return false;
        }
        //密码有效性校验
        if (!PasswordChecker.validatePassword(this, mEtNumberPassword)) {
            return false;
        }
        return true;
    }

    @Override
    public void onUserInfo(UserInfo info) {
        closeProgressDialog();
        // The returned info is unused. The next screen gets the account info read in initViews, and
        // finish keeps back navigation from returning here.
        Intent intent = new Intent(this, ForgetTradeActivity.class);
        // The extra key is the simple class name of AccountInfo, so ForgetTradeActivity must read
        // it back with that same key.
        intent.putExtra(AccountInfo.class.getSimpleName(), accountInfo);
        startActivity(intent);
        finish();
    }

    @Override
    public void onError(Exception e) {
        // The error is shown before the dialog closes, and the activity stays open so the user can
        // edit the password and tap login again.
        ErrorHandler.showError(this, e);
        closeProgressDialog();
    }

    /**
     * A refresh failure is handled exactly like onError: the error is shown and the progress
     * dialog is closed.
     */
    @Override
    public void onRefreshError(Exception e) {
        ErrorHandler.showError(this, e);
        closeProgressDialog();
    }
}
