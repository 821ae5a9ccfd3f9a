/*
 * Custom toggle drawn on a canvas: a pill-shaped track with a stroke and a fill, plus a circle
 * that slides from the left end to the right end when checked. Colours for both states and the
 * initial state come from the Switch styleable. The constructor also builds four ObjectAnimators
 * that drive marginLeft and the three current colours through the property setters below. A tap
 * toggles with a 200 ms animation and setCheck jumps without one; both notify the
 * OnCheckedChangeListener only when the state really changes. onDraw reads the current colours and
 * marginLeft on every frame.
 */
package com.talvenix.xzg.widget;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.talvenix.common.util.DensityUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;

/**
 * 开关选择按钮
 */
public class Switch extends View {
    /**
     * Shadow gap in pixels, 2dp at the application's density. It is subtracted twice from the
     * circle diameter so the knob sits inside the track.
     */
    private static final int SHADOW_OFFSET = DensityUtils.dipToPx(TApplication.getInstance(), 2);

    private Context context;
    private ObjectAnimator marginAnimator;
    private ObjectAnimator solidColorAnimator;
    private ObjectAnimator circleColorAnimator;
    private ObjectAnimator strokeColorAnimator;
    private int solidColor;
    private int circleColor;
    private int strokeColor;

    /**
     * Horizontal offset of the knob's centre from its unchecked position: 0 when off, and
     * viewWidth - viewHeight when on.
     */
    private float marginLeft;

    private int strokeColorOff;
    private int strokeColorOn;
    private int circleColorOff;
    private int circleColorOn;
    private int solidColorOff;
    private int solidColorOn;
    private int strokeWidth;
    private Paint solidPaint;
    private Paint strokePaint;
    private Paint circlePaint;
    private Path path;

    private boolean checked;
    private OnCheckedChangeListener checkedChangeListener;

    private int viewHeight;
    private int viewWidth;
    private int innerWidth;
    private int innerHeight;
    private int circleDiameter;
    private RectF leftArc;
    private RectF rightArc;

    public Switch(Context context) {
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Switch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray t = this.context.obtainStyledAttributes(attrs, R.styleable.Switch);
        // Attributes are read by index into R.styleable.Switch, so the indices must match the
        // order of that styleable's entries.
        strokeColorOff = t.getColor(4, Color.BLACK);
        strokeColorOn = t.getColor(5, Color.BLACK);
        circleColorOff = t.getColor(2, Color.RED);
        solidColorOff = t.getColor(0, Color.WHITE);
        circleColorOn = t.getColor(3, Color.RED);
        solidColorOn = t.getColor(1, Color.WHITE);
        checked = t.getBoolean(6, false);
        t.recycle();
        //初始化setcolor颜色
        solidColor = checked ? solidColorOn : solidColorOff;
        circleColor = checked ? circleColorOn : circleColorOff;
        strokeColor = checked ? strokeColorOn : strokeColorOff;

        // The property names map to setMarginLeft, setSolidColor_, setCircleColor_ and
        // setStrokeColor_, which the animators call on each frame.
        marginAnimator = createAnimator("marginLeft");
        solidColorAnimator = createAnimator("solidColor_");
        circleColorAnimator = createAnimator("circleColor_");
        strokeColorAnimator = createAnimator("strokeColor_");

        strokeWidth = DensityUtils.dipToPx(this.context, 2f);// 边缘宽度
        marginLeft = 0;
        path = new Path();
        circlePaint = new Paint();
        strokePaint = new Paint();
        solidPaint = new Paint();
        configurePaints(circlePaint, solidPaint, strokePaint);// 设置画笔属性：抗锯齿、线宽
        strokePaint.setStyle(Paint.Style.STROKE);// 空心
        // The arc rectangles are used only by the path built below Lollipop, so they are allocated
        // only there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            leftArc = new RectF();
            rightArc = new RectF();
        }
    }

    /**
     * 创建动画
     */
    private ObjectAnimator createAnimator(String propertyName) {
        ObjectAnimator objectAnimator = new ObjectAnimator();
        objectAnimator.setTarget(this);
        objectAnimator.setPropertyName(propertyName);
        return objectAnimator;
    }

    /**
     * Must run after strokeWidth is set, since it copies the current width into each paint.
     */
    public void configurePaints(Paint... paints) {
        for (int i = 0; i < paints.length; i++) {
            paints[i].setAntiAlias(true);
            paints[i].setStrokeWidth(strokeWidth);
        }
    }

    /**
     * 开关动画修改
     *
     * @param checked 状态
     */
    public void animateToState(boolean checked) {
        if (checked) {
            circleColorAnimator.setIntValues(circleColorOff, circleColorOn);
            // The knob travels viewWidth - viewHeight pixels, for example 50 for a 100x50 view.
            // Before the first draw both sizes are 0, so the knob does not move.
            marginAnimator.setFloatValues(0, viewWidth - viewHeight);
            solidColorAnimator.setIntValues(solidColorOff, solidColorOn);
            strokeColorAnimator.setIntValues(strokeColorOff, strokeColorOn);
        } else {
            circleColorAnimator.setIntValues(circleColorOn, circleColorOff);
            marginAnimator.setFloatValues(viewWidth - viewHeight, 0);
            solidColorAnimator.setIntValues(solidColorOn, solidColorOff);
            strokeColorAnimator.setIntValues(strokeColorOn, strokeColorOff);
        }
        // The colour animators need ArgbEvaluator so each channel blends separately instead of
        // interpolating the packed int.
        marginAnimator.setEvaluator(new FloatEvaluator());
        solidColorAnimator.setEvaluator(new ArgbEvaluator());
        circleColorAnimator.setEvaluator(new ArgbEvaluator());
        strokeColorAnimator.setEvaluator(new ArgbEvaluator());
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // Only setMarginLeft calls postInvalidate, so the colour changes appear through the
        // redraws the margin animator triggers while all four run together.
        animatorSet.playTogether(marginAnimator, circleColorAnimator, solidColorAnimator, strokeColorAnimator);
        animatorSet.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Sizes are cached on the first draw and not refreshed later. Example for a 100x50 view
        // with strokeWidth 4 and SHADOW_OFFSET 4: innerWidth 92, innerHeight 42, circleDiameter
        // 34, and marginLeft 50 when checked.
        if (viewWidth == 0) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            innerWidth = viewWidth - strokeWidth * 2 - 0;// strokeWidth 边框宽度
            innerHeight = viewHeight - strokeWidth * 2 - 0;
            marginLeft = checked ? viewWidth - viewHeight : 0;

            circleDiameter = viewHeight - SHADOW_OFFSET * 2 - strokeWidth * 2 - 0;//SHADOW_OFFSET 阴影偏移
        }

        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        path.reset();// 清由上次存放路径内容
        solidPaint.setColor(solidColor);// 填充颜色
        strokePaint.setColor(strokeColor);// 笔触颜色
        circlePaint.setColor(circleColor);// 中间小圆圈颜色
        // Path.addRoundRect with float bounds and radii needs API 21, so older versions trace the
        // pill from two half-circle arcs joined by lines.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            leftArc.set(strokeWidth, strokeWidth, viewHeight - strokeWidth, viewHeight - strokeWidth);
            rightArc.set(viewWidth - viewHeight + strokeWidth, strokeWidth, viewWidth - strokeWidth, viewHeight - strokeWidth);
            path.moveTo(viewHeight / 2, strokeWidth);
            path.arcTo(leftArc, 270, -180, true);
            path.lineTo(viewWidth - viewHeight / 2, viewHeight - strokeWidth);
            path.arcTo(rightArc, 90, -180, true);
            path.lineTo(viewHeight / 2, strokeWidth);
        } else {
            // 在 5.0之后方法修改为 圆角矩形
            path.addRoundRect(strokeWidth, strokeWidth, strokeWidth + innerWidth, strokeWidth + innerHeight, innerHeight / 2, innerHeight / 2, Path.Direction.CW);
        }
        // The stroke is drawn first and the fill over it on the same path, so the fill covers the
        // stroke's inner half.
        canvas.drawPath(path, strokePaint);
        canvas.drawPath(path, solidPaint);
        // The knob centre x is viewHeight/2 plus marginLeft: 25 when off and 75 when on in the
        // 100x50 example.
        canvas.drawCircle((viewHeight / 2f) + marginLeft, viewHeight / 2f, circleDiameter / 2, circlePaint);
    }

    /**
     * Sets the state at once, without animation; listeners still hear about a real change.
     */
    public void setCheck(boolean checked) {
        applyChecked(checked, true);
    }

    /**
     * 应用状态
     *
     * @param checked         状态
     * @param notifyListeners 是否直接刷新（否则播放动画）
     */
    private void applyChecked(boolean checked, boolean notifyListeners) {
        // This flag is true when the state is unchanged, so the listener fires only on a real flip
        // and setting the same state again stays silent.
        boolean hasChangedState = this.checked == checked;
        this.checked = checked;
        if (checkedChangeListener != null) {
            //状态改变时通知监听
            if (!hasChangedState) {
                checkedChangeListener.onCheckedChanged(this.checked);
            }
        }
        // false, as passed from a tap, animates. true, as passed from setCheck, assigns the end
        // colours and offset directly and requests a redraw.
        if (!notifyListeners) {
            animateToState(this.checked);
        } else {
            solidColor = this.checked ? solidColorOn : solidColorOff;
            circleColor = this.checked ? circleColorOn : circleColorOff;
            strokeColor = this.checked ? strokeColorOn : strokeColorOff;
            marginLeft = this.checked ? viewWidth - viewHeight : 0;
            postInvalidate();
        }
    }

    public float getMarginLeft() {
        return marginLeft;
    }

    /**
     * 设置开关状态监听
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    public void setMarginLeft(float marginLeft) {
        this.marginLeft = marginLeft;
        postInvalidate();
    }

    public int getSolidColor_() {
        return solidColor;
    }

    public void setSolidColor_(int solidColor) {
        this.solidColor = solidColor;
    }

    public int getCircleColor_() {
        return circleColor;
    }

    public void setCircleColor_(int circleColor) {
        this.circleColor = circleColor;
    }

    public int getStrokeColor_() {
        return strokeColor;
    }

    public void setStrokeColor_(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:// 抬起手势

                // Every release toggles the switch, wherever the finger was lifted.
                applyChecked(!checked, false);
                break;

            case MotionEvent.ACTION_DOWN:// 按下手势
            {
                // Returning false on ACTION_DOWN while the knob is moving declines the whole
                // gesture, so its ACTION_UP never arrives and the tap is ignored.
                if (marginAnimator.isRunning()) return false;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                return false;

        }
        return true;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }
}
