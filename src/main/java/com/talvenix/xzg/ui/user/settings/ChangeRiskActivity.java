/*
 * Shows the user's risk-tolerance result. onStart reads the risk level, test flag and expiry from
 * UserSession and fills the bound views, showing either the result block or the no-test message.
 * resolveRiskType turns the level into an image and names kept in fields that onStart reads.
 * initViews stores intent extras that the click handler later puts into the questionnaire URL or
 * uses to pick the finish path. Each onStart also hands a notice request to RiskNoticeView, which
 * can fill mDialog.
 */
package com.talvenix.xzg.ui.user.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvenix.common.util.FundUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.RiskFeedbackApi;
import com.talvenix.xzg.helper.CalendarUtils;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.account.property.presenter.HoldPresenterImpl;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.ui.start.contract.RiskDetailPresenter;
import com.talvenix.xzg.widget.RemindDialog;

public class ChangeRiskActivity extends BaseActivity<RiskDetailPresenter, RiskFeedbackApi> {
    @Bind(R.id.tv_risk_type)
    TextView mTvRiskType;
    @Bind(R.id.tv_risk_desc)
    TextView mTvRiskDesc;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    @Bind(R.id.ll_risk)
    LinearLayout mLlRisk;
    @Bind(R.id.tv_no_risk)
    TextView mTvNoRisk;
    @Bind(R.id.btn_finsh)
    Button mBtnFinsh;
    @Bind(R.id.tv_time_vaild)
    TextView mTvTimeVaild;
    @Bind(R.id.iv_risk_picture)
    ImageView mIvRiskPicture;
    /**
     * Read from the intent extra keyed "我的". An empty value picks the titled tracking event when
     * submit is tapped.
     */
    private String extraValue;
    /**
     * Read from the intent. It is sent in the questionnaire URL, and when it is non-empty and not
     * the text "null", finish starts the service flow.
     */
    private String serviceId;
    /**
     * RiskNoticeView sets this when it shows its reminder, and RiskAipStateChangeView dismisses it
     * after a successful state change.
     */
    RemindDialog mDialog;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_risktest_change);
        setTitle("风险承受能力");
    }

    @Override
    protected void setListeners() {

    }

    /**
     * 判断风险等级
     */
    private int riskLevel;
    /**
     * These three fields are written only by resolveRiskType and read by onStart right after that
     * call.
     */
    private String riskTypeName;
    private String riskLevelName;
    private int riskPictureRes;

    /**
     * Switches on the riskLevel field, so riskLevel must be set first. For example, level 3 gives
     * risk_3 and "稳健型" for both names. Level 5 takes the same level name as level 4. Level 1 and
     * any unlisted value use the risk_1 image and leave riskLevelName as it was, which is null if
     * it was never set. The method returns riskTypeName.
     */
    public String resolveRiskType() {
        switch (riskLevel) {
            case 1:
                riskPictureRes = R.mipmap.risk_1;
                riskTypeName = "安全型";
                break;
            case 2:
                riskPictureRes = R.mipmap.risk_2;
                riskTypeName = "保守型";
                riskLevelName = "保守型";
                break;
            case 3:
                riskPictureRes = R.mipmap.risk_3;
                riskTypeName = "稳健型";
                riskLevelName = "稳健型";
                break;
            case 4:
                riskPictureRes = R.mipmap.risk_4;
                riskTypeName = "积极型";
                riskLevelName = "积极型";
                break;
            case 5:
                riskPictureRes = R.mipmap.risk_5;
                riskTypeName = "进取型";
                riskLevelName = "积极型";
                break;
            default:
                riskPictureRes = R.mipmap.risk_1;
                riskTypeName = "安全型";
                break;
        }
        return riskTypeName;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read again on every onStart, so a level changed elsewhere shows up when the screen
        // returns.
        riskLevel = UserSession.getUserInfo().getXzgrisklevel();
        // Exactly one of the two areas is visible: the result block if the user has taken the
        // test, otherwise the no-test text.
        if (UserSession.getUserInfo().isHasRiskTest()) {
            mTvNoRisk.setVisibility(View.GONE);
            mLlRisk.setVisibility(View.VISIBLE);
            resolveRiskType();
            mTvRiskType.setText(riskTypeName);
            mIvRiskPicture.setImageResource(riskPictureRes);
            mTvRiskDesc.setText(String.format(getString(R.string.serve_desc), riskLevelName));
        } else {
            mTvNoRisk.setVisibility(View.VISIBLE);
            mLlRisk.setVisibility(View.GONE);
        }

        String xzginvaliddt = UserSession.getUserInfo().getXzginvaliddt();
        // The stored expiry string is reformatted by CalendarUtils.formatCompactDate and shown
        // after a fixed prefix.
        mTvTimeVaild.setText("有效期至: " + CalendarUtils.formatCompactDate(xzginvaliddt));

        String riskDesc = "您的风险测评结果为" + FundUtils.getRiskTypeName(UserSession.getUserInfo().getXzgrisklevel()) +
                "，适合投资" + FundUtils.getRiskLevelName(UserSession.getUserInfo().getXzgrisklevel()) + "风险等级及以下的产品/服务，投资" +
                FundUtils.getRiskLevelName(UserSession.getUserInfo().getXzgrisklevel()) + "风险等级以上的产品/服务则需谨慎决策。";
        // Level 5 keeps only the first two clauses of the message and leaves out the caution about
        // higher levels.
        if (riskLevel == 5) {
            riskDesc = ("您的风险测评结果为" + FundUtils.getRiskTypeName(UserSession.getUserInfo().getXzgrisklevel()) +
                    "，适合投资" + FundUtils.getRiskLevelName(UserSession.getUserInfo().getXzgrisklevel()) + "风险等级及以下的产品/服务");
        }
        // This text takes the place of the serve_desc text that was set in the tested branch.
        mTvRiskDesc.setText(riskDesc);

        // Each onStart requests the home dialog notices. RiskNoticeView may show a reminder
        // dialog from the result.
        new HoldPresenterImpl().loadHomeDialogInfo(new RiskNoticeView(this));
    }


    @Override
    protected void initViews() {
        mTvTitle.setText("风险承受能力");
        serviceId = getIntent().getStringExtra("serviceId");
        // Sent as the keyway parameter. Finish parses it with StringUtils.toInt before passing it
        // to startServiceFlow.
        keyWay = getIntent().getStringExtra("KEY_WAY");
        // Sets the button background's drawable level to 1 and gives the button the dab96b colour.
        mBtnSubmit.getBackground().setLevel(1);
        mBtnSubmit.setTextColor(TApplication.getInstance().getResources().getColor(R.color.dab96b));
        extraValue = getIntent().getStringExtra("我的");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private String keyWay;

    /**
     * The binder also routes both button ids here, and the branch is chosen by the clicked view's
     * id.
     */
    @OnClick({R.id.btn_submit, R.id.btn_finsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                //[风险测评]重新测试
                TrackingEvents.reportClickContent("风险测评", "重新测评");
                // With no "我的" extra the titled appraisal event is reported. Otherwise the event
                // is reported with the submit button's current text.
                if (StringUtils.isEmpty(extraValue)) {
                    TrackingEvents.reportStartRiskAppraisalWithTitle(this, "风险测评结果", "重新测评");
                } else {
                    TrackingEvents.reportStartRiskAppraisal(this, mBtnSubmit.getText());
                }
                // The string starts with "&" because it is appended straight after
                // URL_RISK_QUESTION_TEST. Concatenation writes a null serviceId or keyWay as the
                // text "null".
                String param = "&mctcustno=" + UserSession.getMctCustNo() +
                        "&from=" + ChangeRiskActivity.class.getSimpleName()
                        + "&serviceId=" + serviceId + "&customization=" + null
                        + "&keyway=" + keyWay;
                String url = HTTPUrl.URL_RISK_QUESTION_TEST + param;
                CommonWebViewActivity.startWebViewActivity(context, getString(R.string.make_serve), url);
                break;
            case R.id.btn_finsh:
                TrackingEvents.reportClickContent("风险测评", "完成");
                // Both empty and the literal "null" count as no service. Either way the activity
                // finishes.
                if (!StringUtils.isEmpty(serviceId) && !"null".equals(serviceId)) {
                    Navigator.startServiceFlow(this, StringUtils.toInt(keyWay), null, null, serviceId, null);
                    finish();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
