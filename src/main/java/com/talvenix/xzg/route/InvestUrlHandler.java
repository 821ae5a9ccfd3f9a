/*
 * Handles an invest link. It clears Navigator.votePlanEnabled, then sends logged-out users to
 * login/register with the serviceId, or starts the service flow for logged-in users with a source
 * code chosen from the current page. Unlike FundInvestUrlHandler, it passes no 定投 label. From the
 * invest page it uses the fixed title 立即参与 instead of the link's positionTitle.
 */
package com.talvenix.xzg.route;

import android.app.Activity;
import android.net.Uri;

import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.manager.UserSession;

public class InvestUrlHandler {
    public boolean handle(Activity activity, String url, String currentUrl) {
        //投资页面
        Navigator.votePlanEnabled = false;
        String from = Uri.parse(currentUrl).getQueryParameter("from");
        String positionTitle = Uri.parse(url).getQueryParameter("positionTitle");
        String serviceId = Uri.parse(url).getQueryParameter("serviceId");
        if(!UserSession.checkLoginStatus()){//如果没有登录
            // Outside the invest page, both remaining branches make the same call, with the main
            // tag and the link's positionTitle.
            if(currentUrl.contains(HTTPUrl.INVEST)){//来自定定投页
                Navigator.openLoginRegisterFrom(activity, -1,"invest",null,serviceId,null);
            }else if(currentUrl.contains(HTTPUrl.XUEZHANGGUI)){
                Navigator.openLoginRegisterFrom(activity,-1,"main",positionTitle,serviceId,null);
            }else{
                Navigator.openLoginRegisterFrom(activity,-1,"main",positionTitle,serviceId,null);
            }
        }else{
            if(currentUrl.contains(HTTPUrl.INVEST)){//来自定定投页
                // Codes are 10 for the invest page, 30 for XUEZHANGGUI and 20 for anything else.
                Navigator.startServiceFlow(activity, 10,"立即参与",null,serviceId,null);
            }else if(currentUrl.contains(HTTPUrl.XUEZHANGGUI)){
                Navigator.startServiceFlow(activity, 30, positionTitle,null,serviceId,null);
            }else{
                Navigator.startServiceFlow(activity, 20, positionTitle,null,serviceId,null);
            }
        }
        return true;
    }
}
