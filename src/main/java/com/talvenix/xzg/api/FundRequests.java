/*
 * Static builders for fund-side service calls, each a post to HTTPUrl.SERVICE_URL selected by its
 * bizcode. Credentials come from two places: some methods take sessionKey and mctCustNo as
 * arguments, others read UserSession, and several send no auth. Handle-returning variants execute
 * the request before returning it. Only exitInvest attaches trade credentials.
 */
package com.talvenix.xzg.api;

import com.talvenix.common.http.HttpManager;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.http.callback.DefaultCallback;
import com.talvenix.common.http.request.HttpRequestHandle;
import com.talvenix.common.mvpbase.model.Model;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.bean.FundPicBean;
import com.talvenix.xzg.bean.SingleRateBean;
import com.talvenix.xzg.manager.UserSession;

/**
 * @Description 基金相关接口
 */
public class FundRequests implements Model {

    /**
     * Auth comes from the arguments, not UserSession, so the caller must pass the current session
     * key.
     */
    public static void exitInvest(String productId, String subAmt, String mctCustNo, String sessionKey,
                                  String tradeAcco, String tradePwd,
                                  HttpCallback callback) {
        HttpManager.post()
                .addParam("bizcode", "2147")
                .addParam("productid", productId)
                .addParam("subamt", subAmt)
                .setAuth(sessionKey, mctCustNo)
                .setTrade(tradeAcco, tradePwd)
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }

    /**
     * Bizcode 1155 scoped to one trade account, without auth.
     */
    public static void queryFundAccount(String mctCustNo, String tradeAcco, HttpCallback callback) {
        HttpManager.post()
                .addParam("bizcode", "1155")
                .addParam("mctcustno", mctCustNo)
                .addParam("tradeacco", tradeAcco)
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);

    }


    /**
     * Bizcode 1157 without auth. queryCustomerRiskRequest reaches a different bizcode, 3047, with
     * session auth.
     */
    public static void queryCustomerRisk(String mctCustNo, HttpCallback callback) {
        HttpManager.post()
                .addParam("bizcode", "1157")
                .addParam("mctcustno", mctCustNo)
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }

    /**
     * Bizcode 1159 needs a trade account. requestFundPictures uses 1161 with only the customer
     * number, though both deliver FundPicBean.
     */
    public static void queryFundPictures(String mctCustNo, String tradeAcco, HttpCallback<FundPicBean> callback) {
        HttpManager.post()
                .addParam("bizcode", "1159")
                .addParam("mctcustno", mctCustNo)
                .addParam("tradeacco", tradeAcco)
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }

    public static HttpRequestHandle requestFundPictures(String mctCustNo, HttpCallback<FundPicBean> callback) {
        HttpRequestHandle httpRequestHandle = HttpManager.post()
                .addParam("bizcode", "1161")
                .addParam("mctcustno", mctCustNo)
                .setUrl(HTTPUrl.SERVICE_URL).build();
        httpRequestHandle.execute(callback);

        return httpRequestHandle;
    }


    /**
     * The mctcustno field comes from the caller while auth uses the session's number.
     */
    public static HttpRequestHandle queryCustomerRiskRequest(String mctCustNo, DefaultCallback observer) {
        HttpRequestHandle httpRequestHandle = HttpManager.post()
                .addParam("bizcode", "3047")
                .addParam("mctcustno", mctCustNo)
                .setAuth(UserSession.getSessionKey(), UserSession.getMctCustNo())
                .setUrl(HTTPUrl.SERVICE_URL).build();
        httpRequestHandle.execute(observer);
        return httpRequestHandle;
    }


    /**
     * All three notice fields come from the caller; auth comes from UserSession.
     */
    public static HttpRequestHandle queryNotice(String ipAddress, String noticeId, String noticeType,
                                                DefaultCallback callback) {
        HttpRequestHandle httpRequestHandle = HttpManager.post()
                .addParam("bizcode", "3049")
                .addParam("ipaddr", ipAddress)
                .addParam("id", noticeId)
                .addParam("noticeType", noticeType)
                .setAuth(UserSession.getSessionKey(), UserSession.getMctCustNo())
                .setUrl(HTTPUrl.SERVICE_URL).build();
        httpRequestHandle.execute(callback);
        return httpRequestHandle;
    }

    /**
     * custno is filled from the session's customer number, not passed in.
     */
    public static HttpRequestHandle updateFollowFlag(String tradeAcco, String productId, String followFlag, DefaultCallback responseCallBack) {
        HttpRequestHandle httpRequestHandle = HttpManager.post().
                addParam("bizcode", "2375").
                addParam("custno", UserSession.getMctCustNo()).
                addParam("tradeacco", tradeAcco).
                addParam("followflag", followFlag).
                addParam("productid", productId).
                setAuth(UserSession.getSessionKey(), UserSession.getMctCustNo()).
                setUrl(HTTPUrl.SERVICE_URL).build();
        httpRequestHandle.execute(responseCallBack);
        return httpRequestHandle;
    }

    /**
     * Bizcode 1167 per trade account, delivering SingleRateBean, without auth.
     */
    public static void querySingleRate(String mctCustNo, String tradeAcco, HttpCallback<SingleRateBean> observer) {
        HttpManager.post()
                .addParam("bizcode", "1167")
                .addParam("mctcustno", mctCustNo)
                .addParam("tradeacco", tradeAcco)
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(observer);
    }

    /**
     * Auth pairs the passed session key with the same mctCustNo sent as a field.
     */
    public static HttpRequestHandle queryPendingInvest(String mctCustNo, String sessionKey, HttpCallback callback) {
        HttpRequestHandle httpRequestHandle = HttpManager.post()
                .addParam("bizcode", "1169")
                .addParam("mctcustno", mctCustNo)
                .setAuth(sessionKey, mctCustNo)
                .setUrl(HTTPUrl.SERVICE_URL).build();
        httpRequestHandle.execute(callback);
        return httpRequestHandle;
    }

    /**
     * Shares bizcode 1171 with AccountRequests' invest-record queries, here filtered by investflag
     * and without auth.
     */
    public static void queryInvestFlag(String mctCustNo, String investFlag, HttpCallback callback) {
        HttpManager.post()
                .addParam("bizcode", "1171")
                .addParam("mctcustno", mctCustNo)
                .addParam("investflag", investFlag)
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }

    /**
     * Same as queryInvestFlag, further narrowed by tradeacco.
     */
    public static void queryInvestFlagWithAccount(String mctCustNo, String investFlag, String tradeacco, HttpCallback callback) {
        HttpManager.post()
                .addParam("bizcode", "1171")
                .addParam("mctcustno", mctCustNo)
                .addParam("investflag", investFlag)
                .addParam("tradeacco", tradeacco)
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }
}
