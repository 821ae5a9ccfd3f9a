/*
 * Shows the signed-in user's profile and routes edits to other screens. onStart refills the rows
 * from UserSession's UserInfo each time the screen becomes visible, so values changed in a child
 * screen appear on return. Phone and email text are read from the local user preferences and
 * decrypted rather than taken from UserInfo. onViewClicked maps each row's id to an action, and
 * the name, age and id card rows do nothing. prefs is set in initViews and read in onStart.
 */
package com.talvenix.xzg.ui.user.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvenix.common.util.FundUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.common.util.UserPrefsUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.buy.PeopleTypeSelectActivity;

/**
 * 个人信息
 *
 */
public class UserInfoActivity extends BaseActivity {

    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.ll_name)
    LinearLayout mLlName;
    @Bind(R.id.tv_age)
    TextView mTvAge;
    @Bind(R.id.ll_age)
    LinearLayout mLlAge;
    @Bind(R.id.tv_id_card)
    TextView mTvIdCard;
    @Bind(R.id.ll_id_card)
    LinearLayout mLlIdCard;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.ll_phone)
    LinearLayout mLlPhone;
    @Bind(R.id.tv_email)
    TextView mTvEmail;
    @Bind(R.id.ll_email)
    LinearLayout mLlEmail;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.ll_address)
    LinearLayout mLlAddress;
    @Bind(R.id.tv_people_type)
    TextView mTvPeopleType;
    @Bind(R.id.ll_people_type)
    LinearLayout mLlPeopleType;
    @Bind(R.id.tv_investor_type)
    TextView mTvInvestorType;
    @Bind(R.id.ll_investor_type)
    LinearLayout mLlInvestorType;
    private UserInfo userInfo;
    /**
     * Investor class value that selects the investor_0 label; any other non-null value shows
     * investor_1.
     */
    private String investorClassNone = "0";
    /**
     * Assigned in initViews; onStart reads it, so it must be set before the first onStart.
     */
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(R.string.personal_info);
        setTitle(R.string.personal_info);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_user_info);
    }

    @Override
    protected void setListeners() {
        //nothing to do
    }

    @Override
    protected void initViews() {
        prefs = UserPrefsUtils.getLocalUserPrefs(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        userInfo = UserSession.getUserInfo();
        // 脱敏显示姓名
        mTvName.setText(StringUtils.mask(userInfo.getCustname(), 2, 0, 1));
        // UserInfo's email only gates the row; the shown text is the decrypted KEY_EMAIL
        // preference, which defaults to "", so a missing entry shows the email tip. A non-empty
        // value is also written back with UserSession.saveEmail.
        if (userInfo.getEmail() != null) {
            String email = UserSession.decryptValue(prefs.getString("KEY_EMAIL", ""), "");
            if ("".equals(email)) {
                mTvEmail.setText(R.string.email_tip);
            } else {
                mTvEmail.setText(email);
                UserSession.saveEmail(email);
            }
        }
        // Id number and age are shown only when idno is present and does not start with the
        // identity_V string; otherwise both rows keep their layout text.
        if (userInfo.getIdno() != null && !userInfo.getIdno().startsWith(getString(R.string.identity_V))) {
            mTvIdCard.setText(StringUtils.mask(userInfo.getIdno(), 8, 1, 1));
            mTvAge.setText(userInfo.getAge());
        }
        if (userInfo.getMobileno() != null) {
            // As with email, the number shown comes from the decrypted KEY_MOBILENO preference and
            // is then masked with FundUtils.maskIdCard.
            String phone = UserSession.decryptValue(prefs.getString("KEY_MOBILENO", ""), "");
            mTvPhone.setText(FundUtils.maskIdCard(phone));
        }
        if (userInfo.getAddr() != null) mTvAddress.setText(userInfo.getAddr());
        if (userInfo.getInvestor_class() != null) {
            if (investorClassNone.equals(userInfo.getInvestor_class()))
                mTvInvestorType.setText(getString(R.string.investor_0));
            else
                mTvInvestorType.setText(getString(R.string.investor_1));
        }

        // Residence type "2", "1" and "0" select china_other_people, no_china_people and
        // china_people; empty, null or any other value leaves the row unchanged.
        String residenttype = userInfo.getForeignerinfo().getResidenttype();
        if (!StringUtils.isEmpty(residenttype) && "2".equals(residenttype)) {
            mTvPeopleType.setText(getString(R.string.china_other_people));
        } else if (!StringUtils.isEmpty(residenttype) && "1".equals(residenttype)) {
            mTvPeopleType.setText(getString(R.string.no_china_people));
        } else if (!StringUtils.isEmpty(residenttype) && "0".equals(residenttype)) {
            mTvPeopleType.setText(getString(R.string.china_people));
        }
    }

    @OnClick({R.id.ll_name, R.id.ll_age, R.id.ll_id_card, R.id.ll_phone, R.id.ll_email, R.id.ll_address, R.id.ll_investor_type, R.id.ll_people_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Name, age and id card rows have click listeners but take no action.
            case R.id.ll_name:
                break;
            case R.id.ll_age:
                break;
            case R.id.ll_id_card:
                break;
            case R.id.ll_phone:
                // Changing the phone requires a bound bank card: bindbankmount is parsed with
                // StringUtils.toInt, so e.g. "2" opens OldPhoneActivity while "0" shows the
                // binding_bankCard toast.
                if (StringUtils.toInt(UserSession.getUserInfo().getBindbankmount()) > 0) {
                    TrackingEvents.reportModifyAccountInformation(getString(R.string.phone));
                    startActivity(new Intent(context, OldPhoneActivity.class));
                } else {
                    ToastUtils.showToastOnAnyThread(getString(R.string.binding_bankCard));
                }
                break;
            case R.id.ll_email:
                TrackingEvents.reportModifyAccountInformation(getString(R.string.email));
                startActivity(new Intent(context, ChangeEmailActivity.class));
                break;
            case R.id.ll_address:
                TrackingEvents.reportModifyAccountInformation(getString(R.string.address));
                startActivity(new Intent(context, ChangeAddressActivity.class));
                break;
            case R.id.ll_people_type:
                // Opened with extra KEY_WHERE set to "KEY_WHERE"; unlike the other edit rows, no
                // tracking event is reported.
                startActivity(new Intent(context,PeopleTypeSelectActivity.class).putExtra("KEY_WHERE", "KEY_WHERE"));
                break;
            case R.id.ll_investor_type:
                TrackingEvents.reportModifyAccountInformation(getString(R.string.investor_type));
                startActivity(new Intent(context, ChangeInvestorType.class));
                break;
        }
    }
}
