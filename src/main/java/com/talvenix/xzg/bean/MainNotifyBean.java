/*
 * Holds a list of notices, each with a numeric id, a title and a url. The list stays null until
 * setDatalist is called.
 */
package com.talvenix.xzg.bean;

import com.talvenix.common.adapter.PageResult;
import java.util.List;

/**
 * 首页公告
 */
public class MainNotifyBean extends PageResult {
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * 一条公告
     */
    public static class DatalistBean {
        /**
         * An int, so a notice whose id was never set reads as 0.
         */
        private int noticeId;
        private String title;
        /**
         * Stored as a plain String without any check, so it may be null or empty.
         */
        private String url;

        public int getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(int noticeId) {
            this.noticeId = noticeId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
