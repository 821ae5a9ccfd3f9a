/*
 * Models a response made of a result code, a result message and a list of per-service rows. Each
 * row is a DatalistBean. It holds the same service properties as FundServeInfo plus extra strings,
 * reserve fields and yield figures, but its numeric limits are typed as int or double where
 * FundServeInfo uses String. No method computes anything: callers fill the object through its
 * setters and read it back through its getters.
 */
package com.talvenix.xzg.bean;

import java.util.List;

public class FundServeInfos {

    /**
     * rstcode and rstmsg are plain Strings, and nothing here ties them to datalist. A filled list
     * can sit beside any code, so how to read the code is left to the caller.
     */
    private String rstcode;
    private String rstmsg;
    /**
     * Null until set. The setter keeps the caller's list rather than a copy, so later edits to
     * that list change this object too.
     */
    private List<DatalistBean> datalist;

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

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * A separate type from FundPicBean.DatalistBean and HistoryTradeInfo.DatalistBean despite the
     * shared simple name, so code that uses more than one of them must qualify each through its
     * outer class. Fields and accessors are declared in alphabetical order.
     */
    public static class DatalistBean {
        /**
         * accyieldrate and buyfee are int, so each holds only a whole number. Like every primitive
         * in this row, they default to 0 when never set, which reads the same as an explicit zero.
         */
        private int accyieldrate;
        private int buyfee;
        /**
         * canbuy, ifmultiple and ismoddivmethod are Strings, not booleans. Any text is accepted,
         * and any test against them has to compare strings with equals.
         */
        private String canbuy;
        /**
         * closedt, establishdate, navdt, opendt and reservefinaldt are kept as raw text. Nothing
         * in this class parses or checks their format.
         */
        private String closedt;
        private String configdesc;
        /**
         * Long here, as it is in FundServeInfo. It is the only long field in the row.
         */
        private long currenttimemillis;
        private String defdivmethod;
        /**
         * desc1 to desc3 are three independent Strings, not a list, so a fourth would need its own
         * field and accessor pair.
         */
        private String desc1;
        private String desc2;
        private String desc3;
        private String establishdate;
        private String formername;
        private String fundst;
        private String ifmultiple;
        private String ismoddivmethod;
        /**
         * maxbidamt is the one limit held as a double. minaddbidamt, minbidamt, minholdamt and
         * minmipamt below are int, so 100.5 fits maxbidamt but has to be cast to reach the int
         * setters, and the cast truncates it to 100.
         */
        private double maxbidamt;
        private int minaddbidamt;
        private int minbidamt;
        private int minholdamt;
        private int minmipamt;
        /**
         * nav is int, so only whole values can be stored in it. The navdt field beside it is a
         * String.
         */
        private int nav;
        private String navdt;
        private String opendt;
        private String periodicstatus;
        /**
         * profitdivrate and targetannualyield are doubles here, matching the types in
         * FundServeInfo, so these two can be copied across without conversion.
         */
        private double profitdivrate;
        /**
         * reserve1 to reserve3 are int fields that default to 0, while reserveapkind and
         * reservefinaldt beside them are Strings.
         */
        private int reserve1;
        private int reserve2;
        private int reserve3;
        private String reserveapkind;
        private String reservefinaldt;
        /**
         * risklevel and risklevelnm are two separate Strings, and nothing keeps them consistent
         * with each other.
         */
        private String risklevel;
        private String risklevelnm;
        private int rundays;
        /**
         * A String, the same type as FundServeInfo.serviceid, so values from the two classes can
         * be compared directly with equals.
         */
        private String serviceid;
        private String servicename;
        private String servicenameabbr;
        private String servicestatus;
        private String servicetype;
        /**
         * sharperatio, virtualprofitrate and yield1y are also int, unlike the double rates above,
         * so they hold whole numbers only.
         */
        private int sharperatio;
        private String supportta;
        private double targetannualyield;
        private String timeseries;
        private int virtualprofitrate;
        private int yield1y;
        private String zltype;

        /**
         * Each accessor pair reads or writes its field directly with no validation. Any value is
         * accepted as given, including negative numbers and null Strings.
         */
        public int getAccyieldrate() {
            return accyieldrate;
        }

        public void setAccyieldrate(int accyieldrate) {
            this.accyieldrate = accyieldrate;
        }

        public int getBuyfee() {
            return buyfee;
        }

        public void setBuyfee(int buyfee) {
            this.buyfee = buyfee;
        }

        public String getCanbuy() {
            return canbuy;
        }

        public void setCanbuy(String canbuy) {
            this.canbuy = canbuy;
        }

        public String getClosedt() {
            return closedt;
        }

        public void setClosedt(String closedt) {
            this.closedt = closedt;
        }

        public String getConfigdesc() {
            return configdesc;
        }

        public void setConfigdesc(String configdesc) {
            this.configdesc = configdesc;
        }

        public long getCurrenttimemillis() {
            return currenttimemillis;
        }

        public void setCurrenttimemillis(long currenttimemillis) {
            this.currenttimemillis = currenttimemillis;
        }

        public String getDefdivmethod() {
            return defdivmethod;
        }

        public void setDefdivmethod(String defdivmethod) {
            this.defdivmethod = defdivmethod;
        }

        public String getDesc1() {
            return desc1;
        }

        public void setDesc1(String desc1) {
            this.desc1 = desc1;
        }

        public String getDesc2() {
            return desc2;
        }

        public void setDesc2(String desc2) {
            this.desc2 = desc2;
        }

        public String getDesc3() {
            return desc3;
        }

        public void setDesc3(String desc3) {
            this.desc3 = desc3;
        }

        public String getEstablishdate() {
            return establishdate;
        }

        public void setEstablishdate(String establishdate) {
            this.establishdate = establishdate;
        }

        public String getFormername() {
            return formername;
        }

        public void setFormername(String formername) {
            this.formername = formername;
        }

        public String getFundst() {
            return fundst;
        }

        public void setFundst(String fundst) {
            this.fundst = fundst;
        }

        public String getIfmultiple() {
            return ifmultiple;
        }

        public void setIfmultiple(String ifmultiple) {
            this.ifmultiple = ifmultiple;
        }

        public String getIsmoddivmethod() {
            return ismoddivmethod;
        }

        public void setIsmoddivmethod(String ismoddivmethod) {
            this.ismoddivmethod = ismoddivmethod;
        }

        public double getMaxbidamt() {
            return maxbidamt;
        }

        public void setMaxbidamt(double maxbidamt) {
            this.maxbidamt = maxbidamt;
        }

        public int getMinaddbidamt() {
            return minaddbidamt;
        }

        public void setMinaddbidamt(int minaddbidamt) {
            this.minaddbidamt = minaddbidamt;
        }

        public int getMinbidamt() {
            return minbidamt;
        }

        public void setMinbidamt(int minbidamt) {
            this.minbidamt = minbidamt;
        }

        public int getMinholdamt() {
            return minholdamt;
        }

        public void setMinholdamt(int minholdamt) {
            this.minholdamt = minholdamt;
        }

        public int getMinmipamt() {
            return minmipamt;
        }

        public void setMinmipamt(int minmipamt) {
            this.minmipamt = minmipamt;
        }

        public int getNav() {
            return nav;
        }

        public void setNav(int nav) {
            this.nav = nav;
        }

        public String getNavdt() {
            return navdt;
        }

        public void setNavdt(String navdt) {
            this.navdt = navdt;
        }

        public String getOpendt() {
            return opendt;
        }

        public void setOpendt(String opendt) {
            this.opendt = opendt;
        }

        public String getPeriodicstatus() {
            return periodicstatus;
        }

        public void setPeriodicstatus(String periodicstatus) {
            this.periodicstatus = periodicstatus;
        }

        public double getProfitdivrate() {
            return profitdivrate;
        }

        public void setProfitdivrate(double profitdivrate) {
            this.profitdivrate = profitdivrate;
        }

        public int getReserve1() {
            return reserve1;
        }

        public void setReserve1(int reserve1) {
            this.reserve1 = reserve1;
        }

        public int getReserve2() {
            return reserve2;
        }

        public void setReserve2(int reserve2) {
            this.reserve2 = reserve2;
        }

        public int getReserve3() {
            return reserve3;
        }

        public void setReserve3(int reserve3) {
            this.reserve3 = reserve3;
        }

        public String getReserveapkind() {
            return reserveapkind;
        }

        public void setReserveapkind(String reserveapkind) {
            this.reserveapkind = reserveapkind;
        }

        public String getReservefinaldt() {
            return reservefinaldt;
        }

        public void setReservefinaldt(String reservefinaldt) {
            this.reservefinaldt = reservefinaldt;
        }

        public String getRisklevel() {
            return risklevel;
        }

        public void setRisklevel(String risklevel) {
            this.risklevel = risklevel;
        }

        public String getRisklevelnm() {
            return risklevelnm;
        }

        public void setRisklevelnm(String risklevelnm) {
            this.risklevelnm = risklevelnm;
        }

        public int getRundays() {
            return rundays;
        }

        public void setRundays(int rundays) {
            this.rundays = rundays;
        }

        public String getServiceid() {
            return serviceid;
        }

        public void setServiceid(String serviceid) {
            this.serviceid = serviceid;
        }

        public String getServicename() {
            return servicename;
        }

        public void setServicename(String servicename) {
            this.servicename = servicename;
        }

        public String getServicenameabbr() {
            return servicenameabbr;
        }

        public void setServicenameabbr(String servicenameabbr) {
            this.servicenameabbr = servicenameabbr;
        }

        public String getServicestatus() {
            return servicestatus;
        }

        public void setServicestatus(String servicestatus) {
            this.servicestatus = servicestatus;
        }

        public String getServicetype() {
            return servicetype;
        }

        public void setServicetype(String servicetype) {
            this.servicetype = servicetype;
        }

        public int getSharperatio() {
            return sharperatio;
        }

        public void setSharperatio(int sharperatio) {
            this.sharperatio = sharperatio;
        }

        public String getSupportta() {
            return supportta;
        }

        public void setSupportta(String supportta) {
            this.supportta = supportta;
        }

        public double getTargetannualyield() {
            return targetannualyield;
        }

        public void setTargetannualyield(double targetannualyield) {
            this.targetannualyield = targetannualyield;
        }

        public String getTimeseries() {
            return timeseries;
        }

        public void setTimeseries(String timeseries) {
            this.timeseries = timeseries;
        }

        public int getVirtualprofitrate() {
            return virtualprofitrate;
        }

        public void setVirtualprofitrate(int virtualprofitrate) {
            this.virtualprofitrate = virtualprofitrate;
        }

        public int getYield1y() {
            return yield1y;
        }

        public void setYield1y(int yield1y) {
            this.yield1y = yield1y;
        }

        public String getZltype() {
            return zltype;
        }

        public void setZltype(String zltype) {
            this.zltype = zltype;
        }
    }
}
