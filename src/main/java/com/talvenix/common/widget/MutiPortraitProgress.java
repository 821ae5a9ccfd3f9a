/*
 * Draws a vertical step timeline. Each row has a date text on the left, a node drawable in the
 * middle and a status text on the right, with lines joining the nodes. Styling comes from the
 * MutiProgress attributes. onMeasure fixes the height from the node count, allocates an off-screen
 * bitmap and works out every row's positions and text layouts; onDraw paints the connector lines
 * onto that bitmap, copies it to the screen and draws each row on top.
 */
package com.talvenix.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.talvenix.common.R;

import java.util.ArrayList;

public class MutiPortraitProgress extends View {
    /* 节点格式等 */
    private int unprocessingLineColor; // 还未经过的线条颜色
    private int lineWidth;  // 线宽
    private int processingLineColor; // 已经经过的线条颜色
    private int measuredHeight; // 预测的高度

    private int measuredWidth; // 预测的宽度
    private int nodesNum; // 节点数
    /**
     * Compared against zero-based row indexes, so the default of 1 marks rows 0 and 1 as passed.
     */
    private int currNodeNO; // 当前节点编号
    private int nodeRadius; // 节点半径
    private ArrayList<NodeItem> nodes = new ArrayList<>(); // 存储所有节点的布局信息

    private Drawable progressingDrawable;    /*已处理节点的图标*/
    private Drawable unprogressingDrawable;
    /* 每个节点的数据 */
    private ArrayList<ProgressInfo> items = new ArrayList<>();
    private Paint linePaint;
    private Bitmap bitmap;
    private Canvas lineCanvas;

    /* 读取自定义属性 */
    public MutiPortraitProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MutiProgress);
        nodesNum = arr.getInteger(R.styleable.MutiProgress_nodesNum, 1);
        nodeRadius = arr.getDimensionPixelSize(R.styleable.MutiProgress_nodeRadius, 10);
        progressingDrawable = arr.getDrawable(R.styleable.MutiProgress_progressingDrawable);
        unprogressingDrawable = arr.getDrawable(R.styleable
                .MutiProgress_unprogressingDrawable);
        processingLineColor = arr.getColor(R.styleable
                .MutiProgress_processingLineColor, Color.BLUE);
        currNodeNO = arr.getInt(R.styleable.MutiProgress_currNodeNO, 1);
        lineWidth = arr.getDimensionPixelSize(R.styleable.MutiProgress_lineWidth, 1);
        unprocessingLineColor = arr.getColor(R.styleable
                .MutiProgress_unprocessingLineColor, Color.BLUE);
        arr.recycle();
    }

    public MutiPortraitProgress(Context context) {
        this(context, null);
    }

    public MutiPortraitProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = this.getMeasuredWidth();
        // Height ignores the height spec and uses 180 pixels per row, so 4 nodes give 720; the
        // width keeps what the parent measured.
        measuredHeight = nodesNum * 180;
        setMeasuredDimension(measuredWidth, measuredHeight);
        // A new bitmap and canvas replace the old ones on every measure pass; the connector lines
        // are drawn into this bitmap rather than directly on screen.
        bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap
                .Config.ARGB_8888);
        linePaint = new Paint();
        linePaint.setColor(processingLineColor);
        linePaint.setAntiAlias(true);
        lineCanvas = new Canvas(bitmap);
        // 计算所有布局参数以及总高度等
        nodes.clear();
        for (int i = 0; i < nodesNum; i++) {
            ProgressInfo info = new ProgressInfo();
            // Every row uses the same fixed sample date and status text.
            info.setDate("05-16星期一");
            info.setStatus("申请已受理，待基金公司确认");
            MutiPortraitProgress.NodeItem item = new MutiPortraitProgress.NodeItem();
            TextPaint textPaint;
            // Passed rows get dark grey text; later rows reuse unprocessingLineColor for their
            // text.
            if (i <= currNodeNO) {
                textPaint = createTextPaint(Color.parseColor("#333333"));
            } else {
                textPaint = createTextPaint(unprocessingLineColor);
            }
            int initWidth = 130;
            StaticLayout dateLayout = new StaticLayout(info.getDate(), textPaint, initWidth,
                    Layout.Alignment.ALIGN_NORMAL, 1.f, 0.0f, true);
            // StaticLayout reports the width it was given, so dateWidth is always 130, whatever
            // the text.
            int dateWidth = dateLayout.getWidth(); // date宽度
            int dateHeight = dateLayout.getHeight(); // date高度
            Point datePoint = new Point();
            // Rows stack with a 64-pixel gap above each: with a date height of 40, row 0 sits at
            // y=64, row 1 at 168 and row 2 at 272.
            datePoint.set(40, 64 + (64 * i + dateHeight * i));
            Point circleCenterPoint = new Point();
            // circlePoint is the top-left of the node's square, not its centre: x = 40 + 130 + 56
            // = 226, and y offsets the 2*nodeRadius square so it sits centred beside the date
            // text.
            int circlePointX = datePoint.x + dateWidth + 56; //圆点距离左边距的距离
            int circlePointY = datePoint.y + (dateHeight - 2 * nodeRadius) / 2;
            circleCenterPoint.set(circlePointX, circlePointY);
            Point statusPoint = new Point();
            statusPoint.x = circleCenterPoint.x + 2 * nodeRadius + 56; // 默认左边距
            // The status text wraps within whatever width remains up to the right edge.
            int statusWidth = measuredWidth - statusPoint.x;
            StaticLayout statusLayout = new StaticLayout(info.getStatus(), textPaint,
                    statusWidth, Layout.Alignment.ALIGN_NORMAL, 1.f, 0.0f, true);
            // Centres the status block vertically against the date block; a taller status gives a
            // negative offset and starts above the date.
            statusPoint.y = datePoint.y + (dateLayout.getHeight() - statusLayout.getHeight())
                    / 2;
            item.datePoint = datePoint;
            item.circlePoint = circleCenterPoint;
            item.statusPoint = statusPoint;
            item.dateLayout = dateLayout;
            item.statusLayout = statusLayout;
            nodes.add(item);
        }
    }

    /* 获取字体画笔 */
    private TextPaint createTextPaint(int color) {
        int textSize = getResources().getDimensionPixelSize(R.dimen.normal_size);
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(color);
        return textPaint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLines(); // 在缓存位图上绘制连接线
        if (null != bitmap) { // 渲染bitmap
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            canvas.drawBitmap(bitmap, rect, rect, linePaint);
        }
        // 渲染节点
        NodeItem item;
        for (int i = 0; i < nodes.size(); i++) {
            item = nodes.get(i);
            // save and restore undo each translate, so the next drawing uses view coordinates
            // again.
            canvas.save();// 再画布层上操作，同理，save是保存画布信息，restore是恢复图层
            canvas.translate(item.datePoint.x, item.datePoint
                    .y); // 记住原点，对坐标的操作是在原有
            // 的基础上操作
            item.dateLayout.draw(canvas);
            canvas.restore(); // 回复到原点，恢复画布是恢复状态，并非图层
            // If the drawable for a node's state is missing, that node is left undrawn.
            if (i <= currNodeNO) {
                if (progressingDrawable != null) {
                progressingDrawable.setBounds(item.circlePoint.x, item.circlePoint.y, item
                        .circlePoint.x + 2 * nodeRadius, item.circlePoint.y + 2 * nodeRadius
                );
                progressingDrawable.draw(canvas);
                }
            } else if (unprogressingDrawable != null) {
                unprogressingDrawable.setBounds(item.circlePoint.x, item.circlePoint.y,
                        item.circlePoint.x + 2 * nodeRadius, item.circlePoint.y + 2 *
                                nodeRadius);
                unprogressingDrawable.draw(canvas);
            }
            canvas.save();
            canvas.translate(item.statusPoint.x, item.statusPoint.y);
            item.statusLayout.draw(canvas);
            canvas.restore();
        }
    }

    /* 绘制线段 */
    private void drawLines() {
        linePaint.setColor(processingLineColor);
        linePaint.setStrokeWidth(lineWidth); // 画笔宽度
        // Clamps to the last index, so a currNodeNO beyond the node count colours the whole line
        // as passed. nodes must not be empty, which holds once onMeasure has run with nodesNum of
        // at least 1.
        int curr = Math.min(currNodeNO, nodesNum - 1);
        // The passed segment runs from the first node's horizontal centre at its top edge to the
        // current node's centre.
        lineCanvas.drawLine(
                nodes.get(0).circlePoint.x + nodeRadius, // 这里的坐标不是原点到坐标，画笔是以整个控件左上角到点为圆点到
                nodes.get(0).circlePoint.y,
                nodes.get(curr).circlePoint.x + nodeRadius,
                nodes.get(curr).circlePoint.y + nodeRadius, linePaint);
        linePaint.setColor(unprocessingLineColor);
        // The remaining segment runs in the unpassed colour from the current node's centre to the
        // last node's top edge.
        lineCanvas.drawLine(
                nodes.get(curr).circlePoint.x + nodeRadius,
                nodes.get(curr).circlePoint.y + nodeRadius,
                nodes.get(nodesNum - 1).circlePoint.x + nodeRadius,
                nodes.get(nodesNum - 1).circlePoint.y, linePaint);
    }

    /* 定义每个节点信息 */
    static class NodeItem {
        /**
         * Per-row drawing data filled in onMeasure: the text origins, the node's top-left corner
         * and the two wrapped text layouts.
         */
        Point datePoint;
        Point circlePoint;
        Point statusPoint;
        StaticLayout dateLayout, statusLayout;

    }

}
