/*
 * Message-centre calls posted to HTTPUrl.SERVICE_URL. The customer list, read-marking and delete
 * calls take sessionKey and mctCustNo from the caller and send the customer number both as a field
 * and in auth. The platform list and notice list read both from UserSession. Paging methods turn
 * their int page size and index into strings.
 */
package com.talvenix.xzg.api;

import com.talvenix.common.http.HttpManager;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.http.callback.ListResponseCallback;
import com.talvenix.common.mvpbase.model.Model;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.manager.UserSession;

/**
 * @Description 消息相关接口
 */
public class MessageRequests extends BaseRequests implements Model {

    /**
     * Page values pass through unchanged; for example, pagerSize 20 and pager 1 become pagesize
     * "20" and pageindex "1".
     */
    public static void queryMessages(String bizType, String mctCustNo, String sessionKey, int pagerSize,
                                     int pager, ListResponseCallback callback) {
        HttpManager.post()
                .addParam("biztype", bizType)
                .addParam("bizcode", "3019")
                .addParam("mctcustno", mctCustNo)
                .addParam("pagesize", String.valueOf(pagerSize))
                .addParam("pageindex", String.valueOf(pager))
                .setAuth(sessionKey, mctCustNo)
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }

    /**
     * Bizcode 3021 targets the message by the msg_id field.
     */
    public static void markMessageRead(String mctCustNo, String sessionKey, String msgId, String isRead
            , String bizType, HttpCallback callback) {
        HttpManager.post()
                .addParam("bizcode", "3021")
                .addParam("msg_id", msgId)
                .addParam("biztype", bizType)
                .addParam("read", isRead)
                .addParam("mctcustno", mctCustNo)
                .setAuth(sessionKey, mctCustNo)
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }

    /**
     * Same bizcode 3021, but targets the message by the id field instead of msg_id.
     */
    public static void markMessageReadById(String mctCustNo, String sessionKey, String id, String isRead
            , String bizType, HttpCallback callback) {
        HttpManager.post()
                .addParam("bizcode", "3021")
                .addParam("id", id)
                .addParam("biztype", bizType)
                .addParam("read", isRead)
                .addParam("mctcustno", mctCustNo)
                .setAuth(sessionKey, mctCustNo)
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }

    /**
     * Deletes one message by id under bizcode 3023.
     */
    public static void deleteMessage(String mctCustNo, String sessionKey, String id,
                                     HttpCallback callback) {
        HttpManager.post()
                .addParam("bizcode", "3023")
                .addParam("mctcustno", mctCustNo)
                .addParam("id", id)
                .setAuth(sessionKey, mctCustNo)
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }

    /**
     * platform is fixed to "app". The customer number travels only in auth, not as a field.
     */
    public static void queryPlatformMessages(int pagerSize, int pager, ListResponseCallback callback) {
        HttpManager.post()
                .addParam("bizcode", "3051")
                .addParam("platform", "app")
                .setUrl(HTTPUrl.SERVICE_URL)
                .addParam("pagesize", String.valueOf(pagerSize))
                .addParam("pageindex", String.valueOf(pager))
                .setAuth(UserSession.getSessionKey(), UserSession.getMctCustNo())
                .build().execute(callback);
    }

    /**
     * Sends only the bizcode and session auth.
     */
    public static void queryNoticeList(HttpCallback callback) {
        HttpManager.post()
                .addParam("bizcode", "3063")
                .setAuth(UserSession.getSessionKey(), UserSession.getMctCustNo())
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }
}
