/*
 * Holds a serialno, three balance strings (totalbal, availablebal and frozenbal) and the canceltm,
 * canceldt and canceltransferdt strings, each with a plain getter and setter on a PageResult
 * subtype. Nothing links the fields, so each one stays null until its own setter runs.
 */
package com.talvenix.xzg.bean;

import com.talvenix.common.adapter.PageResult;

public class RevokeReseult extends PageResult{

    private String serialno;
    private String totalbal;
    private String availablebal;
    private String frozenbal;
    private String canceltm;
    private String canceldt;
    private String canceltransferdt;

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    /**
     * The balances are strings, so no arithmetic or rounding happens here; a caller that adds or
     * compares them must parse them first, and a null or blank value will fail to parse.
     */
    public String getTotalbal() {
        return totalbal;
    }

    public void setTotalbal(String totalbal) {
        this.totalbal = totalbal;
    }

    public String getAvailablebal() {
        return availablebal;
    }

    public void setAvailablebal(String availablebal) {
        this.availablebal = availablebal;
    }

    public String getFrozenbal() {
        return frozenbal;
    }

    public void setFrozenbal(String frozenbal) {
        this.frozenbal = frozenbal;
    }

    public String getCanceltm() {
        return canceltm;
    }

    public void setCanceltm(String canceltm) {
        this.canceltm = canceltm;
    }

    public String getCanceldt() {
        return canceldt;
    }

    public void setCanceldt(String canceldt) {
        this.canceldt = canceldt;
    }

    public String getCanceltransferdt() {
        return canceltransferdt;
    }

    public void setCanceltransferdt(String canceltransferdt) {
        this.canceltransferdt = canceltransferdt;
    }
}
