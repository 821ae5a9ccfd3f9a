/*
 * Handles a service-detail link. A logged-in user gets the PRODUCT_DETAIL page for the link's
 * serviceId, with serviceId and canBuy passed on to the web activity. A logged-out user goes to
 * login/register, carrying serviceId and canBuy only when the current page is the invest or
 * XUEZHANGGUI page. Always returns true.
 */
package com.talvenix.xzg.route;

import android.app.Activity;
import android.net.Uri;

import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;

public class ServiceDetailUrlHandler {
    public boolean handle(Activity activity, String url, String currentUrl) {
        //服务详情
        Uri uri = Uri.parse(url);
        String serviceId = uri.getQueryParameter("serviceId");
        String canBuy = uri.getQueryParameter("canBuy");
        // A serviceId of 12 gives PRODUCT_DETAIL followed by &serviceId=12.
        String productDetailUrl = HTTPUrl.PRODUCT_DETAIL + "&serviceId=" + serviceId;
        String positionTitle = Uri.parse(url).getQueryParameter("positionTitle");
        if (!UserSession.checkLoginStatus()) {//未登录
            if (currentUrl.contains(HTTPUrl.INVEST)) {//来自定定投
                Navigator.openLoginRegister(activity, -1, "invest", null, serviceId, null, canBuy);
            } else if (currentUrl.contains(HTTPUrl.XUEZHANGGUI)) {//来自雪掌柜
                Navigator.openLoginRegister(activity, -1, "main", positionTitle, serviceId, null, canBuy);
            } else {//来自其他
                Navigator.openLoginRegister(activity);
            }
        } else {//已经登录
            CommonWebViewActivity.startWebViewActivity(activity, "服务详情", productDetailUrl, false, serviceId, canBuy);
        }
        return true;
    }
}
