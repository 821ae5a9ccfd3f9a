/*
 * Draws a ring: a light grey full circle as the track, then a blue arc from twelve o'clock,
 * clockwise, covering progress out of time. Both setters only store the value and invalidate, so
 * onDraw recomputes all geometry from the current size on each pass.
 */
package com.talvenix.xzg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：time 为总刻度数，进度从顶部顺时针画出 progress / time 的圆弧
 */
public class RoundProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int time = 100;
    private int progress;

    public RoundProgress(Context context) {
        this(context, null);
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setTime(int time) {
        this.time = time;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stroke is one fifteenth of the shorter side, and the radius leaves a stroke width of
        // margin; a 150×150 view gives stroke 10, radius 65, centre (75, 75).
        float stroke = Math.min(getWidth(), getHeight()) / 15f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.rgb(0xE5, 0xE5, 0xE5));
        canvas.drawCircle(cx, cy, radius, paint);
        // With time zero or below no arc is drawn, so the division below never sees zero.
        if (time > 0) {
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            paint.setColor(Color.rgb(0x2F, 0x80, 0xED));
            // Progress above time is clamped to a full circle; progress 30 of time 120 sweeps
            // 360*30/120 = 90 degrees starting at -90.
            canvas.drawArc(oval, -90, 360f * Math.min(progress, time) / time, false, paint);
        }
    }
}
