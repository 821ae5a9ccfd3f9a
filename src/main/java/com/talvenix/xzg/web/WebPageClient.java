/*
 * Routes a WebView's link loads through UrlDispatcher and, when pages finish, sets the hosting
 * activity's title, reports load time and tells a WebLoadListener whether loading failed.
 * onPageStarted clears the failure flag and stamps the start time, onReceivedError sets the flag,
 * and onPageFinished reads both, so one client instance carries state across each page load.
 * Behaviour splits by view id: R.id.webview is the foreground page with title and timing,
 * R.id.webview2 is a background page that only reports completion. URL checks in these callbacks
 * use the address given to the constructor, not the page that just loaded.
 */
package com.talvenix.xzg.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvenix.common.util.MtagLogUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.route.UrlDispatcher;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;

public class WebPageClient extends WebViewClient {
	private Activity activity;
	private WebLoadListener listener;
	private String url;
	private long pageStartTime;//页面开始加载的时间
	private boolean pageFailed;

	public WebPageClient(Activity activity, String url) {
		this.activity = activity;
		this.url = url;
	}
	
	public void setListener(WebLoadListener listener) {
		this.listener = listener;
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		MtagLogUtils.logInfo("shouldOverrideUrlLoading1 " + request.getUrl().toString());
		// When UrlDispatcher returns true the load is treated as handled; otherwise the default
		// WebViewClient decision applies.
		return interceptUrl(view, request.getUrl().toString()) || super.shouldOverrideUrlLoading(view, request);
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return interceptUrl(view, url) || super.shouldOverrideUrlLoading(view, url);
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		pageFailed = false;//重置失败状态
		pageStartTime = System.currentTimeMillis();
	}
	
	/**
	 * 交给UrlDispatcher判断是否拦截
	 */
	private boolean interceptUrl(WebView view, String url) {
		UrlDispatcher dispatcher = new UrlDispatcher(activity, url, this.url);
		return dispatcher.dispatch();
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (view.getId() == R.id.webview) {
			if (!pageFailed) {
        //计算时间
        long now = System.currentTimeMillis();
				String title;
        try {
          CommonWebViewActivity activity = (CommonWebViewActivity) this.activity;
          title = view.getTitle();
          // On KitKat and later the title is cut at the first character StringUtils.isSpecialChar
          // flags, so a flag at index 4 leaves the first four characters.
          if (StringUtils.isNotEmpty(title) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            for (int i = 0; i < title.length(); i++) {
              if (StringUtils.isSpecialChar(title.charAt(i))) {
                title = title.substring(0, i);
                break;
              }
            }
          }
          // Titles over ten characters keep seven plus "...": a 15-character title is shown as 10
          // characters.
          if (title.length() > 10) {
            title = title.substring(0, 7) + "...";
          }
          if (StringUtils.isNotEmpty(title) && !this.url.contains(HTTPUrl.INVEST) && !this.url.contains(HTTPUrl.ABOUT_ME) && !this.url.contains(HTTPUrl.URL_RISK_QUESTION_TEST) && !title.contains("http")) {
            activity.setWebViewTitle(title);
          }
        } catch (Exception e) {
          // Reached if the activity is not a CommonWebViewActivity (ClassCastException) or the
          // title is null at the length check; the activity's own title is then used for
          // reporting.
          title = this.activity.getTitle().toString();
        }

				if (this.activity instanceof CommonWebViewActivity) {
					// The reported duration is the time from onPageStarted to this callback, in
					// milliseconds.
					TrackingEvents.reportPagePerformance(((CommonWebViewActivity) this.activity).getPreActivityTitle(), title, ((CommonWebViewActivity)
							this.activity).getPreActivityClassName(), now - pageStartTime);
				}
				if (this.url.contains(HTTPUrl.XUEZHANGGUI)) {
					PreferenceHelper.putBoolean(activity, "loadHomeWeb", true);
				}
        if (listener != null) {
          listener.onForegroundWebLoadFinish(false);
        }
			} else {
        if (listener != null) {
          listener.onForegroundWebLoadFinish(true);
        }
      }
		} else if (view.getId() == R.id.webview2) {
			if (this.url.contains(HTTPUrl.XUEZHANGGUI)) {
        if (listener != null) {
          listener.onBackgroundWebLoadFinish(pageFailed);
        }
			}
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		pageFailed = true;
		if (view.getId() == R.id.webview2) {
			WebSettings webSettings = view.getSettings();
			// After a background page fails, DOM storage, app cache and database storage are
			// switched off on that view's settings.
			webSettings.setDomStorageEnabled(false);
			webSettings.setAppCacheEnabled(false);
			webSettings.setDatabaseEnabled(false);
		}
	}

	public interface WebLoadListener {
		/*
		 * 前台界面的网页加载完成回调
		 */
		void onForegroundWebLoadFinish(boolean isFailed);
		/*
		 * 后台界面的网页加载完成回调
		 */
		void onBackgroundWebLoadFinish(boolean isFailed);
	}
}
