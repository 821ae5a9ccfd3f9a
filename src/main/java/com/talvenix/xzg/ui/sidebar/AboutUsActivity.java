/*
 * Shows a page that hosts a web fragment with the brand URL, plus a button whose action depends on
 * the user's service state. initViews reads the session user once and, from the product type and
 * risk-test flag, picks serviceState and the button label. The button's click handler then
 * switches on that stored state to open the risk test, a service detail page or the invest page.
 * The back row just closes the page.
 */
package com.talvenix.xzg.ui.sidebar;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.ui.base.WebFragment;

public class AboutUsActivity extends BaseActivity {

    @Bind(R.id.fm_container)
    FrameLayout mFmContainer;
    @Bind(R.id.btn_buy)
    Button mBtnBuy;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    private UserInfo userInfo;
    /**
     * Created in setListeners and placed in fm_container; kept so the activity holds a reference
     * to the page it shows.
     */
    private WebFragment webFragment;


    //服务状态
    //0:已测风险  1:还没测风险  2:普通投资者
    private int serviceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mTvTitle is used right after this call, so the views must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        setTitle("了解薛掌柜");
        mTvTitle.setText("了解薛掌柜");
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected void setListeners() {
        // replace rather than add, so fm_container ends up holding only this one web fragment.
        webFragment = WebFragment.newInstance(HTTPUrl.URL_BRAND);
        getSupportFragmentManager().beginTransaction().replace(R.id.fm_container, webFragment).commit();
        mBtnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // serviceState is set in initViews: 0 and 1 only when getSpxzgtype() is 1, and 2 for
                // every other type.
                switch (serviceState) {
                    case 0:
                        TrackingEvents.reportStartRiskAppraisal(AboutUsActivity.this, mBtnBuy.getText());
                        // The customer number is joined with "&", so URL_RISK_QUESTION_TEST must
                        // already contain a query string.
                        CommonWebViewActivity.startWebViewActivity(context, getString(R.string.make_serve), HTTPUrl.URL_RISK_QUESTION_TEST + "&mctcustno=" + UserSession.getMctCustNo());
                        break;
                    case 1:
                        TrackingEvents.reportStartParticipate(AboutUsActivity.this, mBtnBuy.getText());
                        // This case uses the userInfo captured in initViews, while case 2 reads the
                        // session again at click time.
                        CommonWebViewActivity.startWebViewActivity(context, "服务详情", HTTPUrl.URL_SERVICE_XZG200 + "&risklevel=" + userInfo.getXzgrisklevel(), false, false);
                        break;
                    case 2:
                        TrackingEvents.reportStartParticipate(AboutUsActivity.this, mBtnBuy.getText());
                        // Reads the risk level from the session at click time, not from the stored
                        // userInfo.
                        Navigator.openInvestPage(AboutUsActivity.this, UserSession.getUserInfo().getXzgrisklevel());
                        break;
                    default:
                        break;
                }
            }
        });
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        // Stored for the case 1 click, which reads its risk level later.
        userInfo = UserSession.getUserInfo();
        // Example: type 1 with no risk test gives state 0 and the begin label. Type 1 with a test
        // gives state 1 and the continue label. Type 3 gives state 2, and the button keeps the
        // text from the layout.
        switch (userInfo.getSpxzgtype()) {
            case 1:
                if (!userInfo.isHasRiskTest()) {
                    serviceState = 0;
                    mBtnBuy.setText(getString(R.string.begin_custom_server));
                } else {
                    serviceState = 1;
                    mBtnBuy.setText(getString(R.string.continue_custom_server));
                }
                break;
            default:
                serviceState = 2;
                break;
        }
    }
}
