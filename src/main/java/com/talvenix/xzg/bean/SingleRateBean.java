/*
 * Holds a rate series: max and min bounds and a list of dated points, each with a
 * targetannualyield and a yieldrate.
 */
package com.talvenix.xzg.bean;

import com.talvenix.common.adapter.PageResult;
import java.util.List;

/**
 * 单个服务的收益率走势
 */
public class SingleRateBean extends PageResult {
    /**
     * Stored as set. Nothing recomputes max or min from datalist or checks that max is at least
     * min.
     */
    private double max;
    private double min;
    private List<DatalistBean> datalist;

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

    /**
     * 一日的收益率
     */
    public static class DatalistBean {
        private String navdt;
        /**
         * A float while yieldrate is a double. Mixing the two widens the float and can show extra
         * digits: 3.1f becomes 3.0999999046325684 as a double.
         */
        private float targetannualyield;
        private double yieldrate;

        public String getNavdt() {
            return navdt;
        }

        public void setNavdt(String navdt) {
            this.navdt = navdt;
        }

        public float getTargetannualyield() {
            return targetannualyield;
        }

        public void setTargetannualyield(float targetannualyield) {
            this.targetannualyield = targetannualyield;
        }

        public double getYieldrate() {
            return yieldrate;
        }

        public void setYieldrate(double yieldrate) {
            this.yieldrate = yieldrate;
        }
    }
}
