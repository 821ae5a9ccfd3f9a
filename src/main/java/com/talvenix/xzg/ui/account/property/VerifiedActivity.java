/*
 * Runs the real-name verification step. The user enters a name and an ID number, each keystroke
 * revalidates its field, and the next button is enabled only when both pass. Values saved by an
 * earlier submit are read from account preferences and shown masked; while a field still shows
 * exactly its mask, the saved real value stands in for it. Submitting stores both values, opens
 * AddBankcardActivity and arms returnedFromBankcard, so each return from that page raises
 * attemptCount. Listener classes built with create(this) route clicks back to the package-private
 * final methods.
 */
package com.talvenix.xzg.ui.account.property;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.talvenix.common.event.MessageEvent;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.helper.IdCardValidator;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.helper.PhoneUtils;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.listener.SimpleTextWatcher;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.LeadActivity;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.ui.user.account.RegisterActvity;
import com.talvenix.xzg.widget.RemindDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实名认证页
 */
public class VerifiedActivity extends BaseActivity {

    /**
     * Assigned directly by VerifiedActivity$$ViewBinder, so these fields must stay non-private and
     * keep their names and types.
     */
    @Bind(R.id.tv_step1)
    TextView mTvStep1;
    @Bind(R.id.tv_step2)
    TextView mTvStep2;
    @Bind(R.id.tv_step2_label)
    TextView mTvStep2Label;
    @Bind(R.id.tv_line)
    TextView mTvLine;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.tv_id_card)
    TextView mTvIdCard;
    @Bind(R.id.et_id_num)
    EditText mEtIdNum;
    @Bind(R.id.tv_helper)
    TextView mTvHelper;
    @Bind(R.id.tv_name_error)
    TextView mTvNameError;
    @Bind(R.id.tv_ic_error)
    TextView mTvIcError;
    @Bind(R.id.btn_next)
    TextView mBtnNext;
    @Bind(R.id.bt_x1)
    ImageView mBtX1;
    @Bind(R.id.bt_x2)
    ImageView mBtX2;

    /**
     * Both flags are recomputed on every keystroke. updateNextButton enables the next button only
     * when both are true.
     */
    private boolean nameValid;
    private boolean idNumValid;

    /**
     * Effective inputs read on submit: the typed text, or the saved real value when the field
     * still holds its mask.
     */
    private String name;
    private String idNum;
    private String savedName;
    private String savedIdNum;
    /**
     * Set only when a saved value exists; the watchers read them only after checking that the
     * saved value is non-empty.
     */
    private String maskedName;
    private String maskedIdNum;
    /**
     * -1 when the KEY_WAY extra is absent; passed on unchanged to AddBankcardActivity.
     */
    private int keyWay;
    /**
     * When it equals LeadActivity's simple name, skipping finishes without opening the risk test
     * page.
     */
    private String leadToBuy;

    private String serviceId;
    private String customization;
    private String operation;
    private String fromPage;

    @Bind(R.id.ll_verified_top)
    FrameLayout mLlVerifiedTop;

    @Bind(R.id.iv_questtion)
    ImageView mIvQuesttion;

    /**
     * Set after a submit opens the bank card page; the next onStart treats itself as a return from
     * there.
     */
    private boolean returnedFromBankcard;
    /**
     * Starts at 1 and grows by one per return. For example, submit, come back and submit again
     * passes 2.
     */
    private int attemptCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; closeSelf receives events only between the two
        // calls.
        EventBus.getDefault().register(this);

        // Colors the part of the helper text matching R.string.phone_num with the app theme color.
        mTvHelper.setText(StringUtils.highlightText(mTvHelper.getText().toString(), getString(R.string.phone_num), TApplication.themeColor));
    }

    @Override
    public void onStart() {
        super.onStart();

        // 记录尝试认证次数的计数
        if (returnedFromBankcard) {
            // Only a start that follows a submit counts. Clearing the flag afterwards keeps later
            // starts, such as coming back from the home screen, from counting again.
            TrackingEvents.reportStartAuthenticateIdentity(
                    "关联银行卡", AddBankcardActivity.class.getSimpleName(), "返回");
            attemptCount += 1;
        }
        returnedFromBankcard = false;
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_verified);
    }

    @Override
    protected void setListeners() {
        mEtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                name = s.toString();
                // A prefilled mask would fail validation, so while the field shows exactly
                // maskedName the saved real name is validated and submitted instead. Editing even
                // one character drops the saved value.
                if (!TextUtils.isEmpty(savedName) && maskedName.equals(name)) {
                    name = savedName;
                }
                // Empty is invalid. Otherwise every character must be a Chinese character that is
                // not Chinese punctuation, or '.'. The first character that is neither stops the
                // loop with nameValid false.
                nameValid = !TextUtils.isEmpty(name);
                for (int i = 0; i < name.length(); i++) {
                    char c = name.charAt(i);
                    boolean generalCjkPunct = false;
                    // Below KitKat the punctuation check is skipped, so any character
                    // isChineseChar accepts passes there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        generalCjkPunct = StringUtils.isChinesePunctuation(c);
                    }
                    boolean cjk = StringUtils.isChineseChar(c) && !generalCjkPunct;
                    boolean dot = cjk || c == '.';
                    if (!dot) {
                        nameValid = false;
                        break;
                    }
                }

                // 空输入不提示错误
                boolean noError = nameValid || TextUtils.isEmpty(name);

                // While the name is invalid, the field carries the visible error text under
                // R.id.error_info. The tag is cleared once the name is valid or empty.
                if (!noError) {
                    mEtName.setTag(R.id.error_info, mTvNameError.getText());
                } else {
                    mEtName.setTag(R.id.error_info, null);
                }

                mTvNameError.setVisibility(noError ? View.GONE : View.VISIBLE);

                updateNextButton();
                // Follows the raw text s, not name, so the clear button also shows while the field
                // holds the mask.
                mBtX1.setVisibility(s.length() != 0 ? View.VISIBLE : View.GONE);
            }
        });

        mBtX1.setOnClickListener(VerifiedClickListener.create(this));
        mBtX2.setOnClickListener(VerifiedClearIdNumClickListener.create(this));
        mTvHelper.setOnClickListener(VerifiedCallPhoneClickListener.create(this));

        mEtIdNum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                idNum = s.toString();
                // Same mask substitution as for the name: an unchanged maskedIdNum means the saved
                // ID number is validated and used.
                if (!TextUtils.isEmpty(savedIdNum) && maskedIdNum.equals(idNum)) {
                    idNum = savedIdNum;
                }
                // Empty input hides the error below but does not make idNumValid true; only
                // IdCardValidator sets it.
                idNumValid = IdCardValidator.isValidIdCard(idNum);

                // 空输入不提示错误
                boolean noError = idNumValid || TextUtils.isEmpty(idNum);

                mTvIcError.setVisibility(noError ? View.GONE : View.VISIBLE);

                updateNextButton();
                mBtX2.setVisibility(s.length() != 0 ? View.VISIBLE : View.GONE);

                if (!noError) {
                    mEtIdNum.setTag(R.id.error_info, mTvIcError.getText());
                } else {
                    mEtIdNum.setTag(R.id.error_info, null);
                }
            }
        });

        mBtnNext.setOnClickListener(VerifiedSubmitClickListener.create(this));
        mTxtRight.setOnClickListener(VerifiedSkipClickListener.create(this));
        mLlBack.setOnClickListener(VerifiedCancelClickListener.create(this));

        // Read after both watchers are attached, so the setText calls below run them and compute
        // validity and the button state for the prefilled values.
        savedName = PreferenceHelper.getAccountString(context, "spUserName", null);
        savedIdNum = PreferenceHelper.getAccountString(context, "spUserIcNumber", null);

        keyWay = intent.getIntExtra("KEY_WAY", -1);
        fromPage = intent.getStringExtra("from");

        if (!TextUtils.isEmpty(savedName)) {
            // maskedName is assigned before setText because the watcher fires inside setText and
            // compares the text against it.
            maskedName = StringUtils.mask(savedName, 2, 0, 1);
            mEtName.setText(maskedName);
            mEtName.setSelection(maskedName.length());
        }
        // The length check keeps length - 2 positive; for an 18-character ID number the mask call
        // receives 16.
        if (!TextUtils.isEmpty(savedIdNum) && savedIdNum.length() > 2) {
            maskedIdNum = StringUtils.mask(savedIdNum,
                    savedIdNum.length() - 2, 1, 1);
            mEtIdNum.setText(maskedIdNum);
            mEtIdNum.setSelection(maskedIdNum.length());
        }

        // Focus starts on the name field even when both fields were prefilled.
        mEtName.requestFocus();

        mIvQuesttion.setOnClickListener(VerifiedAttentionClickListener.create(this));

    }

    /**
     * Setting empty text runs the watcher, which clears name, sets nameValid false, hides the
     * error, disables the next button and hides the clear button.
     */
    final void clearName(View view) {
        mEtName.setText("");
    }

    final void clearIdNum(View view) {
        mEtIdNum.setText("");
    }

    /**
     * The dialog's cancel button reaches trackCallServiceCancelled through VerifiedDialogListener;
     * its submit goes to VerifiedCallServiceSubmitListener.
     */
    final void onCallPhoneClick(View view) {
        new RemindDialog.RemindDialogBuilder(context)
                .setContent(context.getResources().getString(R.string.call_phone_title))
                .setSubmitText(context.getString(R.string.call_phone))
                .setSubmitListener(VerifiedCallServiceSubmitListener.create(this))
                .setCancelListener(VerifiedDialogListener.create(this))
                .showDialog();
    }

    final void dialServicePhone(View view) {
        PhoneUtils.dialDefaultNumber(this);
    }

    final void trackCallServiceCancelled(View view) {
        TrackingEvents.reportContactCustomerService(false, VerifiedActivity.class.getSimpleName(), getTitle());
    }

    /**
     * Only the ID number is rechecked here; for the name, submit relies on the next button being
     * disabled while nameValid is false.
     */
    final void onSubmitClick(View v) {

        if (!IdCardValidator.isValidIdCard(idNum)) {
            ToastUtils.showToastOnAnyThread("身份证号输入有误");
            return;
        }

        // 保存用户名和身份证号，用于自动填充
        PreferenceHelper.putAccountString(context, "spUserName", name);
        // Stored before navigating, so a later visit shows them masked in the fields.
        PreferenceHelper.putAccountString(context, "spUserIcNumber", idNum);

        // 记录“尝试认证”行为
        TrackingEvents.reportFinishAuthenticateIdentity(name, idNum);

        // 跳转“关联银行卡”页面
        Navigator.openAddBankcardActivity(
                context,
                name, keyWay, idNum, mBtnNext.getText().toString(),
                attemptCount, leadToBuy,
                serviceId, customization, operation);

        // Set after the new page is opened, so the onStart that runs when the user comes back
        // increments attemptCount.
        returnedFromBankcard = true;

    }

    // 跳过-跳转到风险测试
    final void onSkipClick(View view) {
        // The risk test URL carries the customer number, and RegisterActvity's simple name as
        // from.
        String url = HTTPUrl.URL_RISK_QUESTION_TEST + "&mctcustno=" + UserSession.getMctCustNo()
                + "&from=" + RegisterActvity.class.getSimpleName();
        // When leadToBuy is LeadActivity's simple name, no web page opens and nothing is tracked;
        // finish runs in both cases.
        if (!LeadActivity.class.getSimpleName().equals(leadToBuy)) {
            CommonWebViewActivity.startWebViewActivity(this, getString(R.string.make_serve), url);
            TrackingEvents.reportClickContent(getTitle(), "跳过");
        }
        finish();
    }

    /**
     * The back button and the system back key both go through showDiscardDialog instead of
     * finishing at once.
     */
    final void onCancelClick(View view) {
        showDiscardDialog();
    }

    final void onAttentionClick(View view) {
        TrackingEvents.reportClickContent(getTitle(), getString(R.string.attention));
        new RemindDialog.RemindDialogBuilder(this)
                .useSingleButton()
                .setSubmitText(getString(R.string.i_know))
                .setContent(getString(R.string.verified_name))
                .showDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These AddBankcardActivity statics outlive its instances. Clearing them when this page
        // ends means a later flow starts with no cached card number, verification code or phone.
        AddBankcardActivity.cachedCardNum = null;
        AddBankcardActivity.cachedVerifyCode = null;
        AddBankcardActivity.cachedPhone = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeSelf(MessageEvent event) {
        // Any other code is ignored and the page stays open.
        if (event.code == 30004 ) {//关闭消息
            finish();
        }
    }

    private void updateNextButton() {
        boolean enable = nameValid && idNumValid;
        mBtnNext.setEnabled(enable);
    }

    @Override
    protected void initViews() {
        leadToBuy = intent.getStringExtra("lead_to_buy");

        serviceId = intent.getStringExtra("serviceId");
        customization = intent.getStringExtra("customization");
        operation = intent.getStringExtra("operation");

        mTvLine.setBackgroundColor(getResources().getColor(R.color.hint));
        mTvStep2.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_round_text_third));
        mTvTitle.setText("实名认证");
        setTitle("实名认证");

        TrackingEvents.attachFocusListener(this, mEtName);
        TrackingEvents.attachFocusListener(this, mEtIdNum);
    }

    @Override
    public void onBackPressed() {
        showDiscardDialog();
    }

    private void showDiscardDialog() {
        new RemindDialog.RemindDialogBuilder(context)
                .setContent("是否确认放弃本次操作")
                .setSubmitListener(VerifiedDiscardSubmitListener.create(this))
                .showDialog();
    }

    /**
     * Finishes at once with no dialog, unlike onCancelClick.
     */
    final void onBackClick(View view) {
        finish();
    }
}
