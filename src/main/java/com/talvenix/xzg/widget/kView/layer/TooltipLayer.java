/*
 * Draws a boxed tooltip beside the selected point, with one line for each series that has a label
 * format. It builds the text lines and sizes the box from the widest line and the line count. It
 * then places the box next to the selected x at the touch height, keeps it inside the view, and
 * draws fill, border and text.
 */
package com.talvenix.xzg.widget.kView.layer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.text.TextUtils;

import com.talvenix.common.util.DensityUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.widget.kView.ChartModel;
import com.talvenix.xzg.widget.kView.Series;

import java.util.ArrayList;
import java.util.List;

/**
 * 点选 气泡
 */

public class TooltipLayer implements Layer {

    private static final float horizontalPadding = DensityUtils.dipToPx(
            TApplication.getInstance(), 8);

    private static final float linePadding = DensityUtils.dipToPx(TApplication.getInstance(), 8);

    private static final float textSize = DensityUtils.spToPx(
            TApplication.getInstance(), 11);

    /**
     * Reused between draws and cleared at the start of each one.
     */
    private List<String> lines = new ArrayList<>();

    private final Paint fillPaint = new Paint();

    private final Paint strokePaint = new Paint();

    private final Paint textPaint;

    public TooltipLayer() {
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setColor(Color.WHITE);
        this.fillPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(TApplication.getInstance().getResources().getColor(R.color._999999));
        textPaint.setTextSize(textSize);

        strokePaint.setColor(TApplication.getInstance().getResources().getColor(R.color.dddddd));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1);

        this.fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        textPaint.setAntiAlias(true);


    }

    @Override
    public void draw(Canvas canvas, ChartModel chartModel) {
        List<Series> series = chartModel.series;
        if (series.isEmpty() || chartModel.getSelectedIndex() == -1) {
            return;
        }

        lines.clear();
        for (int s = 0; s < series.size(); s++) {
            Series ds = series.get(s);
            // The value is turned into a string first, so the format needs a %s slot, and each
            // such series must have a point at the selected index.
            if (!TextUtils.isEmpty(ds.getLabelFormat())) {
                String value = String.valueOf(ds.getPoints()
                        .get(chartModel.getSelectedIndex()).getValue());
                String line = String.format(ds.getLabelFormat(), value);
                lines.add(line);
            }
        }

        if (!lines.isEmpty()) {
            // Example: two lines with line height 30 and padding 16 give 16 + 2 * (30 + 16) = 108.
            float height = linePadding;
            float width = 0f;

            for (int i = 0; i < lines.size(); i++) {
                String text = lines.get(i);
                width = Math.max(measureText(textPaint, text)
                        + 2 * horizontalPadding, width);
                height += lineHeight(textPaint) + linePadding;
            }

            float x = series.get(0).getPoints()
                    .get(chartModel.getSelectedIndex()).getX();
            float y = chartModel.getTouchY();

            // The box goes left of the point unless that would cross the left edge, in which case
            // it goes to the right.
            if (x - width - horizontalPadding < 0) {
                x = x + horizontalPadding;
            } else {
                x = x - width - horizontalPadding;

            }

            // The box is pushed up to fit the bottom edge, then clamped to the top.
            if (y + height > chartModel.height) {
                y = chartModel.height - height;
            }
            if (y < 0) {
                y = 0;
            }

            Path path = new Path();
            // The float round-rect overload of Path needs API 21, so older versions get square
            // corners.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                path.addRoundRect(x, y, x + width, y + height, 3, 3, Path.Direction.CW);
            } else {
                path.addRect(x, y, x + width, y + height, Path.Direction.CW);
            }
            // The fill is drawn first and the border second, so the outline stays visible.
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);

            for (int i = 0; i < lines.size(); i++) {
                String line = this.lines.get(i);
                float textX = x + horizontalPadding;
                // Baselines advance by line height plus padding, leaving linePadding above the
                // first line.
                float textY = lineHeight(textPaint) * (i + 1) + linePadding * (i + 1) + y;
                canvas.drawText(line, textX, textY, textPaint);
            }
        }

    }

    private float measureText(Paint paint, String text) {
        return paint.measureText(text);
    }


    private float lineHeight(Paint paint) {
        return paint.descent() - paint.ascent();
    }
}
