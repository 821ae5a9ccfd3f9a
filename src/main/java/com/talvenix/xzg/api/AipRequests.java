/*
 * Static calls for regular-investment contracts, all posted to HTTPUrl.SERVICE_URL. The three
 * contract queries funnel into queryContractsByStatus, which adds the mipst and contractno filters
 * only when they are non-empty, so null or "" means no filter. Modify and state-change requests,
 * like create, carry session auth plus trade credentials.
 */
package com.talvenix.xzg.api;

import android.text.TextUtils;

import com.talvenix.common.http.HttpManager;
import com.talvenix.common.http.loader.PostLoader;
import com.talvenix.common.http.callback.DefaultCallback;
import com.talvenix.common.http.callback.ListResponseCallback;
import com.talvenix.common.http.request.HttpRequestHandle;
import com.talvenix.common.mvpbase.model.Model;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.bean.AIPResultBean;
import com.talvenix.xzg.manager.UserSession;

public class AipRequests implements Model {

    /**
     * Delegates with a null status, so the only possible filter is the contract number.
     */
    public static void queryContracts(String contractNo, DefaultCallback processingObserver) {
        queryContractsByStatus(contractNo, null, processingObserver);
    }

    /**
     * The PostLoader is kept in a variable so that optional fields can be appended before build.
     * For example, queryAllContracts passes null twice and sends only the bizcode and auth.
     * queryContracts("A1") adds contractno=A1 alone.
     */
    public static void queryContractsByStatus(String contractNo, String contractStatus, DefaultCallback processingObserver) {
        PostLoader postLoader = HttpManager.post().addParam("bizcode", "2359")
                .setAuth(UserSession.getSessionKey(), UserSession.getMctCustNo())
                .setUrl(HTTPUrl.SERVICE_URL);
        if (!TextUtils.isEmpty(contractStatus)) {
            postLoader.addParam("mipst", contractStatus);
        }
        if (!TextUtils.isEmpty(contractNo)) {
            postLoader.addParam("contractno", contractNo);
        }
        postLoader.build().execute(processingObserver);
    }

    /**
     * Both filters null: every contract visible to the session is requested.
     */
    public static void queryAllContracts(DefaultCallback callback) {
        queryContractsByStatus(null, null, callback);
    }

    /**
     * Creates a plan under bizcode 2361. The risk-agreement parameter is always sent as "1", and
     * the trade pair is passed through setTrade together with the session auth.
     */
    public static void createAipPlan(String mipDay, String serviceId, String amount,
                                     String cycle, String tradeAcco,
                                     String tradePwd,
                                     DefaultCallback processingObserver) {
        // mipday, mipamt and mipcycle are forwarded as the caller's strings; no formatting happens
        // here.
        HttpManager.post()
                .addParam("mipday", mipDay)
                .addParam(" agreerisk", "1")
                .addParam("serviceid", serviceId)
                .addParam("mipamt", amount)
                .addParam("mipcycle", cycle)
                .addParam("bizcode", "2361")
                .setAuth(UserSession.getSessionKey(), UserSession.getMctCustNo())
                .setTrade(tradeAcco, tradePwd)
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(processingObserver);
    }

    /**
     * Differs from createAipPlan by naming the contract to change with contractno and by sending
     * no risk-agreement field; bizcode 2363.
     */
    public static void modifyAipPlan(String mipDay, String serviceId, String amount, String cycle, String contractNo
            , String tradeAcco, String tradePwd, DefaultCallback processingObserver) {
        HttpManager.post()
                .addParam("mipday", mipDay)
                .addParam("serviceid", serviceId)
                .addParam("mipamt", amount)
                .addParam("mipcycle", cycle)
                .addParam("contractno", contractNo)
                .addParam("bizcode", "2363")
                .setAuth(UserSession.getSessionKey(), UserSession.getMctCustNo())
                .setTrade(tradeAcco, tradePwd)
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(processingObserver);
    }

    /**
     * Both the contract number (getVoteNum) and the trade account (getTradeNum) come from the
     * AIPResultBean, so it must describe the contract being changed. Only the password and the
     * target mipst come from the caller.
     */
    public static void changeAipPlanState(AIPResultBean aipResult, String contractStatus, String tradePwd,
                                          DefaultCallback processingObserver) {
        HttpManager.post()
                .addParam("mipst", contractStatus)
                .addParam("bizcode", "2365")
                .addParam("contractno", aipResult.getVoteNum())
                .setAuth(UserSession.getSessionKey(), UserSession.getMctCustNo())
                .setTrade(aipResult.getTradeNum(), tradePwd)
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(processingObserver);
    }


    /**
     * The status query is keyed only by the trade password; the first setTrade value is null.
     */
    public static void queryAipTradeStatus(String tradePwd, DefaultCallback processingObserver) {
        HttpManager.post()
                .addParam("bizcode", "2367")
                .setAuth(UserSession.getSessionKey(), UserSession.getMctCustNo())
                .setTrade(null, tradePwd)
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(processingObserver);
    }

    /**
     * Same bizcode 1175 request as AccountRequests.queryServiceStatus. It returns the handle after
     * executing it.
     */
    public static HttpRequestHandle queryAipService(String serviceId, ListResponseCallback listResponseCallback) {
        HttpRequestHandle httpRequestHandle = HttpManager.post()
                .addParam("bizcode", "1175")
                .addParam("serviceid", serviceId)
                .setUrl(HTTPUrl.SERVICE_URL).build();
        httpRequestHandle.execute(listResponseCallback);
        return httpRequestHandle;
    }


}
