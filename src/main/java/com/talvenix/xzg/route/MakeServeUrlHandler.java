/*
 * Opens the risk questionnaire with the session's mctcustno appended and the make_serve string as
 * its title; a logged-out user is sent to login/register instead. Returns true on both paths,
 * marking the link as handled.
 */
package com.talvenix.xzg.route;

import android.app.Activity;

import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;

public class MakeServeUrlHandler {
    public boolean handle(Activity activity, String url, String currentUrl) {
        //风险测评h5
        if (!UserSession.checkLoginStatus()) {//未登录
            Navigator.openLoginRegister(activity);
        } else {
            String riskUrl = HTTPUrl.URL_RISK_QUESTION_TEST + "&mctcustno=" + UserSession.getMctCustNo();
            CommonWebViewActivity.startWebViewActivity(activity, activity.getString(R.string.make_serve), riskUrl, true, null);
        }
        return true;
    }
}
