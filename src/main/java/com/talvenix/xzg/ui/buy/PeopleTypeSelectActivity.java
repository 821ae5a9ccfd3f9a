/*
 * Lets the user review and edit residency and tax-payer details, prefilled from the session's
 * foreigner info, and submits them through PeopleTypePresenter. initViews attaches the presenter
 * and chooses which rows are visible from the stored resident type, the stored tax-id flag and
 * whether a KEY_WHERE extra was passed. setListeners fills the text fields and derives the code
 * strings and dialog indices from that same stored info. Each selection row opens a
 * PeopleTypeDialog whose callback maps the chosen label back to a code string, an index and row
 * visibility. The submit button gathers the codes and field texts into one PeopleTypeInfo for the
 * presenter, and a successful submit stores that object in UserSession and closes the screen.
 */
package com.talvenix.xzg.ui.buy;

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

import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.TextHelper;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.PeopleTypeInfo;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.buy.presenter.PeopleTypeContract;
import com.talvenix.xzg.ui.buy.presenter.PeopleTypePresenter;
import com.talvenix.xzg.widget.PeopleTypeDialog;
import com.talvenix.xzg.widget.RemindDialog2;

/**
 * Acts as the view side of PeopleTypeContract: the presenter attached in initViews reports back
 * through onPeopleTypeSubmitted or showPeopleTypeError.
 */
public class PeopleTypeSelectActivity extends BaseActivity implements PeopleTypeContract.PeopleTypeView {
    @Bind(R.id.tv_people)
    TextView mTvPeople;
    @Bind(R.id.iv_next)
    ImageView mIvNext;
    @Bind(R.id.ll_type_next)
    LinearLayout mLlTypeNext;
    @Bind(R.id.ll_people_select)
    LinearLayout mLlPeopleSelect;
    @Bind(R.id.tv_name)
    EditText mTvName;
    @Bind(R.id.tv_name2)
    EditText mTvName2;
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
    @Bind(R.id.tv_country)
    EditText mTvCountry;
    @Bind(R.id.et_tax_num)
    EditText mTvtaxNum;
    @Bind(R.id.ll_pay_taxes)
    LinearLayout mLlPayTaxes;
    @Bind(R.id.tv_tax_no)
    TextView mTvTaxNo;
    @Bind(R.id.ll_tax_next_no)
    LinearLayout mLlTaxNextNo;
    @Bind(R.id.tv_tax_no_reason_type)
    TextView mTvTaxNoReasonType;
    @Bind(R.id.ll_tax_no_reason_type)
    LinearLayout mLlTaxNoReasonType;
    @Bind(R.id.tv_tax_no_reason)
    EditText mTvTaxNoReason;
    @Bind(R.id.ll_pay_taxes_no)
    LinearLayout mLlPayTaxesNo;
    @Bind(R.id.tv_self)
    TextView mTvSelf;
    @Bind(R.id.ll_is_self)
    LinearLayout mLlIsSelf;
    @Bind(R.id.ll_identity)
    LinearLayout mLlIdentity;
    @Bind(R.id.cbx_protocol_check)
    CheckBox mCbxProtocolCheck;
    @Bind(R.id.btn_login)
    Button mBtnLogin;
    @Bind(R.id.rl_tax_next)
    RelativeLayout mRlTaxNext;
    @Bind(R.id.rl_tax_next_no)
    RelativeLayout mRlTaxNextNo;
    @Bind(R.id.rl_tax_no_reason_type)
    RelativeLayout mRlTaxNoReasonType;
    @Bind(R.id.rl_is_self)
    RelativeLayout mRlIsSelf;
    @Bind(R.id.ll_china_see_or_not)
    LinearLayout mLlChinaSeeorNot;
    @Bind(R.id.ll_set_no_tax_reason)
    LinearLayout mLlSetNotaxReason;
    @Bind(R.id.ll_tax_item_country)
    LinearLayout mLlTaxItemCountry;
    @Bind(R.id.ll_tax_item_num)
    LinearLayout mLlTaxItemNum;
    @Bind(R.id.tv_brithday)
    TextView mTvBrithday;
    @Bind(R.id.ll_birthday)
    LinearLayout mLlBirthday;
    @Bind(R.id.deliver_number)
    View mDeliverNumber;
    @Bind(R.id.deliver_country)
    View mDeliverCountry;
    private PeopleTypePresenter peopleTypePresenter;
    private PeopleTypeDialog peopleTypeDialog;
    /**
     * Set to "0", "1" or "2" by initViews and by the resident-type dialog; when it is empty or
     * "0", submit skips the checkbox check.
     */
    private String residentTypeCode;//居民类型
    /**
     * Mirrors residentTypeCode as an int and is what the resident-type dialog receives in
     * updateForType.
     */
    private int peopleTypeIndex;
    private int defaultIndex = 1;
    /**
     * This and the other ...Value fields are copied from their ...Code fields only inside
     * submitInfo; the dialogs change only the Code fields.
     */
    private String residentTypeValue;//居民类型（传给后台的）
    /**
     * Created once in initViews and refilled on each submit; the same instance goes to the
     * presenter and, on success, into UserSession.
     */
    private PeopleTypeInfo peopleTypeInfo;
    private String surname;
    private String firstname;
    private String permanentAddress;
    private String birthplaceChinese;
    private String birthplaceEnglish;
    private String taxpayerCountry;
    private String taxpayerIdNo;
    /**
     * Becomes "1" in setListeners only when the stored flag equals "1", otherwise "0"; the tax
     * dialog can change it later.
     */
    private String canProvideTaxIdCode;//是否提供纳税人居民id号码

    private String canProvideTaxIdValue;//是否提供纳税人居民id号码（传给后台的）
    private String failProvideDesc;
    private int taxIndex;
    private UserInfo.ForeignerInfo foreignerInfo;
    /**
     * "1" goes with the second reason label and a visible free-text reason row, "0" with the first
     * label and a hidden row.
     */
    private String failProvideReasonCode;//未提供的原因
    private String failProvideReasonValue;//未提供的原因（传给后台的）
    /**
     * "0" when the myself label is chosen or stored, "1" for anything else.
     */
    private String writerCode;
    private String writerValue;
    /**
     * These int indices track their matching code strings and are what each dialog receives in
     * updateForType.
     */
    private int selfIndex;
    private int taxNoReasonIndex;
    /**
     * Holds the last label picked in the tax-no-reason dialog and stays null until that dialog is
     * used; the tax dialog checks it before changing the reason text row.
     */
    private String selectedTaxNoReason;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_people_type);
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(R.string.people_type);
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.mipmap.user_ico_about);
        peopleTypePresenter = new PeopleTypePresenter();
        // The presenter is attached to this view with an AccountApi here, before any dialog or
        // submit can use it.
        peopleTypePresenter.attach(this, new AccountApi());
        peopleTypeInfo = new PeopleTypeInfo();
        // where only decides whether the birthday row is shown further down.
        String where = getIntent().getStringExtra("KEY_WHERE");
        // foreignerInfo is read once here and reused by setListeners for all the prefilling.
        foreignerInfo = UserSession.getUserInfo().getForeignerinfo();
        // The stored resident type picks the label, the code and whether mLlChinaSeeorNot shows:
        // "0" hides the row, "1" and "2" show it. An empty or unrecognised value falls back to the
        // "0" case; for example, an empty value gives the china_people label, code "0" and a
        // hidden row.
        if (!StringUtils.isEmpty(foreignerInfo.getResidenttype()) && StringUtils.toInt(foreignerInfo.getResidenttype()) == 0) {//中国人
            mLlChinaSeeorNot.setVisibility(View.GONE);
            mTvPeople.setText(getString(R.string.china_people));
            residentTypeCode = "0";

        } else if (!StringUtils.isEmpty(foreignerInfo.getResidenttype()) && StringUtils.toInt(foreignerInfo.getResidenttype()) == 1) {
            mTvPeople.setText(getString(R.string.no_china_people));
            mLlChinaSeeorNot.setVisibility(View.VISIBLE);
            residentTypeCode = "1";

        } else if (!StringUtils.isEmpty(foreignerInfo.getResidenttype()) && StringUtils.toInt(foreignerInfo.getResidenttype()) == 2) {//其他
            mTvPeople.setText(getString(R.string.china_other_people));
            mLlChinaSeeorNot.setVisibility(View.VISIBLE);
            residentTypeCode = "2";
        } else {
            mLlChinaSeeorNot.setVisibility(View.GONE);
            mTvPeople.setText(getString(R.string.china_people));
            residentTypeCode = "0";

        }
        // A stored tax-id flag of 1 shows the country and number rows and hides the reason-type
        // row and reason text. Anything else, including empty, shows the reason rows and hides the
        // country and number rows.
        if (!StringUtils.isEmpty(foreignerInfo.getCanprovidetaxpayeridno()) && StringUtils.toInt(foreignerInfo.getCanprovidetaxpayeridno()) == 1) {

            //提供纳税人id号码，就显示提供项详情
            mRlTaxNoReasonType.setVisibility(View.GONE);
            mLlSetNotaxReason.setVisibility(View.GONE);
            mLlTaxItemCountry.setVisibility(View.VISIBLE);
            mLlTaxItemNum.setVisibility(View.VISIBLE);
        } else {
            //不提供纳税人的原因
            mRlTaxNoReasonType.setVisibility(View.VISIBLE);
            mLlSetNotaxReason.setVisibility(View.VISIBLE);
            mLlTaxItemCountry.setVisibility(View.GONE);
            mLlTaxItemNum.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(foreignerInfo.getFailprovidereason()) && StringUtils.toInt(foreignerInfo.getFailprovidereason()) == 0) {
                //不提供纳税人id号码的原因
            }
        }
        // With no KEY_WHERE extra the birthday row is hidden; otherwise it is shown with a value
        // computed by StringUtils.getBirthday from the session user's id number.
        if (StringUtils.isEmpty(where)) {
            mLlBirthday.setVisibility(View.GONE);
        } else {
            mLlBirthday.setVisibility(View.VISIBLE);
            mTvBrithday.setText(StringUtils.getBirthday(UserSession.getUserInfo().getIdno()));
        }


    }

    /**
     * Shared handler for the five clickable views. The first four cases only open a dialog that
     * changes local state; only btn_login submits.
     */
    @OnClick({R.id.btn_login, R.id.ll_people_select, R.id.rl_tax_next, R.id.rl_tax_no_reason_type, R.id.rl_is_self})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_people_select://选择居民类型
                showPeopleTypeDialog();
                break;
            case R.id.rl_tax_next://对中国有纳税吗？
                showTaxDialog();
                break;

            case R.id.rl_tax_no_reason_type://未提供纳税号码的原因
                showTaxNoReasonDialog();
                break;
            case R.id.rl_is_self://是不是自己填写的
                showSelfDialog();
                break;
            case R.id.btn_login:
                // A resident type that is empty or "0" submits without the checkbox. For "1" or
                // "2", mCbxProtocolCheck must be ticked; otherwise only a toast is shown and
                // nothing is sent. For example, code "2" with the box unticked stops here.
                if (StringUtils.isEmpty(residentTypeCode) || (StringUtils.toInt(residentTypeCode)) == 0) {
                    submitInfo();
                } else {
                    if (mCbxProtocolCheck.isChecked()) {
                        submitInfo();
                    } else {
                        ToastUtils.showToast("请勾选填写信息的准确性按钮");
                    }
                }
                break;
        }
    }

    /**
     * Copies the current code fields and the text of every edit field into peopleTypeInfo and
     * hands it to the presenter. Nothing is validated or cleared here, so every value is sent as
     * it stands, including the text of rows that are currently hidden.
     */
    private void submitInfo() {
        residentTypeValue = residentTypeCode;
        surname = TextHelper.getText(mTvName);
        firstname = TextHelper.getText(mTvName2);
        permanentAddress = TextHelper.getText(mTvAddressCommon);//居民身份证住址
        birthplaceChinese = TextHelper.getText(mTvBrithdayChinese);//居民身份证出生地（中文）
        birthplaceEnglish = TextHelper.getText(mTvBrithdayEnglish);//护照出生地
        canProvideTaxIdValue = canProvideTaxIdCode;
        taxpayerCountry = TextHelper.getText(mTvCountry);//纳税人居民身份
        taxpayerIdNo = TextHelper.getText(mTvtaxNum);//纳税人身份id号码
        failProvideReasonValue = failProvideReasonCode;
        failProvideDesc = TextHelper.getText(mTvTaxNoReason);
        writerValue = writerCode;
        peopleTypeInfo.setResidenttype(residentTypeValue);
        peopleTypeInfo.setSurname(surname);
        peopleTypeInfo.setFirstname(firstname);
        peopleTypeInfo.setPermanentaddress(permanentAddress);
        peopleTypeInfo.setBirthplacechinese(birthplaceChinese);
        peopleTypeInfo.setBirthplaceenglish(birthplaceEnglish);
        peopleTypeInfo.setCanprovidetaxpayeridno(canProvideTaxIdValue);
        peopleTypeInfo.setFailprovidereason(failProvideReasonValue);
        peopleTypeInfo.setFailprovidedesc(failProvideDesc);
        peopleTypeInfo.setTaxpayercountry(taxpayerCountry);
        peopleTypeInfo.setTaxpayeridno(taxpayerIdNo);
        peopleTypeInfo.setWriter(writerValue);
        peopleTypePresenter.submitPeopleType(peopleTypeInfo);

    }

    /**
     * Called through the view contract after a successful submit; stores the same peopleTypeInfo
     * that was sent as the session's foreigner info, then closes the screen.
     */
    @Override
    public void onPeopleTypeSubmitted() {
        UserSession.saveForeignerInfo(peopleTypeInfo);
        finish();
    }

    /**
     * Only shows the message; the screen stays open with the entered values, so the user can
     * submit again.
     */
    @Override
    public void showPeopleTypeError(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Expects initViews to have already set foreignerInfo, since every prefill below reads from it.
     */
    @Override
    protected void setListeners() {
        // The right-hand title button opens an information dialog with a title, content and
        // confirm text; it changes no state on this screen.
        mLlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RemindDialog2.RemindDialog2Builder(PeopleTypeSelectActivity.this)
                        .setSubmitText(getString(R.string.sure))
                        .setContent(getString(R.string.people_type_dialog))
                        .setTitle(getString(R.string.friendly_remind)).showDialog();
            }
        });
        StringUtils.initEditText(mTvName);
        StringUtils.initEditText(mTvName2);
        StringUtils.initEditText(mTvAddressCommon);
        StringUtils.initEditText(mTvBrithdayChinese);
        StringUtils.initEditText(mTvBrithdayEnglish);
        StringUtils.initEditText(mTvCountry);
        StringUtils.initEditText(mTvtaxNum);
        StringUtils.initEditText(mTvTaxNoReason);

        // Text fields are prefilled directly from foreignerInfo, before any code strings are
        // derived below.
        mTvName.setText(foreignerInfo.getSurname());
        mTvName2.setText(foreignerInfo.getFirstname());
        mTvAddressCommon.setText(foreignerInfo.getPermanentaddress());
        mTvBrithdayChinese.setText(foreignerInfo.getBirthplacechinese());
        mTvBrithdayEnglish.setText(foreignerInfo.getBirthplaceenglish());
        mTvCountry.setText(foreignerInfo.getTaxpayercountry());
        mTvtaxNum.setText(foreignerInfo.getTaxpayeridno());
        mTvTaxNoReason.setText(foreignerInfo.getFailprovidedesc());//解释文字
        // canProvideTaxIdCode becomes "1" only when the stored flag is exactly "1"; any other
        // value, or an empty one, gives "0" and the not label.
        if (!StringUtils.isEmpty(foreignerInfo.getCanprovidetaxpayeridno())) {//是否对中国大陆有纳税
            if (foreignerInfo.getCanprovidetaxpayeridno().equals("1")) {//有
                mTvTax.setText(getString(R.string.ok));
                canProvideTaxIdCode = "1";

            } else {
                mTvTax.setText(getString(R.string.not));
                canProvideTaxIdCode = "0";
            }
        } else {
            mTvTax.setText(getString(R.string.not));
            canProvideTaxIdCode = "0";
        }
        // A stored reason of "0" and an empty reason are handled alike: code "0", the first reason
        // label and a hidden text row. Any other non-empty value gives code "1", the second label
        // and a visible text row. This sets mLlSetNotaxReason's visibility independently of the
        // tax-id flag that initViews used for the same row.
        if (!StringUtils.isEmpty(foreignerInfo.getFailprovidereason()) && foreignerInfo.getFailprovidereason().equals("0")) {//未提供纳税人id号码的原因
            mTvTaxNoReasonType.setText(getString(R.string.people_tax_no_reason1));
            failProvideReasonCode ="0";
            mLlSetNotaxReason.setVisibility(View.GONE);

        } else if(StringUtils.isEmpty(foreignerInfo.getFailprovidereason())) {
            mTvTaxNoReasonType.setText(getString(R.string.people_tax_no_reason1));
            failProvideReasonCode ="0";
            mLlSetNotaxReason.setVisibility(View.GONE);

        }else{
            failProvideReasonCode ="1";
            mTvTaxNoReasonType.setText(getString(R.string.people_tax_no_reason2));
            mLlSetNotaxReason.setVisibility(View.VISIBLE);
        }
        // A stored writer of "0" means myself; everything else, including empty, maps to code "1"
        // and the other-people label.
        if (!StringUtils.isEmpty(foreignerInfo.getWriter()) && foreignerInfo.getWriter().equals("0")) {//是否是自己填的
            mTvSelf.setText(getString(R.string.myself));
            writerCode = "0";
        } else {
            mTvSelf.setText(getString(R.string.other_people));
            writerCode = "1";
        }
        // Each index is parsed from the code just derived, so each dialog receives, through
        // updateForType, the answer that was prefilled.
        peopleTypeIndex=StringUtils.toInt(residentTypeCode);
        taxIndex=StringUtils.toInt(canProvideTaxIdCode);
        selfIndex=StringUtils.toInt(writerCode);
        taxNoReasonIndex=StringUtils.toInt(failProvideReasonCode);

    }

    /**
     * Each dialog method builds a new PeopleTypeDialog, replacing the one in peopleTypeDialog, and
     * reads the user's answer back as a label string.
     */
    private void showTaxNoReasonDialog() {//未提供纳税号码的原因选项
        peopleTypeDialog = new PeopleTypeDialog(this, 4);//未提供纳税号码的原因选项框
        peopleTypeDialog.updateForType(taxNoReasonIndex);
        peopleTypeDialog.setOnTypeSelectedListener(new PeopleTypeDialog.OnTypeSelectedListener() {
            @Override
            public void onTypeSelected(final String type) {
                // Remembered so that a later switch of the tax answer to not can restore the text
                // row's visibility.
                selectedTaxNoReason = type;
                mTvTaxNoReasonType.setText(type);
                // Matching is on the displayed label: only people_tax_no_reason2 gives index and
                // code 1 with the text row shown; every other label gives 0 and hides the row.
                if (type.equals(getString(R.string.people_tax_no_reason2))) {
                    taxNoReasonIndex=1;
                    failProvideReasonCode="1";
                    mLlSetNotaxReason.setVisibility(View.VISIBLE);
                } else {
                    taxNoReasonIndex=0;
                    failProvideReasonCode="0";
                    mLlSetNotaxReason.setVisibility(View.GONE);
                }
            }
        });
        peopleTypeDialog.show();
    }

    private void showSelfDialog() {//是否是自己填的选项
        peopleTypeDialog = new PeopleTypeDialog(this, 3);
        peopleTypeDialog.updateForType(selfIndex);
        peopleTypeDialog.setOnTypeSelectedListener(new PeopleTypeDialog.OnTypeSelectedListener() {
            @Override
            public void onTypeSelected(final String type) {
                mTvSelf.setText(type);
                //0表示本人填写，1表示他人填写
                writerCode = type.equals(getString(R.string.myself)) ? "0" : "1";
                // selfIndex is parsed from writerCode, so the two cannot drift apart.
                selfIndex=StringUtils.toInt(writerCode);
            }
        });
        peopleTypeDialog.show();
    }

    /**
     * The tax answer decides which group of rows is shown, so it also decides which fields the
     * user sees before submitting.
     */
    private void showTaxDialog() {//对中国有纳税选项
        peopleTypeDialog = new PeopleTypeDialog(this, 2);//对中国有纳税选项框
        peopleTypeDialog.updateForType(taxIndex);
        peopleTypeDialog.setOnTypeSelectedListener(new PeopleTypeDialog.OnTypeSelectedListener() {
            @Override
            public void onTypeSelected(final String type) {

                // The ok label sets code and index to 1, shows the deliver views and the country
                // and number rows, and hides both reason rows. Any other label sets 0 and reverses
                // that.
                if (type.equals(getString(R.string.ok))) {
                    canProvideTaxIdCode = "1";//1表示有
                    taxIndex=1;
                    mDeliverCountry.setVisibility(View.VISIBLE);
                    mDeliverNumber.setVisibility(View.VISIBLE);
                    //提供纳税人id号码，就显示提供项详情
                    mRlTaxNoReasonType.setVisibility(View.GONE);
                    mLlSetNotaxReason.setVisibility(View.GONE);
                    mLlTaxItemCountry.setVisibility(View.VISIBLE);
                    mLlTaxItemNum.setVisibility(View.VISIBLE);
                } else {
                    mDeliverCountry.setVisibility(View.GONE);
                    mDeliverNumber.setVisibility(View.GONE);
                    canProvideTaxIdCode = "0";
                    taxIndex=0;
                    //不提供纳税人id号码，就显示不提供的原因
                    mRlTaxNoReasonType.setVisibility(View.VISIBLE);
                    // The reason text row is changed only when a reason was picked in this
                    // session; while selectedTaxNoReason is null, the row keeps the visibility
                    // that setListeners or earlier choices gave it.
                    if (!StringUtils.isEmpty(selectedTaxNoReason)) {
                        if (selectedTaxNoReason.equals(getString(R.string.people_tax_no_reason2))) {
                            mLlSetNotaxReason.setVisibility(View.VISIBLE);
                        } else {
                            mLlSetNotaxReason.setVisibility(View.GONE);
                        }
                    }
                    mLlTaxItemCountry.setVisibility(View.GONE);
                    mLlTaxItemNum.setVisibility(View.GONE);
                }
                // The tax row shows the label the dialog returned, whichever branch ran.
                mTvTax.setText(type);
            }
        });
        peopleTypeDialog.show();
    }

    /**
     * Uses the default dialog variant, not a numbered one, and receives peopleTypeIndex through
     * updateForType.
     */
    private void showPeopleTypeDialog() {//选择居民类型
        peopleTypeDialog = new PeopleTypeDialog(this);//选择居民类型
        peopleTypeDialog.updateForType(peopleTypeIndex);
        peopleTypeDialog.setOnTypeSelectedListener(new PeopleTypeDialog.OnTypeSelectedListener() {
            @Override
            public void onTypeSelected(final String type) {
                mTvPeople.setText(type);
                // The label decides the code: china_people gives 0 and hides mLlChinaSeeorNot,
                // no_china_people gives 1, and any other label gives 2; both 1 and 2 show the row.
                // Changing this code also changes whether the checkbox is required at submit.
                if (type.equals(getString(R.string.china_people))) {
                    mLlChinaSeeorNot.setVisibility(View.GONE);
                    peopleTypeIndex = 0;
                    residentTypeCode = "0";

                } else if (type.equals(getString(R.string.no_china_people))) {
                    peopleTypeIndex = 1;
                    residentTypeCode = "1";
                    mLlChinaSeeorNot.setVisibility(View.VISIBLE);
                } else {
                    residentTypeCode = "2";
                    peopleTypeIndex = 2;
                    mLlChinaSeeorNot.setVisibility(View.VISIBLE);
                }
            }
        });
        peopleTypeDialog.show();
    }
}
