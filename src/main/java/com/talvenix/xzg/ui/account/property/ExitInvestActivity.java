/*
 * Lets the user withdraw part or all of a fixed-investment holding. initViews reads the holding
 * passed in the intent, and its amounts set the bounds that the amount field checks on every
 * keystroke to enable or disable the exit button. Tapping exit opens a trade password dialog. The
 * entered password is verified first, then the presenter submits the exit using the getters at the
 * bottom of the class. On success the serial number is saved and a result screen opens; failures
 * stop the dialog's loading state and show an error.
 */
package com.talvenix.xzg.ui.account.property;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.broadcast.NetEvent;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.adapter.ExitResultMapper;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.api.FundRequests;
import com.talvenix.xzg.bean.ExitBean;
import com.talvenix.xzg.bean.HoldBean;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.account.property.presenter.ExitContract;
import com.talvenix.xzg.ui.account.property.presenter.ExitPresenterImpl;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.widget.InputDealPwdDialog;
import com.talvenix.xzg.widget.RemindDialog2;

import okhttp3.Call;

/**
 * 类述：退出定投
 */
public class ExitInvestActivity extends BaseActivity<ExitPresenterImpl, FundRequests>
        implements ExitContract.ExitView {

    @Bind(R.id.tv_fund_name)
    TextView mTvFundName;
    @Bind(R.id.ll_fund_name)
    LinearLayout mLlFundName;
    @Bind(R.id.tv_exit_all)
    TextView mTvExitAll;
    @Bind(R.id.ll_property)
    LinearLayout mLlProperty;
    @Bind(R.id.et_exit_amount)
    EditText mEtExitAmount;
    @Bind(R.id.tv_link_card)
    TextView mTvLinkCard;
    @Bind(R.id.ll_link_card)
    LinearLayout mLlLinkCard;
    @Bind(R.id.btn_exit)
    Button mBtnExit;
    @Bind(R.id.tv_total_value)
    TextView mTvTotalValue;
    @Bind(R.id.tv_hint_error)
    TextView mTvHintError;
    @Bind(R.id.view_line)
    View mViewLine;
    @Bind(R.id.tv_y)
    TextView mTvY;
    @Bind(R.id.tv_hint)
    TextView mTvHint;
    @Bind(R.id.tv_unconfirm_money)
    TextView mTvUnconfirmMoney;
    /**
     * Upper bound for the amount field and the value the "exit all" link writes into it; copied
     * from holdInfo in initViews.
     */
    private double availableAmount;   // 可用金额
    private String productName;
    /**
     * Rewritten on every text change that parses, valid or not, and reported to the presenter
     * through getExitAmount.
     */
    private double exitAmount;//退出金额
    private String bankCard;
    private HoldBean.DatalistBean holdInfo;
    /**
     * Holds the password from the last dialog completion until the presenter reads it through
     * getTradePwd.
     */
    private String dealPwd;
    private InputDealPwdDialog pwdDialog;

    private String serviceName;//定投服务名称
    private String productId;//产品代码
    private String tradeAccount;//交易账号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // availableAmount, productName and bankCard are filled in initViews, so these texts show
        // real values only if initViews has run before this point.
        mTvTotalValue.setText(StringUtils.formatMoney(availableAmount));
        mTvFundName.setText(productName);
        mTvLinkCard.setText(bankCard);

        mTvTitle.setText(getString(R.string.exit));

        // 首次进入页面显示友情提示
        if (PreferenceHelper.getBooleanOrDefault(context, "isFirstExit", true)) {
            new RemindDialog2.RemindDialog2Builder(context)
                    .setContent(getString(R.string.first_exit))
                    .setSubmitText(getString(R.string.i_know))
                    .setTitle(getString(R.string.friendly_remind))
                    .showDialog();
            PreferenceHelper.putBoolean(context, "isFirstExit", false);
        }

        this.setTitle(getString(R.string.exit));
    }

    @Override
    protected void setListeners() {
        // 金额输入 输入提示
        mEtExitAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // An empty field shows the plain hint and hides any error; typing hides the
                    // plain hint.
                    if (charSequence.length() != 0) {
                        mTvHint.setVisibility(View.GONE);
                    } else {
                        mTvHint.setVisibility(View.VISIBLE);
                        mTvHintError.setVisibility(View.GONE);
                    }
                    exitAmount = StringUtils.parseMoney(charSequence.toString());
                    // The checks run in order, and the first failing one sets the error and
                    // disables the button. Example with 1000 available, minimum redemption 100 and
                    // minimum holding 200: 1200 fails the upper bound, 50 fails the minimum
                    // redemption, and 900 leaves 100 and fails the minimum holding. 800 and 1000
                    // both pass.
                    if (exitAmount > availableAmount) {  // 退出金额大于可用金额
                        mViewLine.setVisibility(View.VISIBLE);
                        mTvHintError.setVisibility(View.VISIBLE);
                        mBtnExit.setEnabled(false);
                        mTvHintError.setText("申请退出金额不能高于可用金额" + holdInfo.getAvailableamt());
                    } else if (exitAmount < holdInfo.getMinredamt()) {  // 退出金额小于最低赎回金额
                        mTvHintError.setVisibility(View.VISIBLE);
                        mViewLine.setVisibility(View.VISIBLE);
                        mBtnExit.setEnabled(false);
                        mTvHintError.setText("申请退出金额不能低于最低赎回金额" + holdInfo.getMinredamt());
                    } else if ((availableAmount != exitAmount)
                            && (availableAmount - exitAmount < holdInfo.getMinholdamt())) {  // 非全部退出 && 剩余金额小于最低保有金额
                        mTvHintError.setVisibility(View.VISIBLE);
                        mViewLine.setVisibility(View.VISIBLE);
                        mBtnExit.setEnabled(false);
                        mTvHintError.setText("可用金额不能低于最低保有金额" + holdInfo.getMinholdamt());
                    } else {
                        mTvHintError.setVisibility(View.GONE);
                        mViewLine.setVisibility(View.GONE);
                        mBtnExit.setEnabled(true);
                    }
                    // A zero amount ends disabled even if the branches above enabled the button.
                    if (StringUtils.parseMoney(charSequence.toString()) == 0)// 退出金额无效
                        mBtnExit.setEnabled(false);

                } catch (NumberFormatException nfe) {
                    // If parsing throws, exitAmount and the hint texts keep their state from the
                    // previous valid input, and the button is disabled.
                    mBtnExit.setEnabled(false);
                    nfe.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // 管理埋点统计
        TrackingEvents.attachFocusListener(this, mEtExitAmount);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_exit_invest);
    }

    @Override
    protected void initViews() {

        pwdDialog = new InputDealPwdDialog(context, R.style.dialogStyle);
        // 交易密码输入完成,提交交易
        pwdDialog.setPwdCompleteListener(this::submitExit);
        // The starting intent must carry the holding under "bean"; the lines below read from it
        // directly, and onTextChanged uses it too.
        holdInfo = intent.getParcelableExtra("bean");
        availableAmount = holdInfo.getAvailableamt();
        serviceName = holdInfo.getServicename();
        productId = holdInfo.getProductid();
        tradeAccount = holdInfo.getTradeacco();
        productName = holdInfo.getProductnm();
        // The card label is the bank name followed directly by the card number.
        bankCard = holdInfo.getPaybanknm() + holdInfo.getPaybankno();

        // 交易密码弹框关闭时停止加载
        pwdDialog.setOnDismissListener(this::onPwdDialogDismiss);

        // 赎回金额未结转金额说明
        if (holdInfo.getUnprofit() == null || StringUtils.parseMoney(holdInfo.getUnprofit()) == 0) {
            mTvUnconfirmMoney.setVisibility(View.GONE);
        } else {
            mTvUnconfirmMoney.setText(String.format(getString(R.string.unconfirm_money), holdInfo.getUnprofit()));
        }
    }

    /**
     * Registered as the dismiss listener, so however the dialog closes, its loading state is
     * stopped.
     */
    void onPwdDialogDismiss(DialogInterface dialog) {
        pwdDialog.stopLoading();
    }

    @OnClick({R.id.ll_fund_name, R.id.tv_exit_all, R.id.ll_link_card, R.id.tv_unconfirm_money, R.id.btn_exit})
    public void onViewClicked(View view) {
        // ll_fund_name and ll_link_card are bound to this method but reach the default branch and
        // do nothing.
        switch (view.getId()) {
            case R.id.tv_exit_all: // 退出全部
                mEtExitAmount.setText(StringUtils.formatMoney(availableAmount));
                break;
            case R.id.tv_unconfirm_money:// 未结转金额说明
                new RemindDialog2.RemindDialog2Builder(context)
                        .setTitle(getString(R.string.friend_remind))
                        .setContent(getString(R.string.text_unconfirm_explain))
                        .setSubmitText(getString(R.string.i_know))
                        .showDialog();
                TrackingEvents.reportAgreementDetail(this, "未结转收益");
                break;
            case R.id.btn_exit://退出确认
                // Tracking is reported with the current exitAmount before the password is asked
                // for; the dialog's completion listener then calls submitExit.
                TrackingEvents.reportConfirmWithdraw(productName, serviceName, availableAmount, exitAmount, holdInfo.getPaybanknm());//统计埋点--定投--退出--确认退出
                pwdDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Two steps: the password is first checked through AccountApi.resetPasswordWithCode, and only
     * on success does the presenter submit the exit. dealPwd is set before that because the
     * presenter reads it through getTradePwd.
     */
    void submitExit(final String pwd) {
        pwdDialog.startLoading();
        dealPwd = pwd; //设置交易密码
        try {
            AccountApi.resetPasswordWithCode(UserSession.getMctCustNo(), UserSession.getSessionKey(),
                    pwd, new HttpCallback<PageResult>() {
                        @Override
                        public void onSuccess(PageResult response) {
                            // Only a successful check moves on to the presenter; the dialog stays
                            // loading until onExitSuccess or onExitFailed stops it.
                            if (isSuccess()) {
                                getPresenter().submitExit();
                            } else {
                                // A wrong password keeps the dialog open with a cleared input so
                                // the user can retry. The remaining-chance error is shown only
                                // when the response carries that count.
                                if (response.getErrchance() != null) {
                                    ErrorHandler.showTradePwdError(ExitInvestActivity.this, getException(), response.getErrchance());
                                }
                                pwdDialog.stopLoading();
                                pwdDialog.resetInput();// 密码清空
                            }
                        }

                        @Override
                        public void onError(Call call, Exception exception) {
                            pwdDialog.stopLoading();
                            pwdDialog.dismiss(); // 关闭弹框
                            ErrorHandler.showError(context, exception);
                        }
                    });
        } catch (Exception e) {
            pwdDialog.stopLoading();
            pwdDialog.dismiss(); // 关闭弹框
            ErrorHandler.showError(context, e);
        }
    }

    @Override
    public void onExitSuccess(ExitBean exitBean) {
        pwdDialog.stopLoading();
        pwdDialog.dismiss();
        // 保存单号
        PreferenceHelper.putString(context, "lastSuccessBizNum", exitBean.getSerialno());
        // 跳到退出结果页
        exitBean.setExitMoney(exitAmount);
        // This screen is not finished here, so it stays in the back stack behind the result
        // screen.
        startActivity(new Intent(context, ExitResultActivity.class)
                .putExtra("bean", new ExitResultMapper().toOperateResult(exitBean)));// 显示结果页
    }

    @Override
    public void onExitFailed(Call call, Exception exception) {
        pwdDialog.stopLoading();
        pwdDialog.dismiss();
        // The dialog is always closed, but the error is shown only while the network is reported
        // available.
        if (NetEvent.isNetworkAvailable()) ErrorHandler.showError(context, exception);
    }

    /**
     * The presenter builds the exit request from these getters. getTradePwd returns the password,
     * getProductId the product id, getExitAmount the amount as text (1000 becomes "1000.0"), and
     * getTradeAccount the trade account.
     */
    @Override
    public String getTradePwd() {
        return dealPwd;
    }

    @Override
    public String getProductId() {
        return productId;
    }


    @Override
    public String getExitAmount() {
        return String.valueOf(exitAmount);
    }

    @Override
    public String getTradeAccount() {
        return tradeAccount;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /* 释放自定义对话框动画资源 */
        pwdDialog.releaseAnimation();
    }


}
