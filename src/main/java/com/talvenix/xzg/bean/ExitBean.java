/*
 * Holds one record over PageResult as text fields plus a double exitMoney, each read and written
 * through a paired getter and setter.
 */
package com.talvenix.xzg.bean;

import com.talvenix.common.adapter.PageResult;

public class ExitBean extends PageResult{
    private String workdate;
    private String apdt;
    private String aptm;
    private String ackdt;
    /**
     * apdt, aptm, ackdt, workdate and transferdt are stored as strings with no date parsing or
     * ordering check.
     */
    private String transferdt;
    /**
     * subamt is text while exitMoney is a double; nothing here keeps the two consistent, and
     * callers must convert subamt themselves.
     */
    private String subamt;
    private String apkind;
    private String applyst;
    private String serialno;
    private String productnm;
    /**
     * paytype and payname are independent strings; setting one does not clear or change the other.
     */
    private String paytype;
    private String payname;
    /**
     * The only numeric field; it defaults to 0.0 when never set.
     */
    private double exitMoney;

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public String getWorkdate() {
        return workdate;
    }

    public void setWorkdate(String workdate) {
        this.workdate = workdate;
    }

    public String getApdt() {
        return apdt;
    }

    public void setApdt(String apdt) {
        this.apdt = apdt;
    }

    public String getAptm() {
        return aptm;
    }

    public void setAptm(String aptm) {
        this.aptm = aptm;
    }

    public String getAckdt() {
        return ackdt;
    }

    public void setAckdt(String ackdt) {
        this.ackdt = ackdt;
    }

    public String getTransferdt() {
        return transferdt;
    }

    public void setTransferdt(String transferdt) {
        this.transferdt = transferdt;
    }

    public String getSubamt() {
        return subamt;
    }

    /**
     * Stores the text unchanged, so a value like "1,000.00" keeps its comma and must be cleaned
     * before numeric parsing.
     */
    public void setSubamt(String subamt) {
        this.subamt = subamt;
    }

    public String getApkind() {
        return apkind;
    }

    public void setApkind(String apkind) {
        this.apkind = apkind;
    }

    public String getApplyst() {
        return applyst;
    }

    public void setApplyst(String applyst) {
        this.applyst = applyst;
    }

    public String getProductnm() {
        return productnm;
    }

    public void setProductnm(String productnm) {
        this.productnm = productnm;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getPayname() {
        return payname;
    }

    public void setPayname(String payname) {
        this.payname = payname;
    }

    public double getExitMoney() {
        return exitMoney;
    }

    public void setExitMoney(double exitMoney) {
        this.exitMoney = exitMoney;
    }
}
