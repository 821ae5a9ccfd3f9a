/*
 * Holds one page of trade rows together with a total count, on top of what PageResult supplies.
 * getTotal and setTotal override PageResult's versions and work on this class's own total field.
 * Each row is a Serializable DatalistBean whose fields are all Strings. The class only stores
 * values and does no computing or validation.
 */
package com.talvenix.xzg.bean;

import com.talvenix.common.adapter.PageResult;

import java.io.Serializable;
import java.util.List;

public class HistoryTradeInfo extends PageResult{

    /**
     * This private field is separate from anything PageResult holds. Because both accessors are
     * overridden, a call made through a PageResult reference still reaches this field, so reads
     * and writes stay consistent as long as both go through the methods.
     */
    private int total;

    private List<DatalistBean> datalist;

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    /**
     * Stores the caller's list as given. A null argument stays null and no copy is taken.
     */
    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * Serializable with no serialVersionUID, so the runtime derives one from the class shape.
     * Adding, removing or retyping a field changes that value, and data serialized before the
     * change then fails to deserialize. Every field is a String, which is itself Serializable, so
     * no field stops serialization.
     */
    public static class DatalistBean implements Serializable {
        /**
         * ackamt, fee, interest, realackamt and subamt are Strings, so any arithmetic on them
         * first needs parsing, for example with new BigDecimal(fee).
         */
        private String ackamt;
        private String apdt;
        /**
         * apkind, appkinddetail and applyst are independent Strings, and nothing here keeps them
         * consistent with one another.
         */
        private String apkind;
        private String appkinddetail;
        private String applyst;
        private String aptm;
        private String fee;
        private String finalyieldrate;
        private String fundchinesenm;
        private String fundid;
        private String interest;
        private String paybanknm;
        private String paybankno;
        private String paytype;
        private String profitdiv;
        private String realackamt;
        private String retmsg;
        private String sackdt;//付款成功日期
        private String subamt;
        private String sworkdate;
        private String tradeacco;
        /**
         * tran_remark keeps its underscore. JavaBeans introspection turns getTran_remark into a
         * property named tran_remark.
         */
        private String tran_remark;
        private String transferdate;

        /**
         * The accessors are not in declaration order: sackdt and the pay fields come first. Each
         * pair reads or writes its field with no checks.
         */
        public String getSackdt() {
            return sackdt;
        }

        public void setSackdt(String sackdt) {
            this.sackdt = sackdt;
        }

        public String getPaybanknm() {
            return paybanknm;
        }

        public void setPaybanknm(String paybanknm) {
            this.paybanknm = paybanknm;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getPaybankno() {
            return paybankno;
        }

        public void setPaybankno(String paybankno) {
            this.paybankno = paybankno;
        }

        public String getFundchinesenm() {
            return fundchinesenm;
        }

        public void setFundchinesenm(String fundchinesenm) {
            this.fundchinesenm = fundchinesenm;
        }

        public String getAptm() {
            return aptm;
        }

        public void setAptm(String aptm) {
            this.aptm = aptm;
        }

        public String getTran_remark() {
            return tran_remark;
        }

        public void setTran_remark(String tran_remark) {
            this.tran_remark = tran_remark;
        }

        public String getSworkdate() {
            return sworkdate;
        }

        public void setSworkdate(String sworkdate) {
            this.sworkdate = sworkdate;
        }

        public String getApkind() {
            return apkind;
        }

        public void setApkind(String apkind) {
            this.apkind = apkind;
        }

        public String getApplyst() {
            return applyst;
        }

        public void setApplyst(String applyst) {
            this.applyst = applyst;
        }

        public String getTradeacco() {
            return tradeacco;
        }

        public void setTradeacco(String tradeacco) {
            this.tradeacco = tradeacco;
        }

        public String getSubamt() {
            return subamt;
        }

        public void setSubamt(String subamt) {
            this.subamt = subamt;
        }

        public String getFundid() {
            return fundid;
        }

        public void setFundid(String fundid) {
            this.fundid = fundid;
        }

        public String getApdt() {
            return apdt;
        }

        public void setApdt(String apdt) {
            this.apdt = apdt;
        }

        public String getAppkinddetail() {
            return appkinddetail;
        }

        public void setAppkinddetail(String appkinddetail) {
            this.appkinddetail = appkinddetail;
        }

        public String getProfitdiv() {
            return profitdiv;
        }

        public void setProfitdiv(String profitdiv) {
            this.profitdiv = profitdiv;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getAckamt() {
            return ackamt;
        }

        public void setAckamt(String ackamt) {
            this.ackamt = ackamt;
        }

        public String getFinalyieldrate() {
            return finalyieldrate;
        }

        public void setFinalyieldrate(String finalyieldrate) {
            this.finalyieldrate = finalyieldrate;
        }

        public String getRetmsg() {
            return retmsg;
        }

        public void setRetmsg(String retmsg) {
            this.retmsg = retmsg;
        }

        public String getInterest() {
            return interest;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public String getRealackamt() {
            return realackamt;
        }

        public void setRealackamt(String realackamt) {
            this.realackamt = realackamt;
        }

        public String getTransferdate() {
            return transferdate;
        }

        public void setTransferdate(String transferdate) {
            this.transferdate = transferdate;
        }
    }
}
