/*
 * Text view that measures itself as a square, with the larger of its measured width and height as
 * the side.
 */
package com.talvenix.xzg.widget.kView;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class SquareTextView extends AppCompatTextView {

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int heigght = getMeasuredHeight();
        // 获得宽高中的大者
        int max = Math.max(width, heigght);
        // 让宽高保持一致（宽高中的大者），从而实现正方形
        if (max > width) {
            setPadding((max - width) / 2, getPaddingTop(), (max - width) / 2, getPaddingBottom());
        }
        setMeasuredDimension(max, max);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
