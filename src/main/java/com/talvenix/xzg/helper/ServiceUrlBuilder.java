/*
 * Builds a service detail link from HTTPUrl.SERVICE_DETAIL and a service id. Logged-in users also
 * get their customer number, and their risk level is added only once a risk test exists.
 */
package com.talvenix.xzg.helper;

import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.manager.UserSession;

/**
 * 服务详情链接组件
 */
public class ServiceUrlBuilder {

    /**
     * 根据服务ID，构建详情链接
     *
     * @param serviceId: 服务id
     * @return 详情链接
     */
    public static String buildServiceDetailUrl(String serviceId) {
        StringBuilder serviceUrlBuilder = new StringBuilder(HTTPUrl.SERVICE_DETAIL + "&serviceid=" + serviceId);
        if (UserSession.checkLoginStatus()) {
            UserInfo userInfo = UserSession.getUserInfo();
            // Example: a logged-in user without a risk test gets SERVICE_DETAIL + "&serviceid=" +
            // id + "&mctcustno=" + number, with no risklevel parameter.
            serviceUrlBuilder.append("&mctcustno=" + userInfo.getMctcustno());
            if (userInfo.isHasRiskTest()) {
                serviceUrlBuilder.append("&risklevel=" + userInfo.getXzgrisklevel());
            }
        }
        return serviceUrlBuilder.toString();
    }

}
