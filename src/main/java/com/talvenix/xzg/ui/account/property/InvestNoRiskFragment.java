/*
 * Fragment shown under the page name "投资". Its single link opens a web page for the risk
 * questionnaire, which needs the current customer number. The fragment itself handles the link's
 * clicks and releases its bound view in onDestroyView.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvenix.common.base.StateFragment;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;

public class InvestNoRiskFragment extends StateFragment implements View.OnClickListener{
    @Bind(R.id.tv_custom_service)
    TextView mTvCustomService;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invest_norisk;
    }

    @Override
    public void initContentViews(View view) {
        mTvCustomService.setOnClickListener(this);
    }

    @Override
    public String getPageName() {
        return "投资";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind nulls mTvCustomService after the view is destroyed, so the fragment
        // keeps no reference to the old view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Appends the session's customer number to the questionnaire URL as the mctcustno
        // parameter and opens it with the make_serve string as the title.
        CommonWebViewActivity.startWebViewActivity(getActivity(), getString(R.string.make_serve),
                HTTPUrl.URL_RISK_QUESTION_TEST + "&mctcustno=" + UserSession.getMctCustNo());
    }
}
