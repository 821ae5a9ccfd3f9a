/*
 * Immutable pair set once in the constructor: a label and the index of the data point it marks.
 * There are no setters.
 */
package com.talvenix.xzg.bean;

/**
 * 折线图底部的日期标签及其对应的数据点下标
 */
public class LineBottomBean {
    private String label;
    private int index;

    public LineBottomBean(String label, int index) {
        this.label = label;
        this.index = index;
    }

    public String getLabel() {
        return label;
    }

    public int getIndex() {
        return index;
    }
}
