/*
 * Extends PageResult and adds a cancreate flag plus a list of DatalistBean plans. Each plan
 * carries its own list of MipRecordsBean entries, so the data nests as response, then plan, then
 * record. Every member is a plain field with a getter and setter, and no method checks, converts
 * or derives a value. Flags and dates are kept as strings and amounts as primitive floats. Reading
 * codes such as mipType or payst is left to whatever code uses these objects.
 */
package com.talvenix.xzg.bean;

import com.talvenix.common.adapter.PageResult;

import java.io.Serializable;
import java.util.List;

public class UserAIPBean extends PageResult{

    /**
     * Stored as text, not a boolean, so a reader must compare the string itself; an absent value
     * stays null rather than false.
     */
    private String cancreate;//true表示可以新建定投。
    /**
     * Null until setDatalist is called; the setter keeps the caller's list reference, so later
     * changes to that list show through getDatalist.
     */
    private List<DatalistBean> datalist;

    public String getCancreate() {
        return cancreate;
    }

    public void setCancreate(String cancreate) {
        this.cancreate = cancreate;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * One plan entry. As a static nested class, it can be created without an enclosing
     * UserAIPBean, built on its own and then placed into datalist.
     */
    public static class DatalistBean {

        private String tradeAcco;
        private String serviceId;
        private String serviceName;
        private String serviceType;
        private String custNo;
        private String fundId;
        private String mipApkind;
        private String payStatus;
        /**
         * A primitive float, so an unset amount reads 0 and cannot be told apart from an amount of
         * zero.
         */
        private float mipAmt;
        /**
         * mipDay, mipCycle and the date fields below are kept as raw strings; nothing here parses
         * them or checks that the start, last, next and end dates are in order.
         */
        private String mipDay;
        private String mipCycle;
        private String mipDat;
        private String lastMipDat;
        private String nextMipDat;
        private String mipStartDt;
        private String mipEndDt;
        private String subMipDat;
        /**
         * contractNo is held as given; each record in mipRecords carries its own separate
         * contractno field, and no code here links the two.
         */
        private String contractNo;
        private String displayBankNm;
        private String contractSt;
        /**
         * The four limit amounts are stored independently; this class does not check that
         * minBidAmt is at most maxBidAmt or that mipAmt lies between them.
         */
        private float minAddBidAmt;
        private float maxBidAmt;
        private float minBidAmt;
        private float minHoldAmt;
        /**
         * canModify, canPause, canRestart and canStop are text flags like cancreate; each is null
         * until set, and this class only stores and returns them.
         */
        private String canModify;
        private String canPause;
        private String canRestart;
        private String canStop;
        private String mipType;//定投类型 001止盈止赎 002到期赎回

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

        /**
         * Declared among the accessors but an ordinary field like the others; null until
         * setMipRecords stores the given list reference.
         */
        private List<MipRecordsBean> mipRecords;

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

        public String getTradeAcco() {
            return tradeAcco;
        }

        public void setTradeAcco(String tradeAcco) {
            this.tradeAcco = tradeAcco;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes records
         * changes this plan's records.
         */
        public List<MipRecordsBean> getMipRecords() {
            return mipRecords;
        }

        public void setMipRecords(List<MipRecordsBean> mipRecords) {
            this.mipRecords = mipRecords;
        }

        /**
         * One record for a plan. It declares Serializable itself, so a record can be written with
         * Java serialization on its own. Its fields are strings and a float, which need no extra
         * handling to serialize.
         */
        public static class MipRecordsBean implements Serializable {

            private String payst;//0表示支付成功
            /**
             * Primitive float like mipAmt, so it reads 0 when never set.
             */
            private float subamt;
            /**
             * apdt, applyst, contractno, serialno and ishistory are opaque strings that are stored
             * and returned exactly as supplied.
             */
            private String apdt;
            private String applyst;
            private String contractno;
            private String serialno;
            private String ishistory;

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
