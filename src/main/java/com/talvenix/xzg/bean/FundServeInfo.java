/*
 * Carries the settings of one service as a flat set of properties: identifiers and names, status
 * and dividend-method strings, two double rates, bid and hold limits kept as Strings, a long
 * currenttimemillis, a timeseries string and a dates array. Each accessor only reads or writes its
 * own field, so values arrive only through the setters. toString is the one method that reads
 * every field at once.
 */
package com.talvenix.xzg.bean;

import java.util.Arrays;

public class FundServeInfo {

    private String serviceid;
    private String servicename;
    private String servicenameabbr;
    private String servicetype;
    private String servicestatus;
    private String periodicstatus;
    private String defdivmethod;
    private String ismoddivmethod;
    /**
     * targetannualyield and profitdivrate are primitive doubles that default to 0.0, so an unset
     * rate reads the same as a rate of exactly zero.
     */
    private double targetannualyield;
    private double profitdivrate;
    private String risklevel;

    /**
     * The fields from minmipamt down to maxbidamt are Strings, while the fields with the same
     * names in FundServeInfos.DatalistBean are int or double. Moving a value between the two
     * classes therefore needs Integer.parseInt, Double.parseDouble or String.valueOf.
     */
    private String minmipamt;
    private String risklevelnm;
    private String configdesc;
    private String minaddbidamt;
    private String minbidamt;
    private String minholdamt;
    private String maxbidamt;
    /**
     * A primitive long that defaults to 0, so it has no null state to mark a missing value.
     */
    private long currenttimemillis;
    private String timeseries;

    /**
     * setDates stores the array reference and getDates returns it as is, so writes into the
     * caller's array are visible through this object and the other way round.
     */
    private String[] dates;

    /**
     * The accessors start with configdesc and the limit fields instead of following declaration
     * order. Each pair only reads or writes its field and does no checks.
     */
    public String getConfigdesc() {
        return configdesc;
    }

    public void setConfigdesc(String configdesc) {
        this.configdesc = configdesc;
    }

    public String getMinmipamt() {
        return minmipamt;
    }

    public void setMinmipamt(String minmipamt) {
        this.minmipamt = minmipamt;
    }

    public String getRisklevelnm() {
        return risklevelnm;
    }

    public void setRisklevelnm(String risklevelnm) {
        this.risklevelnm = risklevelnm;
    }

    public String getMinaddbidamt() {
        return minaddbidamt;
    }

    public void setMinaddbidamt(String minaddbidamt) {
        this.minaddbidamt = minaddbidamt;
    }

    public String getMinbidamt() {
        return minbidamt;
    }

    public void setMinbidamt(String minbidamt) {
        this.minbidamt = minbidamt;
    }

    public String getMinholdamt() {
        return minholdamt;
    }

    public void setMinholdamt(String minholdamt) {
        this.minholdamt = minholdamt;
    }

    public String getMaxbidamt() {
        return maxbidamt;
    }

    public void setMaxbidamt(String maxbidamt) {
        this.maxbidamt = maxbidamt;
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

    public String getServicetype() {
        return servicetype;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    public String getServicestatus() {
        return servicestatus;
    }

    public void setServicestatus(String servicestatus) {
        this.servicestatus = servicestatus;
    }

    public String getPeriodicstatus() {
        return periodicstatus;
    }

    public void setPeriodicstatus(String periodicstatus) {
        this.periodicstatus = periodicstatus;
    }

    public String getDefdivmethod() {
        return defdivmethod;
    }

    public void setDefdivmethod(String defdivmethod) {
        this.defdivmethod = defdivmethod;
    }

    public String getIsmoddivmethod() {
        return ismoddivmethod;
    }

    public void setIsmoddivmethod(String ismoddivmethod) {
        this.ismoddivmethod = ismoddivmethod;
    }

    public double getTargetannualyield() {
        return targetannualyield;
    }

    public void setTargetannualyield(double targetannualyield) {
        this.targetannualyield = targetannualyield;
    }

    public double getProfitdivrate() {
        return profitdivrate;
    }

    public void setProfitdivrate(double profitdivrate) {
        this.profitdivrate = profitdivrate;
    }

    public String getRisklevel() {
        return risklevel;
    }

    public void setRisklevel(String risklevel) {
        this.risklevel = risklevel;
    }

    public long getCurrenttimemillis() {
        return currenttimemillis;
    }

    public void setCurrenttimemillis(long currenttimemillis) {
        this.currenttimemillis = currenttimemillis;
    }

    public String getTimeseries() {
        return timeseries;
    }

    public void setTimeseries(String timeseries) {
        this.timeseries = timeseries;
    }

    public String[] getDates() {
        return dates;
    }

    public void setDates(String[] dates) {
        this.dates = dates;
    }

    /**
     * String fields print inside single quotes and numbers print bare, so an unset serviceid shows
     * as serviceid='null' and an unset rate shows as targetannualyield=0.0. dates goes through
     * Arrays.toString, which gives dates=[a, b] for a two-element array and dates=null when no
     * array was set. Fields appear in declaration order, and a new field only shows up here if it
     * gets its own line.
     */
    @Override
    public String toString() {
        return "FundServeInfo{" +
                "serviceid='" + serviceid + '\'' +
                ", servicename='" + servicename + '\'' +
                ", servicenameabbr='" + servicenameabbr + '\'' +
                ", servicetype='" + servicetype + '\'' +
                ", servicestatus='" + servicestatus + '\'' +
                ", periodicstatus='" + periodicstatus + '\'' +
                ", defdivmethod='" + defdivmethod + '\'' +
                ", ismoddivmethod='" + ismoddivmethod + '\'' +
                ", targetannualyield=" + targetannualyield +
                ", profitdivrate=" + profitdivrate +
                ", risklevel='" + risklevel + '\'' +
                ", minmipamt='" + minmipamt + '\'' +
                ", risklevelnm='" + risklevelnm + '\'' +
                ", configdesc='" + configdesc + '\'' +
                ", minaddbidamt='" + minaddbidamt + '\'' +
                ", minbidamt='" + minbidamt + '\'' +
                ", minholdamt='" + minholdamt + '\'' +
                ", maxbidamt='" + maxbidamt + '\'' +
                ", currenttimemillis=" + currenttimemillis +
                ", timeseries='" + timeseries + '\'' +
                ", dates=" + Arrays.toString(dates) +
                '}';
    }
}
