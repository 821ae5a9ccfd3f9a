/*
 * Opens the risk questionnaire with the session's mctcustno appended, plus the current page's from
 * parameter when it has one. A start-of-appraisal event is reported before the page opens. Login
 * state is not checked here.
 */
package com.talvenix.xzg.route;

import android.app.Activity;
import android.net.Uri;

import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;

public class RiskTestUrlHandler {
    public boolean handle(Activity activity, String url, String currentUrl) {
        //风险测评h5
        String from = null;
        // Parsing is guarded; on failure from stays null and no from parameter is added.
        try {
            from = Uri.parse(currentUrl).getQueryParameter("from");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String riskUrl = HTTPUrl.URL_RISK_QUESTION_TEST + "&mctcustno=" + UserSession.getMctCustNo();
        String positionTitle = Uri.parse(url).getQueryParameter("positionTitle");
        if (from != null) {
            riskUrl = riskUrl + "&from=" + from;
        }
        // A from of main reports the home tab with the link's positionTitle; any other value, or
        // none, reports the invest tab with a fixed title.
        if ("main".equals(from)) {
            TrackingEvents.reportStartRiskAppraisalWithTitle(activity, "首页", positionTitle);
        } else {
            TrackingEvents.reportStartRiskAppraisalWithTitle(activity, "投资", "定制我的基金组合服务");
        }
        CommonWebViewActivity.startWebViewActivity(activity, activity.getString(R.string.make_serve), riskUrl, true, null);
        return true;
    }
}
