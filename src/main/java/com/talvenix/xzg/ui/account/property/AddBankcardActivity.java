/*
 * Collects a bank card number, a reserved phone number and an SMS code to link a card to the user
 * in UserSession, identifying the issuing bank while the number is typed. Each card-number edit is
 * regrouped into blocks of four and queued on a single-thread executor that asks CardBinManager
 * for a match. The result is posted back to the UI thread, where computeState picks one of four
 * bank states and updateBankState shows the matching hint. The bank list loads once through
 * BankCardDialog, and its callback reruns the same computation; a bank picked by hand in the
 * dialog overrides the lookup. Sending the code stores a serial number and starts a 60-second
 * countdown, and submit verifies the typed code with that serial. On success the session user info
 * is updated and the next screen is chosen. Typed values are mirrored in static caches so that a
 * new instance can restore them.
 */
package com.talvenix.xzg.ui.account.property;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.executor.FifoPriorityThreadPoolExecutor;
import com.talvenix.common.event.MessageEvent;
import com.talvenix.common.util.ActivityStack;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.TextHelper;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.Bank;
import com.talvenix.xzg.bean.BankCard;
import com.talvenix.xzg.bean.CardBinMatchBean;
import com.talvenix.xzg.bean.SendBankVerifyCode;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.bean.VerifyCode;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.helper.PhoneUtils;
import com.talvenix.xzg.helper.RiskNoticeHelper;
import com.talvenix.xzg.listener.SimpleTextWatcher;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.ui.buy.RelevancePeopleInfoActivity;
import com.talvenix.xzg.ui.buy.presenter.VerifyCodeContract;
import com.talvenix.xzg.ui.buy.presenter.VerifyCodePresenter;
import com.talvenix.xzg.ui.user.account.CameraActivity;
import com.talvenix.xzg.ui.user.settings.FirstTradePwdActivity;
import com.talvenix.xzg.web.card.CardBinManager;
import com.talvenix.xzg.widget.BankCardDialog;
import com.talvenix.xzg.widget.RemindDialog;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加银行卡
 */
public class AddBankcardActivity extends BaseActivity<VerifyCodePresenter, AccountApi> implements
        VerifyCodeContract.VerifyCodeView {
    /**
     * These fields are set by AddBankcardActivity$$ViewBinder.bind and cleared by its unbind, so
     * they are null outside that span.
     */
    @Bind(R.id.tv_step1)
    TextView mTvStep1;
    @Bind(R.id.tv_step2)
    TextView mTvStep2;
    @Bind(R.id.tv_step2_label)
    TextView mTvStep2Label;
    @Bind(R.id.tv_line)
    TextView mTvLine;
    @Bind(R.id.tv_card)
    TextView mTvCard;
    @Bind(R.id.et_card_num)
    EditText mEtCardNum;
    @Bind(R.id.tv_all_bank)
    TextView mTvAllBank;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.tv_verify_code)
    TextView mTvVerifyCode;
    @Bind(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @Bind(R.id.tv_sms)
    TextView mTvSms;
    @Bind(R.id.iv_check)
    CheckBox mIvCheck;
    @Bind(R.id.tv_service)
    TextView mTvService;
    @Bind(R.id.rl_cb_agree)
    RelativeLayout mRlCbAgree;
    @Bind(R.id.tv_helper)
    TextView mTvHelper;
    @Bind(R.id.tv_not_support)
    TextView mTvNotSupport;
    @Bind(R.id.tv_choose_bank)
    TextView mTvChooseBank;
    @Bind(R.id.iv_bank)
    ImageView mIvBank;
    @Bind(R.id.tv_bank_desc)
    TextView mTvBankDesc;
    @Bind(R.id.ll_bank_info)
    LinearLayout mLlBankInfo;
    @Bind(R.id.btn_next)
    Button mBtnNext;
    @Bind(R.id.ll_verified_top)
    FrameLayout mLlVerifiedTop;
    @Bind(R.id.bt_x1)
    ImageView mBtX1;
    @Bind(R.id.bt_x2)
    ImageView mBtX2;
    @Bind(R.id.iv_questtion)
    ImageView mIvQuesttion;
    // card number is valid
    private boolean cardNumValid;
    // phone number is valid
    private boolean phoneValid;
    // sms number is valid
    private boolean verifyCodeValid;
    // 拍照识别点击次数
    private int photoClickCount;
    /**
     * Created in initViews. It loads the bank list, reporting through BankCardListCallback, and
     * also shows that list for viewing or for picking a bank.
     */
    private BankCardDialog bankCardDialog;
    /**
     * Stays null until the list loads. While it is null, a recognised bank cannot be confirmed, so
     * computeState falls back to manual selection.
     */
    private List<BankCard> bankCards;
    // 是否加载失败
    private boolean bankCardsLoadFailed;
    // 银行列表是否正在加载
    private boolean dialogLoading;
    /**
     * Bank picked by hand in the dialog. It wins over the lookup result in computeState,
     * updateBankState and buildVerifyRequest. The card watcher drops it when the number falls
     * below 10 digits.
     */
    private BankCard selectedBank;
    // 需要手动选择开户银行
    private static final int HAND_SELECT_BANK = 2;
    // 识别出的银行不在支持列表中
    private static final int INTEGRATE_BANK_FAILED = 1;
    // 已识别或已选择开户银行
    private static final int SUCCESSFUL_IDENTIFYING_BANK = 3;
    // 卡号输入有误或没有输入
    private static final int BANK_STATE_ERROR = 0;
    // 银行卡信息识别
    private CardBinManager cardBinService;
    // 银行卡信息识别结果
    private CardBinMatchBean cardBinMatch;
    // 银行卡当前状态   0   1   2   3
    private int currentState;
    // 识别异步线程
    private ExecutorService lookupExecutor;
    /**
     * Card digits with the spaces removed. The card watcher sets it, and computeState reads it.
     */
    private String cardNumber;
    //收集表单上参数
    private SendBankVerifyCode bindCardRequest = new SendBankVerifyCode();
    // 发送一次验证码接口的参数
    private SendBankVerifyCode sendCodeRequest;
    // 发送验证码返回的流水号，提交时使用
    private String serialNo;
    // 验证码倒计时秒数
    int countDownSeconds = 60;
    // 验证码倒计时定时器
    private ScheduledThreadPoolExecutor countDownExecutor;
    // 使用的银行卡信息
    private BankCard matchedBankCard;

    /**
     * Intent extras read in initViews and handed on to the next screen after a successful
     * verification.
     */
    private String successRegisterValue;
    private String entranceName;
    // 添加银行卡的入口
    private int entryWay;
    private String leadToBuy;
    private String serviceId;
    private String customization;
    private String operation;
    /**
     * Set on each submit. Both verify handlers report the milliseconds elapsed since this value.
     */
    private long startTime;
    private String accountName;
    private String idNo;
    //缓存值
    public static String cachedVerifyCode;
    /**
     * Because these are static, they outlive this instance. setListeners writes them back into the
     * fields, and onDestroy clears all three unless VerifiedActivity is still on the activity
     * stack.
     */
    public static String cachedCardNum;
    public static String cachedPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Shows the helper text with the phone_num string picked out in the app theme colour.
        mTvHelper.setText(StringUtils.highlightText(mTvHelper.getText().toString(), getString(R.string
                .phone_num), TApplication.themeColor));
        cardBinService = CardBinManager.getInstance();
        // A user who already has a bound card skips the agreement: the row is hidden and the box
        // is pre-checked, so isNextEnabled can become true without a tap.
        if (UserSession.getBindBankCount() > 0) {
            mRlCbAgree.setVisibility(View.GONE);
            mIvCheck.setChecked(true);
        }
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_add_bankcard);
    }

    final void onCustomerServiceClicked(View view) {
        Navigator.openCustomerService(this, getTitle().toString());
    }

    @Override
    protected void setListeners() {
        mIvRight.setOnClickListener(view -> onCustomerServiceClicked(view));//客服咨询

        mTvAllBank.setOnClickListener(view -> onAllBankClicked(view));//查看或选择开户银行

        mBtnNext.setOnClickListener(view -> onSubmitClicked(view));

        mTvSms.setOnClickListener(view -> onSendSmsClicked(view));

        mEtCardNum.addTextChangedListener(new SimpleTextWatcher() {//卡号文本输入

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the text. Spaces at indexes 4, 9, 14, … of the old text are kept and
                // any other space is dropped. A space is inserted before the last character
                // whenever the rebuilt length reaches 5, 10, …, 30. Example: typing "0" after
                // "6222" gives "62220"; at length 5 a space goes in before the "0", giving "6222
                // 0".
                StringBuilder str = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    // 分组位置之外的空格去掉
                    if (i != 4 && i != 9 && i != 14 && i != 19 && i != 24 && i != 29 && i != 34
                            && s.charAt(i) == ' ') {
                        continue;
                    }
                    str.append(s.charAt(i));
                    if (str.length() == 5 || str.length() == 10 || str.length() == 15 || str.length() == 20
                            || str.length() == 25 || str.length() == 30) {
                        if (str.charAt(str.length() - 1) != ' ') {
                            str.insert(str.length() - 1, ' ');
                        }
                    }
                }
                // The text is rewritten only when it changed. setText fires this watcher again,
                // and on that nested pass the text is already formatted, so the recursion stops.
                // The caret goes to start+1, one further if a space landed at start while typing,
                // one back when deleting. Example: for "62220" with start 4 and before 0,
                // str.charAt(4) is a space, so index becomes 6, just after the "0".
                if (!str.toString().equals(s.toString())) {
                    int index = start + 1;
                    if (str.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;//输入空格
                        } else {
                            index--;//删除空格
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    mEtCardNum.setText(str.toString());
                    mEtCardNum.setSelection(index);
                }

                cardNumber = str.toString().replaceAll(" ", "");
                cardNumValid = cardNumber.length() >= 10;//卡号至少10位

                // A bank picked by hand is dropped once the number is too short, so a new number
                // has to be recognised or chosen again.
                if (!cardNumValid) {
                    selectedBank = null;
                }

                mBtnNext.setEnabled(isNextEnabled());

                cachedCardNum = cardNumber;

                // The nested setText pass also reaches this line, so one edit can queue two
                // lookups. The single-thread executor runs them in submission order, and the later
                // one leaves its result last.
                lookupExecutor.execute(new CardBinLookupTask(cardNumber));//异步匹配银行卡信息

                updateSmsButtonColor();
                // The clear button is shown only while the field has text.
                mBtX1.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });

        mEtPhone.addTextChangedListener(new SimpleTextWatcher() {//电话号码验证

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The phone number counts as valid at exactly 11 characters; no other check is
                // made here.
                phoneValid = s.length() == 11;

                cachedPhone = s.toString();
                mBtnNext.setEnabled(isNextEnabled());
                updateSmsButtonColor();
                mBtX2.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });


        mEtVerifyCode.addTextChangedListener(new SimpleTextWatcher() {//验证码文本输入

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code counts as valid at exactly 6 characters, whether or not a code has been
                // sent.
                verifyCodeValid = s.length() == 6;

                cachedVerifyCode = s.toString();

                mBtnNext.setEnabled(isNextEnabled());
            }
        });

        mIvCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreeCheckChanged(buttonView,
                isChecked));//选择使用服务协议

        mTvHelper.setOnClickListener(view -> onCallPhoneClicked(view));//拨打客服电话
        mTvService.setOnClickListener(view -> onServiceClicked(view));
        // Restoring the caches calls setText, which fires the watchers above, so they must be
        // attached first. The card watcher also needs lookupExecutor from initViews.
        mEtCardNum.setText(cachedCardNum);
        mEtCardNum.setSelection(mEtCardNum.getText().length());

        mEtVerifyCode.setText(cachedVerifyCode);
        mEtVerifyCode.setSelection(mEtVerifyCode.getText().length());

        mEtPhone.setText(cachedPhone);
        mEtPhone.setSelection(mEtPhone.getText().length());


    }

    final void onAllBankClicked(View view) {
        // In states 0 and 1 the selection listener is cleared and the dialog opens in view-only
        // mode, so tapping a bank changes nothing. In states 2 and 3, BankSelectCallback is
        // attached and the dialog opens in select mode.
        switch (currentState) {
            case BANK_STATE_ERROR:
                bankCardDialog.clearSelectionListener();
                showDialogDelayed(0);
                break;

            case INTEGRATE_BANK_FAILED:
                bankCardDialog.clearSelectionListener();
                showDialogDelayed(0);
                break;

            case HAND_SELECT_BANK:
                bankCardDialog.setSelectionListener(new BankSelectCallback());
                showDialogDelayed(1);
                break;

            case SUCCESSFUL_IDENTIFYING_BANK:
                bankCardDialog.setSelectionListener(new BankSelectCallback());
                showDialogDelayed(1);
                break;

            default:
                break;
        }
    }

    final void onSubmitClicked(View view) {
        startTime = System.currentTimeMillis();
        String dynamicKey = TextHelper.getText(mEtVerifyCode);
        // Rebuilds and validates the request. This can show a prompt and return null.
        sendCodeRequest = buildVerifyRequest();
        TrackingEvents.reportSubmitBindBank(bindCardRequest.getBankNm());
        // Verification needs the serial number from a successful send. Without one, the tap only
        // reports the tracking event.
        if (sendCodeRequest != null && !TextUtils.isEmpty(serialNo)) {
            getPresenter().verifyCode(dynamicKey, serialNo);
            showProgressDialog();
        }
    }

    final void onSendSmsClicked(View view) {
        sendCodeRequest = buildVerifyRequest();

        if (sendCodeRequest != null) {
            getPresenter().sendBankVerifyCode(sendCodeRequest);
            // The SMS button stays disabled until showSendCodeError re-enables it or the countdown
            // reaches zero.
            mTvSms.setEnabled(false);
            showProgressDialog();
        }
    }

    final void onAgreeCheckChanged(CompoundButton buttonView, boolean isChecked) {
        // Toggling the agreement only re-evaluates the Next button.
        mBtnNext.setEnabled(isNextEnabled());
    }

    /**
     * 拨号确认对话框
     */
    final void onCallPhoneClicked(View v) {
        new RemindDialog.RemindDialogBuilder(context)
                .setContent(context.getResources().getString(R.string.call_phone_title))
                .setSubmitText(context.getString(R.string.call_phone))
                .setSubmitListener(view -> dialServicePhone(view))
                .setCancelListener(view -> trackCallServiceCancelled(view))
                .showDialog();
    }

    final void dialServicePhone(View view) {
        PhoneUtils.dialDefaultNumber(this);
    }

    final void trackCallServiceCancelled(View view) {
        TrackingEvents.reportContactCustomerService
                (false, AddBankcardActivity.class.getSimpleName(), getTitle());
    }

    final void onServiceClicked(View view) {
        // Opens the agreement page at HTTPUrl.NEW_ACCOUNT, then reports the tap with the link
        // text.
        CommonWebViewActivity.startWebViewActivity(this, "示例基金组合服务协议",
                HTTPUrl.NEW_ACCOUNT);
        TrackingEvents.reportAgreementDetail(this, mTvService.getText().toString());
    }

    /**
     * 卡号和手机号都合法时高亮获取验证码按钮
     */
    private void updateSmsButtonColor() {
        if (cardNumValid && phoneValid) {
            mTvSms.setTextColor(getResources().getColor(R.color._804c1a));

        } else {
            mTvSms.setTextColor(getResources().getColor(R.color._999999));
        }

    }

    @Override
    protected void initViews() {
        mIvRight.setVisibility(View.VISIBLE);//客服咨询入口
        mIvRight.setImageResource(R.mipmap.topbar_ico_zixun);
        // init bank dialog
        bankCardDialog = new BankCardDialog(context, 2);
        bankCardDialog.setDataListener(new BankCardListCallback());

        // -11 is the fallback when the extra is absent. After success the value is compared with
        // 100 and forwarded to the following screens.
        entryWay = getIntent().getIntExtra("KEY_WAY", -11);
        entranceName = getIntent().getStringExtra("entranceName");
        leadToBuy = getIntent().getStringExtra("lead_to_buy");
        serviceId = getIntent().getStringExtra("serviceId");
        customization = getIntent().getStringExtra("customization");
        operation = getIntent().getStringExtra("operation");
        successRegisterValue = mIntent.getStringExtra("successRegisterKey");
        // do load action for dialog
        loadBankList();
        //认证后隐藏认证标签
        if (!TextUtils.isEmpty(UserSession.getUserInfo().getCustname())) {
            mLlVerifiedTop.setVisibility(View.GONE);
            mBtnNext.setText(getText(R.string.sure));
        }
        mTvTitle.setText("关联银行卡");
        setTitle("关联银行卡");
        // One thread with an unbounded queue, so card lookups run one at a time in the order they
        // were submitted. The card watcher needs this executor to exist before the cached card
        // number is restored.
        lookupExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());
        //监听焦点
        TrackingEvents.attachFocusListener(this, mEtCardNum);
        TrackingEvents.attachFocusListener(this, mEtPhone);
        TrackingEvents.attachFocusListener(this, mEtVerifyCode);
    }

    /**
     * 加载开户银行列表
     */
    private void loadBankList() {
        // The result arrives later through BankCardListCallback.
        bankCardDialog.loadBankCards();
        dialogLoading = true;
    }

    /**
     * 显示开户行信息文字
     */
    private void updateBankState() {
        // All three bank views are hidden first, so the switch shows one of them at most; state 0
        // shows none.
        mTvNotSupport.setVisibility(View.GONE);//不可选开户银行
        mTvChooseBank.setVisibility(View.GONE);//可选银行
        mLlBankInfo.setVisibility(View.GONE);//识别银行后的银行信息
        switch (currentState) {
            case BANK_STATE_ERROR:
                mTvAllBank.setText("查看支持银行");
                // The R.id.error_info tag on the card field holds the hint for the current state,
                // or null when there is nothing to show.
                mEtCardNum.setTag(R.id.error_info,null);
                break;
            case INTEGRATE_BANK_FAILED:
                mTvNotSupport.setVisibility(View.VISIBLE);
                mEtCardNum.setTag(R.id.error_info,mTvNotSupport.getText());
                mTvAllBank.setText("查看支持银行");
                break;
            case HAND_SELECT_BANK:
                mTvChooseBank.setVisibility(View.VISIBLE);
                mTvAllBank.setText("选择银行");
                mEtCardNum.setTag(R.id.error_info,mTvChooseBank.getText());
                break;
            case SUCCESSFUL_IDENTIFYING_BANK:
                mLlBankInfo.setVisibility(View.VISIBLE);
                // State 3 is only returned by computeState when selectedBank or matchedBankCard is
                // set, and this method always runs right after computeState, so card is non-null
                // here.
                BankCard card = selectedBank == null ? matchedBankCard : selectedBank;
                // The icon is found by naming convention: a mipmap named after the lower-cased
                // bank id. getIdentifier returns 0 when no such resource exists.
                int resId = context.getResources().getIdentifier(card.getBank_id().toLowerCase(),
                        "mipmap", context.getPackageName());
                List<Bank.FeaturesBean> features = card.getFeatures();
                // Only the third feature's description is shown. With fewer than three features,
                // the text and the tag are cleared.
                if (features != null && features.size() > 2) {
                    mTvBankDesc.setText(features.get(2).getDesc());
                    mEtCardNum.setTag(R.id.error_info,features.get(2).getDesc());
                } else {
                    mTvBankDesc.setText("");
                    mEtCardNum.setTag(R.id.error_info,null);
                }
                mIvBank.setImageResource(resId);//银行icon
                mTvAllBank.setText("开户行不正确？");
                break;
            default:
                break;
        }
    }

    /**
     * 延迟弹出对话框
     */
    private void showDialogDelayed(int mode) {
        // The view is used only to post the call onto the UI thread 200 ms later.
        mTvService.postDelayed(() -> showBankDialog(mode), 200);
    }

    /**
     * 显示银行列表对话框 mode = 0 查看支持银行  mode = 1 选择开户银行
     */
    final void showBankDialog(int mode) {

        // The dialog is shown before sizing. Mode 0 fills the screen below the top bar, with no
        // header and no placeholder. Mode 1 keeps the current list height and shows a header and a
        // placeholder.
        bankCardDialog.show();
        int desiredMaxHeight;

        if (mode == 0) {
            desiredMaxHeight = TApplication.getScreenHeight() - bankCardDialog.getTopBarHeight();
            bankCardDialog.setHeaderText("");
            bankCardDialog.hidePlaceholder();
        } else {
            desiredMaxHeight = bankCardDialog.getListHeight();
            bankCardDialog.setHeaderText("选择银行卡");
            bankCardDialog.showPlaceholder();
        }

        bankCardDialog.setListHeight(desiredMaxHeight);
    }

    /**
     * 匹配银行卡信息
     */
    private int computeState() {

        // Returns one state in priority order, and sets matchedBankCard as a side effect for later
        // use. Example: with no pick, the number "6222021234" (10 digits) and no match, the result
        // is 2. With a match whose bank id is in the loaded list, the result is 3; with a match
        // not in the list, it is 1. An empty number gives 0.
        if (selectedBank != null) {
            return SUCCESSFUL_IDENTIFYING_BANK;
        } else if (!TextUtils.isEmpty(cardNumber) && (
                (cardBinMatch != null && cardBinMatch.getMatchBean() != null) || cardNumber
                        .length() >= 10)) {
            // This branch is entered when a lookup match exists or the number has at least 10
            // digits, so a match on a short number still counts.
            if (cardBinMatch != null && cardBinMatch.getMatchBean() != null) {
                // 银行列表已加载时在列表中查找识别出的银行
                if (bankCards != null) {
                    for (BankCard card : bankCards) {
                        if (card.getBank_id().equals(cardBinMatch.getMatchBean().getBankId())) {
                            matchedBankCard = card;
                            return SUCCESSFUL_IDENTIFYING_BANK;
                        }
                    }
                    // 识别出的银行不在支持列表中
                    matchedBankCard = null;
                    return INTEGRATE_BANK_FAILED;
                }
                // The list is not loaded yet, so the match cannot be confirmed. Once
                // onBankCardsLoaded reruns this method, the state moves to 3 or 1.
                matchedBankCard = null;
            } else {
                matchedBankCard = null;
            }
            // 无法自动确定银行，需手动选择
            return HAND_SELECT_BANK;
        } else {
            matchedBankCard = null;
            return BANK_STATE_ERROR;
        }
    }

    /**
     * 下一步按钮启用
     */
    private boolean isNextEnabled() {
        return cardNumValid
                && phoneValid
                && verifyCodeValid
                && mIvCheck.isChecked();
    }

    /**
     * 收集关联银行卡信息，生成发送验证码的请求参数
     */
    private SendBankVerifyCode buildVerifyRequest() {
        // A user with at least one bound card reuses the name and id number from the session. A
        // first-time user takes them from the intent extras "name" and "icNumber".
        if (StringUtils.toInt(UserSession.getUserInfo().getBindbankmount()) >= 1) {
            accountName = UserSession.getUserInfo().getCustname();
            idNo = UserSession.getUserInfo().getIdno();
        } else {
            accountName = mIntent.getStringExtra("name");//真实姓名
            idNo = mIntent.getStringExtra("icNumber");//身份证号
        }
        //手动选择的银行优先
        String bankName = selectedBank == null ?
                (matchedBankCard == null ? null : matchedBankCard.getBnk_nm()) : selectedBank.getBnk_nm();
        String bankNumber = cardNumValid ? cardNumber : null;
        String phone = phoneValid ? TextHelper.getText(mEtPhone) : null;

        // The checks run in order: number, then bank, then phone. || stops at the first one that
        // returns true, so at most one prompt appears before null is returned. bankNumber is null
        // under 10 digits, and phone is null unless it has exactly 11 characters.
        if (TextHelper.showIfEmpty(bankNumber, "请输入银行卡号码") || TextHelper.showIfEmpty(bankName, "请选择开户银行")
                || TextHelper.showIfEmpty(phone, "请输入正确手机号")) {
            return null;
        }

        bindCardRequest.setIdno(idNo);//身份证号
        bindCardRequest.setName(accountName);//姓名
        bindCardRequest.setBankAcco(bankNumber);//银行卡号
        bindCardRequest.setMobileNo(phone);//预留手机号
        if (!TextUtils.isEmpty(UserSession.getAddress()))
            bindCardRequest.setAddr(UserSession.getAddress());//户籍地址
        //选择银行
        BankCard card = selectedBank == null ? matchedBankCard : selectedBank;
        bindCardRequest.setBankId(card.getBank_id());//银行代码
        bindCardRequest.setBankNm(card.getBnk_nm());//银行名

        // The same bindCardRequest object is returned every time, so sendCodeRequest and
        // bindCardRequest refer to one instance.
        return bindCardRequest;
    }

    @Override
    public void showVerifyResult(VerifyCode result) {//验证成功
        closeProgressDialog();
        ToastUtils.showToast("关联银行卡成功");
        TrackingEvents.reportPagePerformance(getTitle(), getTitle(), getClass().getSimpleName(),
                System.currentTimeMillis() - startTime);

        UserInfo userInfo = UserSession.getUserInfo();
        if (!userInfo.isBindCard()) {
            UserSession.resetCustSt();
        }
        // The session is updated from the request that was last built, which submit rebuilt just
        // before verifying.
        userInfo.setCustname(sendCodeRequest.getName());//姓名
        userInfo.setAddr(sendCodeRequest.getAddr());//户籍地址
        userInfo.setIdno(sendCodeRequest.getIdno());//身份证号
        // The bound-card count becomes the session count plus one, so a first binding stores "1".
        userInfo.setBindbankmount(String.valueOf(UserSession.getBindBankCount() + 1));//绑定银行卡数量
        UserSession.saveFullUserInfo(userInfo);
        EventBus.getDefault().post(new MessageEvent(30004));
        // The method keeps running after finish(), so the next screen below still starts.
        finish();
        if (!UserSession.hasTradePassword()) {//没有支付密码

            Intent intent = new Intent(this, FirstTradePwdActivity.class);
            intent.putExtra("KEY_WAY", entryWay);
            intent.putExtra("relevanceBankKey", "relevanceBankKey");
            intent.putExtra("successRegisterKey", successRegisterValue);
            intent.putExtra("lead_to_buy", leadToBuy);
            intent.putExtra("serviceId", serviceId);
            intent.putExtra("customization", customization);
            intent.putExtra("operation", operation);
            startActivity(intent);
        } else {
            //需补充关联人信息
            if (StringUtils.isEmpty(UserSession.getAddress()) || "9".equals(UserSession.getUserInfo()
                    .getForeignerinfo().getResidenttype())
                    || StringUtils.isEmpty(UserSession.getUserInfo().getForeignerinfo()
                    .getResidenttype())) {
                startActivity(new Intent(this, RelevancePeopleInfoActivity.class)
                        .putExtra("KEY_WAY", entryWay)
                        .putExtra("serviceId", serviceId)
                        .putExtra("customization", customization)
                        .putExtra("operation", operation));
                return;
            }
            if (entryWay == 100) {
                Navigator.startServiceFlow(this);
            }
        }
        if (!StringUtils.isEmpty(entranceName))
            EventBus.getDefault().post(new MessageEvent(30020));


    }

    @Override
    public void showVerifyError(String errorMsg) {//验证信息出现错误
        closeProgressDialog();
        RiskNoticeHelper.showTwoButtonDialog(context, null, errorMsg,
                getString(R.string.sure), null);
        TrackingEvents.reportPagePerformance(getTitle(), getTitle(), getClass().getSimpleName(),
                System.currentTimeMillis() - startTime);


    }

    @Override
    public void showSendCodeResult(SendBankVerifyCode result) {//发送验证码
        closeProgressDialog();
        // onSubmitClicked requires this serial number to send the verification.
        serialNo = result.getSerialno();
        TrackingEvents.reportGetBankCode(sendCodeRequest.getBankNm(), "获取成功", true);
        startCountDown();


    }

    /**
     * 发送验证码等待时间
     */
    private void startCountDown() {
        // stopCountDown runs first, so only one timer is active at a time. The counter is not
        // reset here; it goes back to 60 only when it reaches 0. Ticks start at once and repeat
        // every second, so the first shows 59, and the 60th shows the reload text and re-enables
        // the button.
        stopCountDown();
        countDownExecutor = new ScheduledThreadPoolExecutor(1, new FifoPriorityThreadPoolExecutor.DefaultThreadFactory());
        countDownExecutor.scheduleAtFixedRate(new Runnable() {
            class tick implements Runnable {
                @Override
                public void run() {//UI线程更新倒计时
                    countDownSeconds--;
                    if (countDownSeconds <= 0) {
                        stopCountDown();
                        countDownSeconds = 60;
                        mTvSms.setText(R.string.sms_reload);
                        mTvSms.setEnabled(true);
                    } else {
                        mTvSms.setText(String.format("已发送%d秒", countDownSeconds));
                    }
                }
            }

            @Override
            public void run() {//每隔1秒钟运行一次
                // The timer thread does not touch views; each tick is posted to the UI thread
                // instead.
                runOnUiThread(new tick());
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    final void stopCountDown() {
        // shutdown stops further periodic runs. The field is nulled, so repeated calls do nothing.
        if (countDownExecutor != null) {
            countDownExecutor.shutdown();//定时取消
            countDownExecutor = null;
        }
    }

    @Override
    public void showSendCodeError(String errorMsg) {
        closeProgressDialog();
        ToastUtils.showToast(errorMsg);
        // sendCodeRequest is the request from the send tap, so it is non-null when this error
        // arrives.
        TrackingEvents.reportGetBankCode(sendCodeRequest.getBankNm(), errorMsg, false);
        // The button is re-enabled so the user can request a code again.
        mTvSms.setEnabled(true);
    }

    @OnClick({R.id.bt_x1, R.id.bt_x2, R.id.iv_questtion, R.id.fm_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_x1: {
                // Clearing the text fires the card watcher, which resets validity, the cache, the
                // bank state and the clear button.
                mEtCardNum.setText("");
                break;
            }
            case R.id.fm_photo: {
                // Each opening of the camera raises the counter, and the new count is reported.
                photoClickCount++;
                TrackingEvents.reportEnterOcrRecognition
                        (getTitle(), photoClickCount);
                startActivity(new Intent(context, CameraActivity.class));
                break;
            }
            case R.id.bt_x2: {
                mEtPhone.setText("");
                break;
            }
            case R.id.iv_questtion: {
                new RemindDialog.RemindDialogBuilder(this)
                        .useSingleButton()
                        .setSubmitText(getString(R.string.i_know))
                        .setContent(getString(R.string.bank_no_tips))
                        .showDialog();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cached inputs are kept while VerifiedActivity is on the stack, so a later instance
        // can restore them.
        if (!ActivityStack.containsActivityClass(VerifiedActivity.class)) {
            cachedVerifyCode = null;
            cachedPhone = null;
            cachedCardNum = null;
        }

        stopCountDown();
        if (lookupExecutor != null) {
            // shutdownNow drops lookups that are still queued.
            lookupExecutor.shutdownNow();
        }

        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCardNum(MessageEvent event) {
        // On the main thread, an event with code 30025 has its message written into the card
        // field. That text then goes through the same formatting watcher and bank lookup as typed
        // input.
        switch (event.code) {
            case 30025:
                String message = event.message;
                mEtCardNum.setText(message);
                mEtCardNum.setSelection(mEtCardNum.getText().length());
                break;
            default:
                break;
        }
    }

    /**
     * 输入银行卡显示对应信息
     */
    class CardBinLookupTask implements Runnable {

        /**
         * A copy of the number taken at submission, so each queued task looks up the number as it
         * was when that task was queued.
         */
        private String cardNum;

        CardBinLookupTask(String card) {
            this.cardNum = card;
        }

        @Override
        public void run() {
            // Without a CardBinManager nothing is posted, and the bank state stays as it was.
            if (cardBinService != null) {
                // A lookup needs more than 2 digits; otherwise the previous match is cleared.
                if (cardNum.length() > 2) {
                    cardBinMatch = cardBinService.findMatch(cardNum);//获取bankId bankName
                } else if (cardNum.length() <= 2) {
                    cardBinMatch = null;
                }
                // State computation and view updates run on the UI thread after the lookup
                // finishes.
                runOnUiThread(new LookupInnerTask());
            }
        }

        /**
         * ui线程执行具体操作
         */
        final class LookupInnerTask implements Runnable {//ui操作

            @Override
            public void run() {
                updateUi();
            }
        }

        final void updateUi() {
            currentState = computeState();
            updateBankState();//显示开户行信息文字
        }
    }

    /**
     * 获取银行的后台数据结果集
     */
    private class BankCardListCallback implements BankCardDialog.BankCardListener {
        @Override
        public void onBankCardsLoaded(List<BankCard> list) {
            // The state is recomputed so that a match which arrived before the list can now
            // resolve to 3 or 1.
            bankCards = list;
            bankCardsLoadFailed = false;
            dialogLoading = false;
            currentState = computeState();
            updateBankState();
        }

        @Override
        public void onError(Exception e) {
            // The error is shown; a network failure gets the generic message. bankCards keeps its
            // previous value.
            bankCardsLoadFailed = true;
            dialogLoading = false;
            ErrorHandler.showError(context, e);
        }
    }

    /**
     * 选择银行回调
     */

    private class BankSelectCallback implements BankCardDialog.SelectionListener {

        @Override
        public void onCardLoaded(Bank bank) {

        }

        @Override
        public void onBankSelected(Bank bank) {//选择银行
            // The picked bank is cast to BankCard. Because selectedBank is checked first,
            // computeState then returns 3.
            selectedBank = (BankCard) bank;
            currentState = computeState();//获取bank信息
            updateBankState();
        }

        @Override
        public void onFailed(String error) {
        }
    }
}
