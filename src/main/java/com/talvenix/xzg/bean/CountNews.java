/*
 * Holds three text fields over PageResult, msg_id_ex, unread and sendtime, each with a plain
 * getter and setter.
 */
package com.talvenix.xzg.bean;

import com.talvenix.common.adapter.PageResult;

public class CountNews extends PageResult {
    private String msg_id_ex;
    /**
     * unread is text, not a number, so callers must parse any count; it is null until set.
     */
    private String unread;
    private String sendtime;

    public String getMsg_id_ex() {
        return msg_id_ex;
    }

    public void setMsg_id_ex(String msg_id_ex) {
        this.msg_id_ex = msg_id_ex;
    }

    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public String getSendtime() {
        return sendtime;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }
}
