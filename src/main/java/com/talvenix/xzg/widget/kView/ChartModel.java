/*
 * Holds the chart's layout metrics, axis labels and series, and maps data values to pixel
 * positions for the drawing layers. The constructor derives paddings from the label font height.
 * layout() then sets the view size and row count, and the nested scaler finds the value range,
 * picks a tick step, fills default left labels when none were given, and writes x and y into every
 * point. Layers read the public fields while drawing, and selectByX stores the touched point index
 * that the crosshair and tooltip share.
 */
package com.talvenix.xzg.widget.kView;

import android.graphics.Paint;

import com.talvenix.common.util.DensityUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;

import java.util.ArrayList;
import java.util.List;

public class ChartModel {

    private static final float labelTextSize = DensityUtils.spToPx(TApplication.getInstance(), 11);

    public int width;
    public int height;
    public int rowCount;
    /**
     * Height left for data between topPadding and bottomPadding; set by layout.
     */
    private float plotHeight;
    private int dataCount;
    private int axisMode;

    // 坐标范围
    private float maxValue;
    private float minValue;
    private float valueStep;
    private float topValue;
    private float bottomValue;
    /**
     * Index of the touched point in the first series, or -1 when nothing is selected.
     */
    private int selectedIndex = -1;
    private float touchY; // the y

    // 左右Y轴标签间隔距离
    public float leftLabelStep;
    public float rightLabelStep;

    // 字体高度
    public float lineHeight;
    // top padding
    public float topPadding;
    // bottom padding
    public float bottomPadding;
    // 日期label baseline
    public float dateLabelY;
    // 底部x轴刻度 top padding
    public float bottomInset;

    // x轴刻度集合
    public List<String> bottomStrings = new ArrayList<>();
    // 右边y轴刻度标签集合
    public List<String> rightStrings = new ArrayList<>();
    // 左边y轴刻度标签集合
    public List<String> leftStrings = new ArrayList<>();

    public List<Series> series = new ArrayList<>();

    // 刻度标签最大宽度
    public float leftLabelWidth;
    public float rightLabelWidth;
    // 每行网格线之间的间隔距离
    public float columnWidth;

    private AxisScaler scaler = new AxisScaler();
    private Paint paint = new Paint();

    ChartModel() {
        paint.setAntiAlias(true);
        paint.setColor(TApplication.getInstance().getResources().getColor(R.color._999999));
        paint.setTextSize(labelTextSize);

        // 间距控制
        lineHeight = paint.descent() - paint.ascent();
        // topPadding plus bottomPadding adds up to three line heights, the same amount layout
        // subtracts from the view height.
        topPadding = 0.7f * lineHeight;
        bottomPadding = 2.3f * lineHeight;
        dateLabelY = 1.15f * lineHeight;
        bottomInset = 0.05f * lineHeight;
    }

    public void layout(int width, int height, int rowCount) {
        this.width = width;
        this.height = height;
        this.rowCount = rowCount;
        // Example: height 600 and lineHeight 40 give plotHeight 480, and with 4 rows the grid
        // lines are 120 px apart.
        plotHeight = this.height - 3 * lineHeight;
        columnWidth = plotHeight / this.rowCount;
        // Points are placed after plotHeight is set, because pointY and the default left label
        // spacing both scale by it.
        scaler.layoutPoints();
    }

    /**
     * Keeps a running maximum that is never reset, so the width only grows across calls; GridLayer
     * calls this on every draw to find the left plot edge.
     */
    public float measureLeftLabels() {
        for (int i = 0; i < leftStrings.size(); i++) {
            leftLabelWidth = Math.max(leftLabelWidth, measureText(paint, leftStrings.get(i)));
        }
        return leftLabelWidth;
    }

    public float measureText(Paint paint, String text) {
        return paint.measureText(text);
    }

    public float measureRightLabels() {
        for (int i = 0; i < rightStrings.size(); i++) {
            rightLabelWidth = Math.max(rightLabelWidth, measureText(paint, rightStrings.get(i)));
        }
        return rightLabelWidth;
    }

    /**
     * Null or empty input keeps the current labels. Labels are spread over plotHeight, so the step
     * is 0 if this runs before layout, and a single label keeps the previous step. Example: 5
     * labels over 480 px give a step of 120.
     */
    void setLeftStrings(List<String> leftStrings) {
        if (leftStrings == null || leftStrings.isEmpty()) {
            return;
        }
        this.leftStrings = leftStrings;
        if (this.leftStrings.size() != 1) {
            leftLabelStep = plotHeight / (this.leftStrings.size() - 1);
        }
        measureLeftLabels();
    }

    void setRightStrings(List<String> rightStrings) {
        if (rightStrings == null || rightStrings.isEmpty()) {
            return;
        }
        this.rightStrings = rightStrings;
        if (this.rightStrings.size() != 1) {
            rightLabelStep = plotHeight / (this.rightStrings.size() - 1);
        }
        measureRightLabels();
    }

    void setBottomStrings(List<String> bottomStrings) {
        this.bottomStrings = bottomStrings;
    }

    void setAxisMode(int axisMode) {
        this.axisMode = axisMode;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * Uses the first series' x positions. A touch outside its first and last point gives -1, which
     * clears the selection.
     */
    public void selectByX(float x) {
        if (!series.isEmpty()) {
            this.selectedIndex = scaler.findNearestIndex(x, series.get(0).getPoints());
        }
    }

    public float getTouchY() {
        return this.touchY;
    }

    public void setTouchY(float y) {
        touchY = y;
    }

    /**
     * 坐标处理类
     */
    class AxisScaler {

        private void resetRange() {
            maxValue = 0;
            minValue = 0;
            valueStep = 0;
            topValue = 0;
            bottomValue = 0;
        }

        /**
         * Binary search over x positions, which must ascend. A single point always matches, and x
         * outside the range returns -1. The range narrows until left and right are adjacent, and
         * the closer of the two wins. Example with x 10, 20, 30, 40 and x = 27: left moves to 1,
         * then right to 2, and 27 is closer to 30, so the result is 2.
         */
        private int findNearestIndex(float x, List<DataPoint> observations) {
            int right = observations.size() - 1;
            int middle = midIndex(0, right);
            int left = 0;

            if (left == right) {
                middle = 0;
            } else {
                float leftX = observations.get(left).getX();
                float rightX = observations.get(right).getX();

                // 是否边界之外
                if (x < leftX || x > rightX) {
                    middle = -1;
                } else {
                    if (1 == right && Math.abs(leftX - x) > Math.abs(rightX - x)) {
                        left = right;
                    }
                    while (left != middle) {
                        if (x < observations.get(middle).getX()) {
                            right = middle;
                            middle = midIndex(left, right);
                        } else {
                            left = middle;
                            middle = midIndex(left, right);
                        }
                        if (left + 1 == right) {
                            if (Math.abs(observations.get(left).getX() - x)
                                    > Math.abs(observations.get(right).getX() - x)) {
                                left = right;
                            }
                            break;
                        }
                    }
                    middle = left;
                }
            }

            return middle;
        }

        private int midIndex(int left, int right) {
            return (left + right) / 2;
        }

        /**
         * Recomputes the range from scratch, then overwrites x and y of every point in place.
         */
        private void layoutPoints() {
            resetRange();
            computeRange(series);
            for (int s = 0; s < series.size(); s++) {
                List<DataPoint> points = series.get(s).getPoints();
                for (int p = 0; p < points.size(); p++) {
                    DataPoint point = points.get(p);
                    point.setX(pointX(point));
                    point.setY(pointY(point));
                }
            }
        }

        /**
         * Each slot is index / dataCount of the plot width, so the last point sits one slot short
         * of the right edge. Example: width 600, label widths 60 and 40, 5 points: index 2 lands
         * at 60 + 500 * 2 / 5 = 260. A single point is centered.
         */
        private float pointX(DataPoint point) {
            float plotWidth = width - leftLabelWidth - rightLabelWidth;
            if (dataCount == 1) {
                return plotWidth / 2 + leftLabelWidth;
            }
            return leftLabelWidth + plotWidth * point.getIndex() / (dataCount);
        }

        /**
         * Maps topValue to topPadding and bottomValue to topPadding + plotHeight. Example: top
         * 100, bottom 0, plotHeight 400, value 25 gives 300 + topPadding. A flat range puts every
         * point on the middle line.
         */
        private float pointY(DataPoint point) {
            if (topValue == bottomValue) {
                return plotHeight / 2 + topPadding;
            }
            return plotHeight * (topValue - point.getValue()) / (topValue - bottomValue) + topPadding;
        }

        private void computeRange(List<Series> series) {
            dataCount = 0;
            for (int s = 0; s < series.size(); s++) {
                dataCount = Math.max(dataCount, series.get(s).getPoints().size());
            }
            // With no points, the range stays zeroed and no ticks or labels are built.
            if (dataCount == 0) {
                return;
            }
            for (int s = 0; s < series.size(); s++) {
                List<DataPoint> obs = series.get(s).getPoints();
                // Each series must have at least one point. minValue starts from the first series'
                // first value, while maxValue starts at 0; both carry across all series, so the
                // top is never below 0.
                if (s == 0) {
                    minValue = obs.get(0).getValue();
                }
                for (int i = 0; i < obs.size(); i++) {
                    maxValue = Math.max(obs.get(i).getValue(), maxValue);
                    minValue = Math.min(obs.get(i).getValue(), minValue);
                }
            }

            computeTicks(rowCount);
            if (leftStrings.isEmpty()) {
                setLeftStrings(buildAxisLabels(axisMode));
            }
        }

        /**
         * @param axisMode 0：数值标签；其它：百分比标签
         * @return 刻度标签
         */
        private List<String> buildAxisLabels(int axisMode) {
            List<String> result = null;
            // A zero range yields null, which setLeftStrings ignores.
            if (topValue == 0 && bottomValue == 0) {
                return result;
            }
            result = new ArrayList<>();
            if (axisMode == 0) {
                for (int i = 0; i < rowCount + 1; i++) {
                    result.add(StringUtils.formatMoney(bottomValue + valueStep * i));
                }
            } else {
                for (int i = 0; i < rowCount + 1; i++) {
                    result.add(StringUtils.formatMoney((bottomValue + valueStep * i) * 100) + "%");
                }
            }
            return result;
        }

        /**
         * 坐标范围（topValue, bottomValue, valueStep）
         *
         * @param ticks 刻度个数
         */
        private void computeTicks(int ticks) {
            if (ticks == 0) {
                return;
            }
            int INumericalUnits = 10000;
            int maxValueI = (int) maxValue;
            int minValueI = (int) minValue;
            // For values under 1000, the int parts are multiplied by 10000, and the results are
            // divided back at the end.
            if (maxValue < 1000) {
                maxValueI = maxValueI * INumericalUnits;
                minValueI = minValueI * INumericalUnits;
            }
            // Example: max 2345, min 1012, 4 ticks gives ceil(1333 / 4) = 334.
            int ideanV = (int) Math.ceil((maxValueI - minValueI) * 1.0 / ticks);
            // 最大值与最小值相等 则直接用最大最小值作为y轴范围
            if (ideanV == 0) {
                valueStep = ideanV;
                topValue = maxValue;
                bottomValue = minValue;
                return;
            }
            // 最小基础步长
            int baseStep = (int) Math.pow(10, String.valueOf(ideanV).length() - 1);

            if (baseStep != 1) {
                baseStep = baseStep / 10;
            }
            // 步长取整
            int modUnit = ideanV % baseStep;
            // The step is rounded up to a multiple of baseStep, so 334 becomes 340.
            if (modUnit != 0) {
                int n = ideanV / baseStep;
                n = n + 1;
                ideanV = n * baseStep;
            }

            int bottomValueI = minValueI;
            // The bottom is floored to a multiple of the step. 1012 gives 680, and -1012 gives (-2
            // - 1) * 340 = -1020 because integer division truncates toward zero.
            if (bottomValueI % ideanV != 0) {
                if (bottomValueI >= 0) {
                    bottomValueI = bottomValueI / ideanV * ideanV;
                } else {
                    bottomValueI = (bottomValueI / ideanV - 1) * ideanV;
                }
            }

            // 直到达到坐标范围
            while (maxValueI > bottomValueI + ideanV * ticks) {
                ideanV = ideanV + baseStep;
                if (minValueI >= 0) {
                    bottomValueI = minValueI / ideanV * ideanV;
                } else {
                    bottomValueI = (minValueI / ideanV - 1) * ideanV;
                }
            }
            //-------- 修正起始刻度 --------
            if (Math.ceil((maxValueI - minValueI) * 1.0 / ideanV) < ticks - 2) {
                if ((minValueI - bottomValueI) / ideanV == 0) {
                    bottomValueI = bottomValueI - ideanV;
                } else if ((minValueI - bottomValueI) / ideanV >= 2) {
                    bottomValueI = bottomValueI + ideanV;
                }
            }

            //取Y剩余步长
            bottomValue = bottomValueI;
            // Here the top is exactly ticks steps above the bottom, so every grid line falls on a
            // whole step.
            topValue = bottomValueI + ideanV * ticks;
            valueStep = ideanV;

            //之前放大过的，再除以 INumericalUnits
            if (maxValue < 1000) {
                bottomValue = bottomValue / INumericalUnits;
                topValue = topValue / INumericalUnits;
                valueStep = valueStep / INumericalUnits;
            }
        }
    }
}
