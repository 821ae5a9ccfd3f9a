/*
 * Bank card details on top of Bank: the card id, the daily and per-transaction limits, the account
 * number and name, and the card mode. Limits are kept as strings, so any arithmetic on them needs
 * parsing first.
 */
package com.talvenix.xzg.bean;

/**
 * @description 银行卡信息
 */
public class BankCard extends Bank {
    private String bank_id;

    private String daylimitamt; // 当日限额
    private String perlimitamt; // 当次限额
    private String bnk_no; // 银行账号
    private String bnk_nm;
    /**
     * The comment lists "0" and "1" as the card classes, but the setter accepts any string.
     */
    private String mode;// 卡类型，0代表一类卡，1代表二类卡
    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    /**
     * Reads bnk_nm; its setter sits at the end of the class, away from this getter.
     */
    public String getBnk_nm() {
        return bnk_nm;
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

    public String getBnk_no() {
        return bnk_no;
    }

    public void setBnk_no(String bnk_no) {
        this.bnk_no = bnk_no;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setBnk_nm(String bnk_nm) {
        this.bnk_nm = bnk_nm;
    }
}
