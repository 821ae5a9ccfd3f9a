/*
 * Draws two filled sine waves that scroll endlessly: a back wave drawn opaque and a front wave
 * drawn over it through a translucent layer. Wave length, colour, amplitude and vertical position
 * come from the WaveView styleable, as fractions of the view size. Two repeating ObjectAnimators
 * sweep the phases through setForeGroundDWidth and setBackGroundDWidth, which store the value and
 * request a redraw. The animators start in the constructor, are cancelled on detach and are
 * restarted on attach.
 */
package com.talvenix.xzg.widget;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.talvenix.xzg.R;

public class WaveView extends View {
    private Context context;
    private ObjectAnimator backgroundAnimator;
    private ObjectAnimator foregroundAnimator;

    /**
     * Fraction of a full sine period shown across the width: 0.5 gives half a wave.
     */
    private float frontWaveFactor;// 0.5f
    private float backWaveFactor;// 0.7f
    /**
     * Amplitudes and offsets are fractions of the view height, used by computeWaveY.
     */
    private float frontAmplitude;// 0.3f
    private float backAmplitude;// 0.15f
    private float frontOffset;// 0.5f
    private float backOffset;// 0.45f
    private double frontFrequency;
    private double backFrequency;

    /**
     * Phase in radians, swept from 0 to 2π by the animators.
     */
    private float foregroundOffset;//前景偏移（左右）
    private float backgroundOffset;//背景偏移（左右）
    private int viewWidth;
    private int viewHeight;
    private Path backPath;
    private Path frontPath;
    private Paint frontPaint;
    private Paint backPaint;

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        frontPath = new Path();
        backPath = new Path();
        TypedArray t = this.context.obtainStyledAttributes(attrs, R.styleable.WaveView);

        frontWaveFactor = t.getFloat(0, 0.5f);
        backWaveFactor = t.getFloat(1, 0.7f);

        int frontColor = t.getColor(2, Color.GRAY);
        int backColor = t.getColor(3, Color.LTGRAY);

        frontAmplitude = t.getFloat(4, 0.3f);
        backAmplitude = t.getFloat(5, 0.15f);
        frontOffset = t.getFloat(6, 0.5f);
        backOffset = t.getFloat(7, 0.45f);

        t.recycle();
        frontPaint = createPaint(frontColor);
        backPaint = createPaint(backColor);

        // Sweeping exactly 2π with RESTART makes each loop end where the next begins, so the
        // scroll shows no jump. The front wave loops in 3000 ms and the back in 3500 ms, so the
        // two drift apart.
        foregroundAnimator = createWaveAnimator("ForeGroundDWidth",
                ObjectAnimator.RESTART,// 正向循环
                Integer.MAX_VALUE, // 永远循环
                new LinearInterpolator(), // 线性
                3000,// 时间 毫秒
                // onDraw中需要使用Math.PI
                0, (float) (2 * Math.PI));
        // onDraw中需要使用Math.PI
        backgroundAnimator = createWaveAnimator("BackGroundDWidth", ObjectAnimator.RESTART, Integer.MAX_VALUE, new LinearInterpolator(), 3500, 0, (float) (2 * Math.PI));
        backgroundAnimator.start();
        foregroundAnimator.start();
    }

    /**
     * 创建波的动画
     */
    public ObjectAnimator createWaveAnimator(String propertyName, int repeatMode, int repeatCount, TimeInterpolator interpolator, int duration, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, propertyName, values);
        animator.setDuration(duration);// 时间 毫秒
        animator.setRepeatMode(repeatMode);// 正向循环
        animator.setRepeatCount(repeatCount);// 永远循环
        animator.setInterpolator(interpolator);// 设置插补器
        return animator;
    }

    public Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        return paint;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // cancel in onDetachedFromWindow leaves the animators not started, so reattaching the view
        // starts them again.
        if (!backgroundAnimator.isStarted()) backgroundAnimator.start();
        if (!foregroundAnimator.isStarted()) foregroundAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        backgroundAnimator.cancel();
        foregroundAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width, height and frequencies are worked out once, when the view first has a non-zero
        // width; until then nothing is drawn.
        if (viewWidth == 0) {// 只当初始化的时候才会算一次
            viewWidth = getWidth();
            viewHeight = getHeight();
            if (viewWidth == 0) return;
            // 计算出合适的频率（周期），使左右循环时曲线应看起来连续
            // 这里2fPi是指一个完整周期的弧度，再乘以view宽所占比例即为view宽度内的弧度，
            // 再除以view宽即为单位宽度所占弧度
            // 最终所占弧度/单位宽度即为该频率
            frontFrequency = 2f * frontWaveFactor * Math.PI / viewWidth;
            // Example: width 400 and factor 0.5 give π/400 radians per pixel, which is half a
            // period across the width. The back default of 0.7 gives 0.7 of a period.
            backFrequency = 2f * backWaveFactor * Math.PI / viewWidth;
        }

        frontPath.reset();
        backPath.reset();

        // x：是屏幕的横坐标—0到屏幕宽度
        // y：是正弦曲线的纵坐标
        frontPath.moveTo(0, computeWaveY(true, 0 / frontFrequency + foregroundOffset / frontFrequency));
        // The back wave's argument adds π/2 before the frequency division, putting it a quarter
        // period ahead of the front wave.
        backPath.moveTo(0, computeWaveY(false, ((float) (Math.PI / 2)) / backFrequency + backgroundOffset / backFrequency));
        for (int i = 0; i < viewWidth; i++) {
            // Each pixel column adds one line segment. Frequency times x equals the animated phase
            // minus frequency*(i+1), so a growing phase slides the whole curve sideways.
            frontPath.lineTo(i + 1, computeWaveY(true, 0 / frontFrequency + foregroundOffset / frontFrequency - (i + 1)));
            backPath.lineTo(i + 1, computeWaveY(false, ((float) (Math.PI / 2)) / backFrequency + backgroundOffset / backFrequency - (i + 1)));
        }

        // Dropping to the bottom corners and closing turns the curve into the area beneath it for
        // filling.
        frontPath.lineTo(viewWidth, viewHeight);
        frontPath.lineTo(0, viewHeight);
        frontPath.close();// 根绝曲线范围构造封闭区

        // 底部
        backPath.lineTo(viewWidth, viewHeight);
        backPath.lineTo(0, viewHeight);
        backPath.close();// 根绝曲线范围构造封闭区
        canvas.drawPath(backPath, backPaint);

        // 上层
        canvas.saveLayerAlpha(0, 0, viewWidth, viewHeight, 0x77, Canvas.MATRIX_SAVE_FLAG
                | Canvas.CLIP_SAVE_FLAG
                | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        // The front wave is drawn inside a layer saved with alpha 0x77, so it is partly
        // transparent and the back wave shows through where they overlap.
        canvas.drawPath(frontPath, frontPaint);
        canvas.restore();
    }

    /**
     * 函数为正弦函数 y=A(wx+$)+k;
     *
     * @param isFront isFront
     * @param x       x
     * @return float
     */
    private float computeWaveY(boolean isFront, double x) {
        // Example: height 200, offset 0.5 and amplitude 0.3 give y from 100 - 60 = 40 to 100 + 60
        // = 160. Since y grows downward, the minus puts positive sine values higher.
        if (isFront)
            return viewHeight * frontOffset - (float) (viewHeight * frontAmplitude * Math.sin((frontFrequency * x)));
        else {
            return viewHeight * backOffset - (float) (viewHeight * backAmplitude * Math.sin((backFrequency * x)));
        }
    }

    public float getForeGroundDWidth() {
        return foregroundOffset;
    }

    public void setForeGroundDWidth(float foregroundOffset) {
        this.foregroundOffset = foregroundOffset;
        postInvalidate();
    }

    public float getBackGroundDWidth() {
        return backgroundOffset;
    }

    public void setBackGroundDWidth(float backgroundOffset) {
        this.backgroundOffset = backgroundOffset;
        postInvalidate();
    }
}
