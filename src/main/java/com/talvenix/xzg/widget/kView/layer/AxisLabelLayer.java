/*
 * Draws the left and right value labels beside the grid lines and the date labels along the
 * bottom. Label lists and date spacing are cached on the first draw that finds them non-empty, and
 * later replacements of the model's lists are not picked up while the cache is filled. Date labels
 * come from a recursive pass that steps through the first series' points by a fixed skip, then
 * pins the last label to the right edge and resets the index for the next frame.
 */
package com.talvenix.xzg.widget.kView.layer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.talvenix.common.util.DensityUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.widget.kView.ChartModel;
import com.talvenix.xzg.widget.kView.DataPoint;

import java.util.List;

/**
 * 坐标Label 左右下
 */

public class AxisLabelLayer implements Layer {

    private List<String> leftLabels;
    private List<String> rightLabels;
    private List<String> dateLabels;
    private int labelIndex;
    private int labelSkip;
    private float columnStep;
    private float dateLabelY;
    private String lastDateLabel;
    private float lastLabelX;
    private List<DataPoint> seriesPoints;
    private Paint paint = new Paint();
    /**
     * Gap in pixels, given in dp, kept before the last date label and added to the first label's
     * width when the skip is computed.
     */
    private final float margin;

    public AxisLabelLayer() {
        this(TApplication.getInstance().getResources().getColor(R.color._999999));
    }

    AxisLabelLayer(int color) {
        this(color, 10f);
    }

    AxisLabelLayer(int color, float margin) {
        paint.setColor(color);
        paint.setTextSize(DensityUtils.spToPx(TApplication.getInstance(), 11));
        paint.setAntiAlias(true);
        this.margin = DensityUtils.dipToPx(TApplication.getInstance(), margin);
    }

    @Override
    public void draw(Canvas canvas, ChartModel chartModel) {
        drawLeftLabels(canvas, chartModel);
        drawRightLabels(canvas, chartModel);
        drawDateLabels(canvas, chartModel);
    }

    private void drawDateLabels(Canvas canvas, ChartModel chartModel) {
        List<String> bottomStrings = chartModel.bottomStrings;
        if (bottomStrings.isEmpty()) {
            return;
        }
        if (null == dateLabels || dateLabels.isEmpty()) {
            labelIndex = 0;
            dateLabels = bottomStrings;
            if (null == seriesPoints) {
                // Date labels take x from the first series' points, so that series needs at least
                // as many points as there are labels.
                seriesPoints = chartModel.series.get(0).getPoints();
            }
            lastDateLabel = dateLabels.get(dateLabels.size() - 1);
            String firstDateLabel = dateLabels.get(0);
            float firstLabelWidth = chartModel.measureText(paint, firstDateLabel);
            float lastLabelWidth = chartModel.measureText(paint, lastDateLabel);
            // With the margin added back at draw time, the last label ends exactly at the view's
            // right edge.
            lastLabelX = chartModel.width - lastLabelWidth - margin;
            // 底部 x轴 日期刻度标签的baseLine
            dateLabelY = chartModel.height - chartModel.dateLabelY;
            if (seriesPoints.size() != 1) {
                // 两个间距宽度
                columnStep = seriesPoints.get(1).getX() - seriesPoints.get(0).getX();
                // 间隔几个显示
                labelSkip = (int) Math.ceil((margin + firstLabelWidth) / columnStep);
            }
        }

        // A skip past the end is clamped, so the final pass lands on the last label.
        if (labelIndex >= dateLabels.size()) {
            labelIndex = dateLabels.size() - 1;
        }

        // The axis unit title goes at the bottom right, only on the first pass of each frame.
        if (labelIndex == 0) {
            canvas.drawText("时间（月）", chartModel.width - chartModel.measureText(
                    paint, "时间（月）"),
                    chartModel.height - chartModel.bottomInset, paint);
        }
        float xPoint = seriesPoints.get(labelIndex).getX() - chartModel.measureText(paint, dateLabels.get(labelIndex)) / 2;
        // With a single point there is no spacing, so only that label is drawn.
        if (0 == columnStep) {
            canvas.drawText(dateLabels.get(labelIndex),
                    xPoint, dateLabelY, paint);
        } else {
            // Once a label would reach the slot kept for the last label, or the last index is
            // reached, the last label is drawn there and the index resets for the next draw.
            // Otherwise the label is drawn and the method recurses to the next index.
            if (labelIndex == dateLabels.size() - 1
                    || lastLabelX < xPoint + chartModel.measureText(paint, dateLabels.get(labelIndex))) {
                canvas.drawText(lastDateLabel, lastLabelX + margin, dateLabelY, paint);
                labelIndex = 0;
            } else {
                canvas.drawText(dateLabels.get(labelIndex),
                        xPoint, dateLabelY, paint);
                labelIndex += labelSkip;
                drawDateLabels(canvas, chartModel);
            }
        }
    }

    /**
     * Labels run bottom to top: index 0 sits on the lowest grid line at leftLabelStep * (n - 1) +
     * topPadding. Each label is right-aligned 2 dp short of leftLabelWidth, and lineHeight / 3
     * lowers the baseline so the text sits roughly centered on its line.
     */
    private void drawLeftLabels(Canvas canvas, ChartModel chartModel) {
        if (chartModel.leftStrings.isEmpty()) {
            return;
        }
        if (null == leftLabels || leftLabels.isEmpty()) {
            leftLabels = chartModel.leftStrings;
        }
        int labels = leftLabels.size();
        for (int i = 0; i < labels; i++) {
            canvas.drawText(leftLabels.get(i),
                    chartModel.leftLabelWidth - DensityUtils.dipToPx(TApplication.getInstance(), 2) -
                            chartModel.measureText(paint, leftLabels.get(i)),
                    (chartModel.leftLabelStep * (labels - 1 - i)) +
                            chartModel.topPadding + chartModel.lineHeight / 3, paint);
        }
    }

    /**
     * Uses the same rows as the left labels, left-aligned 2 dp inside the right label column.
     */
    private void drawRightLabels(Canvas canvas, ChartModel chartModel) {
        if (chartModel.rightStrings.isEmpty()) {
            return;
        }
        if (null == rightLabels || rightLabels.isEmpty()) {
            rightLabels = chartModel.rightStrings;
        }
        int labels = rightLabels.size();
        for (int i = 0; i < labels; i++) {
            canvas.drawText(rightLabels.get(i),
                    chartModel.width - DensityUtils.dipToPx(TApplication.getInstance(), 2) -
                            chartModel.rightLabelWidth,
                    (chartModel.rightLabelStep * (labels - 1 - i)) +
                            chartModel.topPadding + chartModel.lineHeight / 3, paint);
        }
    }
}
