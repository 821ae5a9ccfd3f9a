/*
 * Holds a float value pair, a separate float location pair and a date string for one point; the
 * three-argument constructor fills the value pair and the date, leaving both location fields at
 * 0.0f until their setters run.
 */
package com.talvenix.xzg.bean;

public class Point {
    private float xVal;
    private float yVal;
    private float xLoc;
    private float yLoc;
    private String date;

    public float getXVal() {
        return xVal;
    }

    public void setxVal(float x) {
        this.xVal = x;
    }

    public float getYVal() {
        return yVal;
    }

    public void setyVal(float y) {
        this.yVal = y;
    }

    public float getxLoc() {
        return xLoc;
    }

    public void setxLoc(float xLoc) {
        this.xLoc = xLoc;
    }

    public float getyLoc() {
        return yLoc;
    }

    public void setyLoc(float yLoc) {
        this.yLoc = yLoc;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Point() {
    }

    /**
     * The date is kept as a string, so its format is whatever the caller passed.
     */
    public Point(float x, float y, String date) {
        this.xVal = x;
        this.yVal = y;
        this.date = date;
    }
}
