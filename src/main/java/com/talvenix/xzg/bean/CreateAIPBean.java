/*
 * Holds a contractno string and one nested MipcontractBean record, whose amounts are floats, whose
 * can-flags and dates are strings, and whose mipRecords list uses the record type nested in
 * UserAIPBean.DatalistBean. A second record type, MipRecordsBean, is nested inside MipcontractBean
 * and is Serializable on its own. Every member is a plain field with a getter and setter, so no
 * call order is needed and no value is checked.
 */
package com.talvenix.xzg.bean;

import com.talvenix.common.adapter.PageResult;

import java.io.Serializable;
import java.util.List;

public class CreateAIPBean extends PageResult {

    /**
     * The outer contractno and the nested bean's contractNo differ only in case; they are separate
     * fields and nothing keeps them equal.
     */
    private String contractno;
    /**
     * Null until set, so callers reaching into getMipcontract() must check for null first.
     */
    private MipcontractBean mipcontract;

    public String getContractno() {
        return contractno;
    }

    public void setContractno(String contractno) {
        this.contractno = contractno;
    }

    public MipcontractBean getMipcontract() {
        return mipcontract;
    }

    public void setMipcontract(MipcontractBean mipcontract) {
        this.mipcontract = mipcontract;
    }

    /**
     * Static nested, so an instance needs no CreateAIPBean around it and can be built or filled
     * alone.
     */
    public static class MipcontractBean {

        /**
         * Amounts here are float, which holds about seven significant decimal digits; for example
         * 12345678.9f is stored as 12345679.0, and all five float fields default to 0.0 when
         * unset.
         */
        private float mipAmt;
        private String payStatus;
        private String mipApkind;
        private String custNo;
        private float maxBidAmt;
        private String lastMipDat;
        private String fundId;
        /**
         * canPause, canModify, canRestart and canStop are Strings rather than booleans, so callers
         * decide which values they accept, and each is null until set.
         */
        private String canPause;
        private String serviceName;
        private String contractSt;
        private String serviceId;
        /**
         * minBidAmt, maxBidAmt, minAddBidAmt and minHoldAmt are stored independently; no setter
         * checks that a minimum stays below the maximum.
         */
        private float minBidAmt;
        private String canModify;
        private float minAddBidAmt;
        private String contractNo;
        private String mipEndDt;
        private String mipStartDt;
        private String canRestart;
        private float minHoldAmt;
        private String canStop;
        private String nextMipDat;
        private String tradeAcco;
        private String serviceType;
        private String displayBankNm;
        private String mipDay;
        private String mipCycle;
        /**
         * mipDat, mipDay, lastMipDat, nextMipDat, subMipDat, mipStartDt and mipEndDt are all plain
         * strings, so this class enforces no format and no ordering between them.
         */
        private String mipDat;
        private String mipType;
        /**
         * The element type is the MipRecordsBean nested in UserAIPBean.DatalistBean, not the one
         * declared further down in this class, so record fields come from that class.
         */
        private List<UserAIPBean.DatalistBean.MipRecordsBean> mipRecords;

        public String getCanPause() {
            return canPause;
        }

        public void setCanPause(String canPause) {
            this.canPause = canPause;
        }

        public String getCanRestart() {
            return canRestart;
        }

        public void setCanRestart(String canRestart) {
            this.canRestart = canRestart;
        }

        public String getCanStop() {
            return canStop;
        }

        public void setCanStop(String canStop) {
            this.canStop = canStop;
        }

        public float getMinAddBidAmt() {
            return minAddBidAmt;
        }

        public void setMinAddBidAmt(float minAddBidAmt) {
            this.minAddBidAmt = minAddBidAmt;
        }

        public float getMaxBidAmt() {
            return maxBidAmt;
        }

        public void setMaxBidAmt(float maxBidAmt) {
            this.maxBidAmt = maxBidAmt;
        }

        public float getMinBidAmt() {
            return minBidAmt;
        }

        public void setMinBidAmt(float minBidAmt) {
            this.minBidAmt = minBidAmt;
        }

        public float getMinHoldAmt() {
            return minHoldAmt;
        }

        public void setMinHoldAmt(float minHoldAmt) {
            this.minHoldAmt = minHoldAmt;
        }

        public String getCanModify() {
            return canModify;
        }

        public void setCanModify(String canModify) {
            this.canModify = canModify;
        }

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public String getContractSt() {
            return contractSt;
        }

        public void setContractSt(String contractSt) {
            this.contractSt = contractSt;
        }

        public String getCustNo() {
            return custNo;
        }

        public void setCustNo(String custNo) {
            this.custNo = custNo;
        }

        public String getFundId() {
            return fundId;
        }

        public void setFundId(String fundId) {
            this.fundId = fundId;
        }

        public String getLastMipDat() {
            return lastMipDat;
        }

        public void setLastMipDat(String lastMipDat) {
            this.lastMipDat = lastMipDat;
        }

        public float getMipAmt() {
            return mipAmt;
        }

        /**
         * Takes any float, including negatives or NaN; no range check is made.
         */
        public void setMipAmt(float mipAmt) {
            this.mipAmt = mipAmt;
        }

        public String getDisplayBankNm() {
            return displayBankNm;
        }

        public void setDisplayBankNm(String displayBankNm) {
            this.displayBankNm = displayBankNm;
        }

        public String getMipDay() {
            return mipDay;
        }

        public void setMipDay(String mipDay) {
            this.mipDay = mipDay;
        }

        public String getMipApkind() {
            return mipApkind;
        }

        public void setMipApkind(String mipApkind) {
            this.mipApkind = mipApkind;
        }

        public String getMipCycle() {
            return mipCycle;
        }

        public void setMipCycle(String mipCycle) {
            this.mipCycle = mipCycle;
        }

        public String getMipDat() {
            return mipDat;
        }

        public void setMipDat(String mipDat) {
            this.mipDat = mipDat;
        }

        public String getMipEndDt() {
            return mipEndDt;
        }

        public void setMipEndDt(String mipEndDt) {
            this.mipEndDt = mipEndDt;
        }

        public String getMipStartDt() {
            return mipStartDt;
        }

        public void setMipStartDt(String mipStartDt) {
            this.mipStartDt = mipStartDt;
        }

        public String getMipType() {
            return mipType;
        }

        public void setMipType(String mipType) {
            this.mipType = mipType;
        }

        public String getNextMipDat() {
            return nextMipDat;
        }

        public void setNextMipDat(String nextMipDat) {
            this.nextMipDat = nextMipDat;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getSubMipDat() {
            return subMipDat;
        }

        public void setSubMipDat(String subMipDat) {
            this.subMipDat = subMipDat;
        }

        /**
         * Declared after its accessors; member order in a Java class does not affect access, and
         * like the other Strings it starts as null.
         */
        private String subMipDat;

        public String getTradeAcco() {
            return tradeAcco;
        }

        public void setTradeAcco(String tradeAcco) {
            this.tradeAcco = tradeAcco;
        }

        /**
         * Returns the stored list itself, which is null when never set.
         */
        public List<UserAIPBean.DatalistBean.MipRecordsBean> getMipRecords() {
            return mipRecords;
        }

        /**
         * Stores the caller's list without copying, so the bean and the caller share later
         * changes.
         */
        public void setMipRecords(List<UserAIPBean.DatalistBean.MipRecordsBean> mipRecords) {
            this.mipRecords = mipRecords;
        }

        /**
         * Implements Serializable while its enclosing classes do not; being static, it holds no
         * reference to them, so it can be serialized by itself.
         */
        public static class MipRecordsBean implements Serializable {

            /**
             * subamt is a float here, with the same seven-digit precision limit as the contract
             * amounts.
             */
            private float subamt;
            private String apdt;
            private String applyst;
            private String contractno;
            private String serialno;
            /**
             * ishistory and payst are text, and this class checks no fixed set of values for them.
             */
            private String ishistory;

            private String payst;

            public String getPayst() {
                return payst;
            }

            public void setPayst(String payst) {
                this.payst = payst;
            }

            public float getSubamt() {
                return subamt;
            }

            public void setSubamt(float subamt) {
                this.subamt = subamt;
            }

            public String getApdt() {
                return apdt;
            }

            public void setApdt(String apdt) {
                this.apdt = apdt;
            }

            public String getApplyst() {
                return applyst;
            }

            public void setApplyst(String applyst) {
                this.applyst = applyst;
            }

            public String getContractno() {
                return contractno;
            }

            public void setContractno(String contractno) {
                this.contractno = contractno;
            }

            public String getSerialno() {
                return serialno;
            }

            public void setSerialno(String serialno) {
                this.serialno = serialno;
            }

            public String getIshistory() {
                return ishistory;
            }

            public void setIshistory(String ishistory) {
                this.ishistory = ishistory;
            }
        }
    }
}
