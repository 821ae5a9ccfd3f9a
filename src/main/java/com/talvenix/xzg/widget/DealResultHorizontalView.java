/*
 * Draws a horizontal step track: a row of two or three labels, a gray line with a dot under each
 * label, a highlighted line segment and filled dots driven by checkedNum, and a block of centered
 * multi-line text under each dot. setData stores labels and contents and requests layout;
 * onMeasure then measures the labels, places their centers, builds one StaticLayout per content
 * item and sets the height. onDraw reads the lists that onMeasure filled, so nothing appears until
 * a measure pass has run with labels present. setCheckedNum only triggers a redraw and does not
 * change the size.
 */
package com.talvenix.xzg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.talvenix.common.util.DensityUtils;
import com.talvenix.xzg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 定投结果，水平方向控件
 */

public class DealResultHorizontalView extends View {

    private Context context;
    private Paint textPaint;
    private Paint grayPaint;
    private Paint highlightPaint;
    private float viewWidth;
    private float viewHeight;
    private List<CharSequence> contents;
    private List<StaticLayout> layouts;
    private List<String> labels;
    /**
     * Number of steps reached; it sets how far the highlighted line runs and which dots are
     * filled.
     */
    private int checkedNum;//选中了几个
    private List<Float> labelWidths;
    private List<Float> labelCenters;
    private float lineSpan;
    private int maxLayoutHeight;
    /**
     * Dot radius in dp, converted with dpToPx each time it is used.
     */
    private final int dotRadius = 5;

    private DealResultHorizontalView(Context context) {
        this(context, null);
    }

    public DealResultHorizontalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private DealResultHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        textPaint = new Paint();
        textPaint.setColor(Color.rgb(51, 51, 51));
        textPaint.setTextSize(spToPx(11));
        grayPaint = new Paint();
        highlightPaint = new Paint();
        grayPaint.setColor(getResources().getColor(R.color.hint));
        highlightPaint.setColor(getResources().getColor(R.color.dab96b));
        layouts = new ArrayList<>();
        // textPaint is passed here too, so label text and the StaticLayout paints copied from it
        // are anti-aliased.
        setPaint(textPaint, highlightPaint, grayPaint);
        contents = new ArrayList<>();
        labels = new ArrayList<>();
        labelWidths = new ArrayList<>();
        labelCenters = new ArrayList<>();
    }

    private void setPaint(Paint... paints) {
        for (Paint paint : paints) {
            paint.setAntiAlias(true);
            paint.setStrokeWidth(dpToPx(1));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // With no labels the view keeps the size from super.onMeasure and leaves the old widths,
        // centers and layouts untouched.
        if (labels.isEmpty()) return;
        labelWidths.clear();
        labelCenters.clear();
        for (int i = 0; i < labels.size(); i++) {
            String text = labels.get(i);
            float width = textPaint.measureText(text);
            labelWidths.add(width);
        }
        //计算各种位置
        if (labels.size() == 3) {
            labelCenters.add(labelWidths.get(0) / 2);
            labelCenters.add(viewWidth / 2);
            labelCenters.add(viewWidth - labelWidths.get(2) / 2);
        } else if (labels.size() == 2) {
            labelCenters.add(labelWidths.get(0) / 2);
            labelCenters.add(viewWidth - labelWidths.get(1) / 2);
        }

        // Length of the track between the first and last label centers, e.g. width 300, first
        // label 40 px, last 60 px gives 300 - 20 - 30 = 250.
        lineSpan = viewWidth - labelWidths.get(0) / 2 - labelWidths.get(labelWidths.size() - 1) / 2;
        //全文字布局
        viewHeight = 0;
        maxLayoutHeight = 0;
        layouts.clear();
        for (int i = 0; i < contents.size(); i++) {
            StaticLayout myStaticLayout;
            // When there are not exactly two items, the second item is the middle one and gets 40%
            // of the view width, e.g. 120 px of 300; every other item wraps at its own label's
            // width.
            if (i == 1 && contents.size() != 2) {//第二个，且不是只有两个
                myStaticLayout = new StaticLayout(contents.get(i), new TextPaint(textPaint), (int) (viewWidth * 0.4f), Layout.Alignment.ALIGN_CENTER, 1f, dpToPx(4), false);
            } else {//其他
                // Reads the label width at the same index, so contents must not outnumber labels.
                myStaticLayout = new StaticLayout(contents.get(i), new TextPaint(textPaint), labelWidths.get(i).intValue(), Layout.Alignment.ALIGN_CENTER, 1f, dpToPx(4), false);
            }
            int currentLayout = myStaticLayout.getHeight();
            maxLayoutHeight = Math.max(maxLayoutHeight, currentLayout);
            layouts.add(myStaticLayout);
        }
        // Height stacks the label row, a 12dp gap, the dot diameter, another 12dp gap and the
        // tallest text block.
        viewHeight = textHeight(textPaint) + dpToPx(12) * 2 + dpToPx(dotRadius) * 2 + maxLayoutHeight;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // labelWidths is empty until onMeasure has run with labels, so drawing is skipped before
        // then.
        if (labelWidths.size() == 0) return;
        //文字
        if (labels.size() != 0) {
            canvas.drawText(labels.get(0), 0, textHeight(textPaint), textPaint);
            canvas.drawText(labels.get(labels.size() - 1), viewWidth - labelWidths.get(labelWidths.size() - 1), textHeight(textPaint), textPaint);
            if (labels.size() == 3) {
                canvas.drawText(labels.get(1), viewWidth / 2 - labelWidths.get(1) / 2, textHeight(textPaint), textPaint);
            }
        }

        //线
        canvas.translate(0, textHeight(textPaint) + dpToPx(12));
        canvas.drawLine(labelWidths.get(0) / 2, dpToPx(dotRadius), viewWidth - labelWidths.get(labelWidths.size() - 1) / 2, dpToPx(dotRadius), grayPaint);
        // The highlight starts at the first label center and grows by a quarter of lineSpan per
        // checked step, less one radius, e.g. first label 40, lineSpan 250, checkedNum 2 gives an
        // end at 20 - r + 125.
        canvas.drawLine(labelWidths.get(0) / 2, dpToPx(dotRadius), labelWidths.get(0) / 2 - dpToPx(dotRadius) + lineSpan / 4 * checkedNum, dpToPx(dotRadius), highlightPaint);

        //实心圆
        if (checkedNum > 0) {
            canvas.drawCircle(labelCenters.get(0), dpToPx(dotRadius), dpToPx(dotRadius), highlightPaint);
            if (checkedNum > 1) {
                if (labels.size() == 3) {
                    canvas.drawCircle(labelCenters.get(1), dpToPx(dotRadius), dpToPx(dotRadius), highlightPaint);
                }
                if (checkedNum > 3) {
                    canvas.drawCircle(labelCenters.get(labels.size() - 1), dpToPx(dotRadius), dpToPx(dotRadius), highlightPaint);
                } else {
                    canvas.drawCircle(labelCenters.get(labels.size() - 1), dpToPx(dotRadius), dpToPx(dotRadius), grayPaint);
                }
            } else {
                if (labels.size() == 3) {
                    canvas.drawCircle(labelCenters.get(1), dpToPx(dotRadius), dpToPx(dotRadius), grayPaint);
                }
                canvas.drawCircle(labelCenters.get(labels.size() - 1), dpToPx(dotRadius), dpToPx(dotRadius), grayPaint);
            }
        } else {
            canvas.drawCircle(labelCenters.get(0), dpToPx(dotRadius), dpToPx(dotRadius), grayPaint);
            if (labels.size() == 3) {
                canvas.drawCircle(labelCenters.get(1), dpToPx(dotRadius), dpToPx(dotRadius), grayPaint);
            }
            canvas.drawCircle(labelCenters.get(labels.size() - 1), dpToPx(dotRadius), dpToPx(dotRadius), grayPaint);
        }
        //语句
        canvas.translate(0, dpToPx(dotRadius) * 2 + dpToPx(12));
        for (int i = 0; i < layouts.size(); i++) {
            StaticLayout layout = layouts.get(i);
            canvas.save();
            // Shifts each text block left by half its width, so it is centered under its label's
            // center.
            canvas.translate(labelCenters.get(i) - layout.getWidth() / 2f, 0);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    public void setCheckedNum(int num) {
        checkedNum = num;
        invalidate();
    }

    /**
     * Null or empty lists are ignored and the previous data stays in place.
     */
    public void setData(List<CharSequence> contents, List<String> labels) {
        if (contents == null || contents.size() == 0) return;
        if (labels == null || labels.size() == 0) return;
        this.labels = labels;
        this.contents = contents;
        requestLayout();
    }

    /**
     * The full line height from ascent to descent; it is also used as the baseline of the label
     * row.
     */
    private float textHeight(Paint paint) {//计算一个字符的高度
        return paint.descent() - paint.ascent();
    }

    private int dpToPx(float dp) {
        return DensityUtils.dipToPx(context, dp);
    }

    private int spToPx(float sp) {
        return DensityUtils.spToPx(context, sp);
    }
}
