/*
 * Drives the side menu. onCreateView inflates the menu layout and binds its views, and onResume
 * refills the greeting and phone labels from the session each time the menu resumes. onViewClicked
 * maps each tapped row's id to a screen: the asset page built from the host activity's holdings,
 * trade history, help, about pages, account settings or feedback. onDestroyView unbinds, so fields
 * are only valid between onCreateView and onDestroyView.
 */
package com.talvenix.xzg.ui.sidebar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvenix.common.util.FragmentLauncher;
import com.talvenix.common.util.FundUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.account.history.HistoryTradeListFragment;
import com.talvenix.xzg.ui.account.property.TotalPropertyActivity;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.ui.user.settings.AccountActivity;
import com.talvenix.xzg.ui.user.settings.FeedBackActivity;

import java.util.ArrayList;

/**
 * 侧边栏界面
 *
 */

public class LeftMenuFragment extends Fragment {

    @Bind(R.id.tv_acount_detail)
    TextView mTvAcountDetail;
    @Bind(R.id.tv_history_trans)
    TextView mTvHistoryTrans;
    @Bind(R.id.tv_help)
    TextView mTvHelp;
    @Bind(R.id.tv_about_we)
    TextView mTvAboutWe;
    @Bind(R.id.tv_acount_manage)
    TextView mTvAcountManage;
    @Bind(R.id.tv_advise)
    TextView mTvAdvise;

    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;

    /**
     * The system recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public LeftMenuFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the layout's own root params are ignored and the view is not attached
        // here; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_left_menu, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the labels show fresh session data after returning from account
        // settings.
        UserInfo userInfo = UserSession.getUserInfo();
        // Example: with 0 bound bank cards the generic hello string is shown. With 2 cards the
        // text is "您好, " followed by the masked customer name.
        String name = UserSession.getBindBankCount() == 0 ? getString(R.string.hello) : "您好, " + FundUtils.maskName(userInfo.getCustname());
        mTvName.setText(name);
        // The mobile number is masked with maskIdCard before it is shown.
        mTvPhone.setText(FundUtils.maskIdCard(userInfo.getMobileno()));
    }

    @OnClick({R.id.tv_acount_detail, R.id.tv_history_trans,
            R.id.tv_help, R.id.tv_about_we, R.id.tv_acount_manage,
            R.id.tv_about_us, R.id.tv_advise})
    public void onViewClicked(View view) {
        // Rows without a case here do nothing; the seven ids in @OnClick each have a matching
        // case.
        switch (view.getId()) {
            //帐户总资产
            case R.id.tv_acount_detail:
                // Assumes the host is SideBarActivity; any other host throws a ClassCastException.
                // Hold load state 0 shows a loading toast, 2 a network failure toast, and any other
                // value opens the asset page.
                SideBarActivity sideBarActivity = (SideBarActivity) getActivity();
                if (sideBarActivity.getHoldLoadState() == 0) {
                    ToastUtils.showToast(R.string.data_loading);
                } else if (sideBarActivity.getHoldLoadState() == 2) {
                    ToastUtils.showToast(R.string.net_failed);
                } else {
                    // The raw ArrayList cast lets the data list go through
                    // putParcelableArrayListExtra. market is the total market value plus the
                    // amount still on the way, so the asset page gets both in one number.
                    Intent intent = new Intent(getActivity(), TotalPropertyActivity.class)
                            .putParcelableArrayListExtra("dataList", (ArrayList) sideBarActivity.getHoldBean().getDatalist())
                            .putExtra("market", sideBarActivity.getHoldBean().getTotalMktValue() + sideBarActivity.getHoldBean().getOnwaytotalamt())
                            .putExtra("time", sideBarActivity.getHoldBean().getNavdt())
                            .putExtra("title", getString(R.string.account_detail));
                    startActivity(intent);
                }
                break;
            //历史交易
            case R.id.tv_history_trans:
                FragmentLauncher.startFragment(getActivity(), HistoryTradeListFragment.class);
                break;
            //帮助中心
            case R.id.tv_help:
                // Reports the help-center visit with the row text, the host activity's class name
                // and the menu source before the page opens.
                TrackingEvents.reportEnterHelpCenter(mTvHelp.getText(), getActivity().getClass().getSimpleName(), "菜单栏");
                CommonWebViewActivity.startWebViewActivity(getActivity(), getString(R.string.help_center), HTTPUrl.URL_HELP);
                break;
            //关于我们
            case R.id.tv_about_we:
                CommonWebViewActivity.startWebViewActivity(getActivity(), getString(R.string.about_we), HTTPUrl.ABOUT_ME);
                break;
            //账户管理
            case R.id.tv_acount_manage:
                startActivity(new Intent(getActivity(), AccountActivity.class));
                break;
            //了解薛掌柜
            case R.id.tv_about_us:
                startActivity(new Intent(getContext(), AboutUsActivity.class));
                break;
            //意见反馈
            case R.id.tv_advise:
                startActivity(new Intent(getContext(), FeedBackActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so unbinding here clears the fields and they no
        // longer point at destroyed views.
        ButterKnife.unbind(this);
    }
}
