/*
 * Hosts a WebFragment that loads a URL passed in by Intent, under a title bar whose right-hand
 * icon and click action depend on the intent flags and on substrings of the URL. The static
 * startWebViewActivity overloads pack the URL, the title, the caller's class name and flags into
 * extras. initViews reads them back into fields, sets up the icons and commits the fragment. Back
 * presses and the back button both end in navigateBack, which chooses between finishing, opening
 * ChangeRiskActivity and returning to the main screen. The share, risk-notice and tracking code
 * all read the shared fields webUrl, messageInfo, originActivity, createTime and pageStartTime, so
 * webUrl must be set by initViews or restored state before back handling or onDestroy runs.
 */
package com.talvenix.xzg.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.talvenix.common.base.CommonFragmentActivity;
import com.talvenix.common.log.jlog.util.TimeUtils;
import com.talvenix.common.util.ActivityStack;
import com.talvenix.common.util.FundUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.bean.AIPChangeStateBean;
import com.talvenix.xzg.bean.MessageInfo;
import com.talvenix.xzg.bean.RiskLegalBean;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.helper.RiskNoticeHelper;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.account.property.presenter.AipContract;
import com.talvenix.xzg.ui.account.property.presenter.AipStateChangePresenterImpl;
import com.talvenix.xzg.ui.account.property.presenter.HoldPresenterImpl;
import com.talvenix.xzg.ui.account.property.presenter.PropertyHomeContract;
import com.talvenix.xzg.ui.account.property.SetToVoteListActivity;
import com.talvenix.xzg.ui.home.MainActivity;
import com.talvenix.xzg.ui.news.NewsFragment;
import com.talvenix.xzg.ui.sidebar.AboutUsActivity;
import com.talvenix.xzg.ui.user.settings.ChangeRiskActivity;
import com.talvenix.xzg.ui.user.settings.DebugLog;
import com.talvenix.xzg.widget.RemindDialog;
import com.talvenix.xzg.widget.ShareDialog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonWebViewActivity extends BaseActivity {

    /**
     * The startWebViewActivity overloads write these extra keys and initViews reads them. The
     * extras "from", "customization", "serviceId" and "dataBean" use literal keys instead.
     */
    public static final String KEY_WEB_CLOSE_BACK = "KEY_WEB_CLOSE_BACK";
    public static final String KEY_WEB_FROM = "KEY_WEB_FROM";
    public static final String KEY_WEB_URL = "KEY_WEB_URL";
    public static final String KEY_WEB_TITLE = "KEY_WEB_TITLE";
    public static final String KEY_WEB_PRE_TITLE = "KEY_WEB_PRE_TITLE";
    public static final String KEY_WEB_PRE_CLASS_NAME = "KEY_WEB_PRE_CLASS_NAME";
    public static final String KEY_WEB_ARTICLE_TITLE = "KEY_WEB_ARTICLE_TITLE";
    public static final String KEY_WEB_ARTICLE_CONTENT = "KEY_WEB_ARTICLE_CONTENT";
    public static final String KEY_WEB_HAS_INVEST_COME_FROM = "KEY_WEB_HAS_INVEST_COME_FROM";
    public static final String KEY_WEB_OPERATION = "KEY_WEB_OPERATION";
    public static final String KEY_WEB_QIYU_ICON = "KEY_WEB_QIYU_ICON";
    public static final String KEY_WEB_NEWS_ICON = "KEY_WEB_NEWS_ICON";


    /**
     * Filled by the generated view binder; mLlBack is assigned by hand in initViews.
     */
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @Bind(R.id.iv_nav_right)
    ImageView mIvNavRight;
    @Bind(R.id.tv_left)
    TextView mTvLeft;
    @Bind(R.id.tv_middle)
    TextView mTvMiddle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.ll_nav_right)
    LinearLayout mLlNavRight;

    /**
     * Created in initViews and null before then, which reloadWebview checks for.
     */
    private WebFragment webFragment;
    /**
     * Read from the intent in initViews and possibly extended with "&from=invest". Nearly every
     * branch in this class is chosen by testing it with contains.
     */
    private String webUrl;

    private String serviceId;
    /**
     * From KEY_WEB_FROM, true when absent; false makes initViews show the consult icon.
     */
    private boolean closeRight;
    private String preActivityTitle, preActivityClassName, originActivity, operation;
    /**
     * True hides the back button and stops onBackPressed at the start of the web history without
     * calling navigateBack.
     */
    private boolean closeBack;
    private MessageInfo messageInfo;
    private String titleText;
    private String customization;

    public String getWebUrl() {
        return webUrl;
    }

    @Override
    protected void setListeners()
    {

    }

    @Override
    protected void setLayout()
    {
        setContentView(R.layout.activity_common_web_view);

        // Start of the stay measured by the "newhome" back-tracking events; createTime, set in
        // onCreate, is the basis for the reports in onDestroy instead.
        pageStartTime = System.currentTimeMillis();
    }


    /**
     * @param title 标题
     * @param url 文章地址
     * @param mCloseBack 是否叉掉
     */
    public static void startWebViewActivity(Context context, String title, String url, boolean mCloseBack, boolean mCloseRight) {
        // Any exception in building or starting the intent is swallowed, so nothing opens.
        // Examples are a null url failing at contains, or a context that is not an Activity
        // failing the cast.
        try {
            Intent intent = new Intent(context, CommonWebViewActivity.class);
            // The login flag is joined with '&', so the service URL must already carry a query,
            // e.g. "...?a=1" becomes "...?a=1&isLogin=1" when logged in.
            if (url.contains(HTTPUrl.URL_SERVICE_XZG200)) {
                // 在线客服界面传递登录状态
                url = url + "&isLogin=" + (UserSession.checkLoginStatus() ? "1" : "0");
            }
            // KEY_WEB_FROM carries closeRight. False shows the consult icon on the right; initViews
            // falls back to true when it is absent.
            intent.putExtra(KEY_WEB_FROM, mCloseRight);
            intent.putExtra(KEY_WEB_URL, url);
            intent.putExtra(KEY_WEB_TITLE, title);
            intent.putExtra(KEY_WEB_PRE_TITLE, ((Activity) context).getTitle());
            intent.putExtra(KEY_WEB_PRE_CLASS_NAME, context.getClass().getSimpleName());
            intent.putExtra(KEY_WEB_CLOSE_BACK, mCloseBack);
            // The caller's simple class name, which navigateBack, initViews and onDestroy compare
            // against class names to pick their behaviour.
            intent.putExtra("from", context.getClass().getSimpleName());
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 打开模块跳转
     */
    public static void startWebViewActivity(Context context, String title, String url) {
        // Back button shown and closeRight true, so the consult icon appears only for
        // service-detail URLs.
        startWebViewActivity(context, title, url, false, true);
    }

    public static void startWebViewActivity(Context context, String title, String url, boolean hasInvestFrom, String serviceId) {
        // Shorter overloads fill the remaining arguments with empty strings and end in the
        // seven-argument form.
        startWebViewActivity(context, title, url, hasInvestFrom, serviceId, "");
    }

    public static void startWebViewActivity(Context context, String title, String url, boolean hasInvestFrom, String serviceId, String operation) {
        startWebViewActivity(context, title, url, hasInvestFrom, serviceId, operation, "");
    }

    public static void startWebViewActivity(Context context, String title, String url, boolean hasInvestFrom, String serviceId, String operation, String customization) {
        try {
            Intent intent = new Intent(context, CommonWebViewActivity.class);
            if (url.contains(HTTPUrl.URL_SERVICE_XZG200)) {
                // 在线客服界面传递登录状态
                url = url + "&isLogin=" + (UserSession.checkLoginStatus() ? "1" : "0");
            }
            // Always false here, so initViews shows the consult icon, whose click opens customer
            // service with the passed serviceId.
            intent.putExtra(KEY_WEB_FROM, false);
            intent.putExtra(KEY_WEB_URL, url);
            intent.putExtra(KEY_WEB_OPERATION, operation);
            intent.putExtra(KEY_WEB_URL, url);
            intent.putExtra(KEY_WEB_TITLE, title);
            intent.putExtra("customization", customization);
            intent.putExtra("serviceId", serviceId);
            intent.putExtra(KEY_WEB_HAS_INVEST_COME_FROM, hasInvestFrom); // 是否定投页面过来的
            intent.putExtra(KEY_WEB_PRE_TITLE, ((Activity) context).getTitle());
            intent.putExtra(KEY_WEB_PRE_CLASS_NAME, context.getClass().getSimpleName());
            // This path never hides the back button.
            intent.putExtra(KEY_WEB_CLOSE_BACK, false);
            intent.putExtra("from", context.getClass().getSimpleName());
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }


    public static void startWebViewActivity(Context context, String title, String url, MessageInfo messageInfo) {
        // Message detail defaults: back button shown, no consult icon, and no news icon.
        startWebViewActivity(context, title, url, messageInfo, false, true, false, false);
    }

    /**
     * 详情
     */
    public static void startWebViewActivity(Context context, String title, String url, MessageInfo messageInfo, boolean mCloseBack, boolean mCloseRight, boolean newsIcon, boolean qiyuIcon) {
        try {
            Intent intent = new Intent(context, CommonWebViewActivity.class);
            if (url.contains(HTTPUrl.URL_SERVICE_XZG200)) {
                // 在线客服界面传递登录状态
                url = url + "&isLogin=" + (UserSession.checkLoginStatus() ? "1" : "0");
            }
            intent.putExtra(KEY_WEB_QIYU_ICON, qiyuIcon);
            intent.putExtra(KEY_WEB_NEWS_ICON, newsIcon);
            intent.putExtra(KEY_WEB_FROM, mCloseRight);
            intent.putExtra(KEY_WEB_URL, url);
            intent.putExtra(KEY_WEB_TITLE, title);
            intent.putExtra(KEY_WEB_PRE_TITLE, ((Activity) context).getTitle());
            intent.putExtra(KEY_WEB_PRE_CLASS_NAME, context.getClass().getSimpleName());
            intent.putExtra(KEY_WEB_CLOSE_BACK, mCloseBack);
            intent.putExtra("from", context.getClass().getSimpleName());
            // initViews reads this back with getSerializableExtra and casts it to MessageInfo.
            intent.putExtra("dataBean", messageInfo);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
    @Override
    protected void initViews()
    {
        // Looked up by hand because the view binder does not cover this view.
        mLlBack = ((LinearLayout) findViewById(R.id.ll_back));
        closeRight = intent.getBooleanExtra(KEY_WEB_FROM, true);
        messageInfo = (MessageInfo) intent.getSerializableExtra("dataBean");
        webUrl = intent.getStringExtra(KEY_WEB_URL);
        // webUrl is assigned just before, so setTitle, reached through setmTitle, can already
        // apply its fixed news titles.
        setmTitle(intent.getStringExtra(KEY_WEB_TITLE));

        customization = intent.getStringExtra("customization");
        serviceId = intent.getStringExtra("serviceId");
        operation = intent.getStringExtra(KEY_WEB_OPERATION);
        preActivityTitle = intent.getStringExtra(KEY_WEB_PRE_TITLE);
        preActivityClassName = intent.getStringExtra(KEY_WEB_PRE_CLASS_NAME);
        closeBack = intent.getBooleanExtra(KEY_WEB_CLOSE_BACK, false);
        originActivity = intent.getStringExtra("from");
        boolean isNewsWeb = intent.getBooleanExtra(KEY_WEB_NEWS_ICON, false);
        boolean investFrom = intent.getBooleanExtra(KEY_WEB_HAS_INVEST_COME_FROM, false);

        // Shown when the caller asked for it (closeRight false) or when the URL is a
        // service-detail page, whatever the flag.
        if (!closeRight || webUrl.contains("service-detail")) { // 服务详情
            mIvNavRight.setVisibility(View.VISIBLE);
            mIvNavRight.setImageResource(R.mipmap.topbar_ico_zixun);
            mIvNavRight.setScaleType(ImageView.ScaleType.FIT_XY);
            mLlNavRight.setOnClickListener(this::onServiceDetailClick);
        }
        mLlBack.setOnClickListener(this::onHomeClick);
        mLlBack.setVisibility(closeBack ? View.GONE : View.VISIBLE);

        // Appended after the consult check but before the fragment is created, so the loaded page
        // receives from=invest. Like isLogin, it is joined with '&'.
        if (investFrom) { // 账户中定投页面跳转过来的
            webUrl += "&from=invest";
        }

        // The fragment gets the final URL, including any appended parameters.
        webFragment = WebFragment.newInstance(webUrl);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.ll_webview_container, webFragment);
        ft.commit();

        // When the URL contains "wfrom", the inner test short-circuits before messageInfo is read,
        // so a null messageInfo is not dereferenced there. Trade ("交易") and report ("报告") messages
        // hide the icon but still get a share dialog and a click listener.
        if (messageInfo != null || webUrl.contains("wfrom")) { // 消息自带分享
            if (webUrl.contains("wfrom") || !"交易".equals(messageInfo.getMsg_json().getBiztype()) && !"报告".equals(messageInfo.getMsg_json().getBiztype())) {
                mIvNavRight.setVisibility(View.VISIBLE);
                mIvNavRight.setImageResource(R.mipmap.titbar_ico_share);
            } else {
                //交易消息屏蔽掉分享的按钮
                mIvNavRight.setVisibility(View.GONE);
            }
            shareDialog = new ShareDialog(this, messageInfo);
            shareDialog.refreshSmsVisibility();
            // The share click sits on the image itself, while the consult and news clicks are set
            // on the surrounding mLlNavRight.
            mIvNavRight.setOnClickListener(this::onShareClick);
        }

        // Runs after the other branches, so the news icon replaces any image they set; its
        // container click does nothing.
        if (isNewsWeb) {
            mIvNavRight.setVisibility(View.VISIBLE);
            mIvNavRight.setImageResource(R.mipmap.topbar_ico_xinxi);
            mLlNavRight.setOnClickListener(CommonWebViewActivity::onEmptyClick);
        }

        // The risk notice check runs only for a service-detail page opened from another instance
        // of this activity.
        if (webUrl.contains(HTTPUrl.SERVICE_DETAIL) && CommonWebViewActivity.class.getSimpleName().equals(originActivity)) {
            checkRiskDialog();
        }
    }

    /**
     * 服务详情
     */
    void onServiceDetailClick(View view) {
        TrackingEvents.reportEnterHelpCenter("帮助", context.getClass().getSimpleName(), "服务详情");
        // The customer-service entry is identified by serviceId followed by the service_detail
        // string.
        Navigator.openCustomerService(this, serviceId + getString(R.string.service_detail));
    }

    /**
     * navigateBack decides whether to close or navigate. The tracking call after it still runs, with
     * duration in seconds, e.g. 4500 ms gives 4.5.
     */
    void onHomeClick(View view) {
        navigateBack();
        //对于新首页打点
        if (webUrl.contains("newhome")) {
            TrackingEvents.reportContentPageBack("首页", titleText, TimeUtils.getCurTimes(), "按钮", UserSession.getUserInfo().getXzgrisklevel(), (System.currentTimeMillis() - pageStartTime) / 1000f);
        }
    }

    private ShareDialog shareDialog;
    private String shareTitle, shareSubtitle;

    void onShareClick(View view) {
        // evaluateJavascript exists from KITKAT on, and its callback arrives asynchronously. The
        // dialog shown next may still hold older share text until splitShareParams updates it, and
        // below KITKAT the text is never refreshed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 分享
            webFragment.mWebView.evaluateJavascript("javascript:shareContent()", this::splitShareParams);
        }
        shareDialog.show();
    }


    /**
     * The page is expected to return "title||subtitle", which evaluateJavascript hands over
     * JSON-encoded, e.g. "\"A||B\"" gives title "A" and subtitle "B". Fewer than two parts leaves
     * the share content unchanged.
     */
    void splitShareParams(String shareContent) {
        shareContent = JSON.parseObject(shareContent, String.class);
        if (!TextUtils.isEmpty(shareContent)) {
            String[] contents = shareContent.split("\\|\\|");
            if (contents.length >= 2) {
                shareTitle = contents[0].toString();
                shareSubtitle = contents[1].toString();
                // Only the part before '?' is shared as the link, e.g. "a/p?wfrom=x" gives "a/p".
                // The share content is set only when the URL contains "wfrom".
                String[] parts = webUrl.split("\\?");
                if (webUrl.contains("wfrom")) {
                    shareDialog.setShareContent(parts[0], shareTitle, shareSubtitle);
                }
            }
        }
    }

    static void onEmptyClick(View v) {

    }

    @Override
    public void setTitle(CharSequence title)
    {
        super.setTitle(title);
        // webUrl is null until initViews reads it. On news URLs these fixed titles win over any
        // title passed in, including via setmTitle.
        if (webUrl != null) {
            if (webUrl.contains("/news/")) {
                mTvTitle.setText("详情");
            } else if (webUrl.contains("/news-app")) {
                mTvTitle.setText("媒体报道");
            }
        }

    }
    public String getPreActivityTitle() {
        return preActivityTitle;
    }

    public String getPreActivityClassName() {
        return preActivityClassName;
    }

    //打点相关
    private long createTime;//进入界面时间
    private long pageStartTime;//停留开始时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Basis for the durations reported in onDestroy and for the hours since a message was
        // published.
        createTime = System.currentTimeMillis();
    }

    private void navigateBack() {
        // With no recorded caller, back neither closes the page nor navigates anywhere.
        if (originActivity != null) {
            if (originActivity.equals(CommonFragmentActivity.class.getSimpleName()) && webUrl.contains(HTTPUrl.URL_RISK_QUESTION_TEST)) {
                // 从投资者风险评测详情跳转过来，返回时直接关闭该页面
                finish();
            } else if (originActivity.equals(SetToVoteListActivity.class.getSimpleName()) && webUrl.contains(HTTPUrl.URL_RISK_QUESTION_TEST)) {
                // 从标签定投列表投资者风险评测详情跳转过来，返回时直接关闭该页面
                finish();
            } else if (!webUrl.contains(HTTPUrl.URL_SERVICE_XZG200)
                    && !webUrl.contains(HTTPUrl.URL_RISK_QUESTION_TEST)) {
                // Reached for any URL that is neither the online-service page nor the risk-test
                // page, whatever the caller.
                finish();
            } else if (ActivityStack.containsActivityClass(AboutUsActivity.class)) {
                // Only online-service or risk-test pages get here. If AboutUsActivity is on the
                // stack, the page just closes.
                finish();
            } else if (ActivityStack.containsActivityClass(ChangeRiskActivity.class)) {
                // Starts a new ChangeRiskActivity without calling finish, so this page stays below
                // it.
                startActivity(new Intent(context, ChangeRiskActivity.class));
            } else {
                // Otherwise the main screen opens on its current tab.
                Navigator.openMainActivity(this, MainActivity.currentTabIndex);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only these four values are saved; onRestoreInstanceState reads them back under the same
        // keys.
        outState.putString("originActivity", originActivity);
        outState.putString("url", webUrl);
        outState.putBoolean("closeBack", closeBack);
        outState.putBoolean("closeRight", closeRight);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        originActivity = savedInstanceState.getString("originActivity");
        // The saved URL already includes any "&from=invest" that initViews appended.
        webUrl = savedInstanceState.getString("url");
        closeBack = savedInstanceState.getBoolean("closeBack");
        closeRight = savedInstanceState.getBoolean("closeRight");
    }

    /**
     * 返回按钮，webView后退
     */
    @Override
    public void onBackPressed() {
        // Tracked on every back press of a "newhome" page, even when the press only steps back in
        // the web history.
        if (webUrl.contains("newhome")) {
            TrackingEvents.reportContentPageBack("首页", titleText, TimeUtils.getCurTimes(), "按键", UserSession.getUserInfo().getXzgrisklevel(), (System.currentTimeMillis() - pageStartTime) / 1000f);
        }
        // The web history is used up first. Only at its start does closeBack decide whether
        // navigateBack runs, and when closeBack is true the press does nothing more.
        if (webFragment.getWebView().canGoBack()) {
            webFragment.getWebView().goBack();
        } else if (!closeBack) {
            navigateBack();
        }
    }

    private static boolean containsChinese(String src) {
        if (!StringUtils.isEmpty(src)) {
            // Matches one character in the range U+4E00 to U+9FA5, e.g. "abc详情" gives true and
            // "abc" gives false; an empty string gives false.
            Pattern chinesePattern = Pattern.compile("[\u4e00-\u9fa5]");
            Matcher chineseMather = chinesePattern.matcher(src);

            return chineseMather.find();
        } else {
            return false;
        }
    }

    /**
     * A page title without any Chinese character, such as an English title, is ignored and the
     * current title stays.
     */
    public void setWebViewTitle(String title) {
        if (!StringUtils.isEmpty(title)) {

            if (containsChinese(title)) {
                setmTitle(title);
            }
        }
    }

    /**
     * Set when checkRiskDialog shows the notice; the success callback in onRiskDialogOpen
     * dismisses it.
     */
    RemindDialog riskDialog;

    /**
     * 检测风险等级
     */
    private void checkRiskDialog() {
        HoldPresenterImpl holdPresenter = new HoldPresenterImpl();
        holdPresenter.loadHomeDialogInfo(new PropertyHomeContract.HomeDialogView() {
            @Override
            public void getHomeDialogInfoSuccess(RiskLegalBean bean) {
                boolean isDialogShow = false;
                List<RiskLegalBean.DatalistBean> riskLegalBeens = bean.getDatalist();
                RiskLegalBean.DatalistBean datalistBean = null;
                // The loop stops at the first notice whose type is "5", leaving datalistBean on
                // it. A null list, or one without that type, shows no dialog.
                for (int i = 0; riskLegalBeens != null && i < riskLegalBeens.size(); i++) {
                    datalistBean = riskLegalBeens.get(i);
                    // 由于风险变动导致的暂停投资
                    if ("5".equals(datalistBean.getNoticeType())) {
                        isDialogShow = true;
                        break;
                    }
                }
                // 如果有一个为true，则代表需要展示
                if (isDialogShow) {
                    // Copied into a final local so that the submit lambda can capture it.
                    final RiskLegalBean.DatalistBean noticeBean = datalistBean;
                    // "确认" sends the notice back as acknowledged through onRiskConfirm. "暂停" leads
                    // to the password prompt in onRiskDialogOpen, whose success path dismisses
                    // riskDialog explicitly.
                    RemindDialog.RemindDialogBuilder dialogBuilder = new RemindDialog.RemindDialogBuilder(context)
                            .setSubContent(StringUtils.highlightText("您的风险承受能力已修改为： %s \n正在生效的定投计划服务类型风险已超出了您的承受能力范围，是否确认继续执行该计划"
                                    , FundUtils.getRiskTypeName(UserSession.getUserInfo().getXzgrisklevel())
                                    , TApplication.themeColor))
                            .hideIcon().setSubmitText("确认")
                            .setCancelText("暂停")
                            .setSubmitListener(v -> onRiskConfirm(noticeBean, v))
                            .setCancelListener(v -> onRiskDialogOpen(v))
                            .setKeepOnCancel(true);
                    riskDialog = dialogBuilder.showDialog();
                }
            }

            // On failure, no dialog is shown and nothing is reported.
            @Override
            public void getHomeDialogInfoFailed(Exception e) {
            }
        });
    }


    void onRiskConfirm(RiskLegalBean.DatalistBean datalistBean, View v) {
        HoldPresenterImpl holdPresenter = new HoldPresenterImpl();
        // Sends the notice id as a string, together with its type. Both callbacks are empty, so
        // the outcome changes nothing on screen.
        holdPresenter.postKnow(context, String.valueOf(datalistBean.getId()), datalistBean.getNoticeType(),
                new PropertyHomeContract.PostKnowView() {

                    @Override
                    public void postKnowSuccess() {
                    }

                    @Override
                    public void postKnowFailed() {

                    }
                });
    }


    void onRiskDialogOpen(View v) {
        // 风险等级变动且提示修改
        // 网络请求
        AipStateChangePresenterImpl aipStateChangePresenter = new AipStateChangePresenterImpl();
        AipContract.AipStateChangeView aipStateChangeView = new AipContract.AipStateChangeView() {
            @Override
            public void onAIPStateChangeSuccess(AIPChangeStateBean aipChangeStateBean) {
                // On success the notice closes, and a toast shows any message the server returned.
                CommonWebViewActivity.this.riskDialog.dismiss();
                if (!TextUtils.isEmpty(aipChangeStateBean.getFriendMsg())) {
                    ToastUtils.showToastOnAnyThread(aipChangeStateBean.getFriendMsg());
                }
            }

            @Override
            public void onAIPStateChangeFailed(Exception e) {
                ErrorHandler.showError(CommonWebViewActivity.this.context, e);
            }
        };
        // The view must be attached before queryAipState can run from the password dialog.
        aipStateChangePresenter.attach(aipStateChangeView, null);

        RiskNoticeHelper.showPwdDialog(context, StepNextListener.create(aipStateChangePresenter));
    }

    /**
     * Keeps titleText for the tracking calls, sets the bar text, then calls setTitle, which may
     * replace the bar text with a fixed news title.
     */
    public void setmTitle(String title) {
        titleText = title;
        mTvTitle.setText(title);
        setTitle(title);
    }

    @Override
    protected void onDestroy() { //定投的和服务详情的
        super.onDestroy();
        // Page view durations are reported in milliseconds, and only for invest and service-detail
        // pages.
        if (webUrl.startsWith(HTTPUrl.INVEST) || webUrl.contains(HTTPUrl.SERVICE_DETAIL)) {
            TrackingEvents.reportPageView(System.currentTimeMillis() - createTime, getTitle());
        }
        if (messageInfo != null) {
            // The difference is treated as milliseconds and divided down to hours, e.g. 7,200,000
            // ms gives 2.0.
            double publishTime = (double) (createTime - messageInfo.getUpdatetime()) / 1000 / 60 / 60; //发布到现在的小时数
            TrackingEvents.reportCheckInformationDetail(messageInfo,
                    publishTime, SensorsDataAPI.sharedInstance(this).getAnonymousId(), FundUtils.getMessageCategoryName(NewsFragment.channelId), (System.currentTimeMillis() - createTime) / 1000f);
        }
        boolean isNews = webUrl.contains("/news/");
        // Any exception while extracting the id or reporting is only printed, so teardown carries
        // on.
        try {
            if (isNews) {
                // Keeps the path before '?', splits it on '/', and takes the first segment that
                // StringUtils.parseInt does not map to Integer.MIN_VALUE. For example,
                // "a/news/123?x=1" gives "123"; if no segment parses, news_id stays null.
                String[] strings = webUrl.split("\\?");
                strings = strings[0].split("/");
                String news_id = null;
                for (String str : strings) {
                    DebugLog.log(str);
                    if (StringUtils.parseInt(str) != Integer.MIN_VALUE) {
                        news_id = str;
                        break;
                    }
                }
                // Opening from MainActivity marks the report as the home-page media list.
                String pageType = MainActivity.class.getSimpleName().equals(originActivity) ? "首页媒体报道" : "媒体报道";
                TrackingEvents.reportCheckInformationDetailWithDuration(news_id, news_id,
                        "热点资讯", getTitle(), (System.currentTimeMillis() - createTime) / 1000f, SensorsDataAPI.sharedInstance(this).getAnonymousId(),
                        pageType, (System.currentTimeMillis() - createTime) / 1000f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新加载webView（刷新）
     */
    public void reloadWebview() {
        // webFragment is null until initViews runs, so an early reload is ignored.
        if (webFragment != null) {
            webFragment.reload();
        }
    }

}
