/*
 * Display data for one bank card: bank name, logo URL, local icon resource, description, card
 * number and range. Only the three-argument constructor fills fields at creation; everything else
 * is set through setters.
 */
package com.talvenix.xzg.bean;

public class BankInfo {
    private String bankName;//    名称
    private String bankIco;//=    logourl
    /**
     * A resource id is stored as an int and stays 0 until setBankIconRes is called.
     */
    private int bankIconRes;//    图标
    private String bankCardDes;//=    orgcode
    private String cardNum;
    private String bankRange;
    /**
     * Arguments arrive as cardNum, bankName and bankRange, in a different order from the field
     * declarations, and the icon and description fields stay null or 0.
     */
    public  BankInfo(String cardNum,String bankName,String bankRange){
        this.bankName=bankName;
        this.bankRange=bankRange;
        this.cardNum=cardNum;
    }
    /**
     * Leaves every field null or 0 for filling through setters.
     */
    public BankInfo() {

    }
    public String getBankRange() {
        return bankRange;
    }

    public void setBankRange(String bankRange) {
        this.bankRange = bankRange;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankIco() {
        return bankIco;
    }

    public void setBankIco(String bankIco) {
        this.bankIco = bankIco;
    }

    public int getBankIconRes() {
        return bankIconRes;
    }

    public void setBankIconRes(int bankIconRes) {
        this.bankIconRes = bankIconRes;
    }

    public String getBankCardDes() {
        return bankCardDes;
    }

    public void setBankCardDes(String bankCardDes) {
        this.bankCardDes = bankCardDes;
    }
}
