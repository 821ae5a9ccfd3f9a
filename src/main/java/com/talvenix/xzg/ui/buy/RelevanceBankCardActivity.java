/*
 * Collects the name, id number, bank card, bank, phone and SMS code needed to link a bank card,
 * verifies the code through VerifyCodePresenter, and then routes on to the next setup screen. Text
 * watchers keep one validity flag per input, and updateNextButtonState enables bt_next only when
 * all flags and the agreement checkbox hold. Getting a code sends a request built by
 * buildVerifyRequest. The reply stores serialNo and starts a 60-second countdown, and the next
 * button then sends the typed code together with that serialNo. Users who already have a bound
 * card see locked, masked name and id fields, and their session values are sent instead.
 */
package com.talvenix.xzg.ui.buy;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.executor.FifoPriorityThreadPoolExecutor;
import com.talvenix.common.util.ActivityStack;
import com.talvenix.common.util.FundUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.TextHelper;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.Bank;
import com.talvenix.xzg.bean.BankCard;
import com.talvenix.xzg.bean.SendBankVerifyCode;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.bean.VerifyCode;
import com.talvenix.xzg.helper.IdCardFormatter;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.helper.RiskNoticeHelper;
import com.talvenix.xzg.listener.SimpleTextWatcher;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.ui.buy.presenter.VerifyCodeContract;
import com.talvenix.xzg.ui.buy.presenter.VerifyCodePresenter;
import com.talvenix.xzg.ui.user.settings.FirstTradePwdActivity;
import com.talvenix.xzg.widget.BankCardDialog;
import com.talvenix.xzg.widget.RemindDialog;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 关联银行卡
 */
public class RelevanceBankCardActivity extends BaseActivity<VerifyCodePresenter, AccountApi> implements VerifyCodeContract.VerifyCodeView {
    /**
     * Read as the customer name by buildVerifyRequest, and checked character by character in
     * setListeners while editable.
     */
    @Bind(R.id.edit_number)
    EditText mEditNumber;
    /**
     * Accepted at a length of 15 or 18 characters, and formatted by the IdCardFormatter built in
     * initViews.
     */
    @Bind(R.id.edit_id_card)
    EditText mEditIdCard;
    //银行卡号
    @Bind(R.id.edit_banknumber)
    EditText mEditBanknumber;
    //选择开户银行的弹框视图
    @Bind(R.id.edit_bank)
    EditText mEditBank;
    /**
     * Its checked state is one of the conditions in updateNextButtonState. onCreate pre-checks it
     * for users who already have a bound card.
     */
    @Bind(R.id.iv_check)
    CheckBox mCheckBox;
    /**
     * 勾选已阅读且同意服务协议
     */
    @Bind(R.id.tv_service)
    TextView mTvService;

    @Bind(R.id.ll_address)
    LinearLayout mLlAddress;
    @Bind(R.id.bt_next)
    Button mBtNext;

    @Bind(R.id.et_address)
    EditText mEtAddress;
    @Bind(R.id.iv_address_pt)
    ImageView mIvAddressPt;
    /**
     * 手机号
     */
    @Bind(R.id.edit_phone)
    EditText mEditPhone;
    @Bind(R.id.iv_clear1)
    ImageView mIvClear1;
    @Bind(R.id.edit_code)
    EditText mEditCode;
    /**
     * Disabled while a code request or countdown is running. It is re-enabled by showSendCodeError
     * or when the countdown reaches zero.
     */
    @Bind(R.id.tv_get_code)
    TextView mTvGetCode;
    @Bind(R.id.ll_type_next)
    LinearLayout mLlTypeNext;
    /**
     * Hidden in onCreate for users who already have a bound card.
     */
    @Bind(R.id.rl_cb_agree)
    RelativeLayout mRlCbAgree;
    /**
     * Filled in onStart from the session's resident type.
     */
    @Bind(R.id.tv_people)
    TextView mTvpeople;

    @Bind(R.id.rl_people_type)
    RelativeLayout mRlPeopleType;

    /**
     * Shown while the editable name is empty or holds a disallowed character.
     */
    @Bind(R.id.tv_error)
    TextView mTvError;
    //验证码发送协议
    private SendBankVerifyCode verifyRequest;
    //验证码倒计时
    private ScheduledExecutorService countdownExecutor;
    private BankCardDialog bankCardDialog;
    /**
     * The card digits with the display spaces stripped, kept by the card-number watcher and sent
     * as bankAcco.
     */
    private String bankCardNumber;
    /**
     * One flag per input, each set only by that input's watcher. All six must be true, together
     * with the checkbox, for bt_next to enable.
     */
    private boolean nameValid;
    private boolean bankNumberValid;
    private boolean idCardValid;
    private boolean bankNameValid;
    private boolean phoneValid;
    private boolean codeValid;
    /**
     * True when the name and id fields can be typed into. When false, the name and id watchers
     * accept any text and buildVerifyRequest takes these two values from the session.
     */
    private boolean inputEditable;
    /**
     * 请求接口的参数
     */
    private String customerName;
    private String idNumber;
    /**
     * The single request object reused for every send and every verify. The bank dialog sets the
     * bank id and name on it, and buildVerifyRequest fills in the rest and returns this same
     * instance.
     */
    private SendBankVerifyCode bankVerifyCode = new SendBankVerifyCode();
    /**
     * Seconds left before another code may be requested. It is changed only on the UI thread and
     * reset to 60 when it runs out.
     */
    private int countdownSeconds = 60;

    /**
     * Taken when bt_next is pressed so that both verify callbacks can report the elapsed
     * milliseconds.
     */
    private long startTime;
    /**
     * 传入的 KEY_WAY
     */
    private int keyWay;
    private IdCardFormatter idCardFormatter;
    /**
     * Empty until showSendCodeResult stores the id returned for the sent code. bt_next verifies
     * only when it is non-empty, so a code must have been sent first.
     */
    private String serialNo = "";
    private String successRegisterValue;//successRegisterKey 的值，转交给 FirstTradePwdActivity


    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_relevance_bank);
    }

    /**
     * Both the system back key and the title-bar back view go through confirmLeave, so either back
     * route asks for confirmation instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        confirmLeave();
    }

    final void onBackButtonClicked(View view) {
        confirmLeave();
    }

    @Override
    protected void setListeners() {
        mLlBack.setOnClickListener(this::onBackButtonClicked);
        mEditPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly 11 characters counts as a phone number; the content itself is not
                // checked here.
                if (s != null && s.length() == 11) {
                    phoneValid = true;
                    updateNextButtonState();
                } else {
                    phoneValid = false;
                    // A failing input disables the button directly. This matches what
                    // updateNextButtonState would decide, since the flag has just become false.
                    mBtNext.setEnabled(false);
                }
            }
        });
        mEditCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // More than five characters is required, so a six-character code is the shortest
                // accepted.
                codeValid = s.length() > 5;
                updateNextButtonState();
            }
        });
        // Ticking or unticking re-evaluates the button, because the checkbox is the only condition
        // not kept in a flag.
        mCheckBox.setOnCheckedChangeListener((button, isChecked) -> updateNextButtonState());

        mEditNumber.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With locked fields the displayed masked name is accepted as it is.
                if (!inputEditable) {
                    nameValid = true;
                    updateNextButtonState();
                } else {
                    // An empty editable name shows the error text as well as disabling the button.
                    if (s == null || s.length() == 0) {
                        mBtNext.setEnabled(false);
                        nameValid = false;
                        mTvError.setVisibility(View.VISIBLE);
                    } else {
                        boolean isname = true;
                        for (int i = 0; i < s.length(); i++) {
                            // Each character must pass isNameChar and, on KitKat and later, must
                            // not be an emoji. A '.' is accepted even when it fails those checks,
                            // so "Ann.Lee" passes when its letters are name characters.
                            boolean ischeck = StringUtils.isNameChar(s.charAt(i));
                            boolean isemoji = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? StringUtils.isEmoji(s.charAt(i)) : false;
                            if (!ischeck || isemoji) {
                                if (!(s.charAt(i) == '.')) {
                                    isname = false;
                                    break;
                                }
                            }
                        }
                        nameValid = isname;
                        if (isname) {
                            mTvError.setVisibility(View.GONE);
                            updateNextButtonState();
                        } else {
                            mTvError.setVisibility(View.VISIBLE);
                            mBtNext.setEnabled(false);
                        }
                    }
                }
            }
        });
        mEditBanknumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text counts as a card number; only its presence is checked.
                if (s == null || s.length() == 0) {
                    bankNumberValid = false;
                    mBtNext.setEnabled(false);
                } else {
                    bankNumberValid = true;
                    updateNextButtonState();
                    // 每四位插入一个空格，其余位置的空格丢弃
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        // Indexes 4, 9, 14 and so on are where a separator sits in formatted text,
                        // so the character there is kept even if it is a space, while at other
                        // indexes spaces are dropped. Whenever the builder reaches length 5, 10
                        // and so on up to 30 and its last char is not a space, a space is inserted
                        // before that char. Typing "12345" yields "1234 5".
                        if (i == 4 || i == 9 || i == 14 || i == 19 || i == 24 || i == 29 || i == 34) {
                            builder.append(s.charAt(i));
                            if (builder.length() == 5 || builder.length() == 10
                                    || builder.length() == 15 || builder.length() == 20
                                    || builder.length() == 25 || builder.length() == 30) {
                                if (builder.charAt(builder.length() - 1) != ' ') {
                                    builder.insert(builder.length() - 1, ' ');
                                }
                            }
                        } else {
                            if (s.charAt(i) != ' ') {
                                builder.append(s.charAt(i));
                                if (builder.length() == 5 || builder.length() == 10
                                        || builder.length() == 15 || builder.length() == 20
                                        || builder.length() == 25 || builder.length() == 30) {
                                    if (builder.charAt(builder.length() - 1) != ' ') {
                                        builder.insert(builder.length() - 1, ' ');
                                    }
                                }
                            }
                        }
                    }
                    // Rewriting only when the text differs stops recursion. setText fires this
                    // watcher again, and on that pass the text is already formatted, so it is left
                    // as it is.
                    if (!builder.toString().equals(s.toString())) {
                        // start + 1 is just past the changed character, and a space now at start
                        // shifts the caret right on insertion or left on deletion. Typing the
                        // fifth digit after "1234" gives start 4 and before 0, with a space at
                        // index 4 of "1234 5", so index becomes 6, the end of the text.
                        int index = start + 1;
                        if (builder.charAt(start) == ' ') {
                            if (before == 0) {
                                index++;
                            } else {
                                index--;
                            }
                        } else {
                            if (before == 1) {
                                index--;
                            }
                        }
                        mEditBanknumber.setText(builder.toString());
                        mEditBanknumber.setSelection(index);
                    }
                    // Stored without spaces so that the request gets plain digits such as "12345".
                    bankCardNumber = builder.toString().replaceAll(" ", "");
                }
            }
        });

        mEditBank.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) {
                    bankNameValid = false;
                    mBtNext.setEnabled(false);
                } else {
                    // The text is normally filled by the bank dialog's selection, and any
                    // non-empty value counts.
                    bankNameValid = true;
                    updateNextButtonState();
                }
            }
        });
        mEditIdCard.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A length of 15 or 18 counts as an id, and locked fields pass whatever their
                // length.
                if ((s != null && (s.length() == 15 || s.length() == 18)) || !inputEditable) {
                    idCardValid = true;
                    updateNextButtonState();
                } else {
                    mBtNext.setEnabled(false);
                    idCardValid = false;
                }
            }
        });
        // Registers focus tracking for the bank, card number, code, phone and name fields.
        TrackingEvents.attachFocusListener(this, mEditBank);
        TrackingEvents.attachFocusListener(this, mEditBanknumber);
        TrackingEvents.attachFocusListener(this, mEditCode);
        TrackingEvents.attachFocusListener(this, mEditPhone);
        TrackingEvents.attachFocusListener(this, mEditNumber);
    }

    /**
     * On confirm, if this is the only activity in ActivityStack, a service detail web page opens
     * with the user's risk level appended as a query parameter; otherwise the activity finishes.
     */
    private void confirmLeave() {
        new RemindDialog.RemindDialogBuilder(this)
                .setContent(getString(R.string.drop_next_operation))
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.sure))
                .setSubmitListener(new RemindDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(View view) {
                        if (ActivityStack.getStackSize() == 1) {
                            CommonWebViewActivity.startWebViewActivity(context, "服务详情", HTTPUrl.URL_SERVICE_XZG200 + "&risklevel=" + UserSession.getUserInfo().getXzgrisklevel(), false, false);
                        } else {
                            finish();
                        }
                    }
                }).showDialog();
    }

    /**
     * The single place that re-enables bt_next. All six flags and the checkbox must hold, and any
     * one false leaves it disabled.
     */
    final void updateNextButtonState() {
        if (nameValid && bankNumberValid && bankNameValid && idCardValid && phoneValid && codeValid && mCheckBox.isChecked()) {
            mBtNext.setEnabled(true);
        } else {
            mBtNext.setEnabled(false);
        }
    }


    /**
     * Runs each time the screen becomes visible, including after returning from
     * PeopleTypeSelectActivity, so the label follows the session's resident type. "0" and "1" pick
     * their own strings, and any other or blank value falls to china_other_people.
     */
    @Override
    public void onStart() {
        super.onStart();
        UserInfo userInfo = UserSession.getUserInfo();
        if (!StringUtils.isBlank(userInfo.getForeignerinfo().getResidenttype()) && "0".equals(userInfo.getForeignerinfo().getResidenttype())) {
            mTvpeople.setText(getString(R.string.china_people));
        } else if (!StringUtils.isBlank(userInfo.getForeignerinfo().getResidenttype()) && "1".equals(userInfo.getForeignerinfo().getResidenttype())) {
            mTvpeople.setText(getString(R.string.no_china_people));
        } else {
            mTvpeople.setText(getString(R.string.china_other_people));
        }
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("关联银行卡");
        setTitle("关联银行卡");
        // Both extras are only passed on. successRegisterValue goes to FirstTradePwdActivity, and
        // keyWay goes to the following screens, with 0 when the extra is absent.
        successRegisterValue = getIntent().getStringExtra("successRegisterKey");
        keyWay = getIntent().getIntExtra("KEY_WAY", 0);

        // The dialog starts loading bank cards here, so the list is ready when edit_bank or
        // rly_bank_item is tapped.
        bankCardDialog = new BankCardDialog(this, 2);
        bankCardDialog.loadBankCards();
        bankCardDialog.setSelectionListener(new BankCardDialog.SelectionListener() {
            @Override
            public void onBankSelected(Bank bank) {
                // The cast expects the dialog to deliver BankCard instances. Setting the bank text
                // fires its watcher and marks bankNameValid. The bank id and name go straight onto
                // the shared request object.
                BankCard card = (BankCard) bank;
                mEditBank.setText(card.getBnk_nm());
                bankVerifyCode.setBankId(card.getBank_id());
                bankVerifyCode.setBankNm(card.getBnk_nm());
            }

            @Override
            public void onCardLoaded(Bank bank) {
            }

            @Override
            public void onFailed(String msg) {
            }
        });


        idCardFormatter = new IdCardFormatter(mEditIdCard);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
        if (!UserSession.hasTradePassword()) {
            Intent tradePwdIntent = new Intent(this, FirstTradePwdActivity.class);
            tradePwdIntent.putExtra("KEY_WAY", keyWay);
            startActivity(tradePwdIntent);
        } else {
            if (keyWay == 100) {
                Navigator.startServiceFlow(this);
            }
        }
    }

    @OnClick({R.id.tv_service, R.id.bt_next, R.id.tv_get_code, R.id.rly_bank_item, R.id.edit_bank, R.id.rl_people_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_service:
                //服务协议
                TrackingEvents.reportAgreementDetail(this, mTvService.getText().toString());
                CommonWebViewActivity.startWebViewActivity(this, "星河基金组合服务协议", HTTPUrl.NEW_ACCOUNT);
                break;
            case R.id.bt_next:

                // startTime is taken even if nothing is sent afterwards, so it reflects the latest
                // press.
                startTime = System.currentTimeMillis();
                String code = TextHelper.getText(mEditCode);
                verifyRequest = buildVerifyRequest();
                TrackingEvents.reportSubmitBindBank(bankVerifyCode.getBankNm());
                // Nothing is sent without a complete request and a serialNo from a successful code
                // send.
                if (verifyRequest != null && !TextUtils.isEmpty(serialNo)) {
                    getPresenter().verifyCode(code, serialNo);
                    showProgressDialog();
                }
                break;
            case R.id.tv_get_code:
                //验证码的请求，构建所需的需求协议
                verifyRequest = buildVerifyRequest();
                if (verifyRequest != null) {
                    getPresenter().sendBankVerifyCode(verifyRequest);
                    // Stays disabled until showSendCodeError re-enables it or until the countdown
                    // started by showSendCodeResult ends.
                    mTvGetCode.setEnabled(false);
                    showProgressDialog();
                }
                break;
            case R.id.rly_bank_item:
            case R.id.edit_bank:
                bankCardDialog.show();
                break;
            case R.id.rl_people_type:
                startActivity(new Intent(RelevanceBankCardActivity.this, PeopleTypeSelectActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 填写不完整时提示并返回 null
     */
    private SendBankVerifyCode buildVerifyRequest() {
        // For users with a bound card the fields hold only masked text, so the real name and id
        // come from the session instead, unless the fields were reopened for editing.
        if (StringUtils.toInt(UserSession.getUserInfo().getBindbankmount()) >= 1 && !inputEditable) {
            // 获取用户的相关信息
            customerName = UserSession.getUserInfo().getCustname();
            idNumber = UserSession.getUserInfo().getIdno();
        } else {
            // 获取用户的相关信息
            customerName = TextHelper.getText(mEditNumber);
            idNumber = TextHelper.getText(mEditIdCard);
        }
        // This is the space-free copy kept by the card watcher, not the text shown in the field.
        String bankAcco = bankCardNumber;

        // An empty address field falls back to the address saved in the session.
        String address = StringUtils.isEmpty(TextHelper.getText(mEtAddress)) ? UserSession.getUserInfo().getAddr() : TextHelper.getText(mEtAddress);
        String bankNm = TextHelper.getText(mEditBank);
        String mobileNo = TextHelper.getText(mEditPhone);
        // The checks run in the order name, id, card, bank, phone, and the method returns null at
        // the first empty value.
        if (TextHelper.showIfEmpty(customerName, "请填写姓名")) {
            return null;
        }
        if (TextHelper.showIfEmpty(idNumber, "请填写身份证号")) {
            return null;
        }
        if (TextHelper.showIfEmpty(bankAcco, "请填写银行卡号")) {
            return null;
        }
        if (TextHelper.showIfEmpty(bankNm, "请选择开户银行")) {
            return null;
        }
        if (TextHelper.showIfEmpty(mobileNo, "请填写正确的手机号")) {
            return null;
        }

        // The same bankVerifyCode instance is filled and returned on every call. The bank id and
        // name set by the dialog therefore travel with it, and verifyRequest and bankVerifyCode
        // refer to one object.
        bankVerifyCode.setIdno(idNumber);
        bankVerifyCode.setName(customerName);
        bankVerifyCode.setBankAcco(bankAcco);
        bankVerifyCode.setAddr(address);
        bankVerifyCode.setMobileNo(mobileNo);
        return bankVerifyCode;
    }

    /**
     * Replaces any running countdown with a single-thread scheduler that ticks once a second,
     * starting now.
     */
    private void startCountdown() {
        stopCountdown();
        countdownExecutor = new ScheduledThreadPoolExecutor(1, new FifoPriorityThreadPoolExecutor.DefaultThreadFactory());
        countdownExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Ticks run on the scheduler thread, so the update is posted to the UI thread,
                // where views may be changed. countdownSeconds is therefore only touched on that
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The first tick fires at once, so the label shows 59 immediately. After
                        // 59 more ticks the count reaches 0; the timer then stops, the count
                        // resets to 60, and the view is re-enabled with the reload text.
                        countdownSeconds--;
                        if (countdownSeconds <= 0) {
                            stopCountdown();
                            countdownSeconds = 60;
                            mTvGetCode.setText(R.string.sms_reload);
                            mTvGetCode.setEnabled(true);
                        } else {
                            mTvGetCode.setText(String.format("已发送%d秒", countdownSeconds));
                        }
                    }
                });
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    @Override
    protected void onDestroy() {
        // Stops the scheduler so that no further ticks are scheduled after the activity is
        // destroyed.
        stopCountdown();
        super.onDestroy();
    }

    private void stopCountdown() {
        if (countdownExecutor != null) {
            // shutdown cancels the remaining periodic runs. Nulling the field makes repeated calls
            // do nothing and lets startCountdown create a fresh scheduler.
            countdownExecutor.shutdown();
            countdownExecutor = null;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A positive bound-card count locks the name and id fields and shows them masked from the
        // session. It also hides the agreement row and pre-ticks the checkbox, so that condition
        // of updateNextButtonState is already met.
        if (StringUtils.toInt(UserSession.getUserInfo().getBindbankmount()) >= 1) {
            mEditIdCard.setEnabled(false);
            mEditNumber.setEnabled(false);
            mRlCbAgree.setVisibility(View.GONE);
            mCheckBox.setChecked(true);
            mEditNumber.setText(FundUtils.maskName(UserSession.getUserInfo().getCustname()));
            mEditNumber.setTextColor(getResources().getColor(R.color._333333));
            mEditIdCard.setText(StringUtils.mask(UserSession.getUserInfo().getIdno(), 8, 1, 1));
            mEditIdCard.setTextColor(getResources().getColor(R.color._333333));
            // inputEditable is assigned after the setText calls above, so it is still false while
            // they run; any attached watcher then treats name and id as valid without the
            // character and length checks. It becomes true when the stored name or id masks to
            // empty.
            inputEditable = mEditNumber.length() == 0 || mEditIdCard.length() == 0;
            // An id whose masked form starts with "V" reopens both fields for editing, and the
            // typed values are then checked and sent.
            if (mEditIdCard.getText().toString().startsWith("V")) {
                mEditIdCard.setEnabled(true);
                mEditNumber.setEnabled(true);
                inputEditable = true;
            }
        } else {
            // Without a bound card, both fields are typed in and validated by their watchers.
            mEditIdCard.setEnabled(true);
            mEditNumber.setEnabled(true);
            inputEditable = true;
        }
    }

    @Override
    public void showVerifyResult(VerifyCode result) {
        closeProgressDialog();
        ToastUtils.showToast("关联银行卡成功");
        // Reports the time since bt_next was pressed.
        TrackingEvents.reportPagePerformance(getTitle(), getTitle(), getClass().getSimpleName(), System.currentTimeMillis() - startTime);

        UserInfo userInfo = UserSession.getUserInfo();
        // resetCustSt runs only when the session reports no bound card yet, which is checked
        // before the count is raised.
        if (!userInfo.isBindCard()) {
            UserSession.resetCustSt();
        }
        // The verified name, address and id are copied from the sent request into the session user
        // info.
        userInfo.setCustname(verifyRequest.getName());
        userInfo.setAddr(verifyRequest.getAddr());
        userInfo.setIdno(verifyRequest.getIdno());
        // The new count is getBindBankCount plus one, so 0 becomes "1". onCreate reads this value
        // on a later visit to lock the name and id fields.
        userInfo.setBindbankmount(String.valueOf(UserSession.getBindBankCount() + 1));
        UserSession.saveFullUserInfo(userInfo);
        // The screen finishes before the next one starts. Without a trade password the user goes
        // to FirstTradePwdActivity with the entry extras. A blank address, or a resident type that
        // is blank or "9", leads to RelevancePeopleInfoActivity. Otherwise a keyWay of 100 starts
        // the service flow.
        finish();
        if (!UserSession.hasTradePassword()) {
            Intent intent = new Intent(this, FirstTradePwdActivity.class);

            intent.putExtra("KEY_WAY", keyWay);
            intent.putExtra("relevanceBankKey", "relevanceBankKey");
            intent.putExtra("successRegisterKey", successRegisterValue);
            startActivity(intent);
        } else {
            if (StringUtils.isBlank(UserSession.getAddress()) || "9".equals(UserSession.getUserInfo().getForeignerinfo().getResidenttype()) || StringUtils.isBlank(UserSession.getUserInfo().getForeignerinfo().getResidenttype())) {
                Intent intent = new Intent(this, RelevancePeopleInfoActivity.class);
                intent.putExtra("KEY_WAY", keyWay);
                startActivity(intent);

            } else {
                if (keyWay == 100) {
                    Navigator.startServiceFlow(this);
                }
            }
        }
    }

    @Override
    public void showVerifyError(String error) {
        closeProgressDialog();
        // Errors are shown in a dialog and timed against startTime in the same way as a success.
        RiskNoticeHelper.showTwoButtonDialog(context, null, error, getString(R.string.sure), null);
        TrackingEvents.reportPagePerformance(getTitle(), getTitle(), getClass().getSimpleName(), System.currentTimeMillis() - startTime);
    }

    @Override
    public void showSendCodeResult(SendBankVerifyCode result) {
        closeProgressDialog();
        // serialNo ties the later verify call to this sent code; until it is set, bt_next sends
        // nothing.
        serialNo = result.getSerialno();
        TrackingEvents.reportGetBankCode(verifyRequest.getBankNm(), "获取成功", true);
        startCountdown();
    }

    @Override
    public void showSendCodeError(String error) {
        closeProgressDialog();
        ToastUtils.showToast(error);
        TrackingEvents.reportGetBankCode(verifyRequest.getBankNm(), error, false);
        // Re-enabling lets the user retry, and no countdown runs after a failed send.
        mTvGetCode.setEnabled(true);
    }
}
