/*
 * Groups one RiskNoticeBean with a list of DatalistBean entries under a PageResult subtype. The
 * two nested classes declare the same six fields with the same accessors but are separate types,
 * so a value of one cannot be assigned to the other without copying each field across. Neither
 * nested class has any logic; their int and boolean fields read 0 and false until set.
 */
package com.talvenix.xzg.bean;

import com.talvenix.common.adapter.PageResult;

import java.util.List;

public class RiskLegalBean extends PageResult {

    private RiskNoticeBean riskNotice;
    private List<DatalistBean> datalist;

    public RiskNoticeBean getRiskNotice() {
        return riskNotice;
    }

    public void setRiskNotice(RiskNoticeBean riskNotice) {
        this.riskNotice = riskNotice;
    }

    /**
     * Returns the same list object the setter stored, with no copy, so edits made through either
     * reference show in both; it is null until set.
     */
    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * Declared static, so it can be created without an outer RiskLegalBean instance.
     */
    public static class RiskNoticeBean {

        private String buyRiskLevel;
        private int custRiskLevel;
        private String custRiskName;
        private int id;
        private String noticeType;
        private boolean riskInvalid;

        public String getBuyRiskLevel() {
            return buyRiskLevel;
        }

        public void setBuyRiskLevel(String buyRiskLevel) {
            this.buyRiskLevel = buyRiskLevel;
        }

        /**
         * custRiskLevel is an int while buyRiskLevel is a string, so comparing the two needs a
         * conversion first.
         */
        public int getCustRiskLevel() {
            return custRiskLevel;
        }

        public void setCustRiskLevel(int custRiskLevel) {
            this.custRiskLevel = custRiskLevel;
        }

        public String getCustRiskName() {
            return custRiskName;
        }

        public void setCustRiskName(String custRiskName) {
            this.custRiskName = custRiskName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNoticeType() {
            return noticeType;
        }

        public void setNoticeType(String noticeType) {
            this.noticeType = noticeType;
        }

        /**
         * The boolean getter uses the is prefix, so JavaBeans introspection sees the property as
         * riskInvalid.
         */
        public boolean isRiskInvalid() {
            return riskInvalid;
        }

        public void setRiskInvalid(boolean riskInvalid) {
            this.riskInvalid = riskInvalid;
        }
    }

    /**
     * Same shape as RiskNoticeBean but a distinct type; a change to one's fields is not carried to
     * the other, so both need editing to stay alike.
     */
    public static class DatalistBean {

        private String buyRiskLevel;
        private int custRiskLevel;
        private String custRiskName;
        private int id;
        private String noticeType;
        private boolean riskInvalid;

        public String getBuyRiskLevel() {
            return buyRiskLevel;
        }

        public void setBuyRiskLevel(String buyRiskLevel) {
            this.buyRiskLevel = buyRiskLevel;
        }

        public int getCustRiskLevel() {
            return custRiskLevel;
        }

        public void setCustRiskLevel(int custRiskLevel) {
            this.custRiskLevel = custRiskLevel;
        }

        public String getCustRiskName() {
            return custRiskName;
        }

        public void setCustRiskName(String custRiskName) {
            this.custRiskName = custRiskName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNoticeType() {
            return noticeType;
        }

        public void setNoticeType(String noticeType) {
            this.noticeType = noticeType;
        }

        public boolean isRiskInvalid() {
            return riskInvalid;
        }

        public void setRiskInvalid(boolean riskInvalid) {
            this.riskInvalid = riskInvalid;
        }
    }
}
