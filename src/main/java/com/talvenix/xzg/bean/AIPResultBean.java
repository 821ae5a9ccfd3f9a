/*
 * Holds the data for showing one regular-investment plan and its results: state, per-period
 * amount, limits, payment method, fee text, debit records and which actions are allowed. It is
 * Serializable, so it can be passed between components as a whole. The copy constructor duplicates
 * an existing bean field by field, and the getters and setters give plain access to each field.
 */
package com.talvenix.xzg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 定投结果信息
 */
public class AIPResultBean implements Serializable {
    /**
     * The state is kept as a string code, with values listed in the comment; nothing here checks
     * that a stored value is one of them.
     */
    private String mState;//状态 0^申请、 1^终止、2^暂停、 3^再开
    /**
     * Amounts are floats, so values such as 0.1 are not exact and rounding is left to whoever
     * formats them.
     */
    private float mMoney;//每期金额
    private float mMinBidAmt;//最小定投金额
    private float mMaxBidAmt;//最大定投金额
    private String mPeriod;//期限 周
    private String mDate;//申请时间
    private String mServiceId;//交易流水号
    private String mName;//基金名称
    private String mTradeNum;//基金代码
    private String mPayType;//显示方式  银行卡 or 余额
    private String mBankInfo;//银行卡号 or 补充显示的信息  ，可以是银行卡图标显示
    private String mVoteNum;//花费的手续费

    /**
     * Serializing the bean also serializes this list, so the list and its elements must be
     * Serializable or writeObject throws NotSerializableException.
     */
    private List<UserAIPBean.DatalistBean.MipRecordsBean> mAIPPayList;//扣款记录 行情
    /**
     * The four action flags default to false after the no-arg constructor, so every action is
     * disabled until a setter enables it.
     */
    private boolean mCanPause;//暂停
    private boolean mCanRestart;//再开
    private boolean mCanChange;//修改
    private boolean mCanStop;//终止
    private String mServiceType;// 交易服务编号
    public AIPResultBean() {
    }

    /**
     * All eighteen fields are copied, but the debit-record list is shared by reference, so a
     * change to that list shows up in both beans; a null bean throws NullPointerException.
     */
    public AIPResultBean(AIPResultBean bean) {
        this.mState = bean.mState;
        this.mMoney = bean.mMoney;
        this.mPeriod = bean.mPeriod;
        this.mDate = bean.mDate;
        this.mName = bean.mName;
        this.mPayType = bean.mPayType;
        this.mBankInfo = bean.mBankInfo;
        this.mVoteNum = bean.mVoteNum;
        this.mTradeNum = bean.mTradeNum;
        this.mAIPPayList = bean.mAIPPayList;
        this.mCanPause=bean.mCanPause;
        this.mServiceId=bean.mServiceId;
        this.mCanRestart=bean.mCanRestart;
        this.mCanChange=bean.mCanChange;
        this.mCanStop=bean.mCanStop;
        this.mMinBidAmt=bean.mMinBidAmt;
        this.mMaxBidAmt=bean.mMaxBidAmt;
        this.mServiceType=bean.mServiceType;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }

    public float getMoney() {
        return mMoney;
    }

    public void setMoney(float money) {
        mMoney = money;
    }

    public float getMinBidAmt() {
        return mMinBidAmt;
    }

    public void setMinBidAmt(float minBidAmt) {
        mMinBidAmt = minBidAmt;
    }

    public float getMaxBidAmt() {
        return mMaxBidAmt;
    }

    public void setMaxBidAmt(float maxBidAmt) {
        mMaxBidAmt = maxBidAmt;
    }

    public String getPeriod() {
        return mPeriod;
    }

    public void setPeriod(String period) {
        mPeriod = period;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public void setServiceId(String serviceId) {
        mServiceId = serviceId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPayType() {
        return mPayType;
    }

    public void setPayType(String payType) {
        mPayType = payType;
    }

    public String getBankInfo() {
        return mBankInfo;
    }

    public void setBankInfo(String bankInfo) {
        mBankInfo = bankInfo;
    }

    public String getVoteNum() {
        return mVoteNum;
    }

    public void setVoteNum(String voteNum) {
        mVoteNum = voteNum;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<UserAIPBean.DatalistBean.MipRecordsBean> getAIPPayList() {
        return mAIPPayList;
    }

    public void setAIPPayList(List<UserAIPBean.DatalistBean.MipRecordsBean> AIPPayList) {
        mAIPPayList = AIPPayList;
    }

    public String getTradeNum() {
        return mTradeNum;
    }

    public void setTradeNum(String tradeNum) {
        mTradeNum = tradeNum;
    }

    public boolean isCanPause() {
        return mCanPause;
    }

    public void setCanPause(boolean canPause) {
        mCanPause = canPause;
    }

    public boolean isCanRestart() {
        return mCanRestart;
    }

    public void setCanRestart(boolean canRestart) {
        mCanRestart = canRestart;
    }

    public boolean isCanChange() {
        return mCanChange;
    }

    public void setCanChange(boolean canChange) {
        mCanChange = canChange;
    }

    public boolean isCanStop() {
        return mCanStop;
    }

    public void setCanStop(boolean canStop) {
        mCanStop = canStop;
    }

    public String getServiceType() {
        return mServiceType;
    }

    public void setServiceType(String serviceType) {
        mServiceType = serviceType;
    }
}
