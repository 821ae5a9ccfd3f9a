/*
 * One line's data points, plus an optional format that the tooltip fills with the selected value.
 */
package com.talvenix.xzg.widget.kView;

import java.util.List;

public class Series {

    private List<DataPoint> points;

    private String labelFormat;

    public List<DataPoint> getPoints() {
        return points;
    }

    public String getLabelFormat() {
        return this.labelFormat;
    }
}
