/*
 * Draws a grid chart with left and right axis labels, one or more series as straight, stepped or
 * Bezier paths with optional gradient fill, bottom time labels, and a touch-driven vertical
 * indicator with a popup. Callers store state through setLabels/setGridSize, setRange and addLine;
 * computeLayout turns the view size, text size and label counts into spacing and plot size. onDraw
 * then draws the grid, labels and each visible line, and writes screen coordinates back onto each
 * Point. Touch handling and bottom labels read those stored coordinates, so they depend on an
 * earlier draw. The animation grows animCount until every point is drawn.
 */
package com.talvenix.xzg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talvenix.common.util.DensityUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.bean.FundLineBean;
import com.talvenix.xzg.bean.LineBottomBean;
import com.talvenix.xzg.bean.Point;
import com.talvenix.xzg.helper.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical bands, in units of textHeight (th): the top grid line is at 0.7th and the plot bottom
 * is at viewHeight - 2.3th. Bottom labels sit at viewHeight - 1.15th and the axis caption at
 * viewHeight - 0.05th.
 */
public class CstView extends View {

    /**
     * Notified only on ACTION_UP, with the index of the point nearest the touch.
     */
    private OnTouchIndexListener listener;

    /**
     * Fetched lazily on the first touch; it stays null if the params are not margin params, and
     * getLeftMargin then returns 0.
     */
    private ViewGroup.MarginLayoutParams layoutParams;

    public InvestPopWindow getBuilder() {
        return builder;
    }

    /**
     * Created in init and shown, updated or dismissed only from onTouchEvent.
     */
    private InvestPopWindow builder;

    /**
     * 数据点
     */
    private List<Point> points;
    /**
     * Set as a side effect of getMaxSize. On equal sizes the later line wins, because the equality
     * check runs after the max is updated. Touch lookup and the indicator position read this line.
     */
    private int longestLineIndex;
    /**
     * 多条折线
     */
    private List<FundLineBean> lines;
    /**
     * 左侧标记
     */
    private List<String> leftLabels;
    /**
     * 底部标记
     */
    private List<LineBottomBean> bottomLabels;
    /**
     * 右侧标记
     */
    private List<String> rightLabels;

    /**
     * Points of the line being drawn; drawLines reassigns it for each visible line, so after a
     * frame it holds the last visible line, which drawBottomLabels reads.
     */
    private Context context;

    /**
     * 曲线画笔
     */
    private Paint linePaint;
    /**
     * 渐变色画笔
     */
    private Paint shadowPaint;
    /**
     * 文本画笔
     */
    private Paint textPaint;
    /**
     * 圆点内部画笔
     */
    private Paint pointInnerPaint;
    /**
     * 网格画笔
     */
    private Paint gridPaint;
    /**
     * 竖线画笔
     */
    private Paint verticalPaint;

    /**
     * Data range that getXLoc and getYLoc map onto the plot rectangle; set only by setRange.
     */
    private float minY;
    private float maxY;
    private float minX;
    private float maxX;

    /**
     * Height of one text line of textPaint; all vertical margins are multiples of it.
     */
    private float textHeight;
    private float rowSpacing;

    private float leftWidth;
    private float rightWidth;

    /**
     * Width left between the left and right label columns.
     */
    private float plotWidth;
    private float plotHeight;

    private Path path;
    private Path pointPath;
    private Path shadowPath;

    private float leftLabelSpacing;
    private float rightLabelSpacing;

    private float columnSpacing;
    /**
     * Screen x of the indicator line; -1 means none is drawn.
     */
    private float indicatorX = -1;
    private float touchX;
    /**
     * Index into the longest line's points, or -1 when the touch lies outside its first and last
     * x.
     */
    private int touchIndex;

    /**
     * Number of horizontal grid lines; computeLayout divides by rowCount - 1, so set it before
     * sizing.
     */
    private int rowCount;
    private int columnCount;

    private boolean enabled = true;

    /**
     * Scratch coordinates shared by drawSeries and drawCurve. The prevPrev and next values are
     * refreshed only in the branches that read them.
     */
    private float currentX;
    private float currentY;
    private float prevX;
    private float prevY;
    private float prevPrevX;
    private float prevPrevY;
    private float nextX;
    private float nextY;
    //测量控件尺寸
    private int viewWidth;
    private int viewHeight;

    /**
     * Marker half-size for the touch indicator: 3dp by default, changed by setLinePointWidth.
     */
    private float pointRadius;
    /**
     * Cursor for the recursive drawBottomLabels; it is reset to 0 at the end of each pass.
     */
    private int labelDrawIndex;
    private String lastLabel;

    //动画中已绘制的点数
    private int animCount;
    private boolean showAnim;

    /**
     * Advances animCount by a fifteenth of the longest line, at least 1, every 100 ms. Example: 40
     * points gives a step of 2, so all points show after 20 runs, about 2 s.
     */
    private Runnable animRunnable = new Runnable() {
        @Override
        public void run() {
            int step = getMaxSize() / 15;
            step = step == 0 ? 1 : step;
            animCount += step;
            // Clamps so the last step never overshoots the point count.
            if (animCount > getMaxSize()) {
                animCount = getMaxSize();
            }
            if (animCount <= getMaxSize()) {
                //重绘
                postInvalidate();
                // Stops rescheduling once every point is drawn; while showAnim is true, onDraw
                // also posts this runnable on every frame.
                if (animCount != getMaxSize()) {
                    // 隔100毫秒再次执行
                    postDelayed(this, 100);
                }
            }
        }
    };

    /**
     * Constructor for in-code instantiation
     */
    public CstView(Context context) {
        this(context, null);
    }

    /**
     * XML Constructor
     */
    public CstView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Set-up constructor
     */
    public CstView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        init(context);
    }

    /**
     * Creates the shared paints; the line, shadow and marker paints come from each FundLineBean
     * instead.
     */
    private void init(Context context) {
        this.context = context;
        textPaint = new Paint();
        gridPaint = new Paint();
        verticalPaint = new Paint();
        pointInnerPaint = new Paint();

        textPaint.setColor(Color.WHITE);
        gridPaint.setColor(Color.WHITE);
        verticalPaint.setColor(Color.RED);
        pointInnerPaint.setColor(Color.WHITE);

        textPaint.setAntiAlias(true);
        verticalPaint.setAntiAlias(true);
        pointInnerPaint.setAntiAlias(true);

        textPaint.setTextSize(DensityUtils.spToPx(context, 11));
        verticalPaint.setTextSize(DensityUtils.spToPx(context, 11));
        pointInnerPaint.setTextSize(DensityUtils.spToPx(context, 11));

        lines = new ArrayList<>();
        rightLabels = new ArrayList<>();
        leftLabels = new ArrayList<>();
        bottomLabels = new ArrayList<>();

        pointRadius = DensityUtils.dipToPx(this.context, 3);
        path = new Path();
        shadowPath = new Path();
        builder = new InvestPopWindow(context);

        pointPath = new Path();
    }

    /**
     * Layout is rebuilt here because computeLayout reads the measured width and height.
     */
    @Override
    protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);
        computeLayout();
    }

    /**
     * Example: viewHeight 300, textHeight 20 and rowCount 5 give rowSpacing (300-60)/4 = 60 and
     * plotHeight 240, so grid lines run from y=14 to y=254.
     */
    private void computeLayout() {
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();

        textHeight = textHeight(textPaint);
        rowSpacing = (viewHeight - 3 * textHeight) / (rowCount - 1);

        plotHeight = rowSpacing * (rowCount - 1);

        if (!leftLabels.isEmpty()) {
            // With 5 left labels and plotHeight 240 the spacing is 60, one label per grid line.
            leftLabelSpacing = plotHeight / (leftLabels.size() - 1);
        }

        if (!rightLabels.isEmpty()) {
            // A single right label uses divisor 1, so its spacing equals the full plotHeight.
            rightLabelSpacing = plotHeight
                    / (rightLabels.size() == 1 ? 1 : rightLabels.size() - 1);
        }

        // Each label column is its widest label plus 4dp; onDraw leaves 2dp between the label and
        // the plot edge.
        leftWidth = maxTextWidth(leftLabels, textPaint)
                + DensityUtils.dipToPx(getContext(), 4);
        rightWidth = maxTextWidth(rightLabels, textPaint)
                + DensityUtils.dipToPx(getContext(), 4);

        plotWidth = viewWidth - leftWidth - rightWidth;

        if (!bottomLabels.isEmpty()) {
            columnSpacing = bottomLabels.isEmpty() ? 0 : plotWidth
                    / (bottomLabels.size());
        }

        for (int i = 0; i < lines.size(); i++) {
            // The shader band spans the lowest grid row: with the example numbers, y from 194 to
            // 254.
            if (lines.get(i).isHasShadow()) {
                lines.get(i).setShaderHight((int) (viewHeight - rowSpacing - 2.3f * textHeight),
                        (int) (viewHeight - 2.3f * textHeight));
            }
        }
    }

    public void setDefaultTextPaintColor(int color) {
        textPaint.setColor(color);
        postInvalidate();
    }

    /**
     * Despite the name, this sets the grid line colour.
     */
    public void setDefaultLinePaintColor(int color) {
        gridPaint.setColor(color);
        postInvalidate();
    }

    public void setVerticalPaintColor(int color) {
        verticalPaint.setColor(color);
        postInvalidate();
    }

    public void setDefaultPaintTextSize(int size) {
        // Text size drives textHeight and the label column widths, so the layout is recomputed.
        textPaint.setTextSize(DensityUtils.spToPx(getContext(), size));
        computeLayout();
        postInvalidate();
    }

    public void setVerticalPaintSize(int size) {
        verticalPaint.setTextSize(DensityUtils.spToPx(getContext(), size));
        computeLayout();
        postInvalidate();
    }

    // 在这里处理绘制底层
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制网格和左右轴标签
        for (int i = 0; i < rowCount; i++) {
            // Grid line i sits at rowSpacing * i + 0.7 * textHeight, from the left column edge to
            // the right column edge.
            canvas.drawLine(leftWidth, rowSpacing * i + 0.7f * textHeight, viewWidth
                    - rightWidth, rowSpacing * i + 0.7f * textHeight, gridPaint);
        }

        for (int i = 0, z = leftLabels.size(); i < z; i++) {
            // Left labels are right-aligned 2dp from the plot, with index 0 at the bottom. The
            // textHeight/3 baseline offset roughly centres the text on its grid line.
            canvas.drawText(
                    leftLabels.get(i),
                    leftWidth - DensityUtils.dipToPx(getContext(), 2)
                            - measureTextWidth(textPaint, leftLabels.get(i)),
                    leftLabelSpacing * (z - 1 - i) + 0.7f * textHeight + textHeight / 3,
                    textPaint);
        }

        for (int i = 0, z = rightLabels.size(); i < z; i++) {
            // The first right label is placed one spacing below the top line. With one label that
            // is plotHeight, the bottom grid line; with 5 labels and spacing 60 it lands on the
            // second line from the top.
            if (i == 0) {
                canvas.drawText(rightLabels.get(i),
                        viewWidth - rightWidth + DensityUtils.dipToPx(getContext(), 2),
                        rightLabelSpacing + 0.7f * textHeight + textHeight / 3, textPaint);
            } else {
                canvas.drawText(
                        rightLabels.get(i),
                        viewWidth - rightWidth + DensityUtils.dipToPx(getContext(), 2),
                        rightLabelSpacing * (z - 1 - i) + 0.7f * textHeight + textHeight / 3,
                        textPaint);
            }
        }
        drawLines(canvas);
        // Bottom labels, the indicator and animation run only when bottom labels exist. The
        // caption is right-aligned to the view edge.
        if (bottomLabels.size() != 0) {
            canvas.drawText("时间(月)", viewWidth - measureTextWidth(textPaint, "时间(月)"),
                    viewHeight - textHeight * 0.05f, textPaint);
            drawBottomLabels(canvas);
            if (indicatorX != -1) {
                drawTouchIndicator(canvas);
            }
            if (showAnim) {
                postDelayed(animRunnable, 100);
            }
        }
    }

    /**
     * Draws each bottom label centred on the x of the point its index names, recursing to the next
     * one. When a label's right half would reach the space reserved for the last label, the last
     * label is drawn right-aligned to the final point and the pass ends. Example: viewWidth 400
     * and last label width 40 allow centred labels only while centre + half width < 360.
     */
    private void drawBottomLabels(Canvas canvas) {
        //单次绘制的标签先判断是否超出范围
        //绘制过程也要判断是否超出范围
        if (labelDrawIndex < bottomLabels.size()) {
            lastLabel = bottomLabels.get(bottomLabels.size() - 1).getLabel();
            // Reads points from the last drawn line, so each label index must be valid in that
            // line.
            float textX = points.get(bottomLabels.get(labelDrawIndex).getIndex()).getxLoc();
            if (textX + measureTextWidth(textPaint, bottomLabels.get(labelDrawIndex).getLabel()) / 2 < viewWidth - measureTextWidth(textPaint, lastLabel)) {
                canvas.drawText(bottomLabels.get(labelDrawIndex).getLabel(), points.get(bottomLabels.get(labelDrawIndex).getIndex()).getxLoc()
                        - measureTextWidth(textPaint, bottomLabels.get(labelDrawIndex).getLabel()) / 2,
                        viewHeight - textHeight * 1.15f, textPaint);
                labelDrawIndex++;
                drawBottomLabels(canvas);
            } else {
                canvas.drawText(lastLabel, points.get(points.size() - 1).getxLoc() - measureTextWidth(textPaint, lastLabel),
                        viewHeight - textHeight * 1.15f, textPaint);
                // Reset so the next frame starts again from the first label.
                labelDrawIndex = 0;
            }
        } else {
            labelDrawIndex = 0;
        }
    }

    /**
     * For each visible line, loads its points and paints into the shared fields, builds and
     * strokes the path, and fills the shadow from that same path before resetting it for the next
     * line.
     */
    private void drawLines(Canvas canvas) {
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).isCanShow()) {
                points = lines.get(i).getPoints();
                linePaint = lines.get(i).getLinePaint();
                if (lines.get(i).isHasShadow()) {
                    shadowPaint = lines.get(i).getShadowPaint();
                }
                drawSeries(canvas, i);
                if (lines.get(i).isHasShadow()) {
                    // Must run before path.reset because drawShadow copies the current path.
                    drawShadow(canvas);
                }
                path.reset();
            }
        }
    }

    /**
     * Takes effect only on the next redraw; nothing is invalidated here.
     */
    public void clearLines() {
        lines.clear();
    }

    /**
     * Closes the stroked path down to the plot bottom (viewHeight - 2.3 * textHeight) under the
     * last point and the first point, then fills it. The closing edge uses the line's last point
     * even while animation has drawn fewer.
     */
    private void drawShadow(Canvas canvas) {
        shadowPath.addPath(path);
        shadowPath.lineTo(points.get(points.size() - 1).getxLoc(), viewHeight - 2.3f * textHeight);
        shadowPath.lineTo(points.get(0).getxLoc(), viewHeight - 2.3f * textHeight);
        shadowPath.close();
        canvas.drawPath(shadowPath, shadowPaint);
        shadowPath.reset();
    }

    //绘制路径
    private void drawSeries(Canvas canvas, int num) {
        for (int i = 0; i < animCount && i < points.size(); i++) {
            points.get(i).setxLoc(getXLoc(points.get(i).getXVal()));
            points.get(i).setyLoc(getYLoc(points.get(i).getYVal()));

            currentX = points.get(i).getxLoc();
            currentY = points.get(i).getyLoc();

            if (i == 0) {
                path.moveTo(currentX, currentY);
            } else {
                //当设置为贝塞尔曲线时当点只有两个时，只画一条直线
                if (points.size() == 2) {
                    path.lineTo(currentX, currentY);
                } else {
                    prevX = points.get(i - 1).getxLoc();
                    prevY = points.get(i - 1).getyLoc();
                    if (lines.get(num).isBezier()) {
                        drawCurve(i);
                    } else {
                        drawSegment(num, i);
                    }
                }
            }
        }
        canvas.drawPath(path, linePaint);
    }

    //画直线
    private void drawSegment(int num, int i) {
        if ((lines.get(num).isInvestNum())) {
            if (currentY != points.get(i - 1).getyLoc()) {
                path.lineTo(points.get(i).getxLoc(), points.get(i - 1).getyLoc());
            }
        }
        path.lineTo(points.get(i).getxLoc(), points.get(i).getyLoc());
    }

    //画曲线
    private void drawCurve(int i) {

        if (i != 1) {
            prevPrevX = points.get(i - 2).getxLoc();
            prevPrevY = points.get(i - 2).getyLoc();
        }

        if (i != points.size() - 1) {
            // The next point's location is computed ahead, because drawSeries sets each location
            // only when its loop reaches that point.
            points.get(i + 1).setxLoc(getXLoc(points.get(i + 1).getXVal()));
            points.get(i + 1).setyLoc(getYLoc(points.get(i + 1).getYVal()));
            nextX = points.get(i + 1).getxLoc();
            nextY = points.get(i + 1).getyLoc();
        }

        //如果与上一个点的y值几乎无差别就不绘制贝塞尔曲线了，直接连线
        if (Math.abs(currentY - prevY) / plotHeight < 0.05f) {
            path.lineTo(currentX, currentY);
        } else {
            //第二个点，即第一段曲线
            if (i == 1) {
                // The first segment is quadratic, using only the control derived at the current
                // point.
                if (Math.abs(currentY - nextY) / plotHeight >= 0.05f) {
                    path.quadTo((prevX + currentX) / 2 - (currentX * 2 + prevX + nextX) / 4 + currentX, (prevY + currentY) / 2 - (currentY * 2 + prevY + nextY) / 4 + currentY, currentX, currentY);
                } else {
                    path.quadTo((prevX + currentX) / 2 - (currentX * 2 + prevX + nextX) / 4 + currentX, nextY, currentX, currentY);
                }
                //最后一个点，即最后一段曲线
            } else if (i == points.size() - 1) {
                if (Math.abs(prevY - prevPrevY) / plotHeight >= 0.05f) {
                    path.quadTo((prevX + currentX) / 2 - (prevX * 2 + prevPrevX + currentX) / 4 + prevX, (prevY + currentY) / 2 - (prevY * 2 + prevPrevY + currentY) / 4 + prevY, currentX, currentY);
                } else {
                    path.quadTo((prevX + currentX) / 2 - (prevX * 2 + prevPrevX + currentX) / 4 + prevX, prevY, currentX, currentY);
                }
            } else {
                //上一个点与其更前面的点的y值差别不大时，间接变成与更前面的点的直线
                if (Math.abs(prevY - prevPrevY) / plotHeight >= 0.05f) {
                    if (Math.abs(currentY - nextY) / plotHeight >= 0.05f) {
                        //与向前和向后的点的y值相差都比较大，绘制正常贝塞尔
                        path.cubicTo((prevX + currentX) / 2 - (prevX * 2 + prevPrevX + currentX) / 4 + prevX,
                                (prevY + currentY) / 2 - (prevY * 2 + prevPrevY + currentY) / 4 + prevY,
                                (prevX + currentX) / 2 - (currentX * 2 + prevX + nextX) / 4 + currentX,
                                (prevY + currentY) / 2 - (currentY * 2 + prevY + nextY) / 4 + currentY, currentX, currentY);
                    } else {
                        //与向前的点y值相差大与向后的点y值相差小
                        path.cubicTo((prevX + currentX) / 2 - (prevX * 2 + prevPrevX + currentX) / 4 + prevX,
                                (prevY + currentY) / 2 - (prevY * 2 + prevPrevY + currentY) / 4 + prevY,
                                (prevX + currentX) / 2 - (currentX * 2 + prevX + nextX) / 4 + currentX,
                                nextY, currentX, currentY);
                    }
                } else {
                    if (Math.abs(currentY - nextY) / plotHeight >= 0.05f) {
                        //与向前的点y值相差小与向后的点y值相差大
                        path.cubicTo((prevX + currentX) / 2 - (prevX * 2 + prevPrevX + currentX) / 4 + prevX,
                                prevY,
                                (prevX + currentX) / 2 - (currentX * 2 + prevX + nextX) / 4 + currentX,
                                (prevY + currentY) / 2 - (currentY * 2 + prevY + nextY) / 4 + currentY, currentX, currentY);
                    } else {
                        //与向前和向后的点的y值相差都比较小
                        path.cubicTo((prevX + currentX) / 2 - (prevX * 2 + prevPrevX + currentX) / 4 + prevX,
                                prevY,
                                (prevX + currentX) / 2 - (currentX * 2 + prevX + nextX) / 4 + currentX,
                                nextY, currentX, currentY);
                    }
                }
            }
        }
    }

    /**
     * Draws the vertical line across the plot height. Markers are drawn only for visible lines
     * whose length equals the longest, so touchIndex is in range for them.
     */
    private void drawTouchIndicator(Canvas canvas) {
        canvas.drawLine(indicatorX, 0.7f * textHeight, indicatorX,
                rowSpacing * (rowCount - 1) + 0.7f * textHeight, verticalPaint);
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).isCanShow() && lines.get(i).getPoints().size() == getMaxSize()) {
                if (touchIndex != -1) {
                    float pointIndicatorx = lines.get(i).getPoints().get(touchIndex).getxLoc();
                    float pointIndicatory = lines.get(i).getPoints().get(touchIndex).getyLoc();
                    // Mode 0 draws a circle, 1 a square of side 2r, 2 a diamond 2px larger and 3 a
                    // ring (the inner circle uses pointInnerPaint); any other mode draws a circle.
                    switch (lines.get(i).getMode()) {
                        case 0:
                            canvas.drawCircle(pointIndicatorx, pointIndicatory, pointRadius, lines.get(i).getPointPaint());
                            break;
                        case 1:
                            canvas.drawRect(pointIndicatorx - pointRadius, pointIndicatory - pointRadius, pointIndicatorx + pointRadius, pointIndicatory + pointRadius, lines.get(i).getPointPaint());
                            break;
                        case 2:
                            pointPath.moveTo(pointIndicatorx, pointIndicatory - pointRadius - 2);
                            pointPath.lineTo(pointIndicatorx + pointRadius + 2, pointIndicatory);
                            pointPath.lineTo(pointIndicatorx, pointIndicatory + pointRadius + 2);
                            pointPath.lineTo(pointIndicatorx - pointRadius - 2, pointIndicatory);
                            pointPath.close();
                            canvas.drawPath(pointPath, lines.get(i).getPointPaint());
                            pointPath.reset();
                            break;
                        case 3:
                            canvas.drawCircle(pointIndicatorx, pointIndicatory, pointRadius, lines.get(i).getPointPaint());
                            canvas.drawCircle(pointIndicatorx, pointIndicatory, pointRadius - 1, pointInnerPaint);
                            break;
                        default:
                            canvas.drawCircle(pointIndicatorx, pointIndicatory, pointRadius, lines.get(i).getPointPaint());
                            break;
                    }
                }
            }
        }

    }

    public void setOnTouchIndexListener(OnTouchIndexListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (layoutParams == null) {
            try {
                // If the parent's params are not MarginLayoutParams the cast throws, and the
                // margin is taken as 0.
                layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            } catch (Exception e) {
                layoutParams = null;
            }
        }
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchIndex = findNearestIndex(touchX);
            if (touchIndex != -1) {
                if (listener != null && event.getAction() == MotionEvent.ACTION_UP) {
                    listener.onIndexSelected(touchIndex);
                }
                // The indicator snaps to the nearest point's x, not to the finger's x.
                float xLoc = lines.get(longestLineIndex).getPoints().get(touchIndex == -1 ? 0 : touchIndex).getxLoc();
                setXLoc(xLoc);
                // Outside the plot rectangle, or past the end of a line the popup reads, the popup
                // is hidden, but the indicator still moves.
                if (event.getY() > viewHeight - 2.3f * textHeight || event.getY() < 0.7f * textHeight || event.getX() < leftWidth || event.getX() > viewWidth - rightWidth
                        || touchIndex >= lines.get(0).getPoints().size()
                        || (lines.size() > 1 && touchIndex >= lines.get(1).getPoints().size())) {
                    builder.dismissPopup();
                } else {
                    if (lines.size() != 0) {
                        if (lines.size() != 1) {
                            builder.updateTexts(CalendarUtils.getFullDate(String.valueOf(lines.get(0).getPoints().get(touchIndex).getDate())), String.valueOf(lines.get(0).getPoints().get(touchIndex).getYVal()), StringUtils.formatMoney(lines.get(1).getPoints().get(touchIndex).getYVal()));
                        } else {
                            builder.hideInvestNum();
                            builder.updateTexts(CalendarUtils.getFullDate(String.valueOf(lines.get(0).getPoints().get(touchIndex).getDate())), String.valueOf(lines.get(0).getPoints().get(touchIndex).getYVal()), null);
                        }
                        // Adds the view's left margin so the popup x is measured from the parent.
                        builder.showNear(this, (int) (getLeftMargin() + xLoc), (int) event.getRawY(), (int) xLoc, (int) event.getY());
                    }
                }
            } else {
                // Outside the first-to-last point range the indicator and popup are cleared.
                indicatorX = -1;
                builder.dismissPopup();
                postInvalidate();
            }
        }
        return true;
    }

    public int getLeftMargin() {
        return layoutParams == null ? 0 : layoutParams.leftMargin;
    }

    /**
     * Returns 0 for an empty list, which leaves a label column of only the 4dp padding.
     */
    private float maxTextWidth(List<String> stringList, Paint paint) {
        float width = 0;
        if (!stringList.isEmpty()) {
            for (int i = 0; i < stringList.size(); i++) {
                width = Math.max(width, measureTextWidth(paint, stringList.get(i)));
            }
        }
        return width;
    }

    private float textHeight(Paint paint) {
        // Ascent is negative, so this is the full line height.
        return paint.descent() - paint.ascent();
    }

    private float measureTextWidth(Paint paint, String string) {
        return paint.measureText(string);
    }

    private void setXLoc(float xLoc) {
        indicatorX = xLoc;
        postInvalidate();
    }

    /**
     * Only the mapping changes; point locations update on the next draw.
     */
    public void setRange(float minX, float minY, float maxX, float maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        postInvalidate();
    }

    /**
     * Does not recompute the layout; setLabels calls this and then recomputes.
     */
    public void setGridSize(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    /**
     * A null list keeps the previous one; non-null lists are stored by reference.
     */
    public void setLabels(List<String> leftLabels, List<String> rightLabels,
                          List<LineBottomBean> bottomLabels, int rowSize, int colSize) {
        setGridSize(rowSize, colSize);
        if (leftLabels != null) {
            this.leftLabels = leftLabels;
        }
        if (rightLabels != null) {
            this.rightLabels = rightLabels;
        }
        if (bottomLabels != null) {
            this.bottomLabels = bottomLabels;
        }
        computeLayout();
        postInvalidate();
    }

    /**
     * Adds a line with no shadow, colours 0 and no isInvestNum stepping.
     */
    public void addLine(int Mode, List<Point> points, boolean canShow) {
        addLine(Mode, points, false, 0, 0, false, canShow);
    }

    /**
     * animCount is set to the full size so a new line appears complete; call setShowAnim
     * afterwards to animate. The layout is recomputed so the line's shader band is set.
     */
    public void addLine(int Mode, List<Point> points, boolean hasShadow, int startColor, int endColor, boolean isInvestNum, boolean canShow) {
        lines.add(new FundLineBean(points, Mode, hasShadow, startColor, endColor, isInvestNum, canShow));
        animCount = getMaxSize();
        computeLayout();
        postInvalidate();
    }

    public void toggleLine(int pos) {
        // An out-of-range index is ignored.
        if (lines.size() > pos) {
            FundLineBean fundLineBean = lines.get(pos);
            fundLineBean.setCanShow(!fundLineBean.isCanShow());
            postInvalidate();
        }
    }

    /**
     * Example: sizes 5, 8, 8 return 8 and set longestLineIndex to 2.
     */
    private int getMaxSize() {
        int maxSize = 0;
        for (int i = 0; i < lines.size(); i++) {
            maxSize = Math.max(maxSize, lines.get(i).getPoints().size());
            if (maxSize == lines.get(i).getPoints().size()) {
                longestLineIndex = i;
            }
        }
        return maxSize;
    }

    /**
     * Maps maxY to the top grid line. Example: range 0..100, plotHeight 240, textHeight 20: value
     * 25 gives 240*75/100 + 14 = 194.
     */
    public float getYLoc(float val) {
        return plotHeight * (maxY - val) / (maxY - minY) + 0.7f * textHeight;
    }

    /**
     * Example: range 0..10, plotWidth 300, leftWidth 40: value 5 gives 190. Values outside the
     * range go to -10, just left of the view; a zero-width range centres everything.
     */
    public float getXLoc(float val) {
        if (minX == maxX) {
            return leftWidth + plotWidth / 2;
        }
        if (val < minX || val > maxX) {
            return -10;
        }
        return plotWidth * (val - minX) / (maxX - minX) + leftWidth;
    }

    /**
     * Binary search over the longest line's stored x locations, which are assumed ascending.
     * Example with xs 0,10,20,30 and x=17: first=1, then last=2, then the distances 7 and 3 return
     * 2. Ties return the lower index.
     */
    private int findNearestIndex(float x) {
        if (lines.isEmpty()) {
            return -1;
        }

        List<Point> points = lines.get(longestLineIndex).getPoints();
        int last = points.size() - 1;
        int middle = midIndex(0, last);

        if (0 == last) {
            // A single point matches any x.
            return 0;
        } else if (x < points.get(0).getxLoc() || x > points.get(last).getxLoc()) {
            return -1;
        } else if (1 == last
                && Math.abs(points.get(0).getxLoc() - x) > Math.abs(points.get(last).getxLoc() - x)) {
            // With two points the last wins only when strictly closer; otherwise the loop below
            // returns 0 at once.
            return last;
        } else {
            int first = 0;
            while (true) {
                // The window cannot shrink further, so the lower bound is the answer.
                if (first == middle) {
                    return first;
                }

                if (x < points.get(middle).getxLoc()) {
                    last = middle;

                    middle = first;
                    middle = midIndex(middle, last);
                } else {
                    first = middle;

                    middle = midIndex(middle, last);
                }

                if (first + 1 == last) {
                    float deltaA = Math.abs(points.get(first).getxLoc() - x);
                    float deltaB = Math.abs(points.get(last).getxLoc() - x);
                    return deltaA > deltaB ? last : first;
                }
            }
        }
    }

    /**
     * Even with false, animCount becomes 0, so no points are drawn until addLine restores it or
     * the runnable advances it.
     */
    public void setShowAnim(boolean showAnim) {
        this.showAnim = showAnim;
        animCount = 0;
    }

    private int midIndex(int first, int last) {
        // Integer division rounds down, so middle leans towards first.
        return (first + last) / 2;
    }

    public float getLinePointWidth() {
        return pointRadius;
    }

    /**
     * Does not redraw; the new size shows on the next frame.
     */
    public void setLinePointWidth(float width) {
        this.pointRadius = width;
    }

    /**
     * Callback receiving the index, in the longest line, that a touch was released on.
     */
    public static interface OnTouchIndexListener {
        void onIndexSelected(int pos);
    }
}
