/*
 * Runs the user's "mine" page: a pull-to-refresh screen with holdings, a closable notice banner,
 * the risk level, phone dialogs and links to account pages. Requests go through
 * HoldViewFactory.selectHoldView(), and the results are handled in onHoldLoaded/onHoldFailed,
 * showInfo/showMessage and MainNotifyCallback. Each handled result calls onLoadComplete, which
 * stops the spinner once loadCount reaches loadTarget. holdBean keeps the last holdings so onStart
 * and event 30010 can redraw without a request, and riskLegal decides whether showing the page
 * displays stored risk notices or asks for them again.
 */
package com.talvenix.xzg.ui.home;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.autolayout.AutoLinearLayout;
import com.talvenix.common.base.BaseFragment;
import com.talvenix.common.event.MessageEvent;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.util.FundUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.bean.FundPicBean;
import com.talvenix.xzg.bean.HoldBean;
import com.talvenix.xzg.bean.MainNotifyBean;
import com.talvenix.xzg.bean.RiskLegalBean;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.helper.PhoneUtils;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.helper.RiskNoticeHelper;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.mine.HoldViewFactory;
import com.talvenix.xzg.ui.account.property.presenter.PropertyHomeContract;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.ui.user.settings.presenter.NicknameContract;
import com.talvenix.xzg.widget.MarqueeTextView;
import com.talvenix.xzg.widget.RemindDialog;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的主页
 */
public class MineFragment extends BaseFragment implements
        PropertyHomeContract.HoldView, NicknameContract.NicknameView  {
    @Bind(R.id.fm_container) FrameLayout mFmContainer;
    @Bind(R.id.tv_account) TextView mTvAccount;
    @Bind(R.id.tv_record) TextView mTvRecord;
    @Bind(R.id.tv_vote) TextView mTvVote;
    @Bind(R.id.lly_help) LinearLayout mLlyHelp;
    @Bind(R.id.lly_about) LinearLayout mLlyAbout;
    @Bind(R.id.lly_manage) LinearLayout mLlyManage;
    @Bind(R.id.lly_feedback) LinearLayout mLlyFeedback;
    @Bind(R.id.ll_phone1) LinearLayout mLlPhone1;
    @Bind(R.id.ll_phone2) LinearLayout mLlPhone2;
    @Bind(R.id.swipe_content) SwipeRefreshLayout mSwipeContent;
    @Bind(R.id.tv_risk_level) TextView mTvRiskLevel;
    @Bind(R.id.ll_risk_level) LinearLayout mLlRiskLevel;
    @Bind(R.id.lly_manager) LinearLayout mLlyManager;
    @Bind(R.id.tv_notify) MarqueeTextView mTvNotify;
    @Bind(R.id.fm_notify_cancel) FrameLayout mFmNotifyCancel;
    @Bind(R.id.ll_notify) AutoLinearLayout mLlNotify;
    @Bind(R.id.ll_content) LinearLayout mLlContent;

    /**
     * Last holdings from onHoldLoaded; while it is null, onStart asks for them if the user is
     * logged in.
     */
    private HoldBean holdBean;
    /** 主页通知ID，防止用户关闭后再次弹出 */
    private int notifyId;
    /**
     * Link of the banner notice; openNotifyDetail does nothing while it is null.
     */
    private String notifyUrl;
    /**
     * Created once in initContentViews and passed to every notice request, so all notice results
     * feed the same loadCount.
     */
    private MainNotifyCallback notifyCallback;
    /**
     * Set from outside through setRiskLegal and cleared by event 30002. While null, showing the
     * page requests the risk notices instead.
     */
    private RiskLegalBean riskLegal;

    /** 网络加载进度 */
    private int loadCount;
    /**
     * Number of onLoadComplete calls needed before the refresh spinner stops. It is 2 for
     * holdings plus notice in onStart and refreshData, and 1 after showInfo.
     */
    private int loadTarget = 2;

    /**
     * This name labels every tracking call made from the page.
     */
    @Override
    public String getPageName() {
        return "我的";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set in onAttach, which runs before onCreateView, so the value is already false when the
        // view is built.
        titleBarVisible = false;
    }

    @Override
    public void initContentViews(View rootView) {
        backIcon.setImageResource(R.mipmap.topbar_ico_zixun);

        notifyCallback = new MainNotifyCallback();
        Navigator.updateUnreadBadge(this, true);
        // A pull-down runs refreshData, which restarts the load counter before the new requests go
        // out.
        mSwipeContent.setOnRefreshListener(() -> refreshData());
        mLlPhone1.setOnClickListener(v -> callCustomerService(null));
        mLlPhone2.setOnClickListener(v -> callOfficialHotline(null));
        mFmNotifyCancel.setOnClickListener(v -> hideNotifyBanner(null));
        mTvNotify.setOnClickListener(v -> openNotifyDetail(null));
    }

    /**
     * Expects two completions, from the notice and the user info. When showInfo arrives it resets
     * the count to 0 with a target of 1, so the holdings request it starts is what stops the
     * spinner.
     */
    final void refreshData() {
        loadCount = 0;
        loadTarget = 2;
        mSwipeContent.setRefreshing(true);

        HoldViewFactory.selectHoldView().loadNotifications(notifyCallback);
        HoldViewFactory.selectHoldView().showUserSettings(this);
    }

    /**
     * Submitting dials the default number, and cancelling only records a tracking event. The click
     * itself is tracked right after showDialog, whichever choice follows.
     */
    final void callCustomerService(View v) {
        new RemindDialog.RemindDialogBuilder(getActivity())
                .setContent(getResources().getString(R.string.call_phone_title))
                .setSubmitText(getString(R.string.call_phone))
                .setCancelText(getString(R.string.cancel))
                .setCancelListener(v2 -> trackSupportClick(v2))
                .setSubmitListener(v1 -> dialCustomerService(null))
                .showDialog();
        TrackingEvents.reportClickContent(getPageName(), "联系客服: 400-000-0000");
    }

    final void trackSupportClick(View v) {
        TrackingEvents.reportContactCustomerService(false, getActivity().getClass().getSimpleName(), getPageName());
    }

    final void dialCustomerService(View v) {
        PhoneUtils.dialDefaultNumber(getActivity());
    }

    /**
     * Same flow as callCustomerService, but submitting dials the number from R.string.phone_num2.
     */
    final void callOfficialHotline(View v) {
        new RemindDialog.RemindDialogBuilder(getActivity())
                .setContent(getResources().getString(R.string.call_phone_title2))
                .setSubmitText(getString(R.string.call_phone))
                .setCancelText(getString(R.string.cancel))
                .setCancelListener(v2 -> trackHotlineClick(v2))
                .setSubmitListener(v1 -> dialHotline(null))
                .showDialog();
        TrackingEvents.reportClickContent(getPageName(), "官方回访热线: 0000-00000000");
    }

    final void trackHotlineClick(View v) {
        TrackingEvents.reportContactCustomerService(false, getActivity().getClass().getSimpleName(), getPageName());
    }

    final void dialHotline(View v) {
        PhoneUtils.dial(getActivity(), getString(R.string.phone_num2));
    }

    /**
     * 点击关闭顶部通知栏
     */
    final void hideNotifyBanner(View v) {
        // An id of 0 is not stored, so closing the banner before any notice has arrived leaves the
        // saved id unchanged.
        if (notifyId != 0) {
            PreferenceHelper.putAccountInt(getActivity(), "notifyId", notifyId);
        }
        // Values run from 0 to minus the banner height over 300 ms. For example, a height of 90
        // gives -45 at 150 ms and -90 at the end, sliding the content up over the banner.
        ValueAnimator animator = ValueAnimator.ofInt(0, -mLlNotify.getHeight());
        animator.setDuration(300);
        animator.setEvaluator(new IntEvaluator());
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(0);
        animator.addUpdateListener(animation -> onNotifyAnimationUpdate(animation));
        animator.setTarget(mLlContent);
        animator.start();
    }

    void onNotifyAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        // The banner is hidden only on the last frame (fraction 1), so it stays in place while the
        // content slides over it.
        if (animation.getAnimatedFraction() == 1f) {
            mLlNotify.setVisibility(View.GONE);
        }
        mLlContent.setTop(value);
    }

    /**
     * 点击通知内容进入通知详情
     */
    final void openNotifyDetail(View v) {
        if (notifyUrl != null) {
            CommonWebViewActivity.startWebViewActivity(getActivity(), "通知详情", notifyUrl);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 使用上次保存的持仓数据刷新界面
        HoldViewFactory.selectHoldView().bindHoldView(holdBean, contentRoot);
        if (holdBean == null && UserSession.checkLoginStatus()) { // 仅在无缓存时才会刷新一次
            // Two completions are expected here, one from the holdings and one from the notice.
            loadCount = 0;
            loadTarget = 2;
            mSwipeContent.setRefreshing(true);
            HoldViewFactory.selectHoldView().showPropertyPage(this);
            HoldViewFactory.selectHoldView().loadNotifications(notifyCallback);
        }

        // The risk level text is only set after a risk test; otherwise the label keeps its layout
        // text.
        if (UserSession.getUserInfo().isHasRiskTest()) {
            mTvRiskLevel.setText(FundUtils.getRiskTypeName(UserSession.getUserInfo().getXzgrisklevel()));
        }
        Navigator.updateUnreadBadge(this, true);
        // 显示风险提醒
        if (MainActivity.currentTabIndex == 2) {
            // This runs only when MainActivity.currentTabIndex is 2. Stored notices are shown
            // directly; otherwise showRiskDialog asks for them.
            if (riskLegal != null) {
                RiskNoticeHelper.showRiskNotices(getContext(), riskLegal);
            } else {
                HoldViewFactory.selectHoldView().showRiskDialog(this);
            }
        }
    }

    /**
     * With loadTarget 2, the first call leaves loadCount at 1 and the spinner running, and the
     * second reaches 2 and stops it. Calls past the target change nothing, and the null check
     * covers results that arrive after unbind has cleared mSwipeContent.
     */
    public void onLoadComplete() {
        loadCount++;
        if (loadCount >= loadTarget && mSwipeContent != null && mSwipeContent.isRefreshing()) {
            mSwipeContent.setRefreshing(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The fields are bound before registering, so an event delivered to onRefresh finds its
        // views set.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * The body that the around-advice closure (MineFragmentCreateViewClosure) proceeds to.
     */
    static View bindAfterCreateView(MineFragment fragment, LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState, org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and unregistering together keeps onRefresh from running against the null
        // fields left by unbind.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The binder's listeners send these same eight ids here, and the switch picks the action by
     * id.
     */
    @OnClick({R.id.ll_risk_level, R.id.tv_account, R.id.tv_record, R.id.tv_vote,
            R.id.lly_help, R.id.lly_about, R.id.lly_manage, R.id.lly_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_risk_level:
                HoldViewFactory.selectHoldView().openRiskSettings(getActivity());
                TrackingEvents.reportClickContent(getPageName(), "风险承受能力");
                break;
            case R.id.tv_account:
                // holdBean is still null here when no holdings have loaded yet.
                HoldViewFactory.selectHoldView().showHoldDetail(getActivity(), holdBean);
                TrackingEvents.reportClickContent(getPageName(), "账户明细");
                break;
            case R.id.tv_record:
                HoldViewFactory.selectHoldView().openTrade(getActivity());
                TrackingEvents.reportClickContent(getPageName(), "交易记录");
                break;
            case R.id.tv_vote:
                HoldViewFactory.selectHoldView().openVoteList(getActivity());
                TrackingEvents.reportClickContent(getPageName(), "定投计划");
                break;
            case R.id.lly_help:
                // The help center records an extra entry event before the usual click event.
                TrackingEvents.reportEnterHelpCenter(getString(R.string.help_center), getActivity().getClass().getSimpleName(), "我的");
                HoldViewFactory.selectHoldView().openHelpCenter(getActivity());
                TrackingEvents.reportClickContent(getPageName(), "帮助中心");
                break;
            case R.id.lly_about:
                HoldViewFactory.selectHoldView().openAboutPage(getActivity());
                TrackingEvents.reportClickContent(getPageName(), "关于示例应用");
                break;
            case R.id.lly_manage:
                HoldViewFactory.selectHoldView().openAccountSettings(getActivity());
                TrackingEvents.reportClickContent(getPageName(), "账户管理");
                break;
            case R.id.lly_feedback:
                HoldViewFactory.selectHoldView().openFeedback(getActivity());
                TrackingEvents.reportClickContent(getPageName(), "意见反馈");
                break;
            default:
                break;
        }
    }

    @Override
    public void onHoldLoaded(HoldBean holdBean) {
        // Results that arrive after the activity is gone are dropped without counting toward
        // loadCount.
        if (!isActivityAlive()) return;
        onLoadComplete();
        this.holdBean = holdBean;
        // The cached copy lets onStart and event 30010 redraw without a new request.
        HoldViewFactory.selectHoldView().bindHoldView(this.holdBean, contentRoot);
        this.holdBean.getOnwaycount();
    }

    @Override
    public void onHoldFailed(Call call, Exception e) {
        // A failure still counts as a completion, so the spinner also stops on errors.
        onLoadComplete();
    }

    /**
     * Fund picture results are ignored and never counted toward loadCount.
     */
    @Override
    public void onFundPicLoaded(FundPicBean result) {
    }

    @Override
    public void onFundPicFailed(Call call, Exception e) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView normally unregisters first, so the check skips a second unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs 1 s after event 30000; its result reaches showInfo or showMessage.
     */
    final void reloadUserInfo() {
        HoldViewFactory.selectHoldView().showUserSettings(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Unlike onStart, there is no tab check: risk notices are handled every time the fragment
        // becomes visible.
        if (!hidden) {
            Navigator.updateUnreadBadge(this, true);
            // 显示风险提醒
            if (riskLegal != null) {
                RiskNoticeHelper.showRiskNotices(getContext(), riskLegal);
            } else {
                HoldViewFactory.selectHoldView().showRiskDialog(this);
            }
        }
    }

    @Override
    public void showInfo(UserInfo user) {
        // The user is saved first. The counter then restarts at 0 with target 1, so the single
        // holdings result from showPropertyPage stops the spinner.
        UserSession.saveFullUserInfo(user);
        loadCount = 0;
        loadTarget = 1;
        HoldViewFactory.selectHoldView().showPropertyPage(this);
    }

    @Override
    public void showMessage(String msg) {
        // The user-info failure path counts one completion, like a success.
        onLoadComplete();
    }

    /**
     * 处理刷新持仓、风险提示等事件
     * @param event MessageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(MessageEvent event) {
        switch (event.code) {
            case 30000:
                // A user-info reload is posted 1 s later on contentRoot.
                contentRoot.postDelayed(() -> reloadUserInfo(), 1000);
                break;
            case 30002:
                // Forces the next show to request the risk notices again.
                riskLegal = null;
                break;
            case 30003:
                // With no stored riskLegal or no list, the event changes nothing.
                List<RiskLegalBean.DatalistBean> datalist = riskLegal == null ? null : riskLegal.getDatalist();
                if (datalist != null) {
                    for (RiskLegalBean.DatalistBean dataBean : datalist) {
                        // Only the first entry of type "1", "2" or "3" is changed, because break
                        // ends the loop. For example, types ["0","2","3"] become ["0","0","3"].
                        if ("1".equals(dataBean.getNoticeType()) || "2".equals(dataBean.getNoticeType()) || "3".equals(dataBean.getNoticeType())) {
                            dataBean.setNoticeType("0");
                            break;
                        }
                    }
                }
                break;
            case 30010:
                // Redraws from the cached holdings without sending a request.
                HoldViewFactory.selectHoldView().bindHoldView(holdBean, contentRoot);
                break;
            default:
                break;
        }
    }

    public void setRiskLegal(RiskLegalBean riskLegal) {
        // Stored notices are shown on the next onStart while on tab 2, or the next time the
        // fragment is unhidden.
        this.riskLegal = riskLegal;
    }

    /**
     * An inner class, so it reads and writes the fragment's banner fields and load counter
     * directly.
     */
    class MainNotifyCallback extends HttpCallback<MainNotifyBean> {
        @Override
        public void onSuccess(MainNotifyBean result) {
            if (!isActivityAlive()) return;
            // A null result goes through onError so that it still counts one completion.
            if (result == null) {
                onError(null, null);
                return;
            }
            List<MainNotifyBean.DatalistBean> datalist = result.getDatalist();
            if (datalist != null && !datalist.isEmpty()) {
                MainNotifyBean.DatalistBean bean = datalist.get(0);
                // Compares the id with the one saved when the banner was closed. If both are 7,
                // the notice was already dismissed and the path goes to onError. Any other id
                // shows the banner.
                if (bean != null && bean.getNoticeId() != PreferenceHelper.getAccountInt(getActivity(), "notifyId")) {
                    // A shown notice counts one completion here, and the onError paths count one
                    // each, so every live result counts exactly once.
                    onLoadComplete();
                    notifyId = bean.getNoticeId();
                    String title = bean.getTitle();
                    notifyUrl = bean.getUrl();
                    mLlNotify.setVisibility(View.VISIBLE);
                    mTvNotify.setText(title);
                } else {
                    onError(null, null);
                }
            } else {
                onError(null, null);
            }
        }

        @Override
        public void onError(Call call, Exception exception) {
            // After the activity is gone, nothing is counted.
            if (!isActivityAlive()) return;
            onLoadComplete();
        }
    }
}
