/*
 * Holds one order record as flat fields covering application, cancellation, payment,
 * offline-transfer and confirmation details, mostly strings with a few doubles and ints, on a
 * PageResult subtype. There are accessors only, with no logic tying related fields together, so
 * keeping them consistent is left to the code that fills the record. Several names differ from
 * each other only by letter case or by an accessor alias, so check which field a call really
 * reaches before renaming anything.
 */
package com.talvenix.xzg.bean;

import com.talvenix.common.adapter.PageResult;

public class TraceOrderInfo extends PageResult {
    // （申请状态明细）
    private String appkinddetail;
    /**
     * fundid and fundnm are plain strings with no link between them; setting one leaves the other
     * as it was.
     */
    private String fundid;
    private String fundnm;
    // 申请状态
    private String applyst;
    // 交易业务
    private String apkind;
    // 基金账号
    private String tradeacco;
    // 份额处理方式
    private String handletype;
    // 支付方式
    private int payType;
    // 类型明细(特殊字段)
    private String typedetail;
    // 交易流水号
    private String serialno;
    // 申请金额
    private double subamt;
    // 申请日期
    private String apdt;
    // 申请时间
    private String aptm;
    // 确认份数
    private double subquty;
    // 线下汇款金额
    private double offlinetransferamt;
    // 摘要
    private String summary;
    // 工作日期
    private String workdate;
    // 可撤
    private int cancancel;
    // 托管行流水
    private String _id;
    // 少服产品名称
    private String servicename;
    // 撤单日期
    private String canceldt;
    // 撤单时间
    private String canceltm;
    // 支付状态
    private String payst;
    // 线下资金到帐日
    private String offlineTransDt;
    // 线下汇款账户名称
    private String ZLAccountName;
    // 线下汇款开户行
    private String ZLAccountBank;
    // 线下汇款银行账号
    private String ZLAccountNum;
    // 确认日期
    private String ackdate;
    /**
     * profitdt stays null unless set; nothing derives it from ackdate or workdate.
     */
    private String profitdt;
    // 当前直销系统本地日期
    private String currentServerDate;

    /**
     * payname is reached through two accessor pairs, getPayname/setPayname and
     * getPayName/setPayName, so a rename or mapping change has to cover both.
     */
    private String payname;
    private String paymsg;
    /**
     * The String paytype is a separate field from the int payType above; Java treats the two names
     * as distinct because case matters, and writing one leaves the other untouched.
     */
    private String paytype;

    /**
     * transferdt and canceltransferdt are separate strings; nothing here sets or clears one from
     * the other.
     */
    private String transferdt;

    private String canceltransferdt;

    /**
     * currentServerDate is stored as given, so it is only as current as the value passed in when
     * the record was filled.
     */
    public String getCurrentServerDate() {
        return currentServerDate;
    }

    public void setCurrentServerDate(String currentServerDate) {
        this.currentServerDate = currentServerDate;
    }

    public String getPayname() {
        return payname;
    }

    public void setPayname(String payname) {
        this.payname = payname;
    }

    public String getOfflineTransDt() {
        return offlineTransDt;
    }

    public void setOfflineTransDt(String offlineTransDt) {
        this.offlineTransDt = offlineTransDt;
    }

    /**
     * With the ZL prefix in capitals, JavaBeans introspection keeps the property name as
     * ZLAccountName, since a name whose first two letters are capitals is not decapitalized.
     */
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

    /**
     * The leading underscore carries into get_id and set_id, so name-based property mapping sees
     * this property as _id.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPayst() {
        return payst;
    }

    public void setPayst(String payst) {
        this.payst = payst;
    }

    public String getApkind() {
        return apkind;
    }

    public void setApkind(String apkind) {
        this.apkind = apkind;
    }

    public String getAptm() {
        return aptm;
    }

    public void setAptm(String aptm) {
        this.aptm = aptm;
    }

    public String getWorkdate() {
        return workdate;
    }

    public void setWorkdate(String workdate) {
        this.workdate = workdate;
    }

    public String getFundid() {
        return fundid;
    }

    public void setFundid(String fundid) {
        this.fundid = fundid;
    }

    /**
     * subamt and subquty are doubles, so a value such as 0.1 is stored as the nearest binary
     * fraction; neither one is checked against the other.
     */
    public double getSubamt() {
        return subamt;
    }

    public void setSubamt(double subamt) {
        this.subamt = subamt;
    }

    public String getTradeacco() {
        return tradeacco;
    }

    public void setTradeacco(String tradeacco) {
        this.tradeacco = tradeacco;
    }

    public String getApdt() {
        return apdt;
    }

    public void setApdt(String apdt) {
        this.apdt = apdt;
    }

    public double getSubquty() {
        return subquty;
    }

    public void setSubquty(double subquty) {
        this.subquty = subquty;
    }

    public String getApplyst() {
        return applyst;
    }

    public void setApplyst(String applyst) {
        this.applyst = applyst;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public String getFundnm() {
        return fundnm;
    }

    public void setFundnm(String fundnm) {
        this.fundnm = fundnm;
    }

    public String getAppkinddetail() {
        return appkinddetail;
    }

    public void setAppkinddetail(String appkinddetail) {
        this.appkinddetail = appkinddetail;
    }

    /**
     * cancancel is an int that reads 0 until set; nothing here ties it to canceldt or canceltm.
     */
    public int getCancancel() {
        return cancancel;
    }

    public void setCancancel(int cancancel) {
        this.cancancel = cancancel;
    }

    public String getTypedetail() {
        return typedetail;
    }

    public void setTypedetail(String typedetail) {
        this.typedetail = typedetail;
    }

    public String getAckdate() {
        return ackdate;
    }

    public void setAckdate(String ackdate) {
        this.ackdate = ackdate;
    }

    public String getProfitdt() {
        return profitdt;
    }

    public void setProfitdt(String profitdt) {
        this.profitdt = profitdt;
    }

    /**
     * Reads the int payType; its String counterpart is read by getPaytype further down, so pick
     * the getter by the type you need.
     */
    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * Same field as getPayname above: both getters return payname, and setPayName below writes the
     * same field as setPayname.
     */
    public String getPayName() {
        return payname;
    }

    public void setPayName(String payname) {
        this.payname = payname;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getTransferdt() {
        return transferdt;
    }

    public void setTransferdt(String transferdt) {
        this.transferdt = transferdt;
    }

    public String getServicename() {
        return servicename;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    public String getCanceldt() {
        return canceldt;
    }

    public void setCanceldt(String canceldt) {
        this.canceldt = canceldt;
    }

    public String getCanceltm() {
        return canceltm;
    }

    public void setCanceltm(String canceltm) {
        this.canceltm = canceltm;
    }

    public String getPaymsg() {
        return paymsg;
    }

    public void setPaymsg(String paymsg) {
        this.paymsg = paymsg;
    }

    public String getHandletype() {
        return handletype;
    }

    public void setHandletype(String handletype) {
        this.handletype = handletype;
    }

    public String getCanceltransferdt() {
        return canceltransferdt;
    }

    public void setCanceltransferdt(String canceltransferdt) {
        this.canceltransferdt = canceltransferdt;
    }

    /**
     * Defaults to 0.0 when never set, which reads the same as a real zero amount.
     */
    public double getOfflinetransferamt() {
        return offlinetransferamt;
    }

    public void setOfflinetransferamt(double offlinetransferamt) {
        this.offlinetransferamt = offlinetransferamt;
    }
}
