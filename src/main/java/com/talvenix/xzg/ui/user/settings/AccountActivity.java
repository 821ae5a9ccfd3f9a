/*
 * Shows the account settings screen and sends each row tap to the screen or action that handles
 * it, reading its state from UserSession, PreferenceHelper and the application's gesture lock.
 * initViews attaches a NicknamePresenter whose showInfo callback refreshes the bank-card count.
 * The base-class presenter drives logout: the exit dialog calls logout, and each of showSuccess,
 * showError and showFundError leads to the same local sign-out in onLogoutFinished. onStart
 * rereads the trade-password, gesture and risk-level state each time the screen becomes visible,
 * so changes made on screens opened from here show on return.
 */
package com.talvenix.xzg.ui.user.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvenix.common.exception.FundException;
import com.talvenix.common.util.ActivityStack;
import com.talvenix.common.util.FundUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.helper.GestureLock;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.helper.PushTokenHelper;
import com.talvenix.xzg.helper.UpdateChecker;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.account.AdjustWarehouseActivity;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.home.MainActivity;
import com.talvenix.xzg.ui.user.settings.presenter.NicknameContract;
import com.talvenix.xzg.ui.user.settings.presenter.NicknamePresenter;
import com.talvenix.xzg.ui.user.settings.presenter.SetPwdContract;
import com.talvenix.xzg.ui.user.settings.presenter.SetPwdPresenter;
import com.talvenix.xzg.widget.RemindDialog;
import com.talvenix.xzg.widget.ShareDialog;
import com.talvenix.xzg.widget.Switch;

/**
 * 描    述： 账户管理
 */

public class AccountActivity extends BaseActivity<SetPwdPresenter, AccountApi>
        implements SetPwdContract.SetPwdView, NicknameContract.NicknameView {

    @Bind(R.id.ll_my_info)
    LinearLayout mLlMyInfo;
    @Bind(R.id.tv_bank_card)
    TextView mTvBankCard;
    @Bind(R.id.ll_bank_card)
    LinearLayout mLlBankCard;
    @Bind(R.id.tv_risk_level)
    TextView mTvRiskLevel;
    @Bind(R.id.ll_risk_level)
    LinearLayout mLlRiskLevel;
    @Bind(R.id.ll_show_guesture)
    LinearLayout mLlShowGuesture;
    @Bind(R.id.ll_five_star)
    LinearLayout mLlFiveStar;
    @Bind(R.id.tv_version)
    TextView mTvVersion;
    @Bind(R.id.fl_current_version)
    FrameLayout mFlCurrentVersion;
    @Bind(R.id.fl_exit)
    FrameLayout mFlExit;
    @Bind(R.id.activity_account)
    ScrollView mActivityAccount;
    @Bind(R.id.switch_)
    Switch mSwitch;
    @Bind(R.id.ll_change_gue_pwd)
    LinearLayout mLlChangeGuePwd;
    @Bind(R.id.tv_change_pwd)
    TextView mTvChangePwd;
    @Bind(R.id.ll_share_friend)
    LinearLayout mLlShareFriend;
    @Bind(R.id.ll_change_pay_pwd)
    LinearLayout mLlChangePayPwd;
    @Bind(R.id.v_divider)
    View mVDivider;
    @Bind(R.id.tv_trade_tip)
    TextView mTvTradeTip;
    /**
     * Created once in initViews and reused for every tap on the share row.
     */
    private ShareDialog shareDialog;
    /**
     * Holds the "useGuesture" preference as last read in onStart.
     */
    private Boolean useGuesture;
    @Bind(R.id.ll_adjust_warehouse)
    LinearLayout mLlAdjustWarehouse;

    /**
     * Only sets the content view; the bound views are first read in initViews.
     */
    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_account);
    }

    /**
     * Separate from the presenter held by the base class; used here only to load customer info for
     * showInfo.
     */
    private NicknamePresenter nicknamePresenter;

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initViews() {
        initNavigationBar();
        mTvTitle.setText("账户管理");
        setTitle("账户管理");
        // The second presenter is attached to this view and a new API object before
        // loadCustomerInfo, so that its result can reach showInfo on this activity.
        nicknamePresenter = new NicknamePresenter();
        nicknamePresenter.attach(this, new AccountApi());
        nicknamePresenter.loadCustomerInfo(UserSession.getMctCustNo(), UserSession.getSessionKey());
        mTvVersion.setText(FundUtils.getVersionName(this));
        shareDialog = new ShareDialog(this, 1);
        shareDialog.refreshSmsVisibility();

        // With zero bound cards, the trade-password row and its divider are hidden, and nothing
        // here shows them again if the count later rises. The count text written below comes from
        // the session and is replaced by the server value when showInfo runs.
        if (UserSession.getBindBankCount() == 0) {
            mLlChangePayPwd.setVisibility(View.GONE);
            mVDivider.setVisibility(View.GONE);
        }
        mTvBankCard.setText(String.valueOf(UserSession.getBindBankCount()));
        // The risk row is hidden unconditionally, even though onStart still fills in its label.
        mLlRiskLevel.setVisibility(View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so later getIntent calls see the newest one rather
        // than the intent that first created the activity.
        setIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every return to the screen, so the labels reflect a trade or gesture password
        // set on a screen opened from here.
        if (!UserSession.hasTradePassword())
            mTvTradeTip.setText("设置交易密码");
        else
            mTvTradeTip.setText("修改交易密码");
        GestureLock gestureLock = TApplication.getInstance().getGestureLock();
        boolean isGuesture = gestureLock.hasPassword();
        if (isGuesture)
            mTvChangePwd.setText(getString(R.string.modify_gesture_password));
        else
            mTvChangePwd.setText(getString(R.string.set_gesture_password));
        if (UserSession.getUserInfo().isHasRiskTest()) {  //有风险等级的才需要设置
            mTvRiskLevel.setText(getRiskLevelName(UserSession.getUserInfo().getXzgrisklevel()));
        }
        // The switch and the change-gesture row follow the stored preference, which defaults to
        // off when unset; the row is only hidden here, and the listener below shows it again when
        // the switch is turned on.
        useGuesture = PreferenceHelper.getBooleanOrDefault(context, "useGuesture", false);
        mSwitch.setCheck(useGuesture);
        if (!useGuesture)
            mLlChangeGuePwd.setVisibility(View.GONE);

        // Turning the switch on saves true, shows the change row and opens GestureChangeActivity;
        // turning it off saves false, hides the row and clears the gesture password.
        mSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isCheck) {
                PreferenceHelper.putBoolean(context, "useGuesture", isCheck);
                mLlChangeGuePwd.setVisibility(isCheck ? View.VISIBLE : View.GONE);
                if (isCheck)
                    openGestureChange();
                else {
                    //清除密码
                    GestureLock gestureLock = new GestureLock(AccountActivity.this);
                    gestureLock.clearPassword();
                }

            }
        });
    }

    /**
     * Maps risk codes 1 to 5 to their level names. Any other code falls through the switch and
     * returns the initial empty string; for example, code 0 or 6 leaves the label blank.
     */
    public String getRiskLevelName(int code) {
        String name = "";
        switch (code) {
            case 1:
                name = "安全型";
                break;
            case 2:
                name = "保守型";
                break;
            case 3:
                name = "稳健型";
                break;
            case 4:
                name = "积极型";
                break;
            case 5:
                name = "进取型";
        }
        return name;
    }

    @OnClick({R.id.ll_change_login_pwd, R.id.ll_change_pay_pwd, R.id.ll_change_gue_pwd, R.id.ll_risk_level, R.id.ll_my_info,
            R.id.ll_bank_card, R.id.fl_current_version, R.id.fl_exit, R.id.ll_five_star, R.id.ll_share_friend, R.id.ll_adjust_warehouse})
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Several cases report a tracking event with the
        // row's label before navigating, so the event is sent even if the next screen fails to
        // open.
        switch (view.getId()) {
            case R.id.ll_change_login_pwd:   //修改登录密码
                TrackingEvents.reportModifyAccountInformation(getString(R.string.change_login_pwd));
                Intent changeLoginPwdIntent = new Intent(this, ChangeLoginPwdActivity.class);
                startActivity(changeLoginPwdIntent);
                break;
            case R.id.ll_my_info:      //账户信息
                Intent userInfoIntent = new Intent(context, UserInfoActivity.class);
                startActivity(userInfoIntent);
                break;
            case R.id.ll_email:
                Intent emailIntent = new Intent(this, ChangeEmailActivity.class);
                startActivity(emailIntent);
                break;
            case R.id.ll_bank_card:  //银行卡管理
                Intent bindCardIntent = new Intent(this, CardManagerActivity.class);
                startActivity(bindCardIntent);
                break;
            case R.id.ll_risk_level:     //风险测评
                TrackingEvents.reportModifyAccountInformation(getString(R.string.risk_level));
                Intent riskLevelIntent = new Intent(this, ChangeRiskActivity.class);
                startActivity(riskLevelIntent);
                break;
            case R.id.ll_change_pay_pwd:  //修改交易密码
                TrackingEvents.reportModifyAccountInformation(getString(R.string.change_pay_pwd));
                Intent changePayPwdIntent;
                // A user without a trade password is sent to set one first and anyone else to the
                // modify screen, matching the label chosen in onStart.
                if (!UserSession.hasTradePassword()) {
                    changePayPwdIntent = new Intent(this, FirstTradePwdActivity.class);
                } else {
                    changePayPwdIntent = new Intent(this, ModifyTradePasswordActivity.class);
                }
                startActivity(changePayPwdIntent);
                break;
            case R.id.ll_change_gue_pwd:  //修改手势密码
                TrackingEvents.reportModifyAccountInformation(getString(R.string.change_gue_pwd));
                openGestureChange();
                break;
            case R.id.ll_adjust_warehouse:
                Intent adjustWarehouse = new Intent(this, AdjustWarehouseActivity.class);
                startActivity(adjustWarehouse);
                break;
            case R.id.ll_share_friend:  //分享给好友
                shareDialog.show();
                break;
            case R.id.ll_five_star:  //给5颗星 打开应用市场
                TrackingEvents.reportModifyAccountInformation(getString(R.string.give_five_star));
                // startActivity throws when no installed app handles the market URI, so the catch
                // turns that into a toast instead of a crash.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showToastOnAnyThread("您的手机上没有安装Android应用市场");
                    e.printStackTrace();
                }
                break;
            case R.id.fl_current_version:  //检查新版本
                UpdateChecker.checkUpdate(context, true);
                // The row stays disabled so repeated taps cannot start parallel update checks;
                // enableVersionRow enables it again.
                mFlCurrentVersion.setEnabled(false);
                break;
            case R.id.fl_exit:  //退出登录
                // Logout starts only after the user confirms. Both buttons report the choice to
                // tracking, and cancelling leaves the session untouched.
                new RemindDialog.RemindDialogBuilder(this)
                        .setContent(getString(R.string.exit_title))
                        .setSubmitText(getString(R.string.exit))
                        .setCancelText(getString(R.string.cancel))
                        .setSubmitListener(new RemindDialog.OnSubmitListener() {
                            @Override
                            public void onSubmit(View view) {
                                TrackingEvents.reportQuitLogin(true);
                                logout();
                            }
                        })
                        .setCancelListener(new RemindDialog.OnCancelListener() {
                            @Override
                            public void onCancel(View view) {
                                TrackingEvents.reportQuitLogin(false);
                            }
                        })
                        .showDialog();
                break;
        }
    }

    /**
     * Undoes the setEnabled(false) from the version-row tap so the row accepts taps again.
     */
    public void enableVersionRow() {
        mFlCurrentVersion.setEnabled(true);
    }

    private void openGestureChange() {
        Intent openGestureIntent = new Intent(this, GestureChangeActivity.class);
        // The extra tells GestureChangeActivity which screen opened it, using this class's simple
        // name, "AccountActivity", as the value.
        openGestureIntent.putExtra("extra_key_from", AccountActivity.class.getSimpleName());
        startActivity(openGestureIntent);
    }

    @Override
    public void showInfo(UserInfo info) {
        // The full info is saved to the session before the count label is updated, so later reads
        // of UserSession see the same data shown here.
        UserSession.saveFullUserInfo(info);
        mTvBankCard.setText(info.getBindbankmount());
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    private void logout() {
        // The progress dialog stays up until one of the three result callbacks reaches
        // onLogoutFinished; the push token is passed to the presenter's bindAppKey as the logout
        // request.
        showProgressDialog();
        getPresenter().bindAppKey(PushTokenHelper.getPushToken());
    }

    @Override
    public void showSuccess() {
        onLogoutFinished();
    }

    @Override
    public void showError(Exception e) {
        // Failure ends the same way as success, so a network or fund error still signs the user
        // out locally.
        onLogoutFinished();
    }

    @Override
    public void showFundError(FundException fe) {
        onLogoutFinished();
    }

    /**
     * Clears local sign-in state in order: it closes the dialog, marks the session logged out and
     * clears it, and resets the gesture password and the useGuesture flag. It then finishes every
     * activity, reopens the main screen on the tab index held by MainActivity, and finally clears
     * saved account info.
     */
    private void onLogoutFinished() {
        closeProgressDialog();
        UserSession.saveLoginStatus(false);
        UserSession.logout();
        GestureLock gestureLock = new GestureLock(AccountActivity.this);
        gestureLock.clearPassword();
        ToastUtils.showToastOnAnyThread("已安全退出");
        ActivityStack.finishAllActivities();
        PreferenceHelper.putBoolean(context, "useGuesture", false);
        Navigator.openMainActivity(context, MainActivity.currentTabIndex);
        PreferenceHelper.clearAccountInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
