/*
 * Opens the service detail web page for the URL's serviceId query parameter and records the visit.
 * The tracking label is tagged by whether the referrer contains HTTPUrl.INVEST.
 */
package com.talvenix.xzg.route;

import android.app.Activity;
import android.net.Uri;

import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.helper.ServiceUrlBuilder;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;

public class ServiceDetailHandler {
    public boolean handle(Activity context, String url, String referrer) {
        // A missing serviceId gives null. That null is passed to the URL builder and is also
        // concatenated into the tracking label.
        String id = Uri.parse(url).getQueryParameter("serviceId");
        String title = "服务详情";
        CommonWebViewActivity.startWebViewActivity(context, title, ServiceUrlBuilder.buildServiceDetailUrl(id), false, id);
        // The referrer must be non-null here, because contains is called on it directly.
        if (referrer.contains(HTTPUrl.INVEST)) {
            TrackingEvents.reportServiceDetails(context, id + "投资", "基金组合服务");
        } else
            TrackingEvents.reportServiceDetails(context, id + "首页", "基金组合服务");
        return true;
    }
}
