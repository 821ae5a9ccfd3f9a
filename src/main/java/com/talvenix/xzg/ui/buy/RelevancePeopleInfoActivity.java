/*
 * Shows and sends a form for resident type, tax-payer details, writer and address. Initial values
 * are taken from the session user's foreigner info. Each choice field keeps two things in step:
 * the label shown and a code, a string for sending plus an int that preselects the next dialog.
 * PeopleTypeDialog and BottomListDialog callbacks update that pair, and the btn_next click checks
 * the address and the accuracy checkbox before submitInfo hands a PeopleTypeInfo to the presenter.
 * On success the address and info are saved to UserSession, and the activity routes to a buy flow,
 * a web detail page or the service flow before it finishes. A separate FundServePresenterImpl
 * looks up the service by serviceId, and onLoaded receives the result.
 */
package com.talvenix.xzg.ui.buy;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.TextHelper;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.api.AipRequests;
import com.talvenix.xzg.bean.BottomBean;
import com.talvenix.xzg.bean.FundServeInfo;
import com.talvenix.xzg.bean.PeopleTypeInfo;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.helper.BottomListDialog;
import com.talvenix.xzg.helper.DeviceHelper;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.account.property.FundServeContract;
import com.talvenix.xzg.ui.account.property.presenter.FundServePresenterImpl;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.ui.buy.presenter.PeopleTypeContract;
import com.talvenix.xzg.ui.buy.presenter.PeopleTypePresenter;
import com.talvenix.xzg.widget.PeopleTypeDialog;
import com.talvenix.xzg.widget.RemindDialog;
import com.talvenix.xzg.widget.RemindDialog2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Form for completing the tax-resident declaration and the address before a buy or service flow.
 * Submission goes through the PeopleTypePresenter, and onPeopleTypeSubmitted and showPeopleTypeError are its
 * success and failure callbacks. onLoaded receives the fund service looked up by serviceId.
 */
public class RelevancePeopleInfoActivity extends BaseActivity<PeopleTypePresenter, AccountApi> implements FundServeContract.FundServeCallback, PeopleTypeContract.PeopleTypeView {
    /**
     * Clickable row that opens typeDialog; its click also starts the timing for the dismiss
     * report.
     */
    @Bind(R.id.ll_type_next)
    LinearLayout mLlTypeNext;
    @Bind(R.id.edit_address)
    EditText mEditAddress;
    @Bind(R.id.btn_next)
    Button mBtnNext;
    @Bind(R.id.tv_people)
    TextView mTvPeople;
    private BottomListDialog typeDialog;
    private List<String> typeOptions;
    private PeopleTypeDialog peopleTypeDialog;
    /**
     * Index into typeOptions (0, 1 or 2). It starts at -1, and loadResidentType sets it to 0–2
     * during initViews, so it is never -1 by the time submitInfo reads it.
     */
    private int residentType = -1;
    /**
     * Created once in loadResidentType and filled again on every submit. It is the object saved to
     * UserSession when the server accepts the submission.
     */
    private PeopleTypeInfo peopleInfo;
    /**
     * Taken from the session in loadResidentType and read by fillForm to prefill the form.
     */
    private UserInfo.ForeignerInfo foreignerInfo;
    /**
     * Time in milliseconds when typeDialog was last shown. onTypeDialogDismiss subtracts it to
     * report how long the dialog stayed open.
     */
    private long startTime;
    @Bind(R.id.lly_peopletype_select)
    LinearLayout mLlyPeopletypeSelect;
    @Bind(R.id.lly_address_select)
    LinearLayout mLlyAddressSelect;
    @Bind(R.id.tv_address_label)
    TextView mTvAddressLabel;
    @Bind(R.id.tv_type_label)
    TextView mTvTypeLabel;
    @Bind(R.id.iv_next)
    ImageView mIvNext;
    @Bind(R.id.tv_name)
    EditText mTvName;
    @Bind(R.id.tv_name2)
    EditText mTvName2;
    @Bind(R.id.tv_brithday)
    TextView mTvBrithday;
    @Bind(R.id.ll_birthday)
    LinearLayout mLlBirthday;
    @Bind(R.id.tv_address_common)
    EditText mTvAddressCommon;
    @Bind(R.id.tv_brithday_chinese)
    EditText mTvBrithdayChinese;
    @Bind(R.id.tv_brithday_english)
    EditText mTvBrithdayEnglish;
    @Bind(R.id.ll_user_info)
    LinearLayout mLlUserInfo;
    @Bind(R.id.tv_tax)
    TextView mTvTax;
    @Bind(R.id.ll_tax_next)
    LinearLayout mLlTaxNext;
    @Bind(R.id.rl_tax_next)
    RelativeLayout mRlTaxNext;
    @Bind(R.id.deliver_number)
    View mDeliverNumber;
    @Bind(R.id.tv_country)
    EditText mTvCountry;
    @Bind(R.id.ll_tax_item_country)
    LinearLayout mLlTaxItemCountry;
    @Bind(R.id.deliver_country)
    View mDeliverCountry;
    @Bind(R.id.textView3)
    TextView mTextView3;
    @Bind(R.id.et_tax_num)
    EditText mEtTaxNum;
    @Bind(R.id.ll_tax_item_num)
    LinearLayout mLlTaxItemNum;
    @Bind(R.id.tv_tax_no_reason_type)
    TextView mTvTaxNoReasonType;
    @Bind(R.id.ll_tax_no_reason_type)
    LinearLayout mLlTaxNoReasonType;
    @Bind(R.id.rl_tax_no_reason_type)
    RelativeLayout mRlTaxNoReasonType;
    @Bind(R.id.tv_tax_no_reason)
    EditText mTvTaxNoReason;
    @Bind(R.id.ll_set_no_tax_reason)
    LinearLayout mLlSetNoTaxReason;
    @Bind(R.id.ll_pay_taxes)
    LinearLayout mLlPayTaxes;
    @Bind(R.id.tv_tax_no)
    TextView mTvTaxNo;
    @Bind(R.id.ll_tax_next_no)
    LinearLayout mLlTaxNextNo;
    @Bind(R.id.rl_tax_next_no)
    RelativeLayout mRlTaxNextNo;
    @Bind(R.id.ll_pay_taxes_no)
    LinearLayout mLlPayTaxesNo;
    @Bind(R.id.tv_self)
    TextView mTvSelf;
    @Bind(R.id.ll_is_self)
    LinearLayout mLlIsSelf;
    @Bind(R.id.rl_is_self)
    RelativeLayout mRlIsSelf;
    @Bind(R.id.ll_identity)
    LinearLayout mLlIdentity;
    @Bind(R.id.cbx_protocol_check)
    CheckBox mCbxProtocolCheck;
    @Bind(R.id.ll_china_see_or_not)
    LinearLayout mLlChinaSeeOrNot;
    @Bind(R.id.activity_change_phone)
    ScrollView mActivityChangePhone;
    /**
     * String values sent to the server: canProvideValue is "1" when a taxpayer id can be given and
     * "0" when not. noReasonValue and writerValue use "0"/"1" in the same way.
     */
    private String canProvideValue;
    private String noReasonValue;
    private String writerValue;
    /**
     * The int copies of those codes, handed to PeopleTypeDialog.updateForType when the matching
     * dialog is opened again. The setters in this class update each int together with its string.
     */
    private int taxCode;
    private int noReasonCode;
    private int selfCode;
    /**
     * Label of the last reason picked in the no-reason dialog. It stays null until the user picks
     * one, and fillForm does not set it.
     */
    private String noReasonText;
    private int entryWay;
    private String leadToBuy;
    private String customization;
    private String serviceId;
    /**
     * serviceInfo and serviceType are filled only by onLoaded; if the lookup fails they remain
     * null.
     */
    private FundServeInfo serviceInfo;
    private String serviceType;
    private String operation;


    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_reserved_peopletype_address);
        setTitle("完善信息");
    }

    @Override
    protected void setListeners() {
    }

    /**
     * The picked index becomes residentType directly. Index 0 hides mLlChinaSeeOrNot and any other
     * index shows it. For example, picking the third option stores 2, which submitInfo later sends
     * as "2".
     */
    void selectPeopleType(int i) {
        mTvPeople.setText(typeOptions.get(i));
        mLlChinaSeeOrNot.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
        residentType = i;
        typeDialog.dismiss();
    }

    /**
     * Copies the stored foreigner info into the fields, then turns each flag into a label and a
     * code. canprovidetaxpayeridno "1" gives ok/"1"; anything else, including empty, gives
     * not/"0". failprovidereason that is empty or "0" gives reason1/"0" and hides the free-text
     * row; any other value gives reason2/"1" and shows it. writer "0" gives myself/"0"; anything
     * else gives other_people/"1".
     */
    private void fillForm() {
        StringUtils.initEditText(mTvName);
        StringUtils.initEditText(mTvName2);
        StringUtils.initEditText(mTvAddressCommon);
        StringUtils.initEditText(mTvBrithdayChinese);
        StringUtils.initEditText(mTvBrithdayEnglish);
        StringUtils.initEditText(mTvCountry);
        StringUtils.initEditText(mEtTaxNum);
        StringUtils.initEditText(mTvTaxNoReason);
        mTvName.setText(foreignerInfo.getSurname());
        mTvName2.setText(foreignerInfo.getFirstname());
        mTvAddressCommon.setText(foreignerInfo.getPermanentaddress());
        mTvBrithdayChinese.setText(foreignerInfo.getBirthplacechinese());
        mTvBrithdayEnglish.setText(foreignerInfo.getBirthplaceenglish());
        mTvCountry.setText(foreignerInfo.getTaxpayercountry());
        mEtTaxNum.setText(foreignerInfo.getTaxpayeridno());
        mTvTaxNoReason.setText(foreignerInfo.getFailprovidedesc());
        if (!StringUtils.isEmpty(foreignerInfo.getCanprovidetaxpayeridno()) && foreignerInfo.getCanprovidetaxpayeridno().equals("1")) {
            mTvTax.setText(getString(R.string.ok));
            canProvideValue = "1";
        } else {
            mTvTax.setText(getString(R.string.not));
            canProvideValue = "0";
        }
        if (!StringUtils.isEmpty(foreignerInfo.getFailprovidereason()) && foreignerInfo.getFailprovidereason().equals("0")) {
            mTvTaxNoReasonType.setText(getString(R.string.people_tax_no_reason1));
            noReasonValue = "0";
            mLlSetNoTaxReason.setVisibility(View.GONE);
        } else if (StringUtils.isEmpty(foreignerInfo.getFailprovidereason())) {
            mTvTaxNoReasonType.setText(getString(R.string.people_tax_no_reason1));
            noReasonValue = "0";
            mLlSetNoTaxReason.setVisibility(View.GONE);
        } else {
            noReasonValue = "1";
            mTvTaxNoReasonType.setText(getString(R.string.people_tax_no_reason2));
            mLlSetNoTaxReason.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(foreignerInfo.getWriter()) && foreignerInfo.getWriter().equals("0")) {
            mTvSelf.setText(getString(R.string.myself));
            writerValue = "0";
        } else {
            mTvSelf.setText(getString(R.string.other_people));
            writerValue = "1";
        }
        // Derives the int codes from the strings just chosen, so the three pairs agree; for
        // example, canProvideValue "1" gives taxCode 1.
        taxCode = StringUtils.toInt(canProvideValue);
        selfCode = StringUtils.toInt(writerValue);
        noReasonCode = StringUtils.toInt(noReasonValue);
    }


    /**
     * Sets up visibility from the session, reads the intent extras, builds the type dialog, starts
     * the fund-service lookup and prefills the form.
     */
    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.update_info));
        // The resident-type row is shown only when the stored residenttype is exactly "9"; for any
        // other value the row stays hidden.
        if ("9".equals((UserSession.getUserInfo()).getForeignerinfo().getResidenttype())) {
            mLlyPeopletypeSelect.setVisibility(View.VISIBLE);
        } else {
            mLlyPeopletypeSelect.setVisibility(View.GONE);
        }
        // With no saved address the address row is shown and btn_next keeps the layout's enabled
        // state. With a saved address the row is hidden and the button is enabled here.
        if (StringUtils.isEmpty(UserSession.getAddress())) {
            mLlyAddressSelect.setVisibility(View.VISIBLE);
        } else {
            mLlyAddressSelect.setVisibility(View.GONE);
            mBtnNext.setEnabled(true);
        }
        DeviceHelper.locateInto(mEditAddress);
        // entryWay defaults to 0, and only 100 starts the service flow in onPeopleTypeSubmitted.
        entryWay = getIntent().getIntExtra("KEY_WAY", 0);
        leadToBuy = getIntent().getStringExtra("lead_to_buy");
        serviceId = getIntent().getStringExtra("serviceId");
        customization = getIntent().getStringExtra("customization");
        operation = getIntent().getStringExtra("operation");
        mLlBack.setOnClickListener(this::onBackClick);
        typeDialog = new BottomListDialog(context);
        typeDialog.setTitle("选择居民类型");
        // Order matters: each option's position is the residentType code, so 0 is the first label,
        // 1 the second and 2 the third. Reordering this list would change the codes that get sent.
        typeOptions = Arrays.asList("中国税收居民", "非中国税收居民", "既是中国税收居民\n又是其他国家(地区)税收居民");
        List<BottomBean> data = new ArrayList<>();
        for (int i = 0; i < typeOptions.size(); i++) {
            data.add(new BottomBean(typeOptions.get(i), null, null));
        }
        typeDialog.setData(data);
        typeDialog.setOnDismissListener(this::onTypeDialogDismiss);
        loadResidentType();
        // This presenter is separate from getPresenter(): it reports back through this activity's
        // FundServeCallback methods onLoaded and onError. serviceId comes from the intent and may
        // be null.
        FundServePresenterImpl presenter = new FundServePresenterImpl();
        presenter.attach(RelevancePeopleInfoActivity.this, new AipRequests());
        presenter.loadFundServe(serviceId);
        // Last, because typeDialog is built above and fillForm reads the foreignerInfo that
        // loadResidentType sets.
        TrackingEvents.attachFocusListener(this, mEditAddress);
        typeDialog.setOnItemSelectListener(this::selectPeopleType);
        fillForm();
    }

    void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Reports the label shown, its length and the milliseconds since startTime.
     */
    void onTypeDialogDismiss(DialogInterface dialog) {
        TrackingEvents.reportTextViewClick(this, mTvPeople.getText().toString(), true, mTvPeople.getText().length(), System.currentTimeMillis() - startTime);
    }

    /**
     * Maps the stored residenttype to a label and a code. "0", "1" and "2" map to their own
     * entries; empty, unparsable or any other value, such as "9", falls back to 0 and the
     * China-resident label.
     */
    private void loadResidentType() {
        peopleInfo = new PeopleTypeInfo();
        getIntent().getStringExtra("KEY_WHERE");
        foreignerInfo = UserSession.getUserInfo().getForeignerinfo();
        String residentType = foreignerInfo.getResidenttype();
        if (!StringUtils.isEmpty(residentType) && StringUtils.toInt(residentType) == 0) {
            mTvPeople.setText(getString(R.string.china_people));
            this.residentType = 0;
        } else if (!StringUtils.isEmpty(residentType) && StringUtils.toInt(residentType) == 1) {
            mTvPeople.setText(getString(R.string.no_china_people));
            this.residentType = 1;
        } else if (!StringUtils.isEmpty(residentType) && StringUtils.toInt(residentType) == 2) {
            mTvPeople.setText(getString(R.string.china_other_people));
            this.residentType = 2;
        } else {
            mTvPeople.setText(getString(R.string.china_people));
            this.residentType = 0;
        }
        // The birthday row appears only for a logged-in user with a bound card, and the birthday
        // is derived from the session id number.
        if (UserSession.checkLoginStatus() && UserSession.getUserInfo().isBindCard()) {
            mLlBirthday.setVisibility(View.VISIBLE);
            mTvBrithday.setText(StringUtils.getBirthday(UserSession.getUserInfo().getIdno()));
        } else {
            mLlBirthday.setVisibility(View.GONE);
        }
    }

    /**
     * Both the system back key and the nav-bar back arrow reach this method, so leaving always
     * asks for confirmation first, and only the submit button finishes.
     */
    @Override
    public void onBackPressed() {
        new RemindDialog.RemindDialogBuilder(this)
                .setContent(getString(R.string.drop_next_operation))
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.sure))
                .setSubmitListener(this::onCloseClick)
                .showDialog();
    }

    void onCloseClick(View v) {
        finish();
    }

    /**
     * One handler serves all seven bound click sources, branching on the view id.
     */
    @OnClick({R.id.ll_type_next, R.id.btn_next, R.id.rl_tax_next, R.id.rl_tax_no_reason_type, R.id.rl_is_self, R.id.tv_address_label, R.id.tv_type_label})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_type_next:
                typeDialog.show();
                startTime = System.currentTimeMillis();
                break;
            case R.id.rl_tax_next:
                showTaxDialog();
                break;
            case R.id.rl_tax_no_reason_type:
                showNoTaxReasonDialog();
                break;
            case R.id.rl_is_self:
                showSelfDialog();
                break;
            case R.id.tv_address_label:
                DeviceHelper.locateInto(mEditAddress);
                break;
            case R.id.btn_next:
                // Blocks only when there is no saved address and the field is empty. When an
                // address is saved, an empty field passes, and submitInfo then sends an empty
                // addr.
                if (StringUtils.isEmpty(UserSession.getAddress()) && !(mEditAddress.getText().length() != 0)) {
                    ToastUtils.showToastOnAnyThread("地址不能为空");
                    return;
                }
                // The checkbox is required only when residentType is not 0 and the stored
                // residenttype is "9". For example, residentType 1 with "9" and the box unchecked
                // shows the toast; residentType 1 with stored "1" submits directly.
                if (residentType != 0) {
                    if (!mCbxProtocolCheck.isChecked() && "9".equals((UserSession.getUserInfo()).getForeignerinfo().getResidenttype())) {
                        ToastUtils.showToastOnAnyThread("请勾选填写信息的准确性按钮");
                        return;
                    }
                    submitInfo();
                } else {
                    submitInfo();
                }
                break;
            case R.id.tv_type_label:
                new RemindDialog2.RemindDialog2Builder(context)
                        .setSubmitText(getString(R.string.sure))
                        .setContent(getString(R.string.people_type_dialog))
                        .setTitle(getString(R.string.friendly_remind))
                        .showDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before initNavBar and before any handler touches the @Bind
        // fields, since until then they are null.
        ButterKnife.bind(this);
        initNavBar();
    }

    /**
     * mTvTitle, mLlNavBar and mIvBack belong to BaseActivity; this gives the bar white with dark
     * text.
     */
    private void initNavBar() {
        mTvTitle.setTextColor(getResources().getColor(R.color._333333));
        mLlNavBar.setBackgroundColor(Color.WHITE);
        mIvBack.setImageResource(R.mipmap.ico_back);
    }

    /**
     * Sends the current form. The choice fields carry the stored codes rather than the displayed
     * labels, and residentType 2 is sent as "2". The progress dialog opened here is closed by
     * onPeopleTypeSubmitted or showPeopleTypeError.
     */
    private void submitInfo() {
        // residentType is turned into its decimal string, so the codes 0, 1 and 2 are sent as "0",
        // "1" and "2".
        final String peopleType = String.valueOf(residentType);
        String surname = TextHelper.getText(mTvName);
        String firstName = TextHelper.getText(mTvName2);
        String addressCommon = TextHelper.getText(mTvAddressCommon);
        String brithdayChinese = TextHelper.getText(mTvBrithdayChinese);
        String brithdayEnglish = TextHelper.getText(mTvBrithdayEnglish);
        String taxpayerCountry = TextHelper.getText(mTvCountry);
        String taxpayerIdNo = TextHelper.getText(mEtTaxNum);
        String failprovidedesc = TextHelper.getText(mTvTaxNoReason);
        peopleInfo.setResidenttype(peopleType);
        peopleInfo.setSurname(surname);
        peopleInfo.setFirstname(firstName);
        peopleInfo.setPermanentaddress(addressCommon);
        peopleInfo.setBirthplacechinese(brithdayChinese);
        peopleInfo.setBirthplaceenglish(brithdayEnglish);
        peopleInfo.setCanprovidetaxpayeridno(canProvideValue);
        peopleInfo.setFailprovidereason(noReasonValue);
        peopleInfo.setFailprovidedesc(failprovidedesc);
        peopleInfo.setTaxpayercountry(taxpayerCountry);
        peopleInfo.setTaxpayeridno(taxpayerIdNo);
        peopleInfo.setWriter(writerValue);
        // Unlike the other text fields, the address is read with getText().toString().
        peopleInfo.setAddr(mEditAddress.getText().toString());
        // The dialog shown here stays open until the presenter calls onPeopleTypeSubmitted or
        // showPeopleTypeError.
        showProgressDialog();
        getPresenter().submitPeopleType(peopleInfo);
    }

    /**
     * A new dialog is built on each click, preselected from taxCode. The result goes to
     * onTaxSelected, which compares the picked label with R.string.ok.
     */
    private void showTaxDialog() {
        peopleTypeDialog = new PeopleTypeDialog(RelevancePeopleInfoActivity.this, 2);
        peopleTypeDialog.updateForType(taxCode);
        peopleTypeDialog.setOnTypeSelectedListener(this::onTaxSelected);
        peopleTypeDialog.show();
    }

    /**
     * Same pattern for the no-reason choice, preselected from noReasonCode, with the result
     * handled by onNoReasonSelected.
     */
    private void showNoTaxReasonDialog() {
        peopleTypeDialog = new PeopleTypeDialog(RelevancePeopleInfoActivity.this, 4);
        peopleTypeDialog.updateForType(noReasonCode);
        peopleTypeDialog.setOnTypeSelectedListener(this::onNoReasonSelected);
        peopleTypeDialog.show();
    }

    /**
     * Picking the reason2 label gives code 1 and shows the free-text reason row. Any other label
     * gives code 0 and hides it.
     */
    final void onNoReasonSelected(String reason) {
        noReasonText = reason;
        mTvTaxNoReasonType.setText(noReasonText);
        if (noReasonText.equals(getString(R.string.people_tax_no_reason2))) {
            noReasonCode = 1;
            noReasonValue = "1";
            mLlSetNoTaxReason.setVisibility(View.VISIBLE);
        } else {
            noReasonCode = 0;
            noReasonValue = "0";
            mLlSetNoTaxReason.setVisibility(View.GONE);
        }
    }

    /**
     * The writer choice uses the same dialog with mode 3, preselected from selfCode.
     */
    private void showSelfDialog() {
        peopleTypeDialog = new PeopleTypeDialog(RelevancePeopleInfoActivity.this, 3);
        peopleTypeDialog.updateForType(selfCode);
        peopleTypeDialog.setOnTypeSelectedListener(new PeopleTypeDialog.OnTypeSelectedListener() {
            @Override
            public void onTypeSelected(String text) {
                mTvSelf.setText(text);
                // writerValue is "0" only when the picked label equals R.string.myself. selfCode
                // is computed separately through StringUtils.getIndexOf.
                writerValue = text.equals(getString(R.string.myself)) ? "0" : "1";
                selfCode = StringUtils.getIndexOf(text, getString(R.string.myself));
            }
        });
        peopleTypeDialog.show();
    }

    /**
     * Choosing ok shows the country and number rows and hides both reason rows. Any other choice
     * reverses this and shows the reason-type row.
     */
    void onTaxSelected(String txt) {
        if (txt.equals(getString(R.string.ok))) {
            canProvideValue = "1";
            taxCode = 1;
            mDeliverCountry.setVisibility(View.VISIBLE);
            mDeliverNumber.setVisibility(View.VISIBLE);
            mRlTaxNoReasonType.setVisibility(View.GONE);
            mLlSetNoTaxReason.setVisibility(View.GONE);
            mLlTaxItemCountry.setVisibility(View.VISIBLE);
            mLlTaxItemNum.setVisibility(View.VISIBLE);
        } else {
            mDeliverCountry.setVisibility(View.GONE);
            mDeliverNumber.setVisibility(View.GONE);
            canProvideValue = "0";
            taxCode = 0;
            mRlTaxNoReasonType.setVisibility(View.VISIBLE);
            // The free-text row is updated only once a reason has been picked. Until then it keeps
            // whatever visibility fillForm or an earlier choice gave it.
            if (!StringUtils.isEmpty(noReasonText)) {
                if (noReasonText.equals(getString(R.string.people_tax_no_reason2))) {
                    mLlSetNoTaxReason.setVisibility(View.VISIBLE);
                } else {
                    mLlSetNoTaxReason.setVisibility(View.GONE);
                }
            }
            mLlTaxItemCountry.setVisibility(View.GONE);
            mLlTaxItemNum.setVisibility(View.GONE);
        }
        mTvTax.setText(txt);
    }

    /**
     * The session is updated only after the server accepts, so a failed submit leaves the stored
     * info unchanged.
     */
    @Override
    public void onPeopleTypeSubmitted() {
        closeProgressDialog();
        UserSession.saveAddress(mEditAddress.getText().toString());
        UserSession.saveForeignerInfo(peopleInfo);
        // A non-empty serviceId and operation together take priority. Users who have done the risk
        // test go straight to the buy flow; others get the product detail page, whose URL is
        // PRODUCT_DETAIL followed by "&serviceId=" and the id.
        if (!StringUtils.isEmpty(serviceId) && !StringUtils.isEmpty(operation)) {
            if (UserSession.getUserInfo().isHasRiskTest()) {
                Navigator.startGcBuyFlow(this, serviceId, operation);
            } else {
                CommonWebViewActivity.startWebViewActivity(this, "服务详情", HTTPUrl.PRODUCT_DETAIL + "&serviceId=" + serviceId, false, serviceId, operation);
            }
        } else {
            // Without a service target, only entryWay 100 opens the next flow, and the button's
            // text is passed along. With any other value the activity simply closes.
            if (100 == entryWay) {
                TrackingEvents.reportStartRiskAppraisal(this, "确定");
                Navigator.startServiceFlow(this, entryWay, mBtnNext.getText().toString(), leadToBuy, serviceId, customization);
            }
        }
        finish();
    }

    /**
     * Keeps the form open with the user's input so they can correct it and submit again.
     */
    @Override
    public void showPeopleTypeError(String msg) {
        closeProgressDialog();
        ToastUtils.showToastOnAnyThread(msg);
    }

    /**
     * Expects a non-empty list and uses only its first element.
     */
    @Override
    public void onLoaded(final ArrayList<FundServeInfo> fundServeInfo) {
        serviceInfo = (fundServeInfo.get(0));
        serviceType = serviceInfo.getServicetype();
    }

    /**
     * Lookup failures are ignored, so the form stays usable and serviceInfo stays null.
     */
    @Override
    public void onError(Exception e) {

    }
}
