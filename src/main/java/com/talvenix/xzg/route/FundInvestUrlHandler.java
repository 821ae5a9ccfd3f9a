/*
 * Handles a fund-portfolio fixed-investment link. It sets Navigator.votePlanEnabled and reads
 * positionTitle and serviceId from the link. A logged-out user is sent to login/register, and a
 * logged-in user starts the service flow with the 定投 label and a source code chosen from the
 * current page. Returns true in every case.
 */
package com.talvenix.xzg.route;

import android.app.Activity;
import android.net.Uri;

import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.manager.UserSession;

public class FundInvestUrlHandler {
    public boolean handle(Activity activity, String url, String currentUrl) {
        //基金组合定投
        Navigator.votePlanEnabled = true;
        String positionTitle = Uri.parse(url).getQueryParameter("positionTitle");
        String serviceId = Uri.parse(url).getQueryParameter("serviceId");
        if (!UserSession.checkLoginStatus()) {//如果没有登录
            // The XUEZHANGGUI branch and the fallback make the same call; only the invest page
            // passes a null title with the invest tag.
            if (currentUrl.contains(HTTPUrl.INVEST)) {//来自定定投页
                Navigator.openLoginRegister(activity, -1, "invest", null, serviceId, null, true);
            } else if (currentUrl.contains(HTTPUrl.XUEZHANGGUI)) {
                Navigator.openLoginRegister(activity, -1, "main", positionTitle, serviceId, null, true);
            } else {
                Navigator.openLoginRegister(activity, -1, "main", positionTitle, serviceId, null, true);
            }
        } else {
            // The source code is 10 for the invest page, 30 for the XUEZHANGGUI page and 20
            // otherwise, the same mapping InvestUrlHandler uses.
            if (currentUrl.contains(HTTPUrl.INVEST)) {//来自定定投页
                Navigator.startServiceFlow(activity, 10, positionTitle, "定投", serviceId, null, true);
            } else if (currentUrl.contains(HTTPUrl.XUEZHANGGUI)) {
                Navigator.startServiceFlow(activity, 30, positionTitle, "定投", serviceId, null, true);
            } else {
                Navigator.startServiceFlow(activity, 20, positionTitle, "定投", serviceId, null, true);
            }
        }
        return true;
    }
}
