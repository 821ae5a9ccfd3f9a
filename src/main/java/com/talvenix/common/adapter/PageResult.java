/*
 * Mutable bean with a getter and setter per field and no checks, so a field the reply leaves out
 * keeps its default: null for the strings, false for resultFlag and 0 for total.
 */
package com.talvenix.common.adapter;

/**
 * 接口应答的公共字段, 多数 bean 的基类 (属性名即 JSON 键)
 */
public class PageResult {

    private String rstcode;
    private String rstmsg;
    /** 交易密码错误时剩余的尝试次数 */
    private String errchance;
    private String custst;
    /**
     * Kept apart from rstcode; nothing here derives one from the other.
     */
    private boolean resultFlag;
    private int total;
    private String friendMsg;

    public String getRstcode() {
        return rstcode;
    }

    public void setRstcode(String rstcode) {
        this.rstcode = rstcode;
    }

    public String getRstmsg() {
        return rstmsg;
    }

    public void setRstmsg(String rstmsg) {
        this.rstmsg = rstmsg;
    }

    public String getErrchance() {
        return errchance;
    }

    public void setErrchance(String errchance) {
        this.errchance = errchance;
    }

    public String getCustst() {
        return custst;
    }

    public void setCustst(String custst) {
        this.custst = custst;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getFriendMsg() {
        return friendMsg;
    }

    public void setFriendMsg(String friendMsg) {
        this.friendMsg = friendMsg;
    }
}
