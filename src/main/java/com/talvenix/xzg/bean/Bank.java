/*
 * Holds a list of feature entries for a bank card, each entry carrying one desc string.
 */
package com.talvenix.xzg.bean;

import java.util.List;

/**
 * 银行卡的公共部分：银行特性说明
 */
public class Bank {
    /**
     * Null until set; no empty list is created.
     */
    private List<FeaturesBean> features;

    public List<FeaturesBean> getFeatures() {
        return features;
    }

    public void setFeatures(List<FeaturesBean> features) {
        this.features = features;
    }

    /**
     * 一条特性说明
     */
    public static class FeaturesBean {
        /**
         * The only field of an entry.
         */
        private String desc;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
