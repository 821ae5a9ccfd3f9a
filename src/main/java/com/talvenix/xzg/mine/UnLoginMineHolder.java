/*
 * Logged-out variant of the Mine page view. Instead of holdings and settings, it shows a login
 * prompt, and each account action it overrides (hold detail, trade, account or risk settings, the
 * prompt's button) opens the login/register screen tagged with MineFragment's simple name. The
 * header slot switches to a cached WebFragment of the plain HTTPUrl.INVEST page, which carries no
 * user parameters. bindHoldView keeps the prompt as the container's only child and turns off
 * pull-to-refresh and the login, manager and risk-level sections.
 */
package com.talvenix.xzg.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.bean.HoldBean;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.ui.base.WebFragment;
import com.talvenix.xzg.ui.home.MainActivity;
import com.talvenix.xzg.ui.home.MineFragment;

public class UnLoginMineHolder extends MineBaseView {
    private View unloginView;
    private WebFragment webFragment;

    @Override
    public void showMainHeader(MainActivity activity) {
        // Built once and reused, so repeated calls switch to the same fragment instance.
        if (webFragment == null) {
            webFragment = WebFragment.newInstance(HTTPUrl.INVEST);
            webFragment.setPlaceHolderVisible(View.VISIBLE);
        }

        activity.switchFragment(webFragment);
    }

    @Override
    public void showPropertyPage(MineFragment mineFragment) {
        // Only stops any refresh spinner that is still running; nothing is loaded here.
        swipeRefresh.setRefreshing(false);

    }

    @Override
    public void showUserSettings(MineFragment mineFragment) {
    }

    @Override
    public void showHoldDetail(Context context, HoldBean holdBean) {
        Navigator.openLoginRegisterFrom(context, MineFragment.class.getSimpleName());
    }

    @Override
    public void openTrade(Context context) {
        Navigator.openLoginRegisterFrom(context, MineFragment.class.getSimpleName());
    }

    @Override
    public void openAccountSettings(Context context) {
        Navigator.openLoginRegisterFrom(context, MineFragment.class.getSimpleName());
    }

    @Override
    public void openRiskSettings(Context context) {
        Navigator.openLoginRegisterFrom(context, MineFragment.class.getSimpleName());
    }

    @Override
    public void showRiskDialog(MineFragment mineFragment) {

    }

    @Override
    public void bindHoldView(HoldBean holdBean, ViewGroup container) {
        super.bindHoldView(holdBean, container);

        // Inflated once with attachToRoot false, so the view is added by hand below and reused on
        // later binds.
        if (unloginView == null) {
            unloginView = LayoutInflater.from(fragmentContainer.getContext())
                    .inflate(R.layout.layout_mine_unlogin, fragmentContainer, false);

            unloginView.findViewById(R.id.tv_login).setOnClickListener(UnLoginClickListener.create(this));
        }

        // Skipped when the prompt is already in the container. Otherwise it is first detached from
        // any old parent, because addView throws for a view that still has a parent. The container
        // is then cleared so the prompt is its only child.
        if (fragmentContainer.indexOfChild(unloginView) == -1) {
            if (unloginView.getParent() != null)
                ((ViewGroup) unloginView.getParent()).removeView(unloginView);

            fragmentContainer.removeAllViews();
            fragmentContainer.addView(unloginView);
        }

        // Set after super.bindHoldView has run, so these values override any state the base call
        // left on the refresh layout and sections.
        swipeRefresh.setEnabled(false);

        loginLayout.setVisibility(View.GONE);
        managerLayout.setVisibility(View.GONE);
        riskLevelLayout.setVisibility(View.GONE);
    }

    /**
     * Package-private hook called by UnLoginClickListener; it takes its Context from the container
     * because none is passed in.
     */
    void onLoginClicked(View view) {
        Navigator.openLoginRegisterFrom(fragmentContainer.getContext(), MineFragment.class.getSimpleName());
    }
}
