/*
 * Screen for changing the login password. The user types the old and new passwords, can switch
 * either field between masked and plain text, and submits through the presenter's changePassword.
 * A text watcher checks the new password on every edit and shows an error hint while the text
 * fails, keeping confirm disabled. Clicks on the two eye icons and the confirm button all arrive
 * in onViewClicked, which dispatches by view id and then reports the click to the analytics
 * aspect. Results come back through onPasswordChanged, showFundError or showError.
 */
package com.talvenix.xzg.ui.user.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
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
import com.talvenix.common.util.FundUtils;
import com.talvenix.common.util.ImageLoadUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.user.settings.presenter.AccountInfoContract;
import com.talvenix.xzg.ui.user.settings.presenter.AccountInfoPresenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ChangeLoginPwdActivity extends BaseActivity<AccountInfoPresenter, AccountApi> implements AccountInfoContract.AccountInfoView {

    /**
     * Static description of onViewClicked's execution, built once in initJoinPoints. Each click
     * combines it with that click's arguments to form the join point passed to the aspect.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;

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
    @Bind(R.id.et_old_pwd)
    EditText mEtOldPwd;
    @Bind(R.id.iv_see1)
    ImageView mIvSee1;
    @Bind(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @Bind(R.id.iv_see2)
    ImageView mIvSee2;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;
    @Bind(R.id.activity_change_login_pwd)
    LinearLayout mActivityChangeLoginPwd;
    @Bind(R.id.tv_hint_error)
    TextView mTvHintError;

    static {
        // Runs at class load, so onViewClickedStaticPart is set before any click can reach
        // onViewClicked.
        initJoinPoints();
    }

    // Prepares the AspectJ join point used for click tracking in onViewClicked
    private static void initJoinPoints() {
        Factory factory = new Factory("ChangeLoginPwdActivity.java", ChangeLoginPwdActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.talvenix.xzg.ui.user.settings.ChangeLoginPwdActivity",
                        "android.view.View", "view", "", "void"), 122);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_change_login_pwd);
    }

    @Override
    protected void setListeners() {
        mEtNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only text of 6 to 20 characters goes to FundUtils.validatePassword. For example,
                // 5 characters falls to the last branch and shows the length hint. 8 characters is
                // validated: an empty result hides the hint and enables confirm, and any returned
                // message is shown while confirm is disabled.
                int length = s.length();
                if (length > 5 && length <= 20) {
                    String result = FundUtils.validatePassword(s.toString(), "");
                    if (!StringUtils.isEmpty(result)) {
                        mTvHintError.setVisibility(View.VISIBLE);
                        mTvHintError.setText(result);
                        mBtnConfirm.setEnabled(false);
                    } else {
                        mTvHintError.setVisibility(View.GONE);
                        mBtnConfirm.setEnabled(true);
                    }
                } else if (length >= 6 && length <= 20) {
                    mTvHintError.setVisibility(View.GONE);
                    mBtnConfirm.setEnabled(false);
                } else {
                    // Also reached for an empty field and for more than 20 characters. The hint
                    // asks for a 6-20 character login password of digits and letters.
                    mTvHintError.setVisibility(View.VISIBLE);
                    mBtnConfirm.setEnabled(false);
                    mTvHintError.setText("请设置6-20位数字和字母的登录密码");

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void initViews() {
        initNavigationBar();
        mTvTitle.setText("修改登录密码");
    }

    @OnClick({R.id.iv_see1, R.id.iv_see2, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // The join point is built before dispatch so the finally block can report the click even
        // when a branch throws.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        try {
            switch (view.getId()) {
                case R.id.iv_see1:
                    // 145 is InputType.TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    // (0x91), the exact value the branch below sets, so this test means "not
                    // currently shown as plain text". The hide branch sets TYPE_CLASS_TEXT |
                    // TYPE_TEXT_VARIATION_PASSWORD (0x81), which fails this comparison on the next
                    // click.
                    if (mEtOldPwd.getInputType() != 145) {
                        mEtOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        ImageLoadUtils.loadImageResource(context, R.mipmap.form_ico_passwordshow, mIvSee1);
                    } else {
                        mEtOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        ImageLoadUtils.loadImageResource(context, R.mipmap.form_ico_passwordhide, mIvSee1);
                    }
                    // Focus goes back to the field and the cursor is placed at the end of its
                    // text, so typing continues after the existing characters.
                    mEtOldPwd.requestFocus();
                    mEtOldPwd.setSelection(mEtOldPwd.getText().length());
                    break;
                case R.id.iv_see2:
                    // Same toggle as for iv_see1, applied to the new-password field and its icon.
                    if (mEtNewPwd.getInputType() != 145) {
                        mEtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        ImageLoadUtils.loadImageResource(context, R.mipmap.form_ico_passwordshow, mIvSee2);
                    } else {
                        mEtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        ImageLoadUtils.loadImageResource(context, R.mipmap.form_ico_passwordhide, mIvSee2);
                    }
                    mEtNewPwd.requestFocus();
                    mEtNewPwd.setSelection(mEtNewPwd.getText().length());
                    break;
                case R.id.btn_confirm:
                    // submitPasswordChange checks the text itself and does not rely on the
                    // button's enabled state.
                    submitPasswordChange();
                    break;
                default:
                    break;
            }
        } finally {
            // Runs whether or not the branch threw, so every dispatched click is reported.
            ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
        }
    }

    /**
     * Runs from the confirm button. A new password equal to the old one is rejected before
     * validation. The progress dialog opens only once the request is handed to the presenter, and
     * onPasswordChanged, showFundError and showError each close it.
     */
    private void submitPasswordChange() {
        String oldPwd = mEtOldPwd.getText().toString();
        String newPwd = mEtNewPwd.getText().toString();
        // The comparison is exact and case-sensitive. Two empty fields count as equal and get the
        // same-password toast.
        boolean equals = oldPwd.equals(newPwd);
        if (equals) {
            ToastUtils.showToastOnAnyThread("新密码不能和旧密码相同");
            return;
        } else {
            // The same check the watcher uses, passed an empty second argument. A result that
            // StringUtils.isEmpty accepts means the password passed.
            String valNewPwd = FundUtils.validatePassword(newPwd, "");
            if (StringUtils.isEmpty(valNewPwd)) {
                getPresenter().changePassword(oldPwd, newPwd);
                showProgressDialog();
            } else {
                ToastUtils.showToastOnAnyThread(valNewPwd);
                return;
            }
        }
    }

    @Override
    public void onPasswordChanged(UserInfo userInfo) {
        ToastUtils.showToast("修改登录密码成功", Toast.LENGTH_SHORT);
        finish();
        closeProgressDialog();
    }

    @Override
    public void showFundError(FundException e) {
        // ErrorHandler shows the failure. Neither field is cleared, so the user can correct the
        // text and submit again.
        ErrorHandler.showError(this, e);
        closeProgressDialog();
    }

    @Override
    public void showError(Exception e) {
        ErrorHandler.showError(this, e);
        closeProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding goes through ChangeLoginPwdActivity$$ViewBinder, which looks views up in this
        // activity's window. The content view must therefore already be set when this runs.
        ButterKnife.bind(this);
    }
}
