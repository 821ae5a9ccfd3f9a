/*
 * Holds three double amounts, filled either all at once through the three-argument constructor or
 * one at a time through setters.
 */
package com.talvenix.xzg.bean;

public class DealBean {

    private double referenceMoney;
    private double investmentMoney;
    private double lossProfitMoney;

    public double getReferenceMoney() {
        return referenceMoney;
    }

    /**
     * The no-argument form leaves all three amounts at 0.0.
     */
    public DealBean() {

    }

    /**
     * Arguments go in the order reference, investment, loss-profit; swapping two doubles still
     * compiles, so call sites must keep this order.
     */
    public DealBean(double referenceMoney, double investmentMoney, double lossProfitMoney) {
        this.referenceMoney = referenceMoney;
        this.investmentMoney = investmentMoney;
        this.lossProfitMoney = lossProfitMoney;
    }

    public void setReferenceMoney(double referenceMoney) {
        this.referenceMoney = referenceMoney;
    }

    public double getInvestmentMoney() {
        return investmentMoney;
    }

    public void setInvestmentMoney(double investmentMoney) {
        this.investmentMoney = investmentMoney;
    }

    public double getLossProfitMoney() {
        return lossProfitMoney;
    }

    public void setLossProfitMoney(double lossProfitMoney) {
        this.lossProfitMoney = lossProfitMoney;
    }
}
