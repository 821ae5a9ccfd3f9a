/*
 * Holds one chart point: its position in the data, its value, and pixel coordinates that layout
 * code sets later through setX and setY.
 */
package com.talvenix.xzg.widget.kView;

/**
 * 折线上的一个点：第 index 个数据的值 value，以及布局后算出的像素位置
 */
public class DataPoint {

    /**
     * x and y stay 0 until set; only x can be read back.
     */
    private float x;
    private float y;
    private float value;
    private int index;

    public DataPoint(int index, float value) {
        this.index = index;
        this.value = value;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getValue() {
        return value;
    }

    public int getIndex() {
        return index;
    }
}
