/*
 * Wraps a response as an rstcode and rstmsg pair plus a list of DatalistBean rows, each row
 * holding string fields, an int cancancel and two double amounts. Unlike BuyResult and ExitBean,
 * it does not extend PageResult, so it carries only what is declared here.
 */
package com.talvenix.xzg.bean;

import java.util.List;

public class DealResultBean {

    /**
     * Both status fields are text and start as null; nothing here compares rstcode with any
     * success value.
     */
    private String rstcode;
    private String rstmsg;
    /**
     * Null until setDatalist is called, so callers must check before iterating; an empty list and
     * a missing list are different states.
     */
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    /**
     * Keeps the given list reference without copying.
     */
    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    public String getRstcode() {
        return rstcode;
    }

    public void setRstcode(String rstcode) {
        this.rstcode = rstcode;
    }

    public String getRstmsg() {
        return rstmsg;
    }

    public void setRstmsg(String rstmsg) {
        this.rstmsg = rstmsg;
    }

    /**
     * Static nested, so rows can be created without a DealResultBean instance.
     */
    public static class DatalistBean {
        private String ackdate;
        /**
         * An int flag that defaults to 0 when unset; only callers read any meaning from other
         * values.
         */
        private int cancancel;
        /**
         * The leading underscore carries into the accessor names get_id and set_id, so the
         * property name is _id.
         */
        private String _id;
        private String typedetail;
        private String apkind;
        private String aptm;
        private String workdate;
        private String fundid;
        /**
         * subamt and subquty are doubles that default to 0.0, so a missing value cannot be told
         * apart from zero.
         */
        private double subamt;
        private String tradeacco;
        private String apdt;
        private double subquty;
        private String applyst;
        private String serialno;
        private String fundnm;
        private String appkinddetail;
        private String payst;
        /**
         * Date and time fields such as apdt, aptm, workdate, ackdate and profitdt are kept as
         * strings with no parsing or format check.
         */
        private String profitdt;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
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

        /**
         * Returns the stored double as is; summing many of these can drift, for example adding 0.1
         * ten times gives 0.9999999999999999.
         */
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

        public String getPayst() {
            return payst;
        }

        public void setPayst(String payst) {
            this.payst = payst;
        }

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
    }
}
