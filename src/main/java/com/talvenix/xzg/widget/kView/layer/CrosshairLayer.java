/*
 * Draws the vertical crosshair line at the selected point of the first series, from topPadding
 * down to the bottom of the plot area.
 */
package com.talvenix.xzg.widget.kView.layer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.talvenix.common.util.DensityUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.widget.kView.ChartModel;

/**
 * 十字架
 */

public class CrosshairLayer implements Layer {
    private Paint paint = new Paint();

    public CrosshairLayer() {
        this(11, TApplication.getInstance().getResources().getColor(R.color._999999));
    }

    public CrosshairLayer(int textSize, int color) {
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setTextSize(DensityUtils.spToPx(TApplication.getInstance(), textSize));
    }

    @Override
    public void draw(Canvas canvas, ChartModel chartModel) {
        // No line is drawn while the selection is -1, which selectByX sets when the touch falls
        // outside the points.
        if (chartModel.getSelectedIndex() != -1) {
            float xPoint = chartModel.series.get(0).getPoints().get(
                    chartModel.getSelectedIndex()).getX();
            // 十字轴 纵轴
            canvas.drawLine(xPoint, chartModel.topPadding, xPoint, chartModel.height - chartModel.bottomPadding, paint);
        }
    }
}
