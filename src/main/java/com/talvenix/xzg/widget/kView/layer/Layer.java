/*
 * One drawing pass onto the canvas from the shared chart model, run in renderer order.
 */
package com.talvenix.xzg.widget.kView.layer;

import android.graphics.Canvas;

import com.talvenix.xzg.widget.kView.ChartModel;

/**
 * 绘图layer
 */

public interface Layer {

    void draw(Canvas canvas, ChartModel chartModel);
}
