/*
 * Sends each service-purchase link to login/register without checking login state. From the invest
 * page it passes the serviceId, from the XUEZHANGGUI page positionTitle and serviceId, and from
 * anywhere else no extras. Always returns true.
 */
package com.talvenix.xzg.route;

import android.app.Activity;
import android.net.Uri;

import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.helper.Navigator;

public class ServiceBuyUrlHandler {
    public boolean handle(Activity activity, String url, String currentUrl) {
        String positionTitle = Uri.parse(url).getQueryParameter("positionTitle");
        String serviceId = Uri.parse(url).getQueryParameter("serviceId");
        if(currentUrl.contains(HTTPUrl.INVEST)){
            Navigator.openLoginRegisterFrom(activity, -1,"invest",null,serviceId,null);
        }else if(currentUrl.contains(HTTPUrl.XUEZHANGGUI)){
                    Navigator.openLoginRegisterFrom(activity,-1,"main",positionTitle,serviceId,null);
        }else{
            Navigator.openLoginRegister(activity);
        }
        return true;
    }
}
