/*
 * Holds profit data for one view: a current total, max and min bounds, a list of per-day profits
 * and a list of pending dates. The two lists are independent, and nothing here links a
 * DatalistBean to a PendingListBean with the same navdt. The numbers are doubles, so a field that
 * was never set reads as 0.0 and looks the same as a real zero. Both lists stay null until set.
 */
package com.talvenix.xzg.bean;

import com.talvenix.common.adapter.PageResult;
import java.util.List;

/**
 * 收益明细：当前收益、每日收益和待确认的日期
 */
public class LossProfitBean extends PageResult {
    private double currentprofit;
    /**
     * Kept as an unparsed String, so its format and its order against the navdt values depend on
     * whoever sets it.
     */
    private String earliestNavdt;
    /**
     * Stored as given. Nothing here checks that max is at least min or recomputes either from
     * datalist.
     */
    private double max;
    private double min;
    private List<DatalistBean> datalist;
    private List<PendingListBean> pendinglist;

    public double getCurrentprofit() {
        return currentprofit;
    }

    public void setCurrentprofit(double currentprofit) {
        this.currentprofit = currentprofit;
    }

    public String getEarliestNavdt() {
        return earliestNavdt;
    }

    public void setEarliestNavdt(String earliestNavdt) {
        this.earliestNavdt = earliestNavdt;
    }

    public double getMax() {
        return max;
    }

    public void setMax(double max) {
        this.max = max;
    }

    public double getMin() {
        return min;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    public List<PendingListBean> getPendinglist() {
        return pendinglist;
    }

    public void setPendinglist(List<PendingListBean> pendinglist) {
        this.pendinglist = pendinglist;
    }

    /**
     * 一日的收益
     */
    public static class DatalistBean {
        private String navdt;
        private double dayprofit;
        /**
         * Defaults to false when never set, so a day counts as not on the way unless told
         * otherwise.
         */
        private boolean onWay;

        public String getNavdt() {
            return navdt;
        }

        public void setNavdt(String navdt) {
            this.navdt = navdt;
        }

        public double getDayprofit() {
            return dayprofit;
        }

        public void setDayprofit(double dayprofit) {
            this.dayprofit = dayprofit;
        }

        public boolean isOnWay() {
            return onWay;
        }

        public void setOnWay(boolean onWay) {
            this.onWay = onWay;
        }
    }

    /**
     * 收益待确认的日期
     */
    public static class PendingListBean {
        private String navdt;

        public String getNavdt() {
            return navdt;
        }

        public void setNavdt(String navdt) {
            this.navdt = navdt;
        }
    }
}
