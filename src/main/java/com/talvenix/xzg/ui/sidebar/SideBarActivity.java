/*
 * Hosts the sliding side menu and loads the user's holdings once when created. onCreate builds the
 * menu container, installs LeftMenuFragment and starts the request. The callback then updates
 * holdBean and holdLoadState, which the menu reads through the two getters.
 */
package com.talvenix.xzg.ui.sidebar;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.xzg.R;
import com.talvenix.xzg.api.FundRequests;
import com.talvenix.xzg.bean.HoldBean;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.SlidingFragmentActivity;

import okhttp3.Call;

/**
 * 侧边栏的宿主：主页标题栏左侧按钮打开，菜单 LeftMenuFragment 一开始即展开，导航栏左侧按钮开合菜单。
 * 打开时加载持仓（1169），菜单的"帐户总资产"按加载状态 getHoldLoadState() 提示或带 getHoldBean() 打开。
 */
public class SideBarActivity extends SlidingFragmentActivity {
    /**
     * 持仓加载状态 0:加载中 1:已加载 2:加载失败
     */
    private int holdLoadState;
    private HoldBean holdBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_side_bar);
        FrameLayout menu = new FrameLayout(this);
        // The container needs an id because the fragment transaction below places LeftMenuFragment
        // by that id.
        menu.setId(View.generateViewId());
        setBehindContentView(menu);
        getSupportFragmentManager().beginTransaction().replace(menu.getId(), new LeftMenuFragment()).commit();
        showMenu();
        findViewById(R.id.ll_back).setOnClickListener(v -> toggle());
        FundRequests.queryPendingInvest(UserSession.getMctCustNo(), UserSession.getSessionKey(), new HttpCallback<HoldBean>() {
            @Override
            public void onSuccess(HoldBean data) {
                // holdBean is stored even when the state ends as 2, so a non-null getHoldBean()
                // alone does not mean the load succeeded.
                holdBean = data;
                holdLoadState = data != null && isSuccess() ? 1 : 2;
            }

            @Override
            public void onError(Call call, Exception e) {
                holdLoadState = 2;
            }
        });
    }

    public int getHoldLoadState() {
        return holdLoadState;
    }

    public HoldBean getHoldBean() {
        return holdBean;
    }
}
