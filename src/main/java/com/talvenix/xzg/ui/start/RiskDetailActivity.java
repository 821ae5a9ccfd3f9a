/*
 * Lets the user pick a risk preference from two pairs of radio groups. In each pair, a text row
 * and an icon row show the same options and are kept on the same position. Only selections in the
 * first pair set riskType. Submitting saves riskType in user preferences and opens the invest page
 * with that value.
 */
package com.talvenix.xzg.ui.start;

import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvenix.common.util.ActivityStack;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.UserPrefsUtils;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.api.RiskFeedbackApi;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.ui.start.contract.RiskDetailPresenter;
import com.talvenix.xzg.widget.AutoRadioGroup;

public class RiskDetailActivity extends BaseActivity<RiskDetailPresenter, RiskFeedbackApi> implements RadioGroup.OnCheckedChangeListener {


    @Bind(R.id.rg_risk_text1)
    AutoRadioGroup mRgRiskText1;
    @Bind(R.id.rg_risk_icon1)
    AutoRadioGroup mRgRiskIcon1;
    @Bind(R.id.rg_risk_text2)
    AutoRadioGroup mRgRiskText2;
    @Bind(R.id.rg_risk_icon2)
    AutoRadioGroup mRgRiskIcon2;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    @Bind(R.id.tv_go_check)
    TextView mTvGoCheck;
    /**
     * Starts at 3 to match the middle option that setListeners() pre-checks. Index 0, 1 and 2 of the
     * first pair map to 2, 3 and 4.
     */
    private int riskType = 3;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_risktest_detail);
    }

    @Override
    protected void setListeners() {
        // Listeners are attached before the default checks below, so those checks go through
        // onCheckedChanged and also select the matching button in the partner group.
        mRgRiskIcon1.setOnCheckedChangeListener(this);
        mRgRiskText1.setOnCheckedChangeListener(this);
        mRgRiskIcon2.setOnCheckedChangeListener(this);
        mRgRiskText2.setOnCheckedChangeListener(this);
        //默认选择为中风险
        ((RadioButton) mRgRiskIcon1.getChildAt(1)).setChecked(true);
        ((RadioButton) mRgRiskText2.getChildAt(1)).setChecked(true);

    }

    @Override
    protected void initViews() {
        mTvTitle.setText("风险偏好");
        // Colors the 先测一测 part of the risk_check text in the _804c1a color before it is shown on
        // mTvGoCheck.
        SpannableString spannableString = StringUtils.highlightText(getString(R.string.risk_check),"先测一测",getResources().getColor(R.color._804c1a));
        mTvGoCheck.setText(spannableString);
    }


    /**
     * Mirrors a selection into the other group of the same pair by child position. The text and
     * icon groups must therefore hold their buttons as direct children in the same order. The
     * mirrored setChecked re-enters this method for the partner group, but checking an already
     * checked button fires no further change, which ends the loop.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //找到RG对应的单选扭
        // 注意，根据实际情况，有可能需要强制转换
        RadioButton current = (RadioButton) this.findViewById(checkedId);
        int index = group.indexOfChild(current);
        RadioButton textClick = null;
        RadioButton iconClick = null;
        switch (group.getId()) {
            // The fall-through is on purpose: the text case fills textClick and then shares the
            // icon case's work, where the null check skips a second lookup. Example: tapping
            // position 2 in rg_risk_text1 checks icon position 2 and sets riskType to 4.
            case R.id.rg_risk_text1:
                textClick = (RadioButton) mRgRiskText1.getChildAt(index);
            case R.id.rg_risk_icon1:
                if (textClick == null) {
                    textClick = (RadioButton) mRgRiskText1.getChildAt(index);
                }
                iconClick = (RadioButton) mRgRiskIcon1.getChildAt(index);
                if (index == 0) {
                    riskType = 2;
                } else if (index == 1) {
                    riskType = 3;
                } else if (index == 2) {
                    riskType = 4;
                }
                break;
            // The second pair only keeps its two groups in step and never touches riskType.
            case R.id.rg_risk_text2:
                textClick = (RadioButton) mRgRiskText2.getChildAt(index);
            case R.id.rg_risk_icon2:
                if (textClick == null) {
                    textClick = (RadioButton) mRgRiskText2.getChildAt(index);
                }
                iconClick = (RadioButton) mRgRiskIcon2.getChildAt(index);
                break;
        }
        if (textClick != null) {
            textClick.setChecked(true);
        }
        if (iconClick != null) {
            iconClick.setChecked(true);
        }
    }

    @OnClick({R.id.btn_submit, R.id.tv_go_check, R.id.tv_about1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_about1:
                break;
            // The same riskType is stored under the key "risk" and passed to the invest page, so
            // both see the last choice made in the first pair.
            case R.id.btn_submit:
                ActivityStack.finishAllActivities();
                UserPrefsUtils.saveRiskType(this, "risk", riskType);
                Navigator.openInvestPage(this, riskType);
                break;
            case R.id.tv_go_check:
                CommonWebViewActivity.startWebViewActivity(this, "定制服务", HTTPUrl.URL_RISK_QUESTION_TEST);
                break;
        }
    }


}
