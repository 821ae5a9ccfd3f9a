/*
 * Runs the screen where a user buys into a fund portfolio service: enter an amount, pick quick or
 * transfer payment and a bank card, answer the risk question and submit with a trade password. At
 * startup the presenter loads the service info and BankCardDialog loads the cards; each result
 * raises pendingLoads, and the content is shown once both have arrived. Each amount edit and card
 * change reruns checkInputAmount, which picks a tip type, writes the notice and sets buyEnabled;
 * updateConfirmEnabled turns that into the button state. Confirming runs tryBuy, validateAmount,
 * the password dialog, a password check, then submitBuy, whose outcome returns through
 * showBuyResult or showException.
 */
package com.talvenix.xzg.ui.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.base.CommonFragmentActivity;
import com.talvenix.common.base.StateFragment;
import com.talvenix.common.event.MessageEvent;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.http.request.HttpRequestHandle;
import com.talvenix.common.util.ActivityStack;
import com.talvenix.common.util.DateUtils;
import com.talvenix.common.util.FundUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.TextHelper;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.api.AccountRequests;
import com.talvenix.xzg.bean.Bank;
import com.talvenix.xzg.bean.BottomBean;
import com.talvenix.xzg.bean.BuyResult;
import com.talvenix.xzg.bean.FundServeInfo;
import com.talvenix.xzg.bean.UserBankCard;
import com.talvenix.xzg.helper.BottomListDialog;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.account.property.FundServeContract;
import com.talvenix.xzg.ui.account.property.presenter.HoldPresenterImpl;
import com.talvenix.xzg.ui.account.property.presenter.PropertyHomeContract;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.ui.buy.presenter.BuyContract;
import com.talvenix.xzg.ui.buy.presenter.BuyPresenter;
import com.talvenix.xzg.ui.buy.view.BuyResultHandlerFactory;
import com.talvenix.xzg.ui.home.MainActivity;
import com.talvenix.xzg.ui.start.contract.StartContract;
import com.talvenix.xzg.ui.user.account.ForgetTradePwdLoginActivity;
import com.talvenix.xzg.widget.AutoRadioGroup;
import com.talvenix.xzg.widget.BankCardDialog;
import com.talvenix.xzg.widget.InputDealPwdDialog;
import com.talvenix.xzg.widget.RemindDialog;
import com.talvenix.xzg.widget.RemindDialog2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 买入
 */

public class BuyFragment extends StateFragment<BuyPresenter, AccountRequests> implements FundServeContract.FundServeCallback, BuyContract.BuyView, StartContract.QueryView {
    @Bind(R.id.tv_server_name)
    TextView mTvServerName;
    @Bind(R.id.tv_money)
    EditText mEditMoney;
    @Bind(R.id.lly_pay_item)
    LinearLayout mLlyPayItem;
    @Bind(R.id.lly_card_item)
    LinearLayout mLlyCardItem;
    @Bind(R.id.cbx_protocol_check)
    CheckBox mCbxProtocolCheck;
    @Bind(R.id.tv_protocol)
    TextView mTvProtocol;
    @Bind(R.id.btn_confirm)
    TextView mBtnConfirm;
    @Bind(R.id.tv_des)
    TextView mTvDes;
    @Bind(R.id.tv_bank_card_name)
    TextView mTvBankCardName;
    @Bind(R.id.tv_risk_remind)
    TextView mTvRiskRemind;
    @Bind(R.id.tv_buy_label)
    TextView mTvBuyLabel;
    @Bind(R.id.tv_y)
    TextView mTvY;
    @Bind(R.id.tv_notify)
    TextView mTvNotify;
    @Bind(R.id.tv_fee_rule)
    TextView mTvFeeRule;
    @Bind(R.id.tv_hint)
    TextView mTvHint;
    @Bind(R.id.tv_bank_quota)
    TextView mTvBankQuota;
    @Bind(R.id.ll_input_tip)
    LinearLayout mLlInputTip;
    @Bind(R.id.tv_pay_type)
    TextView mTvPayType;
    @Bind(R.id.rb_yes)
    RadioButton mRbYes;
    @Bind(R.id.rb_no)
    RadioButton mRbNo;
    @Bind(R.id.rg)
    AutoRadioGroup mRg;
    @Bind(R.id.ll_offline)
    LinearLayout mLlOffline;
    @Bind(R.id.tv_offline_rule)
    TextView mTvOfflineRule;
    @Bind(R.id.tv_service_name)
    TextView mTvServiceName;

    /**
     * Tip types chosen by checkInputAmount and stored in tipType. Values 0 and 1 are also what
     * getCutoffState returns, so they must keep matching that method.
     */
    private static final int tipTypeNormal = 0, tipTypeAfterCutoff = 1, tipTypeMinAmount = 2, tipTypeMaxAmount = 3;
    private static final int tipTypeExceedQuota = 4, tipTypeDailyLimit = 5;
    private InputDealPwdDialog pwdDialog;
    private BankCardDialog bankCardDialog;
    private String maxBidAmount, minBidAmount;

    private HttpRequestHandle queryRequest;
    /**
     * Request handles are kept so that onDetach can cancel them; pendingRequest is passed there as
     * well.
     */
    private HttpRequestHandle buyRequest, pendingRequest;
    /**
     * Set when the password is submitted. showBuyResult and showException subtract it to report
     * how long the purchase took.
     */
    private long submitTime;
    /**
     * serverTimeMillis and localTimeMillis are captured at the same moment in handleServiceInfo.
     * getCutoffState uses their offset to estimate the current server time.
     */
    private long serverTimeMillis;
    private long localTimeMillis;
    /**
     * 15:00:00 on the server's calendar day, computed in the device's default time zone.
     */
    private long cutoffMillis;
    /**
     * Filled in by bindBankCard. validateAmount treats an empty label as "no card chosen".
     */
    private String bankCardLabel = "";
    private String tradeAccount = "";
    private String dealPwd;
    private String serviceName = "";
    private FundServeInfo fundServeInfo;
    /**
     * Counts the startup results that have arrived (service info and bank card). checkLoadComplete
     * shows the content at two and resets the count to zero.
     */
    private int pendingLoads = 0;
    /**
     * Set by showTip and cleared when the amount box empties. It is one of the three conditions
     * updateConfirmEnabled checks.
     */
    private boolean buyEnabled;
    private Handler handler = new Handler();
    private int tipType;
    /**
     * "0" means quick pay and "1" means transfer pay, matching the order of payTypeList. The code
     * is sent with the buy request and decides which limits apply.
     */
    private String payTypeCode = "0";
    /**
     * -1 until the risk radio group reports a choice, then 1 for yes and 0 for no. It is sent as a
     * string with the buy request.
     */
    private int riskAgree = -1;
    private String hintText;
    private int payTypeIndex;
    private BottomListDialog payTypeDialog;
    private List<BottomBean> payTypeList;
    /**
     * Per-transaction and daily limits of the selected card, parsed from its string fields. The
     * checks use them only when they are positive.
     */
    private double perlimitamt;
    private double daylimitamt;
    private String inputText = "";
    private String bankName;
    private String availableAmount;
    private boolean tradeLimited;
    /**
     * The parsed value of the amount box, refreshed on each text change and compared against every
     * limit.
     */
    private double inputAmount;

    @Override
    public String getPageName() {
        return getString(R.string.join_in);
    }

    /**
     * Besides returning the layout, this sets the activity title.
     */
    @Override
    public int getLayoutId() {
        getActivity().setTitle(getString(R.string.join_in));
        return R.layout.fragment_buy;
    }

    @Override
    public void initContentViews(View view) {
        // Paired with the unregister in onDestroyView; refreshBankList only receives events while
        // registered.
        EventBus.getDefault().register(this);
        getActivity().setTitle(getPageName());
        setTitle(getString(R.string.join_in));
        // Replaces the serviceId taken from the host activity in onAttach. The arguments bundle
        // must be present or this line throws.
        serviceId = getArguments().getString("serviceId");
        TrackingEvents.attachFocusListenerWithPosition(getActivity(), mEditMoney, serviceId + mTvHint.getText().toString());
        newsContainer.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(R.mipmap.topbar_ico_zixun);
        // The hint's text is captured here, before handleServiceInfo rewrites the hint with the
        // minimum amount.
        hintText = mTvHint.getText().toString();
        mEditMoney.requestFocus();
        // Both dialogs are built before the card load starts at the end of this method, because
        // the card callbacks read payTypeIndex and write the card fields.
        initPayTypeDialog();
        bankCardDialog = new BankCardDialog(getActivity());
        bankCardDialog.setSelectionListener(new BankCardDialog.SelectionListener() {
            @Override
            public void onBankSelected(Bank bank) {
                // Manual pick from the card dialog. While quick pay (index 0) is selected, a card
                // flagged as trade-limited is refused with a toast; otherwise the card becomes the
                // active one.
                if (bank != null) {
                    UserBankCard card = (UserBankCard) bank;
                    if (card.isTradeLimit() && (StringUtils.toInt("0") == payTypeIndex)) {
                        ToastUtils.showToastOnAnyThread(getString(R.string.buy_bank_limit_tip));
                    } else {
                        bindBankCard(bank);
                    }
                }
            }

            @Override
            public void onCardLoaded(Bank bank) {
                if (isActivityAlive()) {
                    pendingLoads++;
                    if (!bindBankCard(bank)) {
                        checkLoadComplete();
                    }
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                if (isActivityAlive()) {
                    showNetworkError();
                }
            }
        });

        pwdDialog = new InputDealPwdDialog(getActivity(), R.style.dialogStyle);
        pwdDialog.setPwdCompleteListener(new InputDealPwdListener());
        backIcon.setOnClickListener(BuyBackClickListener.create(this));
        mEditMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputText = s.toString();
                if (TextUtils.isEmpty(s)) {
                    // Empty input disables confirm directly and hides the input tip; the limit
                    // checks below are skipped because there is no amount.
                    buyEnabled = false;
                    mBtnConfirm.setEnabled(false);
                    mLlInputTip.setVisibility(View.GONE);
                } else {
                    String currentText = s.toString();
                    String[] arr;
                    int length = currentText.length();
                    // Trims the entered amount. setText re-enters this listener with the shorter
                    // text, which is then checked again. At most two decimals are kept: "123.456"
                    // becomes "123.45". With a dot and more than nine integer digits, the first
                    // nine digits are kept: "1234567890.5" becomes "123456789.5". Without a dot,
                    // more than nine digits drops the last one: "1234567890" becomes "123456789".
                    try {
                        if (currentText.contains(".")) {
                            int index = currentText.indexOf(".");
                            if (index + 3 < currentText.length()) {
                                currentText = currentText.substring(0, index + 3);
                                mEditMoney.setText(currentText);
                                mEditMoney.setSelection(currentText.length());
                            }
                            if (index > 9) {
                                arr = currentText.split("\\.");
                                currentText = arr[0].substring(0, 9) + currentText.substring(index);
                                mEditMoney.setText(currentText);
                                mEditMoney.setSelection(currentText.length());
                            }
                        } else {
                            if (length > 9) {
                                currentText = currentText.substring(0, currentText.length() - 1);
                                mEditMoney.setText(currentText);
                                mEditMoney.setSelection(currentText.length());
                            }
                        }
                        // inputAmount comes from the trimmed text. When setText above re-entered
                        // this listener, the inner call already ran these steps, and the outer
                        // pass repeats them on the same string.
                        inputAmount = StringUtils.toDouble(currentText);
                        checkInputAmount();
                        updateInputTip();
                    } catch (Exception e) {
                    }
                    // This runs even when the block above threw, so the button follows whatever
                    // buyEnabled was last set to.
                    updateConfirmEnabled();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The static hint is visible only while the box is empty.
                if (s.length() != 0) {
                    mTvHint.setVisibility(View.GONE);
                } else {
                    mTvHint.setVisibility(View.VISIBLE);
                }

            }


        });
        // The listener is attached before rb_yes is checked, so the initial selection is delivered
        // through it.
        mRg.setOnCheckedChangeListener(BuyCheckChangeListener.create(this));
        mRbYes.setChecked(true);
        if (bankCardDialog != null) {
            bankCardDialog.setAccountId(serviceId);
            bankCardDialog.loadBankCards();
        }
        rightIcon.setOnClickListener(BuyConsultClickListener.create(this));
        // Starts the service info load; setupTitleBar also calls loadServiceInfo.
        loadServiceInfo();
    }

    @OnClick({R.id.tv_service_name, R.id.btn_confirm, R.id.lly_pay_item,
            R.id.lly_card_item, R.id.cbx_protocol_check, R.id.tv_protocol, R.id.tv_offline_rule
            , R.id.tv_risk_remind, R.id.tv_fee_rule})
    public void onViewClicked(View view) {
        // One handler for the nine clickable ids wired in the view binder. Most branches record a
        // click event, then open a dialog or a web page.
        switch (view.getId()) {
            case R.id.lly_pay_item:
                payTypeDialog.show();
                TrackingEvents.reportClickContent(getPageName(), "支付方式");
                break;
            case R.id.lly_card_item:
                bankCardDialog.show();
                TrackingEvents.reportClickContent(getPageName(), "关联银行卡");
                break;
            case R.id.btn_confirm:
                TrackingEvents.reportClickContent(getPageName(), mBtnConfirm.getText());
                // Transfer pay ("1") has no card limit, so it goes straight to tryBuy. For quick
                // pay above the card's per-transaction limit, such as 60000 against 50000, a
                // dialog offers two choices: switch to transfer (submit, onTransferPayClick) or
                // continue (cancel, onGoOnBuyClick, which calls tryBuy).
                if ("1".equals(payTypeCode)) {
                    tryBuy();
                } else {
                    if (perlimitamt != Double.MIN_VALUE && perlimitamt > 0 && inputAmount > perlimitamt) {
                        new RemindDialog.RemindDialogBuilder(getActivity()).setTitle(getString(R.string.online_pay_type_tips)).setCancelText(getString(R.string.go_on_buy)).setTitleColor(getResources().getColor(R.color._666666)).setSubmitTextColor(getResources().getColor(R.color.bf9d4c)).setSubmitText(String.valueOf(getString(R.string.transfer_pay))).setOnCancelListener(new BuyFragmentCancelListener()).setOnSubmitListener(new BuyFragmentSubmitListener()).show();
                    } else {
                        tryBuy();
                    }
                }
                break;
            case R.id.cbx_protocol_check:
                // The checkbox has already toggled when this click arrives, so the button is
                // recomputed from the new checked state.
                updateConfirmEnabled();
                TrackingEvents.reportClickContent(getPageName(), mCbxProtocolCheck.getText());
                break;
            case R.id.tv_fee_rule:
                TrackingEvents.reportAgreementDetail(getActivity(), mTvFeeRule.getText().toString());
                TrackingEvents.reportEnterHelpCenter("交易须知",getActivity().getClass().getSimpleName(),"参与");
                TrackingEvents.reportClickContent(getPageName(), "交易须知");
                // Needs fundServeInfo to be loaded; the rules page is chosen by the service type
                // and id appended to the base URL.
                String url = HTTPUrl.URL_RULER + "&serviceType="+fundServeInfo.getServicetype()+"&serviceId="+serviceId;

                CommonWebViewActivity.startWebViewActivity(getContext(), "交易须知", url);
                break;
            case R.id.tv_protocol:
                TrackingEvents.reportAgreementDetail(getActivity(), mTvProtocol.getText().toString());
                String protocolUrl = HTTPUrl.URL_SERVICE_PROTOCOL + "fwxy/?sfrom=app";
                CommonWebViewActivity.startWebViewActivity(getActivity(), "示例基金组合服务协议", protocolUrl);
                break;
            case R.id.tv_offline_rule:
                TrackingEvents.reportAgreementDetail(getActivity(), mTvOfflineRule.getText().toString());
                CommonWebViewActivity.startWebViewActivity(getContext(), "转账支付规则", HTTPUrl.OFFLINE_RULE);
                break;
            case R.id.tv_service_name:
                // serviceTitle and serviceUrl are set by updateServiceType. Before the service
                // info arrives, the URL is the base web URL and the title is null.
                CommonWebViewActivity.startWebViewActivity(getActivity(), serviceTitle, serviceUrl);
                break;
            case R.id.tv_risk_remind:
                TrackingEvents.reportAgreementDetail(getActivity(), mTvRiskRemind.getText().toString());
                CommonWebViewActivity.startWebViewActivity(getContext(), "风险提示函", HTTPUrl.RISK_REMIND);
                break;
        }
    }

    private void initPayTypeDialog() {
        payTypeDialog = new BottomListDialog(getContext());
        // Index 0 is quick pay and index 1 is transfer pay. applyPayType turns the index into
        // payTypeCode, and mLlOffline is shown for index 1.
        payTypeList = new ArrayList<>();
        payTypeDialog.setTitle("选择支付方式");
        payTypeList.add(new BottomBean("快捷支付", "有交易限额", R.mipmap.list_ico_fastpay));
        payTypeList.add(new BottomBean("转账支付", "无交易限额", R.mipmap.list_ico_offline));
        payTypeDialog.setData(payTypeList);
        payTypeDialog.setOnItemSelectListener(new BuyIndexListener());
    }

    private class BuyIndexListener implements BottomListDialog.OnItemSelectListener {
        @Override
        public void onItemSelected(int index) {
            switchPayType(index);
        }
    }

    /**
     * Path taken by a selection in the pay type dialog. onPayTypeChosen also moves the dialog's
     * selected index before applying the type.
     */
    void switchPayType(int index) {
        applyPayType(index);
    }

    class InputDealPwdListener implements InputDealPwdDialog.OnPwdCompleteListener {
        @Override
        public void onPasswordComplete(final String password) {
            submitWithPwd(password);
        }
    }

    /**
     * First step of submission: the password is checked with AccountApi.resetPasswordWithCode, and
     * only on success is it passed to submitBuy. submitTime is taken here, so the reported
     * duration covers both calls. The dialog's back button is hidden while the request runs.
     */
    void submitWithPwd(String password) {
        pwdDialog.startLoading();
        submitTime = System.currentTimeMillis();
        dealPwd = password;
        pwdDialog.updateBackButton(InputDealPwdDialog.STATE_BACK_HIDDEN);
        try {
            AccountApi.resetPasswordWithCode(UserSession.getMctCustNo(), UserSession.getSessionKey(), dealPwd, new HttpCallback<PageResult>() {
                @Override
                public void onSuccess(PageResult data) {
                    if (isActivityAlive()) {
                        // isSuccess and getException belong to the callback, not to data. On a
                        // failed status the error-chance count is shown when present, and the
                        // dialog stays open with its input reset for another try.
                        if (isSuccess()) {// 交易密码校验通过
                            submitBuy(dealPwd);
                        } else {
                            // 交易码输入错误
                            if (data.getErrchance() != null) {

                                ErrorHandler.showTradePwdError(getContext(), getException(), data.getErrchance());
                            }
                            pwdDialog.stopLoading();
                            pwdDialog.resetInput();
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    if (isActivityAlive()) {
                        pwdDialog.stopLoading();
                        pwdDialog.dismiss();
                        ErrorHandler.showError(getContext(), e);
                    }
                }
            });
        } catch (Exception e) {
            // Handles an exception thrown while building or sending the request, the same way as
            // onError.
            pwdDialog.stopLoading();
            pwdDialog.dismiss();
            ErrorHandler.showError(getContext(), e);
        }
    }

    private void submitBuy(String password) {
        // The amount is sent as the box's text, not as inputAmount, and the timestamp is local
        // time in yyyyMMddHHmmss format. The result arrives in showBuyResult or showException, and
        // the handle is kept so onDetach can cancel it.
        buyRequest = getPresenter().submitBuy("1", fundServeInfo.getServiceid(), DateUtils.formatDate(new Date(), "yyyyMMddHHmmss"),
                mEditMoney.getText().toString(), tradeAccount, password, payTypeCode, String.valueOf(riskAgree));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Once the service info is loaded, the risk check repeats each time the fragment starts.
        // Coming back from the re-assessment page therefore shows the dialog again while the level
        // is still too low.
        if (fundServeInfo != null) {
            checkRiskLevel();
        }
    }

    void onConsultClicked(View view) {
        Navigator.openCustomerService(getActivity(), getPageName());
    }

    void onBackClicked(View view) {
        getActivity().finish();
    }

    void onRiskCheckChanged(RadioGroup radioGroup, int checkId) {
        if (checkId == R.id.rb_yes) {
            riskAgree = 1;
            TrackingEvents.reportClickContent(getPageName(), mRbYes.getText());
        } else if (checkId == R.id.rb_no) {
            riskAgree = 0;
            TrackingEvents.reportClickContent(getPageName(), mRbNo.getText());
        }
    }

    /**
     * Copies the card's limits, label, trade account and available amount into fields, then reruns
     * checkInputAmount so the notice reflects the new limits. A null bank changes no fields but
     * still triggers the re-check.
     */
    private boolean bindBankCard(Bank bank) {
        if (bank != null) {
            UserBankCard card = (UserBankCard) bank;
            daylimitamt = StringUtils.toDouble(card.getDaylimitamt());
            perlimitamt = StringUtils.toDouble(card.getPerlimitamt());
            bankName = card.getName();
            tradeLimited = card.isTradeLimit();
            bankCardLabel = bankName + card.getBankAcco();
            mTvBankCardName.setText(bankCardLabel);
            tradeAccount = card.getTradeacco();
            availableAmount = card.getSumAvailable();
            List<Bank.FeaturesBean> features = card.getFeatures();
            // The quota text depends on payTypeCode, which is why applyPayType sets the code
            // before calling here. Quick pay shows the third feature's description, transfer shows
            // an unlimited label, and fewer than three features clears the text.
            if (features != null && features.size() >= 3) {
                if ("0".equals(payTypeCode)) {
                    mTvBankQuota.setText(features.get(2).getDesc());
                } else {
                    mTvBankQuota.setText("无限额");
                }
            } else {
                mTvBankQuota.setText("");
            }
            if (tradeLimited && (StringUtils.toInt("0") == payTypeIndex)) {
                ToastUtils.showToastOnAnyThread(getString(R.string.buy_bank_limit_tip));
            }
        }
        checkInputAmount();
        return false;
    }

    /**
     * The first matching check wins: below minimum, over the card's per-transaction limit, over
     * its daily limit, above the maximum, otherwise the cutoff state. Example with min 1000, max
     * 1000000, per-transaction 50000, daily 200000: 500 gives the minimum tip, 60000 the quota
     * tip, 30000 normal or after-cutoff. With no per-transaction limit, 250000 gives the daily
     * tip.
     */
    private void checkInputAmount() {
        if (inputAmount < StringUtils.toDouble(minBidAmount)) {
            showTip(tipTypeMinAmount);
        } else if (perlimitamt != Double.MIN_VALUE && perlimitamt > 0 && inputAmount > perlimitamt) {
            showTip(tipTypeExceedQuota);
        } else if (daylimitamt != Double.MIN_VALUE && daylimitamt > 0 && inputAmount > daylimitamt) {//走转账
            showTip(tipTypeDailyLimit);
        } else if (inputAmount > StringUtils.toDouble(maxBidAmount)) {
            showTip(tipTypeMaxAmount);
        } else {
            showTip(getCutoffState());
        }
    }

    /**
     * The current server time is estimated as local now plus (server - local) at fetch time.
     * Example: fetched at server 14:50; ten minutes later the estimate is 15:00, which equals
     * cutoffMillis, so the result is after-cutoff. Before the service info loads all three values
     * are 0, which also gives after-cutoff.
     */
    private int getCutoffState() {
        // 如果在15点之前，预计今天确认，否则预计下一个交易日
        return System.currentTimeMillis() - localTimeMillis + serverTimeMillis >= cutoffMillis ? tipTypeAfterCutoff : tipTypeNormal;
    }

    private void showTip(int tipType) {
        // The type is stored even when fundServeInfo is null, so updateInputTip can read it. In
        // that case nothing is shown and buyEnabled keeps its old value.
        this.tipType = tipType;
        if (fundServeInfo != null) {
            String[] dates = null;
            // The dates come from timeseries and need at least four entries. Before the cutoff,
            // entries 1 and 2 are the confirmation and viewing dates; after it, entries 2 and 3,
            // one step later.
            if (fundServeInfo.getDates() != null) {
                dates = fundServeInfo.getDates();
                // Chosen from getCutoffState rather than tipType, so the dates are picked for the
                // amount-limit tips too, even though only the first two tips display them.
                if (getCutoffState() == tipTypeNormal) {
                    dates = new String[]{dates[1], dates[2]};
                } else {
                    dates = new String[]{dates[2], dates[3]};
                }
            }

            switch (tipType) {
                case tipTypeNormal:
                    buyEnabled = true;
                    if (dates != null) {
                        mTvNotify.setText(StringUtils.formatWithColor("根据基金交易规则，预计%s基金组合服务确认，%s可查看盈亏", getResources().getColor(R.color.dab96b), new String[]{dates[0], dates[1]}));
                    }
                    break;
                case tipTypeAfterCutoff:
                    buyEnabled = true;
                    if (dates != null) {
                        mTvNotify.setText(StringUtils.formatWithColor("根据基金交易规则，15:00之后申请需顺延到下一交易日，所以预计%s基金组合服务确认，%s可查看盈亏", TApplication.themeColor, new String[]{dates[0], dates[1]}));
                    }
                    break;
                // The minimum and maximum tips are the only ones that block buying. The card-limit
                // tips leave buyEnabled true, so the user can still pay by quick pay or switch.
                case tipTypeMinAmount:
                    mTvNotify.setText(StringUtils.highlightText("最低参与金额不能低于%s元", minBidAmount, TApplication.themeColor));
                    buyEnabled = false;
                    break;
                case tipTypeMaxAmount:
                    mTvNotify.setText(StringUtils.highlightText("最高参与金额不能高于%s元", maxBidAmount, TApplication.themeColor));
                    buyEnabled = false;
                    break;
                case tipTypeExceedQuota:
                    buyEnabled = true;
                    // This listener stays on the notice after the tip changes. BuyMaxExceedClickListener
                    // tests the limit again, so clicks in other states do nothing.
                    mTvNotify.setOnClickListener(BuyMaxExceedClickListener.create(this));
                    mTvNotify.setText(StringUtils.highlightText(getString(R.string.exceed_quota), getString(R.string.transfer_pay), getActivity().getResources().getColor(R.color._804c1a)));
                    break;
                case tipTypeDailyLimit:
                    buyEnabled = true;
                    mTvNotify.setText("超过该银行卡日累计限额，建议您选择转账支付");
                    break;

            }
        }
    }

    /**
     * Target of the listener on mTvNotify. The limit is tested again because the listener stays
     * attached after the tip changes; when it holds, the pay type switches to transfer.
     */
    void onMaxExceedClick(View v) {
        if (perlimitamt != Double.MIN_VALUE && perlimitamt > 0 && inputAmount > perlimitamt) {
            onPayTypeChosen(1);
        }
    }

    @Override
    public void showBuyResult(BuyResult result) {
        // The application number is saved before the alive check, so it is kept even if the screen
        // has gone.
        PreferenceHelper.putString(getContext(), "lastSuccessBizNum", result.getAppno());
        if (isActivityAlive()) {
            long duration = System.currentTimeMillis() - submitTime;
            TrackingEvents.reportPagePerformance(getPageName(), getPageName(), getClass().getSimpleName(), duration);
            // The next step is left to a handler built from the result's pay status and apply
            // status, together with the chosen card, trade account and pay type. The handler also
            // receives both dialogs.
            BuyResultHandlerFactory.createHandler(pwdDialog, bankCardDialog, result.getPayst(), serviceName, bankCardLabel, tradeAccount, payTypeCode, result.getApplyst(), getActivity()).onBuyResult(result);
        }
    }

    @Override
    public void showException(Exception e) {
        // Shows the error and closes the password dialog, so the user must confirm again to retry.
        if (isActivityAlive()) {
            ErrorHandler.showError(getContext(), e);
            long duration = System.currentTimeMillis() - submitTime;
            TrackingEvents.reportPagePerformance(getPageName(), getPageName(), getClass().getSimpleName(), duration);
            dismissPwdDialog();
        }
    }

    /**
     * Submit on the over-limit dialog: switch to transfer pay.
     */
    private class BuyFragmentSubmitListener implements RemindDialog.OnSubmitListener {
        @Override
        public void onSubmit(View view) {
            onTransferPayClick(view);
        }
    }

    /**
     * Submit on the available-amount reminder from validateAmount: go straight to the password
     * dialog.
     */
    class BuyFragmentSubmitAltListener implements RemindDialog.OnSubmitListener {
        @Override
        public void onSubmit(View view) {
            onKnowClick(view);
        }

    }

    /**
     * Cancel on the over-limit dialog: continue with quick pay through tryBuy.
     */
    class BuyFragmentCancelListener implements RemindDialog.OnCancelListener {
        @Override
        public void onCancel(View view) {
            onGoOnBuyClick(view);
        }
    }

    @Override
    public void showServeInfos(ArrayList<FundServeInfo> infos) {
        handleServiceInfo(infos);
    }

    /**
     * Only the first entry is used. pendingLoads rises even for an empty or null list, so that
     * result still counts as one of the two startup loads.
     */
    private void handleServiceInfo(ArrayList<FundServeInfo> data) {
        if (isActivityAlive()) {
            pendingLoads++;
            if (data != null && data.size() > 0) {
                fundServeInfo = data.get(0);
                updateServiceType();

                serverTimeMillis = fundServeInfo.getCurrenttimemillis();
                localTimeMillis = System.currentTimeMillis();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(serverTimeMillis);
                // Moves the server time to 15:00:00 on the same day, in the device time zone. For
                // example, server 10:20 gives that day's 15:00.
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                        15, 0, 0);
                cutoffMillis = calendar.getTimeInMillis();
                String timeseries = fundServeInfo.getTimeseries();
                // "a|b|c|d" becomes four dates for showTip. Without "|", the stored dates are left
                // as they were.
                if (timeseries != null && timeseries.contains("|")) {
                    String[] dates = timeseries.split("\\|");
                    fundServeInfo.setDates(dates);
                }
                serviceName = fundServeInfo.getServicename();
                maxBidAmount = fundServeInfo.getMaxbidamt();
                minBidAmount = fundServeInfo.getMinbidamt();
                mTvServerName.setText(serviceName);
                updateConfirmEnabled();
                // For services other than type "0", the first time the flag is unset a reminder
                // showing the target yield appears, and the risk check runs when it is submitted.
                // The flag is cleared right away, so later visits go straight to the risk check.
                if (!"0".equals(fundServeInfo.getServicetype()) && PreferenceHelper.getBooleanOrDefault(getContext(), "first_install", true)) {
                    // The yield is multiplied by 100 before formatting, so 0.045 is passed to
                    // formatMoney as 4.5.
                    new RemindDialog2.RemindDialog2Builder(getContext()).setContent(String.format(getString(R.string.buy_remind), StringUtils.formatMoney(String.valueOf(fundServeInfo.getTargetannualyield() * 100)))).setOnSubmitListener(new RemindDialog.OnSubmitListener() {

                        @Override
                        public void onSubmit(View view) {
                            checkRiskLevel();
                        }
                    }).show();    //弹出dialog
                    PreferenceHelper.putBoolean(getContext(), "first_install", false);
                } else {
                    checkRiskLevel();
                }
                mTvHint.setText(String.format("最低参与%s元", minBidAmount));
            }
            checkLoadComplete();
            // The tracking source is the service detail page when a CommonWebViewActivity is in
            // the stack; otherwise it depends on the main tab (0 = home). The event also records
            // whether the user's risk level reaches the service's level.
            Set<Class> activityClasses = ActivityStack.getActivityClasses();
            if (fundServeInfo != null) {
                TrackingEvents.reportStartParticipateWithRisk(getActivity(), serviceId + (activityClasses.contains(CommonWebViewActivity.class) ? "服务详情" : MainActivity.currentTabIndex == 0 ? "首页" : "投资"), "立即参与", UserSession.getUserInfo().getXzgrisklevel(), UserSession.getUserInfo().getXzgrisklevel() >= StringUtils.toInt(fundServeInfo.getRisklevel()), FundUtils.getRiskTypeName(UserSession.getUserInfo().getXzgrisklevel()));
            }
        }
    }

    private String serviceTitle;
    private String serviceUrl = HTTPUrl.WEB_URL;

    /**
     * Maps service type codes 0, 3, 4 and 5 to a page suffix and a display name. Any other code
     * leaves serviceUrl at the base URL and leaves the service name view unchanged.
     */
    private void updateServiceType() {
        if (fundServeInfo != null) {
            String servicetype = fundServeInfo.getServicetype();
            if (!TextUtils.isEmpty(servicetype)) {
                String typeName = null;
                serviceUrl = HTTPUrl.WEB_URL;
                if ("0".equals(servicetype)) {// 现金管理
                    serviceUrl += "zhfw-xjgl";
                    typeName = "现金管理";
                } else if ("3".equals(servicetype)) {// 新中产
                    serviceUrl += "zhfw-xzc";
                    typeName = "新中产";
                } else if ("4".equals(servicetype)) {// 全球配置
                    serviceUrl += "zhfw-qqpz";
                    typeName = "全球配置";
                } else if ("5".equals(servicetype)) {// 财富增值
                    serviceUrl += "zhfw-cfzz";
                    typeName = "财富增值";
                }
                if (!TextUtils.isEmpty(typeName)) {
                    String serviceName = String.format(getString(R.string.service_name), typeName);
                    serviceTitle = String.format(getString(R.string.service_name_title), typeName);
                    mTvServiceName.setVisibility(View.VISIBLE);
                    mTvServiceName.setText(serviceName);
                }
            }
        }
    }

    /**
     * Risk levels are compared as numbers. For example, a user at 2 with a service at 3 gets the
     * general dialog, a user at 1 gets the dialog that suggests cash management, and a user at 3
     * or above gets no dialog.
     */
    private void checkRiskLevel() {
        if (fundServeInfo != null && UserSession.getUserInfo().getXzgrisklevel() < StringUtils.toInt(fundServeInfo.getRisklevel())) {
            if (UserSession.getUserInfo().getXzgrisklevel() == 1) {
                showLowRiskDialog();
            } else {
                showRiskDialog();
            }
        }
    }

    private void showLowRiskDialog() {
        RemindDialog dialog = new RemindDialog.RemindDialogBuilder(getContext()).setTitle("风险揭示").setSubContent("您的风险承受能力偏低，适合投资安全型产品。此产品超过了您的风险承受能力，可能不适合您。").setCancelText("重新测评").setSubmitText("查看现金管理组合").setLongContentStyle().setCancelTextColor(TApplication.themeColor).setOnCancelListener(new RemindDialog.OnCancelListener() {
            @Override
            public void onCancel(View view) {//重新测评
                String url = HTTPUrl.URL_RISK_QUESTION_TEST + "&mctcustno=" + UserSession.getMctCustNo();
                CommonWebViewActivity.startWebViewActivity(getContext(), getString(R.string.make_serve), url);
                TrackingEvents.reportStartRiskAppraisalWithTitle(getActivity(), "参与", "重新测评");
            }
        }).setOnSubmitListener(new RemindDialog.OnSubmitListener() {//现金管理组合
            @Override
            public void onSubmit(View view) {
                String url = HTTPUrl.SERVICE_DETAIL + "&servicetype=0";
                CommonWebViewActivity.startWebViewActivity(getContext(), getString(R.string.make_serve), url);
            }
        }).setSubmitTextColor(getResources().getColor(R.color.bf9d4c)).build();
        dialog.setFinishOnBack(true);//返回关闭
        dialog.show();
    }

    private void showRiskDialog() {
        RemindDialog dialog = new RemindDialog.RemindDialogBuilder(getContext()).setTitle("风险揭示")
                .setSubContent(String.format("您的风险承受能力为%s，适合" + FundUtils.getRiskLevelName(UserSession.getUserInfo().getXzgrisklevel()) + "风险等级及以下的产品/服务，此产品/服务超过了您的风险承受能力，可能不适合您。若仍然选择投资，则表明在上述情况下，您仍自愿投资该产品/服务，并愿意承担可能由此产生的风险。", FundUtils.getRiskTypeName(UserSession.getUserInfo().getXzgrisklevel()))).setCancelText("重新测评")
                .setSubmitText("继续购买").setLongContentStyle().setCancelTextColor(TApplication.themeColor).setOnCancelListener(new RemindDialog.OnCancelListener() {
            @Override
            public void onCancel(View view) {//重新测评
                String url = HTTPUrl.URL_RISK_QUESTION_TEST + "&mctcustno=" + UserSession.getMctCustNo();
                CommonWebViewActivity.startWebViewActivity(getContext(), getString(R.string.make_serve), url);
                TrackingEvents.reportStartRiskAppraisalWithTitle(getActivity(), "参与", "重新测评");
            }
        }).setOnSubmitListener(new RemindDialog.OnSubmitListener() {//继续购买
            @Override
            public void onSubmit(View view) {
                // Records the user's choice to continue through postKnow with empty arguments.
                // Both callbacks are empty, so the outcome does not affect this screen.
                HoldPresenterImpl presenter = new HoldPresenterImpl();
                presenter.postKnow(getContext(), "", "", new PropertyHomeContract.PostKnowView() {
                    @Override
                    public void postKnowSuccess() {

                    }

                    @Override
                    public void postKnowFailed() {

                    }
                });
            }
        }).setSubmitTextColor(getResources().getColor(R.color.bf9d4c)).build();
        dialog.setFinishOnBack(true);
        dialog.show();
    }

    /**
     * Example: the service info arrives (1), then the card (2); content is shown and the count
     * drops to 0. A card reload after that starts counting again from 0.
     */
    private void checkLoadComplete() {
        if (pendingLoads >= 2) {
            showContent();
            pendingLoads = 0;
        }
    }

    /**
     * The card is rebound only when the code actually changes. setDataSourceType switches the card
     * dialog's list for the new type before its selected bank is read. payTypeCode is set first so
     * bindBankCard shows the right quota text. The offline views appear only for transfer (index
     * 1).
     */
    private void applyPayType(int index) {
        payTypeIndex = index;
        if (!payTypeCode.equals(String.valueOf(index))) {
            payTypeCode = String.valueOf(index);
            bankCardDialog.setDataSourceType(index);
            Bank bank = bankCardDialog.getSelectedBank();
            bindBankCard(bank);
        }
        payTypeCode = String.valueOf(index);

        payTypeDialog.dismiss();
        mTvPayType.setText(payTypeList.get(index).getName());

        mLlOffline.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        mTvOfflineRule.setVisibility(index == 1 ? View.VISIBLE : View.GONE);

        updateInputTip();
    }

    /**
     * With transfer pay, the tip row shows only for the minimum and maximum tips. With quick pay
     * it is shown whenever the box has text; it is hidden only when onTextChanged sees empty
     * input.
     */
    private void updateInputTip() {
        if ("1".equals(payTypeCode)) {
            if (tipType == tipTypeMaxAmount || tipType == tipTypeMinAmount) {
                mLlInputTip.setVisibility(View.VISIBLE);
            } else {
                mLlInputTip.setVisibility(View.GONE);
            }
        } else {
            if (mEditMoney.getText().length() != 0) {
                mLlInputTip.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Loads by serviceId when one is present, otherwise by Navigator.currentServiceId through the
     * code lookup. The result arrives in showServeInfos or onLoaded.
     */
    private void loadServiceInfo() {
        //调用查询接口
        showLoading();
        if (StringUtils.isNotEmpty(serviceId)) {
            queryRequest = getPresenter().loadServeInfo(serviceId);
        } else {
            queryRequest = getPresenter().loadServeInfoByCode(Navigator.currentServiceId);
        }

    }

    /**
     * Users without a trade password are sent to set one first. Otherwise the password dialog
     * opens only when validateAmount passes.
     */
    private void tryBuy() {
        if (!UserSession.hasTradePassword()) {
            Navigator.showSetTradePasswordDialog(getActivity());
        } else {
            if (validateAmount()) {
                showPwdDialog();
            }
        }
    }

    private void showPwdDialog() {
        // A parse failure is reported as amount 0. fundServeInfo must be loaded because its name
        // goes into the event.
        double amount = 0;
        try {
            amount = StringUtils.toDouble(mEditMoney.getText().toString());
        } catch (Exception e) {
        }
        TrackingEvents.reportConfirmParticipate(amount, payTypeCode, bankName, fundServeInfo.getServicename(), "参与");
        pwdDialog.show();
    }

    /**
     * Returns true only when the password dialog should open now. The amount is re-checked against
     * the service's minimum and maximum. For quick pay with a non-zero available amount, a
     * reminder is shown instead, and it opens the password dialog itself through onKnowClick.
     */
    private boolean validateAmount() {
        boolean valid = false;
        String moneyStr = mEditMoney.getText().toString();
        if (!TextHelper.showIfEmpty(moneyStr, "请输入参与金额")) {
            double amount = StringUtils.toDouble(moneyStr);
            if (amount < StringUtils.toDouble(fundServeInfo.getMinbidamt())) {
                ToastUtils.showToast("最低参与金额不能低于" + fundServeInfo.getMinbidamt() + "元");
            } else if (amount > StringUtils.toDouble(fundServeInfo.getMaxbidamt())) {
                ToastUtils.showToast("最高参与金额不能高于" + fundServeInfo.getMaxbidamt() + "元");
            } else if ("0".equals(payTypeCode) && !StringUtils.isEmpty(availableAmount) && StringUtils.toFloat(availableAmount) != 0) {
                new RemindDialog2.RemindDialog2Builder(getContext()).setContent(String.format(getString(R.string.revoke_money), availableAmount)).setOnSubmitListener(new BuyFragmentSubmitAltListener()).show();
            } else {
                // The last gate is a selected card: an empty bankCardLabel means none has been
                // bound yet.
                valid = !TextHelper.showIfEmpty(bankCardLabel, "请选择支付银行卡");
            }
        }
        return valid;
    }

    /**
     * Opens the password dialog directly, so the card check at the end of validateAmount is not
     * run on this path.
     */
    void onKnowClick(View view) {
        showPwdDialog();
        TrackingEvents.reportClickContent(getPageName(), "我知道了");
    }

    void onGoOnBuyClick(View view) {
        tryBuy();
        TrackingEvents.reportClickContent(getPageName(), getString(R.string.go_on_buy));
    }

    void onTransferPayClick(View view) {
        onPayTypeChosen(1);
        TrackingEvents.reportClickContent(getPageName(), "弹窗" + getString(R.string.transfer_pay));
    }

    /**
     * Moves the dialog's selected index as well, so the dialog matches the new type when it is
     * reopened.
     */
    private void onPayTypeChosen(int index) {
        payTypeDialog.setSelectedIndex(index);
        applyPayType(index);
    }

    private void dismissPwdDialog() {
        if (pwdDialog != null) {
            pwdDialog.stopLoading();
            pwdDialog.dismiss();
        }
    }

    private void updateConfirmEnabled() {
        // Confirm is enabled only when all three hold: the protocol is checked, the last tip
        // allows buying, and the service info has loaded.
        if (mCbxProtocolCheck.isChecked() && buyEnabled && fundServeInfo != null) {
            mBtnConfirm.setEnabled(true);
        } else {
            mBtnConfirm.setEnabled(false);
        }
    }

    @Override
    public void onDuplicateAip() {
        // Offers a retry or password recovery. Both buttons stop the loading state and clear the
        // input, leaving the dialog open.
        if (isActivityAlive()) {
            new RemindDialog.RemindDialogBuilder(getActivity()).setTitle("交易密码不正确").setSubmitText("找回密码").setCancelText("重新输入").setOnSubmitListener(new RemindDialog.OnSubmitListener() {//找回密码
                @Override
                public void onSubmit(View view) {
                    resetPwdDialog();
                    Intent intent = new Intent(getActivity(), ForgetTradePwdLoginActivity.class);
                    getActivity().startActivity(intent);
                }
            }).setOnCancelListener(new RemindDialog.OnCancelListener() {//重新输入
                @Override
                public void onCancel(View view) {
                    resetPwdDialog();
                }
            }).build().show();
        }
    }

    private void resetPwdDialog() {
        if (pwdDialog != null) {
            pwdDialog.stopLoading();
            pwdDialog.clearInput();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBankList(MessageEvent messageEvent) {
        // Only events with code 30020 reload the cards. The reloaded card arrives through
        // onCardLoaded, which raises pendingLoads again.
        if (messageEvent.code == 30020 && bankCardDialog != null) {
            bankCardDialog.loadBankCards();
        }
    }

    @Override
    public void onDetach() {
        // Cancels whichever requests were started; the fields are unbound here as well as in
        // onDestroyView.
        super.onDetach();
        dismissPwdDialog();
        ButterKnife.unbind(this);
        cancelRequests(buyRequest, queryRequest, pendingRequest);
    }

    private void cancelRequests(HttpRequestHandle... requests) {
        for (int i = 0; i < requests.length; i++) {
            // Handles that were never assigned are skipped; buyRequest, for example, is null until
            // a purchase is submitted.
            if (requests[i] != null) {
                requests[i].cancel();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The fields are bound after the base class builds the root view, and they stay null until
        // this call returns.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public boolean hasBackButton() {
        return super.hasBackButton();
    }

    private long attachTime;
    private String serviceId;
    @Override
    public void onAttach(Context context) {
        // The host must be a CommonFragmentActivity, or the cast throws. The serviceId taken here
        // is later replaced by the argument read in initContentViews.
        super.onAttach(context);
        attachTime = System.currentTimeMillis();
        serviceId = ((CommonFragmentActivity) context).serviceId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reports the time since onAttach as the page view duration. The EventBus unregister pairs
        // with the registration in initContentViews.
        long duration = System.currentTimeMillis() - attachTime;
        TrackingEvents.reportPageView(duration, "参与");
        ButterKnife.unbind(this);
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setupTitleBar(View rootView) {
        super.setupTitleBar(rootView);
        // Starts a service info load after the base title bar setup.
        loadServiceInfo();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // A failed service query shows the message and switches to the network error state instead
        // of the content.
        if (isActivityAlive()) {
            ToastUtils.showToast(errorMessage);
            showNetworkError();
        }
    }

    @Override
    public void onLoaded(ArrayList<FundServeInfo> data) {
        // Query-view callback; takes the same path as showServeInfos.
        handleServiceInfo(data);
    }

    @Override
    public void onEmptyResult(PageResult result) {
    }

    @Override
    public void onQueryFailed(String errorMessage) {
        if (isActivityAlive()) {
            ToastUtils.showToast(errorMessage);
            showNetworkError();
        }
    }

    @Override
    public void onError(Exception exception) {
        if (isActivityAlive()) {
            // The toast is skipped when the exception has no message, but the error state is still
            // shown.
            if (exception.getMessage() != null) {
                ToastUtils.showToast(exception.getMessage());
            }
            showNetworkError();
        }
    }
}
