/*
 * Draws a vertical timeline where each row has a title on the left, a dot at a shared x position,
 * and a value to the right of the dot, and a line joins each dot to the one above. Rows are as
 * tall as their title layout and are 32dp apart; onMeasure adds these up to get the height, and
 * onDraw walks the same rows downward. Items with state 0 use the accent paints for their dot and
 * the line above it; others use the default gray paints. onDraw indexes titleLayouts and
 * valueLayouts by the position in contents, so all three lists must be the same length.
 */
package com.talvenix.xzg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.talvenix.common.util.DensityUtils;
import com.talvenix.xzg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 定投结果控件,垂直方向
 */

public class DealResultView extends View {

    private Context context;
    private TextPaint titlePaint;//title
    private TextPaint valuePaint;//内容
    private Paint accentPaint;//强调的一组数据
    private Paint accentFillPaint;

    private TextPaint defaultTitlePaint;//非强调
    private TextPaint defaultValuePaint;
    private Paint dotPaint;//非强调节点
    private Paint linePaint;//非强调线

    private List<StaticLayout> titleLayouts;
    private List<StaticLayout> valueLayouts;

    private List<ContentItem> contents;

    private int width;
    private int contentHeight;
    private int paddingTop;
    private int paddingBottom;
    private int paddingLeft;
    private int paddingRight;
    /**
     * Shared x of the dot column; it is recomputed in onDraw but only ever grows, because Math.max
     * includes its old value.
     */
    private int labelX;//节点所在的x位置

    public List<ContentItem> getContents() {
        return contents;
    }

    public void setContents(List<ContentItem> contents) {
        this.contents = contents;
    }

    public DealResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DealResultView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        titlePaint = new TextPaint();
        valuePaint = new TextPaint();
        accentPaint = new Paint();
        accentFillPaint = new Paint();
        defaultTitlePaint = new TextPaint();
        defaultValuePaint = new TextPaint();
        dotPaint = new Paint();
        linePaint = new Paint();

        setPaint(titlePaint);
        setPaint(valuePaint);
        setPaint(accentPaint);
        setPaint(accentFillPaint);
        titlePaint.setTextSize(spToPx(12));
        defaultTitlePaint.setTextSize(spToPx(12));
        valuePaint.setTextSize(spToPx(14));
        defaultValuePaint.setTextSize(spToPx(14));
        accentFillPaint.setColor(getResources().getColor(R.color.dab96b));
        accentPaint.setColor(getResources().getColor(R.color.dab96b));

        setDefaultPaint(defaultTitlePaint);
        setDefaultPaint(defaultValuePaint);
        setDefaultPaint(dotPaint);
        setDefaultPaint(linePaint);

        contents = new ArrayList<>();
        titleLayouts = new ArrayList<>();
        valueLayouts = new ArrayList<>();
    }

    /**
     * Also used on titlePaint and valuePaint, so these default to the _666666 color.
     */
    public void setPaint(Paint paint) {
        paint.setColor(getResources().getColor(R.color._666666));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dpToPx(1));
    }

    public void setDefaultPaint(Paint paint) {//默认画笔色
        paint.setColor(getResources().getColor(R.color.hint));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dpToPx(1));//线宽
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        paddingBottom = getPaddingBottom();
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        paddingTop = getPaddingTop();
        width = getMeasuredWidth();//若layout_width为exactly类型，就是当前宽
        contentHeight = 0;
        //title、value一行
        for (int i = 0; i < titleLayouts.size(); i++) {
            contentHeight += titleLayouts.get(i).getHeight();
            // The 32dp gap is added only between rows, e.g. heights 50 and 60 give 50 + 32dp + 60.
            if (i != titleLayouts.size() - 1) contentHeight += dpToPx(32);
        }
        // Measured width from super is kept as it is; only the height is replaced with rows plus
        // vertical padding.
        setMeasuredDimension(width, contentHeight + paddingTop + paddingBottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = paddingTop;
        for (int i = 0; i < titleLayouts.size(); i++) {
            // Dots sit 28dp to the right of the widest title, e.g. widest title 100 px, 28dp as 84
            // px, left padding 16 gives 200.
            labelX = Math.max(labelX, titleLayouts.get(i).getWidth() + dpToPx(28) + paddingLeft);
        }
        // 画title、节点和value
        for (int i = 0; i < contents.size(); i++) {
            canvas.save();
            canvas.translate(paddingLeft, top);
            int titleHeight = titleLayouts.get(i).getHeight();
            titleLayouts.get(i).draw(canvas);
            canvas.restore();

            canvas.save();
            canvas.translate(labelX, top);
            // Dot is centered on the title's vertical midpoint, 5dp from labelX.
            canvas.drawCircle(dpToPx(5), titleHeight / 2f, dpToPx(5), contents.get(i).getState() == 0 ? accentPaint : dotPaint);
            if (i != 0) {
                // Runs from the top edge of this dot up to the bottom edge of the previous dot,
                // whose center lies half the previous title height plus 32dp above this row's top.
                canvas.drawLine(dpToPx(5), titleHeight / 2 - dpToPx(5), dpToPx(5), -titleLayouts.get(i - 1).getHeight() / 2 - dpToPx(32) + dpToPx(5), contents.get(i).getState() == 0 ? accentPaint : linePaint);
            }
            canvas.restore();

            canvas.save();
            // Value starts 38dp past labelX, which is the 10dp dot width plus a 28dp gap, and is
            // centered on the title, e.g. title 60 px and value 40 px give a 10 px offset.
            canvas.translate(labelX + dpToPx(38), (titleLayouts.get(i).getHeight() - valueLayouts.get(i).getHeight()) / 2f + top);
            valueLayouts.get(i).draw(canvas);
            top = titleHeight + dpToPx(32) + top;

            canvas.restore();
        }
    }

    private int dpToPx(float dp) {
        return DensityUtils.dipToPx(context, dp);
    }

    private int spToPx(float sp) {
        return DensityUtils.spToPx(context, sp);
    }

    public static class ContentItem {
        /**
         * Zero marks an emphasized row; any other value draws the row in the default gray.
         */
        private int state;//状态，0:强调，其余:默认

        public int getState() {
            return state;
        }
    }
}
