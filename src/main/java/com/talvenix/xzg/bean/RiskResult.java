/*
 * Holds two int results, risklevel and totalscore, on a PageResult subtype; both read 0 until set.
 */
package com.talvenix.xzg.bean;

import com.talvenix.common.adapter.PageResult;

public class RiskResult extends PageResult{

    private int risklevel;
    private int totalscore;

    public int getRisklevel() {
        return risklevel;
    }

    public void setRisklevel(int risklevel) {
        this.risklevel = risklevel;
    }

    public int getTotalscore() {
        return totalscore;
    }

    public void setTotalscore(int totalscore) {
        this.totalscore = totalscore;
    }
}
