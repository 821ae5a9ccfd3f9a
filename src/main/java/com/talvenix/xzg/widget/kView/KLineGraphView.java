/*
 * Custom view that shows the line chart. It forwards label and mode setters to a ChartModel and
 * redraws, lays the model out on the first draw that has a width, and turns touch moves into a
 * selected point that the crosshair and tooltip layers of ChartRenderer draw.
 */
package com.talvenix.xzg.widget.kView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public class KLineGraphView extends View {

    private ChartModel chartModel = new ChartModel();

    private ChartRenderer renderer = new ChartRenderer();

    public KLineGraphView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KLineGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layout runs only while the model width is still 0, so later size changes do not trigger
        // it again; 4 is the grid row count.
        if (0 == chartModel.width) {
            chartModel.layout(getWidth(), getHeight(), 4);
        }
        renderer.draw(canvas, chartModel);
    }

    public void setState(int axisMode) {
        chartModel.setAxisMode(axisMode);
        invalidate();
    }

    public void setLeftStrings(List<String> leftStrings) {
        chartModel.setLeftStrings(leftStrings);
        invalidate();
    }

    public void setRightStrings(List<String> rightStrings) {
        chartModel.setRightStrings(rightStrings);
        invalidate();
    }

    public void setBottomStrings(List<String> bottomStrings) {
        chartModel.setBottomStrings(bottomStrings);
        invalidate();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                break;
            default:
                float x = event.getX();
                float y = event.getY();
                chartModel.selectByX(x);
                chartModel.setTouchY(y);
                postInvalidate();
        }
        return true;
    }
}
