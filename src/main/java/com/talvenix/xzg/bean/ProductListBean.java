/*
 * Carries one product entry as nineteen flat fields: one long, three doubles, four ints and eleven
 * strings, each with a plain getter and setter and no logic linking them. It extends PageResult,
 * so it can travel wherever that type is expected. The primitive fields start at zero and stay at
 * zero when no value is ever set, so a zero read back does not show whether it was set or simply
 * left at its default.
 */
package com.talvenix.xzg.bean;

import com.talvenix.common.adapter.PageResult;

public class ProductListBean extends PageResult {

    private long currenttimemillis;
    private String defdivmethod;
    private String ismoddivmethod;
    private double maxbidamt;
    private int minaddbidamt;
    private int minbidamt;
    private int minholdamt;
    private int minmipamt;
    private String periodicstatus;
    private double profitdivrate;
    private String risklevel;
    private String risklevelnm;
    private String serviceid;
    private String servicename;
    private String servicenameabbr;
    private String servicestatus;
    private String servicetype;
    private double targetannualyield;
    private String timeseries;

    /**
     * risklevelnm is a separate string from risklevel; setting one leaves the other unchanged, so
     * both need setting to stay in step.
     */
    public String getRisklevelnm() {
        return risklevelnm;
    }

    public void setRisklevelnm(String risklevelnm) {
        this.risklevelnm = risklevelnm;
    }

    /**
     * The field is a long, so it holds numbers past the int range, such as millisecond times,
     * stored without any conversion.
     */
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

    public String getIsmoddivmethod() {
        return ismoddivmethod;
    }

    public void setIsmoddivmethod(String ismoddivmethod) {
        this.ismoddivmethod = ismoddivmethod;
    }

    /**
     * maxbidamt is a double while the other amount fields below are ints, so only this one keeps a
     * fractional part.
     */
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

    /**
     * The int amount fields keep whole numbers only; a caller holding a fractional amount must
     * round it before calling, since a double will not pass here without a cast.
     */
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

    public String getPeriodicstatus() {
        return periodicstatus;
    }

    public void setPeriodicstatus(String periodicstatus) {
        this.periodicstatus = periodicstatus;
    }

    public double getProfitdivrate() {
        return profitdivrate;
    }

    /**
     * The rate is stored exactly as passed; nothing here fixes its scale, so whoever writes it and
     * whoever reads it must agree on whether 5 or 0.05 is meant.
     */
    public void setProfitdivrate(double profitdivrate) {
        this.profitdivrate = profitdivrate;
    }

    public String getRisklevel() {
        return risklevel;
    }

    public void setRisklevel(String risklevel) {
        this.risklevel = risklevel;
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

    /**
     * Like profitdivrate, this double is stored as passed with no scaling or range check, so
     * negative or very large values are kept as well.
     */
    public double getTargetannualyield() {
        return targetannualyield;
    }

    public void setTargetannualyield(double targetannualyield) {
        this.targetannualyield = targetannualyield;
    }

    /**
     * timeseries is kept as one string; nothing here splits or parses whatever structure it holds.
     */
    public String getTimeseries() {
        return timeseries;
    }

    public void setTimeseries(String timeseries) {
        this.timeseries = timeseries;
    }
}
