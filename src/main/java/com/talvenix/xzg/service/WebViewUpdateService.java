/*
 * Loads the web home page in an off-screen ScrollWebView to refresh its content in the background,
 * then stops itself. onCreate creates the view, and onStartCommand configures caching and storage,
 * builds the URL and starts the load. The first onPageFinished calls stopSelf, which leads to
 * onDestroy stopping and destroying the view.
 */
package com.talvenix.xzg.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvenix.common.util.FundUtils;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.widget.ScrollWebView;

/**
 * 后台刷新WebView的service
 */
public class WebViewUpdateService extends Service {

    /**
     * Created in onCreate and set to null after destroy in onDestroy, which is why onDestroy
     * checks for null.
     */
    private WebView webView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        webView = new ScrollWebView(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //启动后台WebView进行静默刷新
        WebSettings webSettings = webView.getSettings();
        // Default caching, together with the app cache, database and DOM storage enabled below,
        // lets what this load fetches persist for later loads.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Stopping on the first finished page ends the service even if further loads
                // follow.
                WebViewUpdateService.this.stopSelf();
            }
        });
        // Parameters are joined with "&", so HTTPUrl.XUEZHANGGUI must already contain a query
        // string.
        String url = HTTPUrl.XUEZHANGGUI + "&from=main&version=" + FundUtils.getVersionName(this);
        if (UserSession.checkLoginStatus()) {
            // For a logged-in user, the customer number, risk level and investor authentication
            // status are appended as they are.
            url += "&mctcustno=" + UserSession.getMctCustNo()
                    + "&risklevel=" + UserSession.getUserInfo().getXzgrisklevel()
                    + "&investorauthstatus=" + UserSession.getUserInfo().getInvestorauthstatus();
        }
        webView.loadUrl(url);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
