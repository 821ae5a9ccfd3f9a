/*
 * Carries one card lookup entry as five text fields on top of PageResult, with accessors that drop
 * the m prefix and a toString that prints every field.
 */
package com.talvenix.xzg.bean;

import com.talvenix.common.adapter.PageResult;

public class CardBean extends PageResult {
    private String mBinNumber;
    private String mBankId;
    private String mBankName;
    private String mCardType;
    /**
     * Kept as a String, so callers must parse the length before any numeric comparison.
     */
    private String mCardNumberLength;

    public String getBinNumber() {
        return mBinNumber;
    }

    public void setBinNumber(String mBinNumber) {
        this.mBinNumber = mBinNumber;
    }

    public String getBankId() {
        return mBankId;
    }

    public void setBankId(String mBankId) {
        this.mBankId = mBankId;
    }

    public String getBankName() {
        return mBankName;
    }

    public void setBankName(String mBankName) {
        this.mBankName = mBankName;
    }

    public String getCardType() {
        return mCardType;
    }

    public void setCardType(String mCardType) {
        this.mCardType = mCardType;
    }

    public String getCardNumberLength() {
        return mCardNumberLength;
    }

    public void setCardNumberLength(String mCardNumberLength) {
        this.mCardNumberLength = mCardNumberLength;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, and a null field prints as 'null', for example
        // CardBean{mBinNumber='123456', mBankId='null', ...}.
        return "CardBean{" +
                "mBinNumber='" + mBinNumber + '\'' +
                ", mBankId='" + mBankId + '\'' +
                ", mBankName='" + mBankName + '\'' +
                ", mCardType='" + mCardType + '\'' +
                ", mCardNumberLength='" + mCardNumberLength + '\'' +
                '}';
    }
}
