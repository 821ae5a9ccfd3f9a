/*
 * Asks for a phone or ID card number, checks through the presenter whether it is registered, and
 * forwards to registration or to LoginActivity. The last logged-in number is prefilled in masked
 * form. On submit, restoreFullNumber turns an untouched or correctly filled mask back into the
 * full number before the query. onAccountNumState sends unregistered 11-character numbers to
 * registration, refuses other unregistered numbers, and passes registered ones with the intent's
 * extras to the login screen.
 */
package com.talvenix.xzg.ui.user.account;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvenix.common.util.FundUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.common.util.UserPrefsUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.AccountNumStateBean;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.helper.IdCardValidator;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.listener.SimpleTextWatcher;
import com.talvenix.xzg.ui.LeadActivity;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.home.MainActivity;
import com.talvenix.xzg.ui.home.MineFragment;
import com.talvenix.xzg.ui.user.account.contract.AccountNumStateContract.AccountNumStateView;
import com.talvenix.xzg.ui.user.account.contract.AccountNumStatePresenterImpl;

/**
 * 注册/登录页面
 */
public class LoginRegisterActivity extends BaseActivity<AccountNumStatePresenterImpl, AccountApi> implements AccountNumStateView {

    @Bind(R.id.et_account_num)
    EditText mEtAccountNum;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;

    @Bind(R.id.bt_x)
    ImageView mBtX;

    /**
     * Read from KEY_WAY, -1 when absent, and only passed on to the login screen.
     */
    private int keyWay;
    /**
     * 与身份证脱敏字符串
     */
    private final String maskChar = "*";
    private String accountNum;
    /**
     * The full number remembered from the last login, its masked display form, and the characters
     * between its first three and last four. All three stay null when nothing is remembered, and
     * restoreFullNumber then returns the input as typed.
     */
    private String fullAccountNum;
    private String maskedAccountNum;
    private String accountMiddle;
    private boolean isValidAccount;
    private String from;
    private String serviceId;
    private String customization;
    private String operation;
    private String position;
    private boolean isAip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Focus goes to the account field at once, and the attached listener reports its focus
        // changes to analytics.
        TrackingEvents.attachFocusListener(this, mEtAccountNum);
        mEtAccountNum.requestFocus();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_login_register);
    }

    @Override
    protected void setListeners() {
        mEtAccountNum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    mBtX.setVisibility(View.GONE);
                } else {
                    mBtX.setVisibility(View.VISIBLE);
                }

                // 输入的如果是掩码,判断掩码的长度
                if (s.length() != 0 && s.toString().contains(maskChar)) {
                    // Masked input cannot be checked character by character, so only its length
                    // counts: 11, 15 or 18. Unmasked input passes with 11 characters of any kind,
                    // or as a valid ID card number.
                    isValidAccount = (s.length() == 11 || s.length() == 15 || s.length() == 18);
                } else {
                    isValidAccount = (s.length() == 11 || IdCardValidator.isValidIdCard(String.valueOf(s)));
                }
                // The submit button follows isValidAccount after every change, including the
                // prefill below.
                updateSubmitButton();
            }
        });

        mBtX.setOnClickListener(this::clearAccountNum);

        // 显示脱敏号码
        fullAccountNum = UserPrefsUtils.getCurrentIdNo(LoginRegisterActivity.this);
        if (!TextUtils.isEmpty(fullAccountNum)) {
            // Example: a remembered 11-character number gives an accountMiddle of 4 characters
            // (indices 3 to 6), the same count of 11 - 7 handed to mask. The cursor then moves to
            // the end so typing continues after the number.
            maskedAccountNum = StringUtils.mask(fullAccountNum, fullAccountNum.length() - 7, 3, 4);
            accountMiddle = fullAccountNum.substring(3, (fullAccountNum.length() - 4));
            mEtAccountNum.setText(maskedAccountNum);
            mEtAccountNum.setSelection(mEtAccountNum.getText().length());
        }
    }

    void clearAccountNum(View view) {
        mEtAccountNum.setText("");
    }

    private void updateSubmitButton() {
        mBtnSubmit.setEnabled(isValidAccount);
    }

    @Override
    protected void initViews() {
        setupNavBar();
        // -1 is the value when the extra is absent.
        keyWay = intent.getIntExtra("KEY_WAY", -1);
        from = intent.getStringExtra("from");
        position = intent.getStringExtra("position");
        serviceId = intent.getStringExtra("serviceId");
        customization = intent.getStringExtra("customization");
        operation = intent.getStringExtra("operation");
        isAip = intent.getBooleanExtra("isaip", false);

        // Only the first matching source is reported, and an unrecognised from value reports
        // nothing.
        if (!StringUtils.isEmpty(customization)) {
            // 定制服务进入
            String fromText = FundUtils.getTabName(MainActivity.currentTabIndex);
            TrackingEvents.reportStartRegisterOrLogin(this, fromText, "定制服务");
        } else if ("invest".equals(from)) {
            // 投资页点击立即参与进入
            TrackingEvents.reportStartRegisterOrLogin(this, serviceId + "投资", "立即参与");
        } else if (MineFragment.class.getSimpleName().equals(from)) {
            // 我的页面进入,也就是Tab的标签栏'我的'
            TrackingEvents.reportStartRegisterOrLogin(this, "我的", "注册/登录");
        } else if ("main".equals(from)) {
            // 首页点击立即参与进入
            TrackingEvents.reportStartRegisterOrLogin(this, serviceId+ "首页", "立即参与");
        } else if (LeadActivity.class.getSimpleName().equals(from)) {
            // 引导页登录
            TrackingEvents.reportStartRegisterOrLogin(this, "引导页", "注册/登录");
        }
    }

    private void setupNavBar() {
        mIvBack.setImageResource(R.mipmap.close_ico);
        mLlNavBar.setBackgroundColor(Color.WHITE);
    }

    /**
     * 返回完整号码
     *
     * @param inputAccount 如果输入的是脱敏符号
     * @return 完整的号码
     */
    private String restoreFullNumber(String inputAccount) {
        // Example: with "abc1234wxyz" remembered, the input "abc****wxyz" has each asterisk
        // replaced in turn by 1, 2, 3 and 4, rebuilds the full number and returns it. If a visible
        // character was changed, the rebuilt string differs and the input is returned with its
        // asterisks.
        if (! TextUtils.isEmpty(fullAccountNum)) {
            if (maskedAccountNum.equals(inputAccount)) {
                inputAccount = fullAccountNum;
            } else if (inputAccount.contains(maskChar)) {
                String restored = inputAccount;
                for (int i = 0; i < accountMiddle.length() &&
                        restored.contains(maskChar); i++) {
                    // The asterisk is escaped because replaceFirst takes a regular expression, in
                    // which * is a quantifier.
                    restored = restored.replaceFirst("\\" + maskChar, String.valueOf(accountMiddle.charAt(i)));
                }
                if (restored.equals(fullAccountNum)) {
                    inputAccount = fullAccountNum;
                }
            }
        }
        return inputAccount;
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Disabled at once so a second tap cannot start another query; the error branch below and
        // the presenter callbacks enable it again.
        mBtnSubmit.setEnabled(false);

        // 如果输入脱敏符号,返回完整号码
        accountNum = this.restoreFullNumber(mEtAccountNum.getText().toString());
        // Example: an 18-character ID or an 11-character number beginning with 1 is queried, while
        // an 11-character number beginning with any other character gets the error toast.
        if (accountNum.length() != 11 || accountNum.startsWith("1")) {
            //查询用户是否注册
            showProgressDialog();
            getPresenter().queryAccountNumState(accountNum);
        } else {
            ToastUtils.showToastOnAnyThread("身份证/手机号码有误, 请重新输入");
            mBtnSubmit.setEnabled(true);
        }
    }

    @Override
    public void onAccountNumState(AccountNumStateBean accountNumStateBean) {
        mBtnSubmit.setEnabled(true);
        closeProgressDialog();
        // An isReg of 0 is the unregistered case.
        if (accountNumStateBean.getIsReg() == 0) {
            //账户未注册,跳转到注册页
            if (accountNum.length() == 11) {
                // When supplied, position replaces from as the source passed on.
                if (position != null) {
                    from = position;
                }
                Navigator.openRegisterActivity(context, accountNum, from, serviceId, customization, operation);
            } else {
                // Unregistered numbers of any other length, such as ID card numbers, cannot
                // register here.
                ToastUtils.showToastOnAnyThread("该身份证尚未注册，请使用手机号进行注册");
            }
        } else {
            //跳转到登录页
            if (position != null) {
                from = position;
            }
            Navigator.openLoginActivity(context, accountNum, keyWay, from, serviceId, customization, operation, isAip);
        }
    }

    @Override
    public void onError(Exception e) {
        // Closes the dialog and enables submit again so the user can retry.
        closeProgressDialog();
        ErrorHandler.showError(context, e);
        mBtnSubmit.setEnabled(true);
    }

}
