/*
 * Static builders for account-side service calls. Every method posts to HTTPUrl.SERVICE_URL with a
 * bizcode that selects the operation and adds its own fields. Some methods fire the request at
 * once; others execute it and then return the HttpRequestHandle. Where setAuth appears, the
 * session key comes from UserSession. submitBuy and revokeOrder also attach the trade account and
 * password through setTrade.
 */
package com.talvenix.xzg.api;

import com.talvenix.common.http.HttpManager;
import com.talvenix.common.http.callback.DefaultCallback;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.http.callback.ListResponseCallback;
import com.talvenix.common.http.request.HttpRequestHandle;
import com.talvenix.common.mvpbase.model.Model;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.manager.UserSession;

/**
 * @Description 账户相关接口
 */
public class AccountRequests extends BaseRequests implements Model {

    /**
     * The only request here with an explicit timeout, 10000 ms. serialnoex is always sent empty
     * and bankcmd fixed at "1". The handle is built, given the timeout, executed and returned.
     */
    public static HttpRequestHandle submitBuy(String agreeRisk, String serviceId, String agreeTime, String subAmt
            , String tradeAcco, String tradePwd, String paymentType, String postponeFlag, HttpCallback callback) {
        HttpRequestHandle httpRequestHandle = HttpManager.post()
                .addParam("bizcode", "2145")
                .addParam("agreerisk", agreeRisk)
                .addParam("serviceid", serviceId)
                .addParam("serialnoex", "")
                .addParam("agreeropertimeisk", agreeTime)
                .addParam("bankcmd", "1")
                .addParam("subamt", subAmt)
                .addParam("paymenttp", paymentType)
                .addParam("postponeflag", postponeFlag)
                .setAuth(UserSession.getSessionKey(), UserSession.getMctCustNo())
                .setTrade(tradeAcco, tradePwd)
                .setUrl(HTTPUrl.SERVICE_URL).build().setTimeout(10000L);
        httpRequestHandle.execute(callback);
        return httpRequestHandle;
    }

    /**
     * Sends no auth. The customer number comes from the caller, not the session.
     */
    public static void queryAccountInfo(String mctCustNo, ListResponseCallback processingObserver) {
        HttpManager.post()
                .addParam("bizcode", "1163")
                .addParam("mctcustno", mctCustNo)
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(processingObserver);

    }


    /**
     * Same bizcode 1163 as queryAccountInfo, narrowed by the extra serialno field.
     */
    public static void queryAccountBySerial(String mctCustNo, String serialNo, ListResponseCallback processingObserver) {
        HttpManager.post()
                .addParam("bizcode", "1163")
                .addParam("mctcustno", mctCustNo)
                .addParam("serialno", serialNo)
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(processingObserver);
    }

    /**
     * Auth pairs the session key with the caller's mctCustNo, not the session's number.
     * accounttype is fixed at "1".
     */
    public static void queryBankBinding(String serviceId, String mctCustNo, ListResponseCallback processingObserver) {
        HttpManager.post()
                .addParam("bizcode", "2307")
                .addParam("mctcustno", mctCustNo)
                .addParam("serviceid", serviceId)
                .addParam("accounttype", "1")
                .setAuth(UserSession.getSessionKey(), mctCustNo)
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(processingObserver);
    }


    /**
     * No setAuth here. The customer number is read from UserSession, and idtype is fixed at "0".
     */
    public static void bindBankCard(String bankId, String bankAcco, String mobileNo, String custName
            , String idNo, String addr, HttpCallback processingObserver) {
        HttpManager.post()
                .addParam("bizcode", "2215")
                .addParam("mctcustno", UserSession.getMctCustNo())
                .addParam("bankid", bankId)
                .addParam("bankacco", bankAcco)
                .addParam("custname", custName)
                .addParam("idno", idNo)
                .addParam("mobileno", mobileNo)
                .addParam("idtype", "0")
                .addParam("addr", addr)
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(processingObserver);
    }

    /**
     * Sends the code with its serial number and no auth.
     */
    public static void verifyAuthCode(String authCode, String serialNo, HttpCallback processingObserver) {
        HttpManager.post().addParam("bizcode", "2209")
                .addParam("authcode", authCode)
                .addParam("serialno", serialNo)
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(processingObserver);
    }


    /**
     * Carries only the bizcode, with no customer fields or auth.
     */
    public static void queryAccountLimit(DefaultCallback processingObserver) {
        HttpManager.post()
                .addParam("bizcode", "3015")
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(processingObserver);
    }

    /**
     * Identifies the order by serial number only. It needs both session auth and trade
     * credentials.
     */
    public static void revokeOrder(String serialNo, String tradeAcco, String tradePwd, HttpCallback
            processingObserver) {
        HttpManager.post()
                .addParam("bizcode", "2107")
                .addParam("serialno", serialNo)
                .setAuth(UserSession.getSessionKey(), UserSession.getMctCustNo())
                .setTrade(tradeAcco, tradePwd)
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(processingObserver);
    }

    /**
     * The mctcustno field comes from the caller while auth uses the session's number, so the two
     * can differ. The returned handle has already been executed.
     */
    public static HttpRequestHandle queryInvestRecord(String mctCustNo, ListResponseCallback responseCallback) {
        HttpRequestHandle httpRequestHandle = HttpManager.post()
                .addParam("bizcode", "1171")
                .addParam("mctcustno", mctCustNo).setAuth(UserSession.getSessionKey(), UserSession.getMctCustNo())
                .setUrl(HTTPUrl.SERVICE_URL).build();

        httpRequestHandle.execute(responseCallback);
        return httpRequestHandle;
    }

    /**
     * Same bizcode 1171 as queryInvestRecord, narrowed by serialno.
     */
    public static HttpRequestHandle queryInvestRecordBySerial(String mctCustNo, String serialNo, ListResponseCallback responseCallback) {
        HttpRequestHandle httpRequestHandle = HttpManager.post()
                .addParam("bizcode", "1171")
                .addParam("mctcustno", mctCustNo)
                .addParam("serialno", serialNo)
                .setAuth(UserSession.getSessionKey(), UserSession.getMctCustNo())
                .setUrl(HTTPUrl.SERVICE_URL).build();

        httpRequestHandle.execute(responseCallback);
        return httpRequestHandle;
    }

    /**
     * Bizcode 1175 keyed by serviceid without auth; AipRequests.queryAipService builds the same
     * request.
     */
    public static HttpRequestHandle queryServiceStatus(String serviceId, ListResponseCallback responseCallback) {
        HttpRequestHandle httpRequestHandle = HttpManager.post()
                .addParam("bizcode", "1175")
                .addParam("serviceid", serviceId)
                .setUrl(HTTPUrl.SERVICE_URL).build();
        httpRequestHandle.execute(responseCallback);
        return httpRequestHandle;
    }

    /**
     * Same bizcode 1175, keyed instead by servicetype plus the session's customer number, still
     * without auth.
     */
    public static HttpRequestHandle queryServiceByType(String serviceType, ListResponseCallback responseCallback) {
        HttpRequestHandle httpRequestHandle = HttpManager.post()
                .addParam("bizcode", "1175")
                .addParam("servicetype", serviceType)
                .addParam("mctcustno", UserSession.getMctCustNo())
                .setUrl(HTTPUrl.SERVICE_URL).build();
        httpRequestHandle.execute(responseCallback);
        return httpRequestHandle;
    }

    public static void queryCustomerInfo(HttpCallback callback) {
        HttpManager.post()
                .addParam("bizcode", "1183")
                .addParam("custno", "1000011335")
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }
}
