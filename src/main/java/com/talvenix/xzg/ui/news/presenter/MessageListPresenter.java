/*
 * Sends message requests for the logged-in user and routes each answer to the attached
 * MessageListView. Every request carries the customer number and session key from UserSession.
 * Each callback first drops the answer when no view is attached. It then sends a server-side
 * failure (isSuccess false) to showFundError and a transport failure to showError.
 */
package com.talvenix.xzg.ui.news.presenter;

import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.http.callback.ListResponseCallback;
import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.api.MessageRequests;
import com.talvenix.xzg.bean.CountNews;
import com.talvenix.xzg.bean.MessageInfo;
import com.talvenix.xzg.manager.UserSession;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * Loads a channel's messages (3019), marks messages read (3021) and deletes one (3023) for the
 * logged-in user.
 */
public class MessageListPresenter extends BasePresenter<MessageRequests, NewsContract.MessageListView> {

    /**
     * pageSize and page are passed to the request unchanged; the presenter keeps no paging state
     * of its own.
     */
    public void loadMessages(String channel, int pageSize, int page) {
        MessageRequests.queryMessages(channel, UserSession.getMctCustNo(), UserSession.getSessionKey(), pageSize, page,
                new ListResponseCallback<ArrayList<MessageInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<MessageInfo> list) {
                        // The view may have been detached while the request was running; in that
                        // case the result is discarded.
                        if (getView() == null) return;
                        if (isSuccess()) {
                            getView().showMessages(list);
                        } else {
                            getView().showFundError(getException());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (getView() != null) getView().showError(e);
                    }
                });
    }

    /**
     * type 0: every message of the channel (id empty); 1: one message by its id; 2: one message
     * by its msg_id (a push notification).
     */
    public void updateReadStatus(final String id, String read, int type, String channel) {
        HttpCallback<CountNews> callback = new HttpCallback<CountNews>() {
            @Override
            public void onSuccess(CountNews result) {
                if (getView() == null) return;
                if (isSuccess()) {
                    // id is handed back so the view knows which entry changed; the unread count is
                    // converted from the server's string by StringUtils.toInt.
                    getView().showTypedCount(StringUtils.toInt(result.getUnread()), id);
                } else {
                    getView().showFundError(getException());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                if (getView() != null) getView().showError(e);
            }
        };
        // Only type 2 uses the msg_id request; types 0 and 1 both go through markMessageReadById,
        // which for type 0 carries the empty id.
        if (type == 2) {
            MessageRequests.markMessageRead(UserSession.getMctCustNo(), UserSession.getSessionKey(), id, read, channel, callback);
        } else {
            MessageRequests.markMessageReadById(UserSession.getMctCustNo(), UserSession.getSessionKey(), id, read, channel, callback);
        }
    }

    /**
     * position is not sent to the server; it is kept final so the callback can return it to
     * showCount together with the new unread count.
     */
    public void deleteMessage(String id, final int position) {
        MessageRequests.deleteMessage(UserSession.getMctCustNo(), UserSession.getSessionKey(), id, new HttpCallback<CountNews>() {
            @Override
            public void onSuccess(CountNews result) {
                if (getView() == null) return;
                if (isSuccess()) {
                    getView().showCount(StringUtils.toInt(result.getUnread()), position);
                } else {
                    getView().showFundError(getException());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                if (getView() != null) getView().showError(e);
            }
        });
    }
}
