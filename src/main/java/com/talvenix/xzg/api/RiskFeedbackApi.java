/*
 * Sends two risk-assessment requests. submitFeedback takes the customer number as an argument and
 * sends no auth. submitRiskLevel reads the customer and session from UserSession, executes the
 * request and also returns its handle to the caller.
 */
package com.talvenix.xzg.api;

import com.talvenix.common.http.HttpManager;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.http.request.HttpRequestHandle;
import com.talvenix.common.mvpbase.model.Model;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.manager.UserSession;

/**
 * @description 风险测评反馈、风险等级提交
 */
public class RiskFeedbackApi extends BaseRequests implements Model {

    /**
     * 风险评测反馈信息
     *
     * @param mctcustno
     * @param contact
     * @param content
     * @param callback
     */
    public static void submitFeedback(String mctcustno, String contact, String content, HttpCallback callback) {
        // No setAuth, so the mctcustno field is the only thing that identifies the customer.
        HttpManager.post().
                addParam("bizcode", "3005").
                addParam("mctcustno", mctcustno).
                addParam("contact", contact).
                addParam("content", content).setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }

    /**
     * The int level becomes text with String.valueOf, so level 3 is sent as "3"; no range check is
     * applied.
     */
    public static HttpRequestHandle submitRiskLevel(int level, HttpCallback callback) {
        HttpRequestHandle res = HttpManager.post().addParam("bizcode", "2011")
                .addParam("mctcustno", UserSession.getMctCustNo())
                .addParam("risklevel", String.valueOf(level))
                .setAuth(UserSession.getSessionKey(), UserSession.getMctCustNo()).setUrl(HTTPUrl.SERVICE_URL).build();
        // Execution starts before the handle is returned, so the caller receives a request that is
        // already running rather than one it must start itself.
        res.execute(callback);
        return res;
    }

}
