/*
 * Draws rowCount + 1 horizontal grid lines, columnWidth apart and starting at topPadding, spanning
 * from the left label column to the right one; with 4 rows the fifth line lies at topPadding +
 * plotHeight.
 */
package com.talvenix.xzg.widget.kView.layer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.widget.kView.ChartModel;

/**
 * 表格
 */

public class GridLayer implements Layer {

    private final Paint paint = new Paint();

    public GridLayer() {
        paint.setAntiAlias(true);
        paint.setColor(TApplication.getInstance().getResources().getColor(R.color.dcdcdc));
    }

    @Override
    public void draw(Canvas canvas, ChartModel chartModel) {
        for (int i = 0; i < chartModel.rowCount + 1; i++) {
            canvas.drawLine(chartModel.measureLeftLabels(),
                    chartModel.columnWidth * i + chartModel.topPadding,
                    chartModel.width - chartModel.measureRightLabels(),
                    chartModel.columnWidth * i + chartModel.topPadding, paint);
        }
    }
}
