/*
 * Carries one message together with its nested MsgJsonBean payload. Both classes implement
 * Serializable, so the whole object is written as one graph. This works only while every field
 * stays serializable: today those fields are Strings, primitives and the nested bean. Adding a
 * field of a type that is not serializable would make serializing the message fail.
 */
package com.talvenix.xzg.bean;

import java.io.Serializable;

/**
 * 一条消息
 */
public class MessageInfo implements Serializable {
    private String id;
    private String msg_id;
    private String msg_id_ex;
    /**
     * An int rather than a boolean. The code here gives its values no meaning, so a value that was
     * never set reads as 0.
     */
    private int read;
    /**
     * A raw long, separate from updatetimestamp_display1, which holds its own ready-made String.
     * Setting one does not update the other.
     */
    private long updatetime;
    private String updatetimestamp_display1;
    private String custno;
    /**
     * Null until setMsg_json is called, so callers must check it before reading title, content or
     * url.
     */
    private MsgJsonBean msg_json;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_id_ex() {
        return msg_id_ex;
    }

    public void setMsg_id_ex(String msg_id_ex) {
        this.msg_id_ex = msg_id_ex;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public String getUpdatetimestamp_display1() {
        return updatetimestamp_display1;
    }

    public void setUpdatetimestamp_display1(String updatetimestamp_display1) {
        this.updatetimestamp_display1 = updatetimestamp_display1;
    }

    public String getCustno() {
        return custno;
    }

    public void setCustno(String custno) {
        this.custno = custno;
    }

    public MsgJsonBean getMsg_json() {
        return msg_json;
    }

    public void setMsg_json(MsgJsonBean msg_json) {
        this.msg_json = msg_json;
    }

    /**
     * 消息内容
     */
    public static class MsgJsonBean implements Serializable {
        /**
         * Like every field of the payload, a String stored without checks. Nothing here limits
         * which values it may take.
         */
        private String biztype;
        private String content;
        private String edittime_display;
        private String title;
        private String url;
        private boolean is_richtext;

        public String getBiztype() {
            return biztype;
        }

        public void setBiztype(String biztype) {
            this.biztype = biztype;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getEdittime_display() {
            return edittime_display;
        }

        public void setEdittime_display(String edittime_display) {
            this.edittime_display = edittime_display;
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

        /**
         * Returns the flag stored by setIs_richtext. It is false when the flag was never set,
         * which means content is treated as not rich text unless the sender says so.
         */
        public boolean is_richtext() {
            return is_richtext;
        }

        public void setIs_richtext(boolean is_richtext) {
            this.is_richtext = is_richtext;
        }
    }
}
