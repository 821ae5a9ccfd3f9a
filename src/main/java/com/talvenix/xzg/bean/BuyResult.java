/*
 * Holds one record as mostly text fields, plus a double amount and an int reminder flag, each read
 * and written through a paired getter and setter on top of whatever PageResult adds.
 */
package com.talvenix.xzg.bean;

import com.talvenix.common.adapter.PageResult;

public class BuyResult extends PageResult {
    /**
     * Every String field starts as null and is never checked or converted here, so callers must
     * handle null and parse any dates or times themselves.
     */
    private String workdate;
    private String profitdt;
    private String aptm;
    private String applyst;
    private String apdt;
    private String ackdt;
    private String serialno;
    private String appno;
    /**
     * Unlike subamt, which is kept as text, amount is a double and defaults to 0.0 when never set,
     * so an unset amount and a real zero look the same.
     */
    private double amount;
    private String subamt;
    private String paymsg;
    /**
     * An int rather than a boolean; it defaults to 0, and any meaning of other values is decided
     * by callers.
     */
    private int showreminder;
    private String payst;
    private String reminder;
    private String handletype;
    private String serveName;
    private String cardInfo;
    private String payType;
    private String offlineTransDt;  // 交易时间
    /**
     * These three names start with two capitals, and the JavaBeans decapitalize rule leaves such
     * names unchanged, so the property names stay ZLAccountName, ZLAccountBank and ZLAccountNum
     * rather than a lower-case form.
     */
    private String ZLAccountName;   // 公司银行账户名称
    private String ZLAccountBank;   // 公司银行账户开户行
    private String ZLAccountNum;    // 公司银行账户账号

    public String getServeName() {
        return serveName;
    }

    public void setServeName(String serveName) {
        this.serveName = serveName;
    }

    public String getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(String cardInfo) {
        this.cardInfo = cardInfo;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Returns the text exactly as set; no number is parsed, so a value such as "100.50" stays a
     * String.
     */
    public String getSubamt() {
        return subamt;
    }

    public String getOfflineTransDt() {
        return offlineTransDt;
    }

    public void setOfflineTransDt(String offlineTransDt) {
        this.offlineTransDt = offlineTransDt;
    }

    public String getZLAccountName() {
        return ZLAccountName;
    }

    public void setZLAccountName(String ZLAccountName) {
        this.ZLAccountName = ZLAccountName;
    }

    public String getZLAccountBank() {
        return ZLAccountBank;
    }

    public void setZLAccountBank(String ZLAccountBank) {
        this.ZLAccountBank = ZLAccountBank;
    }

    public String getZLAccountNum() {
        return ZLAccountNum;
    }

    public void setZLAccountNum(String ZLAccountNum) {
        this.ZLAccountNum = ZLAccountNum;
    }

    public void setSubamt(String subamt) {
        this.subamt = subamt;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public String getAppno() {
        return appno;
    }

    public void setAppno(String appno) {
        this.appno = appno;
    }

    public String getWorkdate() {
        return workdate;
    }

    public void setWorkdate(String workdate) {
        this.workdate = workdate;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Stores the value as given with no rounding; a double cannot hold most decimal fractions
     * exactly, so 0.1 + 0.2 gives 0.30000000000000004 if callers add amounts.
     */
    public void setAmount(double amount) {
        this.amount = amount;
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

    public String getApplyst() {
        return applyst;
    }

    public void setApplyst(String applyst) {
        this.applyst = applyst;
    }

    public String getPayst() {
        return payst;
    }

    public void setPayst(String payst) {
        this.payst = payst;
    }

    public String getPaymsg() {
        return paymsg;
    }

    public void setPaymsg(String paymsg) {
        this.paymsg = paymsg;
    }

    public String getProfitdt() {
        return profitdt;
    }

    public void setProfitdt(String profitdt) {
        this.profitdt = profitdt;
    }

    public int getShowreminder() {
        return showreminder;
    }

    public void setShowreminder(int showreminder) {
        this.showreminder = showreminder;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public String getHandletype() {
        return handletype;
    }

    public void setHandletype(String handletype) {
        this.handletype = handletype;
    }
}
