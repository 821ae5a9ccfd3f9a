/*
 * Shows a web page inside a fragment. newInstance stores the URL in the arguments, onAttach reads
 * it back, onCreate builds a WebPageClient for it, and onCreateView binds the views, configures
 * the main WebView and starts loading. The page client reports the foreground load result to
 * WebLoadListener, which hides the spinner and shows either the page or the error panel with its
 * retry button. A JavaScript bridge named android lets the page ask for the user info and session
 * key. These are sent back as JavaScript calls only while the WebView still shows the scheme and
 * host of the loaded URL.
 */
package com.talvenix.xzg.ui.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.talvenix.common.util.NetworkUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.web.WebPageClient;
import com.talvenix.xzg.widget.ScrollWebView;

/**
 * description: 网页Fragment
 */

public class WebFragment extends BaseFragment
{
    /**
     * WebView 布局下占位
     */
    @Bind(R.id.placeHolder)
    View mPlaceHolder;
    @Bind(R.id.webview)
    ScrollWebView mWebView;

    @Bind(R.id.webview2)
    WebView mWebView2;

    @Bind(R.id.panError)
    RelativeLayout mPanError;

    @Bind(R.id.iv_home_loading)
    ImageView mIvHomeLoading;
    @Bind(R.id.ll_progress_bar_home)
    RelativeLayout mLlProgressBarHome;

    @Bind(R.id.iv_loading)
    ImageView mIvLoading;

    @Bind(R.id.ll_progress_bar)
    LinearLayout mLlProgressBar;

    /**
     * URL from the arguments; it is an empty string when none was stored, and in that case the
     * first load is skipped.
     */
    private String url;

    /**
     * URL last sent to the main WebView; isLoadedOrigin compares the current page against it.
     */
    private String loadedUrl;

    /**
     * Gates initSecondWebView and the loadHomeWeb preference check; it starts false.
     */
    private boolean homeWeb;

    private AnimationDrawable mAnimation;

    private WebPageClient pageClient;
    /**
     * Height of the main WebView, read on the first scroll event and reused after that.
     */
    private int webViewHeight;
    private ScrollWebView.OnScrollChangedListener scrollListener;
    /**
     * Held until onCreateView applies it, so setPlaceHolderVisible must be called before the view
     * is created to have an effect.
     */
    private int placeHolderVisibility = View.GONE;


    public static WebFragment newInstance(String url)
    {
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_WEB_URL", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Read here rather than in onCreate because onCreate already needs url for the
        // WebPageClient.
        url = getArguments().getString("KEY_WEB_URL", "");
    }


    public void setPlaceHolderVisible(int visible)
    {
        this.placeHolderVisibility = visible;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // One client serves as the WebViewClient for both WebViews and reports to WebLoadListener.
        pageClient = new WebPageClient(getActivity(), url);
        pageClient.setListener(new WebLoadListener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        ButterKnife.bind(this, view);
        mWebView.setOnScrollChangedListener(this::onScrollChanged);
        mPlaceHolder.setVisibility(placeHolderVisibility);
        // Registers the main WebView with Sensors Analytics before its settings and first load.
        SensorsDataAPI.sharedInstance(getContext())
                .showUpWebView(mWebView, false);

        initWebSettings();

        // With an empty url the WebView stays blank until loadWeb is called.
        if (!StringUtils.isEmpty(url))
        {
            loadUrlAndHideError();
        }
        return view;
    }

    /**
     * The body that the around-advice closure (WebFragmentCreateViewClosure) proceeds to.
     */
    static View createView(WebFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, org.aspectj.lang.JoinPoint joinPoint)
    {
        // Only forwards to onCreateView; the join point argument is not used.
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        // Zero means not yet measured, so the height is read lazily on the first scroll, after
        // layout has happened.
        if (webViewHeight == 0)
        {
            webViewHeight = mWebView.getHeight();
        }
        if (scrollListener != null)
        {
            // The fourth argument carries the WebView height in place of the old vertical offset.
            // For example, scrolling to t=300 in a view 1800 px high reports (0, 300, 0, 1800).
            scrollListener.onScrollChanged(l, t, oldl, webViewHeight);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings()
    {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // Compatibility mode lets a secure page load some insecure subresources; the setting
            // exists only from API 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Page scripts reach JsInterface as the global object android; its methods run off the UI
        // thread, which is why they post back to the WebView.
        mWebView.addJavascriptInterface(new JsInterface(), "android");
        mWebView.setWebChromeClient(new WebChromeClient());
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setAppCacheEnabled(true);
        // 开启 database storage API 功能
        settings.setDatabaseEnabled(true);
        // 网页自适应缩放
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        if (homeWeb && PreferenceHelper.getBooleanOrDefault(getContext(), "loadHomeWeb", false))
        {
        }
        if (url != null && url.contains(HTTPUrl.XUEZHANGGUI))
        {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        else
        {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        settings.setTextZoom(100); // 禁止字体缩放
        settings.setDomStorageEnabled(true);

        // 自定义Useragent
        String useragent = settings.getUserAgentString();
        // Appends " CatMobile" to the default user agent, so each request from this WebView
        // carries that marker.
        settings.setUserAgentString(useragent + " CatMobile");

        // Set after the settings so that the page client receives the load callbacks for the main
        // WebView.
        mWebView.setWebViewClient(pageClient);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initSecondWebView()
    {
        // Runs only when homeWeb is set and a network is available; it then loads the same url in
        // the second WebView through the same page client.
        if (homeWeb && NetworkUtils.getNetworkType(getContext()) != NetworkUtils.NETWORK_NONE)
        {
            WebSettings hideSetting = mWebView2.getSettings();
            hideSetting.setJavaScriptEnabled(true);
            hideSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
            hideSetting.setDomStorageEnabled(true);
            hideSetting.setAppCacheEnabled(true);
            hideSetting.setDatabaseEnabled(true);
            mWebView2.setWebViewClient(pageClient);
            mWebView2.loadUrl(url);
        }
    }

    @Override
    public void parse(String response)
    {

    }

    @Override
    public void loadFailed(Exception e)
    {

    }

    private void loadUrlAndHideError()
    {
        // loadedUrl is recorded before loading, so bridge replies are checked against this URL
        // from the start.
        loadedUrl = url;
        mWebView.loadUrl(url);
        showLoading();
        // Only the error panel is hidden here; the main WebView becomes visible again when the
        // load finishes successfully.
        mPanError.setVisibility(View.GONE);
    }

    public void loadWeb(String url)
    {
        // Unlike the retry path, this does not change url, so a later retry reloads the URL from
        // the arguments rather than this one.
        loadedUrl = url;
        mWebView.loadUrl(url);
        showLoading();
        mPanError.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnRetry)
    public void onClick()
    {
        loadUrlAndHideError();
    }

    private boolean isLoadedOrigin()
    {
        // With no view or no recorded URL, the origin never matches, so the bridge sends nothing.
        if (mWebView == null || loadedUrl == null)
        {
            return false;
        }
        String current = mWebView.getUrl();
        if (current == null)
        {
            return false;
        }
        Uri page = Uri.parse(current);
        Uri base = Uri.parse(loadedUrl);
        // Compares scheme and host case-insensitively and ignores port and path. After loading an
        // https URL, a page on the same host over https matches on any path, while the same host
        // over http does not. A recorded URL with no host never matches.
        return base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme());
    }

    private class WebLoadListener implements WebPageClient.WebLoadListener
    {
        @Override
        public void onForegroundWebLoadFinish(boolean isFail)
        {
            // The spinner is hidden first, whatever the result.
            hideLoading();
            // After onDestroyView unbinds the fields they are null, so a late callback changes no
            // views.
            if (mWebView != null)
            {
                if (isFail)
                {
                    mWebView.setVisibility(View.GONE);
                    mPanError.setVisibility(View.VISIBLE);
                }
                else
                {
                    mWebView.setVisibility(View.VISIBLE);
                    mPanError.setVisibility(View.GONE);
                    // The second WebView starts only after the main page has loaded without
                    // failure.
                    initSecondWebView();
                }
            }
        }

        @Override
        public void onBackgroundWebLoadFinish(boolean isLoadFail)
        {

        }
    }

    public class JsInterface
    {
        public JsInterface()
        {
        }

        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void getUserInfo()
        {
            UserInfo userInfo = UserSession.getUserInfo();
            // The user info is serialized with Gson and passed as the single-quoted string
            // argument of the page's getUserInfo function.
            String userJson = new com.google.gson.Gson().toJson(userInfo);
            final StringBuilder builder = new StringBuilder("javascript:");
            builder.append("getUserInfo('").append(userJson).append("')");
            // Posted to the WebView's thread because bridge calls arrive on another thread and the
            // origin check reads mWebView.getUrl.
            mWebView.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // The origin is checked when the post runs, so navigating to another host
                    // first means nothing is sent.
                    if (isLoadedOrigin())
                    {
                        loadJs(builder.toString());
                    }
                }
            });
        }

        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void getSessionKey()
        {
            String sessionKey = UserSession.getSessionKey();
            final StringBuilder builder = new StringBuilder("javascript:");
            // The session key is passed as the single-quoted string argument of the page's
            // getSessionKey function.
            builder.append("getSessionKey('").append(sessionKey).append("')");
            mWebView.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // The same origin check as getUserInfo, so the session key is sent only to the
                    // loaded URL's scheme and host.
                    if (isLoadedOrigin())
                    {
                        loadJs(builder.toString());
                    }
                }
            });
        }
    }

    public void loadJs(final String js)
    {
        if (mWebView != null && js != null)
        {
            // evaluateJavascript needs API 19, so older versions load the javascript: URL instead;
            // on newer versions the result value is ignored.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            {
                mWebView.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mWebView.loadUrl(js);
                    }
                });
            }
            else
            {
                mWebView.evaluateJavascript(js, new ValueCallback<String>()
                {
                    @Override
                    public void onReceiveValue(String value)
                    {

                    }
                });
            }
        }
    }

    @Override
    public JSONObject createBodyJson()
    {
        return null;
    }

    @Override
    public String getCode()
    {
        return null;
    }

    private void showLoading()
    {
        if (mAnimation == null)
        {
            // Fetched once and cached; the cast requires the drawable on iv_loading to be an
            // AnimationDrawable.
            mAnimation = (AnimationDrawable) mIvLoading.getDrawable();
        }
        mLlProgressBar.setVisibility(View.VISIBLE);
        mAnimation.start();

    }

    private void hideLoading()
    {
        // Guards against calls after unbind, when the binder has nulled the field.
        if (mLlProgressBar != null)
        {
            mLlProgressBar.setVisibility(View.GONE);
            if (mAnimation != null)
            {
                mAnimation.stop();
            }
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Both WebViews are destroyed along with the view; a later onCreateView binds new ones.
        if (mWebView != null)
        {
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        if (mWebView2 != null)
        {
            mWebView2.destroy();
        }
        // Unbinding comes last and nulls the view fields that the null checks elsewhere rely on.
        ButterKnife.unbind(this);
    }

    public void setOnScrollerListener(ScrollWebView.OnScrollChangedListener scrollListener)
    {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // onDestroyView runs before this and nulls mWebView when it unbinds, so this block,
        // including the animation cleanup, runs only if the fields are still set.
        if (mWebView != null)
        {
            mWebView.removeAllViews();
            mWebView.destroy();
            if (mAnimation != null)
            {
                if (mAnimation.isRunning())
                {
                    mAnimation.stop();
                }
                mAnimation = null;
            }
        }
    }

    @SuppressWarnings("static-access")
    public WebView getWebView()
    {
        // Returns null before onCreateView and after onDestroyView.
        return mWebView;
    }

    public void reload()
    {
        if (mWebView != null)
        {
            // Reloads the page currently shown, which can differ from url or loadedUrl after
            // navigation inside the page.
            mWebView.reload();
        }
    }
}
