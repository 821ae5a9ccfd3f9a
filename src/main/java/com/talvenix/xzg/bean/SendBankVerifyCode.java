/*
 * Holds identity, mobile and bank-card strings along with serialno, errorInfo, addr and bankNm, on
 * a PageResult subtype that also implements Serializable. Every field is a String, so all of them
 * can be serialized. Setters store values unchecked, and none of them derives or clears any other
 * field.
 */
package com.talvenix.xzg.bean;

import com.talvenix.common.adapter.PageResult;

import java.io.Serializable;

public class SendBankVerifyCode extends PageResult implements Serializable {
    /**
     * 交易信息流水号
     */
    private String serialno;
    /**
     * 身份证号
     */
    private String idno;
    /**
     * 姓名
     */
    private String name;
    /**
     * 手机号
     */
    private String mobileNo;
    /**
     * 银行卡号
     */
    private String bankAcco;
    /**
     * 银行客户号
     */
    private String bankId;
    /**
     * 错误原因
     */
    private String errorInfo;
    /**
     * 专属顾问通讯地址
     */
    private String addr;
    /**
     * 银行name
     */
    private String bankNm;

    /**
     * The no-argument constructor leaves every field null, so an instance can be built empty and
     * then filled through its setters.
     */
    public SendBankVerifyCode() {
    }

    /**
     * Fills only the five identity and bank fields; serialno, errorInfo, addr and bankNm stay null
     * until their setters run.
     */
    public SendBankVerifyCode(String idno, String name, String mobileNo, String bankAcco, String bankId) {
        this.idno = idno;
        this.name = name;
        this.mobileNo = mobileNo;
        this.bankAcco = bankAcco;
        this.bankId = bankId;
    }

    /**
     * serialno is in neither constructor, so this setter is the only way it gets a value.
     */
    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }


    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankAcco() {
        return bankAcco;
    }

    public void setBankAcco(String bankAcco) {
        this.bankAcco = bankAcco;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /**
     * errorInfo is written only through this setter; nothing here sets it from the other fields.
     */
    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getBankNm() {
        return bankNm;
    }

    public void setBankNm(String bankNm) {
        this.bankNm = bankNm;
    }
}
