/*
 * Opens the page named by the link's url query parameter in a CommonWebViewActivity, titled with
 * the current activity's title, and reports the link as handled.
 */
package com.talvenix.xzg.route;

import android.app.Activity;
import android.net.Uri;

import com.talvenix.xzg.ui.base.CommonWebViewActivity;

public class WebViewUrlHandler {
    public boolean handle(Activity activity, String url, String currentUrl) {
        Uri uri = Uri.parse(url);
        // getQueryParameter decodes the value, so a percent-encoded target URL is passed on in
        // plain form.
        String web_url = uri.getQueryParameter("url");
        CommonWebViewActivity.startWebViewActivity(activity, activity.getTitle().toString(), web_url);
        return true;
    }
}
