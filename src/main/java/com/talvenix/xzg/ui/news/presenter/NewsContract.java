package com.talvenix.xzg.ui.news.presenter;

import com.talvenix.common.exception.FundException;
import com.talvenix.xzg.bean.MessageInfo;

import java.util.ArrayList;

/**
 * Contract of the message list (NewsFragment) and the message detail (NewsDetailActivity).
 */
public class NewsContract {

    public interface MessageListView {

        /**
         * After a read-status update: the unread count the server returns, and the id that was
         * marked (empty when the whole channel was marked read).
         */
        void showTypedCount(int count, String id);

        void showFundError(FundException e);

        void showError(Exception e);

        void showMessages(ArrayList<MessageInfo> list);

        /**
         * After a delete: the unread count the server returns and the deleted row's position.
         */
        void showCount(int count, int position);
    }
}
