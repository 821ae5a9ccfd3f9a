/*
 * Plain holder for a risk assessment: an int level, plus answer, fund type and question kept as
 * unparsed Strings.
 */
package com.talvenix.xzg.bean;

/**
 * 风险测评结果
 */
public class RiskBean {
    /**
     * Defaults to 0 when unset. No range is enforced here, so any int can be stored.
     */
    private int riskLevel;
    private String answer;
    private String fundType;
    private String question;

    public int getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(int riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
