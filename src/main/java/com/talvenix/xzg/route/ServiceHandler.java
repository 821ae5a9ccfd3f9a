/*
 * Opens the invest page with the user's risk level. It passes the referrer's from parameter on as
 * the source label.
 */
package com.talvenix.xzg.route;

import android.app.Activity;
import android.net.Uri;

import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.manager.UserSession;

public class ServiceHandler {

    public boolean handle(Activity context, String url, String referrer) {
        String from = Uri.parse(referrer).getQueryParameter("from");
        Uri serviceUri = Uri.parse(url);
        String title = serviceUri.getQueryParameter("positionTitle");
        // Only a from value of "main" is tracked, using the URL's positionTitle. The source is
        // then relabelled before navigation. Any other value, including null, is passed through
        // unchanged.
        if ("main".equals(from)) {
            TrackingEvents.reportServiceDetails(context, "首页", title);
            from = "服务详情";
        }
        Navigator.openInvestPageFrom(context,
                UserSession.getUserInfo().getXzgrisklevel(), from);
        return true;
    }

}
