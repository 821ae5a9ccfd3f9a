/*
 * Holds a list of DatalistBean rows, each with apdt, aptm, apkind, costamt and fundchinesenm.
 * Every row field, amounts included, is a String kept exactly as set, so any parsing or formatting
 * falls to whoever reads it.
 */
package com.talvenix.xzg.bean;

import com.talvenix.common.adapter.PageResult;
import java.util.List;

/**
 * 定投记录列表
 */
public class InvestBean extends PageResult {
    /**
     * Null until setDatalist runs. The list is kept by reference, so later changes to the caller's
     * list show through getDatalist.
     */
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * 一条定投记录
     */
    public static class DatalistBean {
        private String apdt;
        private String aptm;
        private String apkind;
        /**
         * A String rather than a number, so no rounding or format check happens here.
         */
        private String costamt;
        private String fundchinesenm;

        public String getApdt() {
            return apdt;
        }

        public void setApdt(String apdt) {
            this.apdt = apdt;
        }

        public String getAptm() {
            return aptm;
        }

        public void setAptm(String aptm) {
            this.aptm = aptm;
        }

        public String getApkind() {
            return apkind;
        }

        public void setApkind(String apkind) {
            this.apkind = apkind;
        }

        public String getCostamt() {
            return costamt;
        }

        public void setCostamt(String costamt) {
            this.costamt = costamt;
        }

        public String getFundchinesenm() {
            return fundchinesenm;
        }

        public void setFundchinesenm(String fundchinesenm) {
            this.fundchinesenm = fundchinesenm;
        }
    }
}
