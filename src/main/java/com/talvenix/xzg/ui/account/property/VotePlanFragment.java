/*
 * Drives a screen that either creates a new periodic investment plan or edits one passed in the
 * "change" argument, gathering an amount, a period, a deduction day, a bank card and the agreement
 * checkbox before submitting with a trade password. Service details come from the presenter
 * callbacks showServeInfos and onLoaded, or from the AIPResultBean in edit mode. Bank cards come
 * from BankCardDialog. Both fill the limit fields that checkAmountLimit compares with each typed
 * amount, and showNotice and updateConfirmButton turn the result into tip text and the button
 * state. Confirm opens the password dialog; its completion runs sendOrderWithPassword, which on
 * success calls submitOrder and the CreateAipPresenterImpl, whose callbacks open the result screen
 * or show an error. initData must run before bindListeners and the edit-mode setup, because it
 * creates the pickers and dialogs they use.
 */
package com.talvenix.xzg.ui.account.property;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvenix.common.base.CommonFragmentActivity;
import com.talvenix.common.base.StateFragment;
import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.http.request.HttpRequestHandle;
import com.talvenix.common.event.MessageEvent;
import com.talvenix.common.util.FundUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.api.AccountRequests;
import com.talvenix.xzg.api.AipRequests;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.bean.AIPResultBean;
import com.talvenix.xzg.bean.Bank;
import com.talvenix.xzg.bean.BottomBean;
import com.talvenix.xzg.bean.BuyResult;
import com.talvenix.xzg.bean.CreateAIPBean;
import com.talvenix.xzg.bean.FundServeInfo;
import com.talvenix.xzg.bean.UserBankCard;
import com.talvenix.xzg.helper.BottomListDialog;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.helper.PurchaseFrequency;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.ui.buy.presenter.BuyContract;
import com.talvenix.xzg.ui.buy.presenter.BuyPresenter;
import com.talvenix.xzg.ui.account.property.presenter.AipContract;
import com.talvenix.xzg.ui.account.property.presenter.CreateAipPresenterImpl;
import com.talvenix.xzg.ui.account.property.presenter.HoldPresenterImpl;
import com.talvenix.xzg.ui.account.property.presenter.PropertyHomeContract;
import com.talvenix.xzg.ui.user.account.ForgetTradePwdLoginActivity;
import com.talvenix.xzg.web.aip.CreateAipConverter;
import com.talvenix.xzg.widget.AutoRadioGroup;
import com.talvenix.xzg.widget.BankCardDialog;
import com.talvenix.xzg.widget.InputDealPwdDialog;
import com.talvenix.xzg.widget.RemindDialog;
import com.talvenix.xzg.widget.RemindDialog2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Both showServeInfos and onLoaded pass service lists to handleServeList, so either callback path
 * fills the screen the same way.
 */
public class VotePlanFragment extends StateFragment<BuyPresenter, AccountRequests> implements AipContract.CreateAipView,
        FundServeContract.FundServeCallback, BuyContract.BuyView {
    @Bind(R.id.tv_server_name)
    TextView mTvServerName;
    @Bind(R.id.tv_buy_label)
    TextView mTvBuyLabel;
    @Bind(R.id.tv_hint)
    TextView mTvHint;
    @Bind(R.id.edt_money)
    EditText mEditMoney;
    @Bind(R.id.tv_fee_rule)
    TextView mTvFeeRule;
    @Bind(R.id.tv_notify)
    TextView mTvNotify;
    @Bind(R.id.ll_input_tip)
    LinearLayout mLlInputTip;
    @Bind(R.id.tv_vote_period)
    TextView mTvVotePeriod;
    @Bind(R.id.lly_vote_period)
    LinearLayout mLlyVotePeriod;
    @Bind(R.id.tv_withhold_day)
    TextView mTvWithholdDay;
    @Bind(R.id.lly_withhold_day)
    LinearLayout mLlyWithholdDay;
    @Bind(R.id.tv_pay_type)
    TextView mTvPayType;
    @Bind(R.id.lly_pay_item)
    LinearLayout mLlyPayItem;
    @Bind(R.id.tv_bank_card_name)
    TextView mTvBankCardName;
    @Bind(R.id.tv_bank_quota)
    TextView mTvBankQuota;
    @Bind(R.id.lly_card_item)
    LinearLayout mLlyCardItem;
    @Bind(R.id.rb_yes)
    RadioButton mRbYes;
    @Bind(R.id.rb_no)
    RadioButton mRbNo;
    @Bind(R.id.rg)
    AutoRadioGroup mRg;
    @Bind(R.id.ll_offline)
    LinearLayout mLlOffline;
    @Bind(R.id.cbx_protocol_check)
    CheckBox mCbxProtocolCheck;
    @Bind(R.id.tv_protocol)
    TextView mTvProtocol;
    @Bind(R.id.tv_protocol_vote)
    TextView mTvProtocolVote;
    @Bind(R.id.tv_offline_rule)
    TextView mTvOfflineRule;
    @Bind(R.id.tv_risk_remind)
    TextView mTvRiskRemind;
    private HttpRequestHandle thirdRequest;
    @Bind(R.id.btn_confirm)
    TextView mBtnConfirm;
    private String maxBidAmount;
    private String minBidAmount;
    /**
     * Card limits are set in applyBankCard and stay 0 until a card is applied; checkAmountLimit
     * ignores a limit that is 0, negative or Double.MIN_VALUE.
     */
    private double dailyLimit;
    private double perTradeLimit;
    private long serverTime;
    private long loadTime;
    /**
     * Set in handleServeList to 15:00:00 on the server's date.
     */
    private long dayEndTime;
    private boolean tradeLimited;
    /**
     * Counts finished startup loads (the service info, or edit mode's own data, plus the bank
     * card); finishLoading fires onLoadComplete once it reaches 2.
     */
    private int loadCount = 0;
    private String bankName;
    /**
     * Sent with the order as the card's trade account; stays empty until applyBankCard runs with a
     * card.
     */
    private String tradeAccount = "";
    private String bankDisplayName = "";

    /**
     * Holds the last result of checkAmountLimit; updateTipVisibility hides the tip row only when
     * this equals NOTIFY_PASSED.
     */
    private int notifyType;
    private final int NOTIFY_MIN_INVEST = 2;
    private final int NOTIFY_MAX_INVEST = 3;
    private final int NOTIFY_CARD_LIMIT = 4;
    private final int NOTIFY_DAILY_LIMIT = 5;
    private final int NOTIFY_PASSED = 6;
    /**
     * Set by showNotice: false for below-minimum or above-maximum amounts, true for passed amounts
     * and for card-limit warnings.
     */
    private boolean canSubmit;
    private String serviceName = "";
    private String serviceId;
    private List<BottomBean> periodList;
    private List<BottomBean> monthDayList;
    private List<BottomBean> weekDayList;
    private BottomListDialog periodPicker;
    private BottomListDialog weekDayPicker;
    private BottomListDialog twiceMonthPicker;
    private BottomListDialog monthPicker;
    private BankCardDialog bankCardDialog;
    /**
     * With "0" the quota line shows the third feature description of the selected card; any other
     * value shows a fixed unlimited text.
     */
    private String bankQuotaFlag = "0";

    private int selectedIndex = -1;
    //存储最近一次输入值的类变量
    private String lastInputText = "";
    private double inputMoney;
    private CreateAipPresenterImpl votePresenter;
    /**
     * 0, 1 and 2 match the "2W", "MM" and "2M" positions in periodList and choose which picker the
     * deduction-day row opens.
     */
    private int periodType;
    private InputDealPwdDialog pwdDialog;
    private String tradePassword;
    private HttpRequestHandle pendingRequest;
    private long pwdRequestTime;
    private AIPResultBean aipResult;
    /**
     * Five names give zero-based indices 0 to 4; submitOrder adds 1, so the week day is sent as 1
     * to 5.
     */
    private String[] weekDayNames = {"周一", "周二", "周三", "周四", "周五"};

    private String minInvest;

    private String fundCode;
    private FundServeInfo fundServeInfo;
    private HttpRequestHandle buyRequest;
    private int weekDayIndex;         // 周定投选择的日期
    /**
     * Zero-based index 9 is the tenth entry, "10 日", and submitOrder sends it as "10";
     * resetPickerDefault highlights the same index.
     */
    private int monthDayIndex = 9;    // 月定投选择的日期
    private int twiceMonthDayIndex = 9;
    /**
     * Starts as "2W" to match the period label set in initData; onPeriodChanged and edit mode
     * replace it.
     */
    private String periodCode = "2W";
    private String offlineRuleTitle;
    /**
     * applyServiceType appends a path suffix for the service type; tv_offline_rule opens the
     * result.
     */
    private String offlineBaseUrl = HTTPUrl.WEB_URL;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_to_vote;
    }

    @Override
    public View createView(ViewGroup container) {
        // getArguments() must not be null here; when "change" is missing aipResult stays null and
        // the screen runs in create mode.
        Bundle bundle = getArguments();
        aipResult = (AIPResultBean) bundle.getSerializable("change");
        return super.createView(container);
    }

    @Override
    public String getPageName() {
        // The title doubles as the page name in tracking calls, so both differ between create and
        // edit mode.
        return aipResult == null ? "新增定投计划" : "修改定投计划";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a CommonFragmentActivity or the cast throws; its serviceId
        // becomes fundCode, which requestServe uses.
        fundCode = ((CommonFragmentActivity) context).serviceId;
    }

    @Override
    public void initContentViews(View hostView) {
        // Runs first because it creates the pickers, the bank dialog and the presenter that the
        // following lines call.
        initData();
        getActivity().setTitle(getPageName());
        TrackingEvents.attachFocusListenerWithPosition(getActivity(), mEditMoney, serviceId + mTvHint.getText());
        bindListeners();
        // The card load starts now; its onCardLoaded callback supplies the other count that
        // finishLoading waits for.
        bankCardDialog.loadBankCards();
        if (aipResult == null) {
            requestServe();
        } else {
            // Edit mode makes no service request, so this increment stands in for the service half
            // of the two loads.
            loadCount++;
            mTvServerName.setText(aipResult.getName());
            mEditMoney.setText(StringUtils.formatMoney(aipResult.getMoney()));
            mEditMoney.requestFocus();
            periodCode = aipResult.getPeriod();
            serviceId = aipResult.getServiceId();
            maxBidAmount = StringUtils.formatMoney(aipResult.getMaxBidAmt());
            minBidAmount = StringUtils.formatMoney(aipResult.getMinBidAmt());
            // Picks the card of the existing plan so that its limits and trade account apply once
            // loaded.
            bankCardDialog.selectByAccount(aipResult.getBankInfo());
            // An existing plan has already been agreed to, so the checkbox starts checked and only
            // the amount check gates the button.
            mCbxProtocolCheck.setChecked(true);
            // The stored date is 1-based. For "MM" with date "15", monthDayIndex becomes 14, the
            // label shows "15 日" and submitOrder sends "15". A period code outside the three cases
            // leaves the "2W" defaults from initData.
            switch (periodCode) {
                case "2W":
                    selectPeriod(0);
                    // A week date "3" highlights picker index 2 and sets weekDayIndex to 2, which
                    // is sent back as "3".
                    selectDay(weekDayPicker, StringUtils.parseInt(aipResult.getDate()), weekDayList);
                    periodType = 0;
                    weekDayIndex = StringUtils.parseInt(aipResult.getDate()) - 1;
                    break;
                case "MM":
                    // onPeriodChanged has not run yet, so the month picker is built here; the
                    // stored date sets monthDayIndex only in this creation branch.
                    if (monthPicker == null) {
                        monthPicker = new BottomListDialog(getActivity());
                        monthPicker.setData(monthDayList);
                        monthPicker.setTitle("选择扣款日期");
                        monthPicker.setHeight(TApplication.getScreenHeight() / 2);
                        monthPicker.setOnItemSelectListener(new BottomListDialog.OnItemSelectListener() {
                            @Override
                            public void onItemSelected(int position) {
                                setMonthDay(position);
                            }
                        });
                        monthDayIndex = StringUtils.parseInt(aipResult.getDate()) - 1;
                    }
                    selectPeriod(1);
                    selectDay(monthPicker, StringUtils.parseInt(aipResult.getDate()), monthDayList);
                    periodType = 1;
                    break;
                case "2M":
                    if (twiceMonthPicker == null) {
                        twiceMonthPicker = new BottomListDialog(getActivity());
                        twiceMonthPicker.setData(monthDayList);
                        twiceMonthPicker.setTitle("选择扣款日期");
                        twiceMonthPicker.setHeight(TApplication.getScreenHeight() / 2);
                        twiceMonthPicker.setOnItemSelectListener(new BottomListDialog.OnItemSelectListener() {
                            @Override
                            public void onItemSelected(int position) {
                                setTwiceMonthDay(position);
                            }
                        });
                        twiceMonthDayIndex = StringUtils.parseInt(aipResult.getDate()) - 1;
                    }
                    selectPeriod(2);
                    selectDay(twiceMonthPicker, StringUtils.parseInt(aipResult.getDate()), monthDayList);
                    periodType = 2;
                    break;
            }
        }
    }

    /**
     * Stores the zero-based choice that getSelectedDayIndex reads for "2W", then updates the label
     * and closes the picker.
     */
    void setWeekDay(int position) {
        weekDayIndex = position;
        selectDayItem(weekDayPicker, weekDayList, position);
    }

    /**
     * Used by the month picker built in edit mode; it does the same as setMonthDayFromPicker.
     */
    final void setMonthDay(int index) {
        monthDayIndex = index;
        selectDayItem(monthPicker, monthDayList, index);
    }

    final void setTwiceMonthDay(int index) {
        twiceMonthDayIndex = index;
        selectDayItem(twiceMonthPicker, monthDayList, index);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-runs the risk check only once service info has loaded, for example when the user
        // returns from the assessment page opened by the risk dialog.
        if (fundServeInfo != null) {
            checkRiskLevel();
        }
    }

    private void checkRiskLevel() {
        // A dialog appears only when the user's level is below the product's parsed level; level 1
        // gets the low-risk variant and every other lower level gets the general warning.
        if (fundServeInfo != null && UserSession.getUserInfo().getXzgrisklevel() <
                StringUtils.parseInt(fundServeInfo.getRisklevel())) {
            if (UserSession.getUserInfo().getXzgrisklevel() == 1) {
                showLowRiskDialog();
            } else {
                showRiskWarningDialog();
            }
        }
    }

    /**
     * 低风险用户的风险揭示弹窗
     */
    private void showLowRiskDialog() {
        RemindDialog remindDialog = new RemindDialog.RemindDialogBuilder(getContext()).setContent("风险揭示")
                .setSubContent("您的风险承受能力偏低，适合投资安全型产品。此产品超过了您的风险承受能力，可能不适合您。")
                .setCancelText("重新测评").setSubmitText("查看现金管理组合").hideIcon()
                .setContentTextColor(TApplication.themeColor)
                .setCancelListener(new RemindDialog.OnCancelListener() {
                    @Override
                    public void onCancel(View v) {
                        // The assessment page gets the customer number as a query parameter.
                        String url = HTTPUrl.URL_RISK_QUESTION_TEST + "&mctcustno=" + UserSession.getMctCustNo();
                        CommonWebViewActivity.startWebViewActivity(getContext(), getString(R.string.make_serve), url);
                        TrackingEvents.reportStartRiskAppraisalWithTitle(
                                VotePlanFragment.this.getActivity(), "参与", "重新测评");
                    }
                }).setSubmitListener(new RemindDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(View v) {
                        String url = HTTPUrl.SERVICE_DETAIL + "&servicetype=0";
                        CommonWebViewActivity.startWebViewActivity(getContext(), getString(R.string.make_serve), url);
                    }
                }).setSubmitTextColor(getResources().getColor(R.color.bf9d4c)).build();
        remindDialog.setFinishOnBack(true);
        remindDialog.show();
    }

    /**
     * 显示风险警告对话框
     */
    private void showRiskWarningDialog() {
        RemindDialog remindDialog = new RemindDialog.RemindDialogBuilder(getContext()).setContent("风险揭示")
                .setSubContent("您的风险承受能力为" + FundUtils.getRiskTypeName(
                        UserSession.getUserInfo().getXzgrisklevel())
                        + "，适合投资较低风险等级及以下的产品/服务，此产品/服务超过了您的风险承受能力，可能不适合您。" +
                        "若仍然选择投资，则表明在上述情况下，您仍自愿投资该产品/服务，并愿意承担可能由此产生的风险。")
                .setCancelText("重新测评").hideIcon().setContentTextColor(TApplication.themeColor).setSubmitText("继续购买").
                        setCancelListener(new RemindDialog.OnCancelListener() {
                            @Override
                            public void onCancel(View v) {
                                String url = HTTPUrl.URL_RISK_QUESTION_TEST + "&mctcustno=" + UserSession.getMctCustNo();
                                CommonWebViewActivity.startWebViewActivity(getContext(), getString(R.string.make_serve), url);
                            }
                        }).setSubmitListener(new RemindDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(View v) {
                        // Choosing to continue records the acknowledgement through postKnow; both
                        // outcomes are ignored and the screen stays as it is.
                        new HoldPresenterImpl().postKnow(getContext(), "", "", new PropertyHomeContract.PostKnowView() {
                            @Override
                            public void postKnowSuccess() {

                            }

                            @Override
                            public void postKnowFailed() {

                            }
                        });
                    }
                }).setSubmitTextColor(getResources().getColor(R.color.bf9d4c)).build();
        remindDialog.setFinishOnBack(true);
        remindDialog.show();
    }

    private void selectPeriod(int index) {
        // Only the highlight and the label change; callers set periodCode and periodType
        // themselves.
        periodPicker.setSelectedIndex(index);
        mTvVotePeriod.setText(periodList.get(index).getName());
    }

    /**
     * 设置扣款日期
     */
    private void selectDay(BottomListDialog picker, int day, List<BottomBean> dayList) {
        // day is 1-based, so day 1 maps to index 0. Integer.MIN_VALUE skips the update, while 0 or
        // a value past the list size would throw on the lookup.
        if (day != Integer.MIN_VALUE) {
            picker.setSelectedIndex(day - 1);
            mTvWithholdDay.setText(dayList.get(day - 1).getName());
        }
    }

    public void initData() {
        // Registers for refreshBankList events.
        EventBus.getDefault().register(this);
        periodList = new ArrayList<>();
        monthDayList = new ArrayList<>();
        weekDayList = new ArrayList<>();
        periodPicker = new BottomListDialog(getActivity());
        bankCardDialog = new BankCardDialog(getActivity());
        periodPicker.setTitle("选择定投周期");
        // The order fixes positions 0, 1 and 2, which onPeriodChanged, selectPeriod and periodType
        // all rely on.
        periodList.add(new BottomBean(PurchaseFrequency.getFrequencyLabel("2W"), null, null));
        periodList.add(new BottomBean(PurchaseFrequency.getFrequencyLabel("MM"), null, null));
        periodList.add(new BottomBean(PurchaseFrequency.getFrequencyLabel("2M"), null, null));

        for (int i = 0; i < weekDayNames.length; i++) {
            weekDayList.add(new BottomBean(weekDayNames[i], null, null));
        }
        periodPicker.setData(periodList);
        // Month and twice-a-month pickers share this one 31-entry list.
        fillMonthDays(monthDayList);
        weekDayPicker = new BottomListDialog(getActivity());
        weekDayPicker.setData(weekDayList);
        weekDayPicker.setTitle("选择扣款日期");
        weekDayPicker.setOnItemSelectListener(VotePlanWeekDaySelectListener.create(this));
        mTvVotePeriod.setText(PurchaseFrequency.getFrequencyLabel("2W"));
        // weekDayIndex starts at 0, so the first week day is the default label.
        mTvWithholdDay.setText(weekDayList.get(weekDayIndex).getName());

        votePresenter = new CreateAipPresenterImpl();
        votePresenter.attach(this, new AipRequests());
        pwdDialog = new InputDealPwdDialog(getActivity(), R.style.dialogStyle);
        // The completed password goes straight to sendOrderWithPassword; the dialog stays open in
        // a loading state until a callback settles it.
        pwdDialog.setPwdCompleteListener(new InputDealPwdDialog.OnPwdCompleteListener() {
            @Override
            public void onPwdCompleted(String pwd) {
                sendOrderWithPassword(pwd);
            }
        });
    }

    /**
     * 请求密码成功后提交订单
     */
    void sendOrderWithPassword(String pwd) {
        // The loading state and the hidden back button keep the dialog in place while the request
        // is pending.
        pwdDialog.startLoading();
        pwdRequestTime = System.currentTimeMillis();
        tradePassword = pwd;
        pwdDialog.updateBackButton(InputDealPwdDialog.STATE_BACK_HIDDEN);
        // The catch covers exceptions thrown while building the request and does the same cleanup
        // as onError.
        try {
            AccountApi.resetPasswordWithCode(UserSession.getMctCustNo(), UserSession.getSessionKey(), tradePassword, new HttpCallback<PageResult>() {
                @Override
                public void onSuccess(PageResult result) {
                    // isActivityAlive keeps a late response from touching views after the screen
                    // has gone.
                    if (isActivityAlive()) {
                        // On success the order goes out with the stored password. Otherwise the
                        // remaining-attempts hint is shown when the server sends one, and the
                        // input is reset so the user can retry without reopening the dialog.
                        if (isSuccess()) {
                            submitOrder(tradePassword);
                        } else {
                            if (result.getErrchance() != null) {
                                ErrorHandler.showTradePwdError(getContext(), getException(), result.getErrchance());
                            }
                            pwdDialog.stopLoading();
                            pwdDialog.resetInput();
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception exception) {
                    if (isActivityAlive()) {
                        pwdDialog.stopLoading();
                        // A transport error closes the dialog entirely, unlike a rejected
                        // password, which keeps it open for retry.
                        pwdDialog.dismiss();
                        ErrorHandler.showError(getContext(), exception);
                    }
                }
            });
        } catch (Exception e) {
            pwdDialog.stopLoading();
            pwdDialog.dismiss();
            ErrorHandler.showError(getContext(), e);
        }
    }

    /**
     * Stops the spinner and clears the input but leaves the dialog showing.
     */
    private void dismissPwdDialog() {
        if (pwdDialog != null) {
            pwdDialog.stopLoading();
            pwdDialog.clearInput();
        }
    }

    /**
     * Returns the zero-based day for the active period; an unmatched periodCode gives 0.
     */
    private int getSelectedDayIndex() {
        int deductionDay = 0;
        switch (periodCode) {
            case "2W":
                deductionDay = weekDayIndex;
                break;
            case "MM":
                deductionDay = monthDayIndex;
                break;
            case "2M":
                deductionDay = twiceMonthDayIndex;
                break;
        }
        return deductionDay;
    }

    /**
     * 提交交易
     */
    private void submitOrder(String pwd) {
        TrackingEvents.reportConfirmParticipate(StringUtils.toDouble(mEditMoney.getText().toString()), "快捷支付",
                bankName, mTvServerName.getText().toString(), "定投");
        // Edit mode calls createAip with the existing plan's vote number, and create mode calls
        // createAipQuick. The day is sent 1-based, so monthDayIndex 9 becomes "10".
        if (aipResult != null) {
            votePresenter.createAip(String.valueOf(getSelectedDayIndex() + 1), serviceId, mEditMoney.getText().toString(), periodCode,
                    aipResult.getVoteNum(), tradeAccount, pwd);
        } else {
            votePresenter.createAipQuick(String.valueOf(getSelectedDayIndex() + 1), serviceId, mEditMoney.getText().toString(), periodCode,
                    tradeAccount, pwd);
        }
    }

    private void fillMonthDays(List<BottomBean> list) {
        // Builds 31 entries, "1 日" to "31 日", at indices 0 to 30.
        for (int i = 1; i < 32; i++) {
            list.add(new BottomBean(i + " 日", null, null));
        }
    }

    public void bindListeners() {
        mEditMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastInputText = s.toString();
                // Clearing the field disables the button and hides the tip without running the
                // limit checks.
                if (TextUtils.isEmpty(s)) {
                    canSubmit = false;
                    mBtnConfirm.setEnabled(false);
                    mLlInputTip.setVisibility(View.GONE);
                } else {
                    String inputStr = s.toString();
                    int length = inputStr.length();
                    try {
                        // 最多保留两位小数，整数部分最多九位
                        if (inputStr.contains(".")) {
                            int dotPos = inputStr.indexOf(".");
                            // Keeps at most two decimals. "12.345" has dotPos 2, and 2 + 3 < 6, so
                            // it becomes "12.34". The setText call fires this watcher again with
                            // the shortened text, which then passes through unchanged.
                            if (dotPos + 3 < inputStr.length()) {
                                inputStr = inputStr.substring(0, dotPos + 3);
                                mEditMoney.setText(inputStr);
                                mEditMoney.setSelection(inputStr.length());
                            }
                            // With a dot, the integer part keeps its first nine digits and drops
                            // the extras. For example, "1234567890.5" has dotPos 10, so
                            // substring(0, 9) plus ".5" gives "123456789.5".
                            if (dotPos > 9) {
                                String[] str = inputStr.split("\\.", -1);
                                inputStr = str[0].substring(0, 9) + "." + str[1];
                                mEditMoney.setText(inputStr);
                                mEditMoney.setSelection(inputStr.length());
                            }
                        } else {
                            // Without a dot only the last character is dropped, so "1234567890"
                            // becomes "123456789". setText fires this watcher again for the new
                            // value.
                            if (length > 9) {
                                inputStr = inputStr.substring(0, inputStr.length() - 1);
                                mEditMoney.setText(inputStr);
                                mEditMoney.setSelection(inputStr.length());
                            }
                        }
                        // The limit checks run on the trimmed string; any exception in this block
                        // is swallowed, so updateConfirmButton below still runs.
                        inputMoney = StringUtils.toDouble(inputStr);
                        checkAmountLimit();
                        updateTipVisibility();
                    } catch (Exception e) {
                    }
                    updateConfirmButton();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint shows only while the field is empty.
                if (s.length() != 0) {
                    mTvHint.setVisibility(View.GONE);
                } else {
                    mTvHint.setVisibility(View.VISIBLE);
                }
            }
        });
        bankCardDialog.setSelectionListener(new BankCardDialog.SelectionListener() {
            @Override
            public void onBankSelected(Bank bank) {
                // A card marked trade-limited only shows a toast; the current card and its limits
                // stay in place.
                if (bank != null) {
                    if (((UserBankCard) bank).isTradeLimit()) {
                        ToastUtils.showToastOnAnyThread(getString(R.string.buy_bank_limit_tip));
                    } else {
                        applyBankCard(bank);
                    }
                }
            }

            @Override
            public void onCardLoaded(Bank bank) {
                if (isActivityAlive()) {
                    loadCount++;
                    if (!applyBankCard(bank)) {
                        finishLoading();
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                if (isActivityAlive()) {
                    showNoticeDefault();
                }
            }
        });
        periodPicker.setOnItemSelectListener(new BottomListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(final int position) {
                onPeriodChanged(position);
            }
        });
    }

    private void updateTipVisibility() {
        // The tip row shows for any non-empty amount whose last check did not pass.
        if (mEditMoney.getText().length() != 0 && notifyType != NOTIFY_PASSED) {
            mLlInputTip.setVisibility(View.VISIBLE);
        } else {
            mLlInputTip.setVisibility(View.GONE);
        }
    }

    /**
     * Changes the label and closes the picker; the picker's own highlighted index is left as it
     * was.
     */
    private void selectDayItem(BottomListDialog picker, List<BottomBean> dayList, int position) {
        mTvWithholdDay.setText(dayList.get(position).getName());
        picker.dismiss();
    }

    /**
     * Each case restores the label from that period's stored index, so switching away and back
     * keeps the earlier day choice.
     */
    void onPeriodChanged(int newPeriod) {
        periodPicker.dismiss();
        switch (newPeriod) {
            case 0:
                mTvWithholdDay.setText(weekDayList.get(weekDayIndex).getName());
                periodCode = "2W";
                mTvVotePeriod.setText(PurchaseFrequency.getFrequencyLabel("2W"));
                periodType = 0;
                break;
            case 1:
                if (monthPicker == null) {
                    monthPicker = new BottomListDialog(getActivity());
                    monthPicker.setData(monthDayList);
                    monthPicker.setTitle("选择扣款日期");
                    monthPicker.setHeight(TApplication.getScreenHeight() / 2);
                    monthPicker.setOnItemSelectListener(new BottomListDialog.OnItemSelectListener() {
                        @Override
                        public void onItemSelected(int position) {
                            setMonthDayFromPicker(position);
                        }
                    });
                    // A new picker is highlighted at index 9, matching the default monthDayIndex
                    // of 9.
                    resetPickerDefault(monthPicker);
                }
                mTvWithholdDay.setText(monthDayList.get(monthDayIndex).getName());
                periodCode = "MM";
                mTvVotePeriod.setText(PurchaseFrequency.getFrequencyLabel("MM"));
                periodType = 1;
                break;
            case 2:
                if (twiceMonthPicker == null) {
                    twiceMonthPicker = new BottomListDialog(getActivity());
                    twiceMonthPicker.setData(monthDayList);
                    twiceMonthPicker.setTitle("选择扣款日期");
                    twiceMonthPicker.setHeight(TApplication.getScreenHeight() / 2);
                    twiceMonthPicker.setOnItemSelectListener(new BottomListDialog.OnItemSelectListener() {
                        @Override
                        public void onItemSelected(int position) {
                            setTwiceMonthDayFromPicker(position);
                        }
                    });
                    resetPickerDefault(twiceMonthPicker);
                }
                // The twice-a-month period keeps its own index but shares the month list, so the
                // same day labels appear.
                mTvWithholdDay.setText(monthDayList.get(twiceMonthDayIndex).getName());
                periodCode = "2M";
                mTvVotePeriod.setText(PurchaseFrequency.getFrequencyLabel("2M"));
                periodType = 2;
                break;
        }
    }

    /**
     * Stores the zero-based index that getSelectedDayIndex reads for "MM".
     */
    void setMonthDayFromPicker(int day) {
        monthDayIndex = day;
        selectDayItem(monthPicker, monthDayList, monthDayIndex);
    }

    private void setTwiceMonthDayFromPicker(int day) {
        twiceMonthDayIndex = day;
        selectDayItem(twiceMonthPicker, monthDayList, twiceMonthDayIndex);
    }

    /**
     * 重置选择器状态
     */
    private void resetPickerDefault(BottomListDialog picker) {
        picker.setSelectedIndex(9);
    }

    private void finishLoading() {
        // Requires both loads. The reset means a later card reload by itself reaches only 1 and
        // does not fire onLoadComplete again.
        if (loadCount >= 2) {
            onLoadComplete();
            loadCount = 0;
        }
    }

    /**
     * 选择银行卡时回调该函数
     *
     * @return true，代表银行卡的特性数据不足三项，否则返回 false
     */
    private boolean applyBankCard(Bank selectedBank) {
        // Card fields are updated even when the features check then fails; in that case true is
        // returned before checkAmountLimit, so the new limits are not checked against the current
        // amount.
        if (selectedBank != null) {
            UserBankCard bean = (UserBankCard) selectedBank;
            dailyLimit = StringUtils.toDouble(bean.getDaylimitamt());
            perTradeLimit = StringUtils.toDouble(bean.getPerlimitamt());
            bankName = bean.getName();
            bankDisplayName = bankName + bean.getBankAcco();
            mTvBankCardName.setText(bankDisplayName);
            tradeLimited = bean.isTradeLimit();
            tradeAccount = bean.getTradeacco();
            List<Bank.FeaturesBean> features = bean.getFeatures();
            if (features != null && features.size() >= 3) {
                if ("0".equals(bankQuotaFlag)) {
                    // Index 2 is the third feature, which is why at least three are required.
                    mTvBankQuota.setText(features.get(2).getDesc());
                } else {
                    mTvBankQuota.setText("无限额");
                }
                // A trade-limited card loaded this way stays applied; it only triggers the toast.
                if (tradeLimited) {
                    ToastUtils.showToastOnAnyThread(getString(R.string.buy_bank_limit_tip));
                }
            } else {
                return true;
            }
        }
        checkAmountLimit();
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBankList(MessageEvent event) {
        // Event code 30020 reloads the card list, which calls onCardLoaded again.
        if (event.code == 30020 && bankCardDialog != null) {
            bankCardDialog.loadBankCards();
        }
    }

    /**
     * Checks run in a fixed order and the first hit wins. With minInvest 100, perTradeLimit 2000
     * and an input of 5000, the minimum passes and the card limit fires, so the daily and maximum
     * checks are never reached.
     */
    private void checkAmountLimit() {
        if (inputMoney < StringUtils.toDouble(minInvest)) {
            showNotice(NOTIFY_MIN_INVEST);
        } else if (perTradeLimit != Double.MIN_VALUE && perTradeLimit > 0 && inputMoney > perTradeLimit) {
            showNotice(NOTIFY_CARD_LIMIT);
        } else if (dailyLimit != Double.MIN_VALUE && dailyLimit > 0 && inputMoney > dailyLimit) {
            showNotice(NOTIFY_DAILY_LIMIT);
        } else if (inputMoney > StringUtils.toDouble(maxBidAmount)) {
            showNotice(NOTIFY_MAX_INVEST);
        } else {
            showNotice(NOTIFY_PASSED);
        }
    }

    private void showNotice(int type) {
        notifyType = type;
        // notifyType is stored even before any service data exists; the text and canSubmit change
        // only after the service info or the edited plan is present.
        if (aipResult != null || fundServeInfo != null) {
            switch (type) {
                case NOTIFY_MIN_INVEST:
                    SpannableString min = StringUtils.highlightText("最低定投金额不能低于%s元",
                            minInvest, TApplication.themeColor);
                    mTvNotify.setText(min);
                    canSubmit = false;
                    break;
                case NOTIFY_MAX_INVEST:
                    SpannableString max = StringUtils.highlightText("最高参与金额不能高于%s元",
                            maxBidAmount, TApplication.themeColor);
                    mTvNotify.setText(max);
                    canSubmit = false;
                    break;
                case NOTIFY_CARD_LIMIT:
                    // Going over a card or daily limit still allows submission; only a warning
                    // text is shown.
                    canSubmit = true;
                    updateTipVisibility();
                    mTvNotify.setText("超过此卡单次限额，建议您换卡定投");
                    break;
                case NOTIFY_DAILY_LIMIT:
                    canSubmit = true;
                    mTvNotify.setText("超过此卡单次限额，建议您换卡定投");
                    break;
                case NOTIFY_PASSED:
                    canSubmit = true;
                    updateTipVisibility();
                    updateConfirmButton();
                    break;
            }
        }
    }

    /**
     * A non-blank fundCode from the host activity is used; otherwise Navigator.currentServiceId
     * is. The handle is kept so onDetach can cancel it.
     */
    private void requestServe() {
        showContent();
        if (StringUtils.isNotBlank(fundCode)) {
            buyRequest = getPresenter().loadServeInfo(fundCode);
        } else {
            buyRequest = getPresenter().loadServeInfoByCode(Navigator.currentServiceId);
        }
    }

    //检查所有条件，处理提交按钮的状态
    private void updateConfirmButton() {
        // All three must hold: consent checked, amount accepted, and a service source present.
        if (mCbxProtocolCheck.isChecked() && canSubmit && (aipResult != null || fundServeInfo != null)) {
            mBtnConfirm.setEnabled(true);
        } else {
            mBtnConfirm.setEnabled(false);
        }
    }

    @OnClick({R.id.btn_confirm, R.id.lly_card_item, R.id.cbx_protocol_check,
            R.id.tv_fee_rule, R.id.tv_protocol, R.id.tv_offline_rule,
            R.id.tv_risk_remind, R.id.lly_vote_period, R.id.lly_withhold_day,
            R.id.tv_protocol_vote, R.id.edt_money})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Without a trade password the user is sent to set one instead of seeing the
                // password dialog.
                if (!UserSession.hasTradePassword()) {
                    Navigator.showSetTradePasswordDialog(getActivity());
                } else {
                    pwdDialog.show();
                    TrackingEvents.reportClickContent(getPageName(), "确定开启定投计划");
                }
                break;
            case R.id.lly_card_item:
                bankCardDialog.show();
                break;
            // CheckBox toggles itself before the click listener runs, so updateConfirmButton sees
            // the new checked state.
            case R.id.cbx_protocol_check:
                TrackingEvents.reportClickContent(getPageName(), "我已阅读并同意");
                updateConfirmButton();
                break;
            case R.id.tv_fee_rule:
                CommonWebViewActivity.startWebViewActivity(getContext(), "定投须知",
                        HTTPUrl.AIP_DETAILS + "&serviceType=" + (fundServeInfo != null ? fundServeInfo.getServicetype() : aipResult != null ? aipResult.getServiceType() : ""));
                TrackingEvents.reportAgreementDetail(getActivity(), "定投须知");
                TrackingEvents.reportEnterHelpCenter("定投须知", getActivity().getClass().getSimpleName(),
                        getPageName());
                TrackingEvents.reportClickContent(getPageName(), "定投须知");
                break;
            case R.id.tv_protocol: {
                TrackingEvents.reportAgreementDetail(getActivity(), mTvProtocol.getText().toString());
                String url = HTTPUrl.URL_SERVICE_PROTOCOL + "fwxy/?sfrom=app";
                CommonWebViewActivity.startWebViewActivity(getActivity(), "示例基金组合服务协议", url);
                break;
            }
            case R.id.tv_offline_rule:
                CommonWebViewActivity.startWebViewActivity(getActivity(), offlineRuleTitle, offlineBaseUrl);
                break;
            case R.id.tv_risk_remind:
                TrackingEvents.reportAgreementDetail(getActivity(), mTvRiskRemind.getText().toString());
                CommonWebViewActivity.startWebViewActivity(getContext(), "风险提示函", HTTPUrl.RISK_REMIND);
                break;
            case R.id.lly_vote_period:
                periodPicker.show();
                break;
            case R.id.lly_withhold_day:
                // The month pickers exist whenever periodType is 1 or 2, because both paths that
                // set those values create them first.
                switch (periodType) {
                    case 0:
                        weekDayPicker.show();
                        break;
                    case 1:
                        monthPicker.show();
                        break;
                    case 2:
                        twiceMonthPicker.show();
                        break;
                }
                break;
            case R.id.tv_protocol_vote: {
                TrackingEvents.reportAgreementDetail(getActivity(), mTvProtocolVote.getText().toString());
                String url = HTTPUrl.AIP_PROTOCOL + "jjdt/?sfrom=app";
                CommonWebViewActivity.startWebViewActivity(getActivity(), "基金组合服务定投协议", url);
                break;
            }
        }
    }

    @Override
    public void showBuyResult(BuyResult result) {

    }

    @Override
    public void showException(Exception exception) {

    }

    @Override
    public void onCreateAipSuccess(CreateAIPBean result) {
        if (isActivityAlive()) {
            // The created plan is converted for the result screen, and this screen finishes so
            // back does not return to the form.
            AIPResultBean response = new CreateAipConverter().convert(result);
            startActivity(new Intent(getActivity(), SetToVoteActivity.class).putExtra("bean", response));
            ToastUtils.showToastOnAnyThread("修改定投计划成功");
            getActivity().finish();
        }
    }

    @Override
    public void onCreateAipFailed(Exception exception) {
        if (isActivityAlive()) {
            dismissPwdDialog();
            ErrorHandler.showError(getContext(), exception);
        }
    }

    @Override
    public void onDuplicateAip() {
        if (isActivityAlive()) {
            // Both buttons clear the password dialog; the submit button also opens the password
            // recovery screen.
            new RemindDialog.RemindDialogBuilder(getActivity()).setContent("交易密码不正确").setSubmitText("找回密码").setCancelText("重新输入").
                    setCancelListener(new RemindDialog.OnCancelListener() {
                        @Override
                        public void onCancel(View v) {
                            onCancelPwdClick(v);
                        }
                    }).setSubmitListener(new RemindDialog.OnSubmitListener() {
                @Override
                public void onSubmit(View v) {
                    onForgetPwdClick(v);
                }
            }).build().show();
        }
    }

    void onForgetPwdClick(View v) {
        dismissPwdDialog();
        getActivity().startActivity(new Intent(getActivity(), ForgetTradePwdLoginActivity.class));
    }

    void onCancelPwdClick(View v) {
        dismissPwdDialog();
    }

    @Override
    public void onCreateAipSuccessQuick(CreateAIPBean result) {
        if (isActivityAlive()) {
            dismissPwdDialog();
            AIPResultBean response = new CreateAipConverter().convert(result);
            startActivity(new Intent(getActivity(), SetToVoteActivity.class).putExtra("bean", response));
            // Event 30021 tells other subscribers that a new plan was created.
            EventBus.getDefault().post(new MessageEvent(30021));
            getActivity().finish();
        }
    }

    @Override
    public void onCreateAipQuickFailed(Exception exception) {
        if (isActivityAlive()) {
            dismissPwdDialog();
            ErrorHandler.showError(getContext(), exception);
        }
    }

    @Override
    public void showServeInfos(ArrayList<FundServeInfo> serveInfos) {
        handleServeList(serveInfos);
    }

    private void handleServeList(ArrayList<FundServeInfo> serveInfos) {
        if (isActivityAlive()) {
            // Counted even when the list is empty, so finishLoading can still complete without
            // service data.
            loadCount++;
            if (serveInfos != null && serveInfos.size() > 0) {
                // Only the first service in the list is used.
                fundServeInfo = serveInfos.get(0);
                serverTime = fundServeInfo.getCurrenttimemillis();
                applyServiceType();
                loadTime = System.currentTimeMillis();
                // dayEndTime keeps the server's date but moves the time to 15:00:00 in the device
                // time zone; a serverTime of 10:30 on a given day gives 15:00 that same day.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(serverTime);
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH), 15, 0, 0);
                dayEndTime = calendar.getTimeInMillis();
                String period = fundServeInfo.getTimeseries();
                // Time series values separated by "|" are split into the service's date array.
                if (period != null && period.contains("|")) {
                    fundServeInfo.setDates(period.split("\\|"));
                }
                serviceId = fundServeInfo.getServiceid();
                serviceName = fundServeInfo.getServicename();
                maxBidAmount = fundServeInfo.getMaxbidamt();
                minBidAmount = fundServeInfo.getMinbidamt();
                minInvest = fundServeInfo.getMinmipamt();
                mTvServerName.setText(serviceName);
                updateConfirmButton();
                // For non-"0" service types, the yield notice is shown only while the
                // "first_install" flag is true, and the flag is then cleared. The risk check then
                // waits for the notice's submit; every other case checks at once.
                if (!"0".equals(fundServeInfo.getServicetype()) &&
                        PreferenceHelper.getBooleanOrDefault(getContext(), "first_install", true)) {
                    new RemindDialog2.RemindDialog2Builder(getContext()).setContent(
                            String.format(getString(R.string.buy_remind),
                                    StringUtils.formatMoney(String.valueOf(fundServeInfo.getTargetannualyield() * 100.0))))
                            .setSubmitListener(new RemindDialog.OnSubmitListener() {
                                @Override
                                public void onSubmit(View v) {
                                    checkRiskLevel();
                                }
                            }).showDialog();
                    PreferenceHelper.putBoolean(getContext(), "first_install", false);
                } else {
                    checkRiskLevel();
                }
                // The hint text uses the minimum periodic amount, not minBidAmount.
                mTvHint.setText(String.format("最低定投%s元", minInvest));
            }
            finishLoading();
            TrackingEvents.reportStartParticipateWithRisk(getActivity(), fundCode + "服务详情", "定投",
                    UserSession.getUserInfo().getXzgrisklevel(),
                    fundServeInfo != null
                            && UserSession.getUserInfo().getXzgrisklevel() >= StringUtils.parseInt(fundServeInfo.getRisklevel()),
                    FundUtils.getRiskTypeName(UserSession.getUserInfo().getXzgrisklevel()));
        }
    }

    @Override
    public void showErrorMessage(String message) {
    }

    @Override
    public void onLoaded(ArrayList<FundServeInfo> serveInfos) {
        handleServeList(serveInfos);
    }

    @Override
    public void onError(Exception e) {

    }

    /**
     * 改变协议的内容
     */
    private void applyServiceType() {
        // Only service types "0", "3", "4" and "5" add a URL suffix and show the offline rule row;
        // others leave it as laid out.
        String serviceType = "";
        if (fundServeInfo != null) {
            serviceType = fundServeInfo.getServicetype();
        }
        if (!TextUtils.isEmpty(serviceType)) {
            String offlineTitle = null;
            if ("0".equals(serviceType)) {
                offlineBaseUrl += "zhfw-xjgl";
                offlineTitle = "现金管理";
            } else if ("3".equals(serviceType)) {
                offlineBaseUrl += "zhfw-xzc";
                offlineTitle = "新中产";
            } else if ("4".equals(serviceType)) {
                offlineBaseUrl += "zhfw-qqpz";
                offlineTitle = "全球配置";
            } else if ("5".equals(serviceType)) {
                offlineBaseUrl += "zhfw-cfzz";
                offlineTitle = "财富增值";
            }
            if (!TextUtils.isEmpty(offlineTitle)) {
                // The same service label fills both the visible row text and the title of the web
                // page that the row opens.
                String showTitle = String.format(getString(R.string.service_name), offlineTitle);
                offlineRuleTitle = String.format(getString(R.string.service_name_title), offlineTitle);
                mTvOfflineRule.setVisibility(View.VISIBLE);
                mTvOfflineRule.setText(showTitle);
            }
        }
    }

    /**
     * The views are unbound and the pending requests are cancelled, so later callbacks find no
     * views.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        ButterKnife.unbind(this);
        releaseLoaders(pendingRequest, buyRequest, thirdRequest);
    }

    /**
     * Pairs with the register call in initData, which runs each time the view is built.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Null handles are skipped, so requests that were never started need no special case.
     */
    private void releaseLoaders(HttpRequestHandle... loaders) {
        for (int i = 0; i < loaders.length; i++) {
            if (loaders[i] != null) {
                loaders[i].cancel();
            }
        }
    }
}
