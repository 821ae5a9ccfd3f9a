/*
 * Extends Bank with the fields of one user bank card: card number, key, name, trade account,
 * account status, type and limits. Each field sits behind a plain getter and setter with no
 * checks.
 */
package com.talvenix.xzg.bean;

public class UserBankCard extends Bank{
		private String bankAcco;//银行卡卡号
		private String bankKey;
		private String name;
		private String tradeacco;
		private String bankid;
		private String accounttype;
		/**
		 * Stored as the raw code; the class does not reject codes outside those listed.
		 */
		private String tradeaccost; //账号状态  1:账户可用，2:账户冻结，3:账户不可用，4:账户挂失
		/**
		 * The daily, per-transaction and cumulative limits are strings, so any amount comparison
		 * needs the caller to parse them; no numeric value is checked here.
		 */
		private String daylimitamt;//日累计额度
		private String perlimitamt;//单笔交易额度
		/**
		 * The only non-string field. It defaults to false and is set only through setTradeLimit,
		 * never derived from perlimitamt in this class.
		 */
		private boolean tradeLimit;//判断单笔交易额度
		private String sumAvailable;//累计额度
		private String pzbid;//判断是富邦银行还是其他银行

    public String getPzbid() {
        return pzbid;
    }

    public void setPzbid(String pzbid) {
        this.pzbid = pzbid;
    }

    public String getBankAcco() {
        return bankAcco;
    }

    public void setBankAcco(String bankAcco) {
        this.bankAcco = bankAcco;
    }

    public String getBankKey() {
        return bankKey;
    }

    public void setBankKey(String bankKey) {
        this.bankKey = bankKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTradeacco() {
        return tradeacco;
    }

    public void setTradeacco(String tradeacco) {
        this.tradeacco = tradeacco;
    }

    public String getBankid() {
        return bankid;
    }

    public void setBankid(String bankid) {
        this.bankid = bankid;
    }

    public String getAccounttype() {
        return accounttype;
    }

    public void setAccounttype(String accounttype) {
        this.accounttype = accounttype;
    }

    public String getTradeaccost() {
        return tradeaccost;
    }

    public void setTradeaccost(String tradeaccost) {
        this.tradeaccost = tradeaccost;
    }

    public String getDaylimitamt() {
        return daylimitamt;
    }

    public void setDaylimitamt(String daylimitamt) {
        this.daylimitamt = daylimitamt;
    }

    public String getPerlimitamt() {
        return perlimitamt;
    }

    public void setPerlimitamt(String perlimitamt) {
        this.perlimitamt = perlimitamt;
    }

    public String getSumAvailable() {
        return sumAvailable;
    }

    public void setSumAvailable(String sumAvailable) {
        this.sumAvailable = sumAvailable;
    }

    /**
     * Named with the is prefix, so JavaBeans-style tools expose it as the boolean property
     * tradeLimit.
     */
    public boolean isTradeLimit() {
        return tradeLimit;
    }

    public void setTradeLimit(boolean tradeLimit) {
        this.tradeLimit = tradeLimit;
    }
}
