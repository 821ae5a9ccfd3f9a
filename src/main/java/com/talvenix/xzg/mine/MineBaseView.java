/*
 * Base for the hold cards. It holds the page views that bindHoldView looks up from the holder,
 * plus the actions that do not depend on the user's state: help, about, feedback, vote list and
 * notification loading. Subclasses must call super.bindHoldView before using fragmentContainer,
 * loginLayout, managerLayout, riskLevelLayout or swipeRefresh, since these fields stay null until
 * then.
 */
package com.talvenix.xzg.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.HoldBean;
import com.talvenix.xzg.bean.MainNotifyBean;
import com.talvenix.xzg.ui.account.property.presenter.HoldPresenterImpl;
import com.talvenix.xzg.ui.account.property.SetToVoteListActivity;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.ui.user.settings.FeedBackActivity;

public abstract class MineBaseView implements HoldViewActions {

    /**
     * Container that the card's own layout is placed into; its context is also used to start
     * screens.
     */
    protected ViewGroup fragmentContainer;
    protected LinearLayout loginLayout;
    protected LinearLayout managerLayout;
    protected LinearLayout riskLevelLayout;
    protected SwipeRefreshLayout swipeRefresh;

    @Override
    public void bindHoldView(HoldBean holdBean, ViewGroup holder) {
        // These fields are looked up again on each bind, so they always point into the holder
        // passed most recently.
        fragmentContainer = (ViewGroup) holder.findViewById(R.id.fm_container);
        loginLayout = (LinearLayout) holder.findViewById(R.id.lly_login);
        managerLayout = (LinearLayout) holder.findViewById(R.id.lly_manager);
        riskLevelLayout = (LinearLayout) holder.findViewById(R.id.ll_risk_level);
        swipeRefresh = (SwipeRefreshLayout) holder.findViewById(R.id.swipe_content);
    }

    /**
     * 帮助中心
     */
    @Override
    public void openHelpCenter(Context context) {
        CommonWebViewActivity.startWebViewActivity(context, TApplication.getStringRes(R.string.help_center), HTTPUrl.URL_HELP);
    }

    @Override
    public void openAboutPage(Context context) {
        CommonWebViewActivity.startWebViewActivity(context, "关于薛掌柜", HTTPUrl.ABOUT_ME);
    }

    @Override
    public void openFeedback(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    @Override
    public void loadNotifications(HttpCallback<MainNotifyBean> callback) {
        // A new presenter is created per call; the result reaches the caller only through the
        // callback.
        HoldPresenterImpl presenter = new HoldPresenterImpl();
        presenter.sendRequest(callback);
    }

    @Override
    public void openVoteList(Context context) {
        context.startActivity(new Intent(context, SetToVoteListActivity.class));
    }

}
