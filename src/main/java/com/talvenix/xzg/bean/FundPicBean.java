/*
 * Holds one page of rows, alongside whatever PageResult supplies. Each row is a DatalistBean with
 * an _id, two double amounts (currentcostamt and marketvalue) and a navdt string. The class only
 * stores and returns values and computes nothing.
 */
package com.talvenix.xzg.bean;

import com.talvenix.common.adapter.PageResult;

import java.util.List;

public class FundPicBean extends PageResult {

    /**
     * Null until setDatalist is called. The getter returns the same list object it was given, so
     * changes made through that list also show up here.
     */
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    public static class DatalistBean {
        private String _id;
        private double currentcostamt;
        private double marketvalue;
        private String navdt;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public double getCurrentcostamt() {
            return currentcostamt;
        }

        public void setCurrentcostamt(double currentcostamt) {
            this.currentcostamt = currentcostamt;
        }

        public double getMarketvalue() {
            return marketvalue;
        }

        public void setMarketvalue(double marketvalue) {
            this.marketvalue = marketvalue;
        }

        public String getNavdt() {
            return navdt;
        }

        public void setNavdt(String navdt) {
            this.navdt = navdt;
        }
    }
}
