/*
 * Groups a match string with one chosen CardBean and a list of candidate CardBeans; nothing here
 * ties the chosen bean to the list.
 */
package com.talvenix.xzg.bean;

import java.util.List;

public class CardBinMatchBean {
    private String mCurMatchString;
    private CardBean mMatchBean;
    private List<CardBean> mMatchCardBeans;

    public String getCurMatchString() {
        return mCurMatchString;
    }

    public void setCurMatchString(String mCurMatchString) {
        this.mCurMatchString = mCurMatchString;
    }

    public CardBean getMatchBean() {
        return mMatchBean;
    }

    public void setMatchBean(CardBean mMatchBean) {
        this.mMatchBean = mMatchBean;
    }

    public List<CardBean> getMatchCardBeans() {
        return mMatchCardBeans;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show
     * through the getter.
     */
    public void setMatchCardBeans(List<CardBean> mMatchCardBeans) {
        this.mMatchCardBeans = mMatchCardBeans;
    }
}
