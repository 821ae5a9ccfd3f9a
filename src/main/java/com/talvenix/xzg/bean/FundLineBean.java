/*
 * Describes one chart line: its points, its color and its drawing options, plus three Android
 * Paint objects built once in the constructor for the line, the points and an optional shadow. The
 * constructor fixes the paints' colors, anti-aliasing, text size and stroke width, and
 * setShaderHight later attaches a vertical gradient to the shadow paint. Plain setters change only
 * the stored fields, not the Paints already built.
 */
package com.talvenix.xzg.bean;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.talvenix.common.util.DensityUtils;
import com.talvenix.xzg.TApplication;

import java.util.List;

public class FundLineBean {

    private int color;          //图标主色调
    private List<Point> points; //图表数据点的集合
    private boolean hasShadow;  //是否有阴影
    private int shadowColor;    //阴影颜色
    private int mMode;
    private int mTargetColor;   //渐变色
    private Paint mShadowPaint; //阴影画笔
    private Paint mLinePaint;   //线条画笔
    private Paint mPointPaint;  //点画笔
    private boolean mIsBezier;  //是否显示贝塞尔
    private boolean mIsInvestNum;//是否显示申购数
    private boolean canShow = true;//是否可以绘图

    public boolean isCanShow() {
        return canShow;
    }

    public void setCanShow(boolean canShow) {
        this.canShow = canShow;
    }

    public FundLineBean(List<Point> points, int color) {
        // Delegates with no shadow, shadow color 0, mode 0, no Bezier and no invest count; with
        // shadow color 0 the target color also becomes fully transparent black.
        this(points, color, false, 0, 0, false, false);
    }

    public FundLineBean(List<Point> points, int color,
                        boolean hasShadow, int shadowColor,
                        int mode, boolean isBezier,
                        boolean isInvestNum) {
        this.color = color;
        this.points = points;
        this.shadowColor = shadowColor;
        this.hasShadow = hasShadow;
        mIsBezier = isBezier;
        mIsInvestNum = isInvestNum;
        // Sizes pass through DensityUtils with TApplication.getInstance(), so the application
        // instance must be available before any FundLineBean is built.
        mPointPaint = new Paint();
        mPointPaint.setColor(this.color);
        mPointPaint.setAntiAlias(true); // 设置画笔抗锯齿
        mPointPaint.setTextSize(DensityUtils.spToPx(TApplication.getInstance(), 14));
        mMode = mode;
        mLinePaint = new Paint();
        mLinePaint.setColor(this.color);
        mLinePaint.setAntiAlias(true); // 设置画笔抗锯齿
        mLinePaint.setStrokeWidth(DensityUtils.dipToPx(TApplication.getInstance(), 1.5f));
        mLinePaint.setTextSize(DensityUtils.spToPx(TApplication.getInstance(), 14));
        // Only the line paint uses STROKE; the point and shadow paints keep the Paint default FILL
        // style.
        mLinePaint.setStyle(Paint.Style.STROKE);
        mShadowPaint = new Paint();
        mShadowPaint.setColor(shadowColor);
        mShadowPaint.setAntiAlias(true);
        mShadowPaint.setTextSize(DensityUtils.spToPx(TApplication.getInstance(), 14));
        // Keeps the shadow color's RGB with alpha 0, so the gradient only fades out instead of
        // shifting toward black; it is not recomputed when setShadowColor runs later.
        mTargetColor = Color.argb(0, Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor));    //透明
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mMode) {
        this.mMode = mMode;
    }

    public Paint getShadowPaint() {
        return mShadowPaint;
    }

    public void setShadowPaint(Paint mShadowPaint) {
        this.mShadowPaint = mShadowPaint;
    }

    public Paint getLinePaint() {
        return mLinePaint;
    }

    public void setLinePaint(Paint mLinePaint) {
        this.mLinePaint = mLinePaint;
    }

    public boolean isBezier() {
        return mIsBezier;
    }

    public void setBezier(boolean isBezier) {
        mIsBezier = isBezier;
    }

    public boolean isInvestNum() {
        return mIsInvestNum;
    }

    public void setInvestNum(boolean isInvestNum) {
        mIsInvestNum = isInvestNum;
    }

    public Paint getPointPaint() {
        return mPointPaint;
    }

    public void setPointPaint(Paint mPointPaint) {
        this.mPointPaint = mPointPaint;
    }

    /**
     * 设置阴影高度
     */
    public void setShaderHight(int startY, int endY) {
        // Fades vertically from shadowColor at startY to transparent at endY, and CLAMP holds the
        // end colors beyond that range. For an opaque shadow with startY 100 and endY 400, y 250
        // gets about half alpha, near 128. Until this is called, the shadow paint fills with solid
        // shadowColor.
        mShadowPaint.setShader(new LinearGradient(0, startY, 0, endY, shadowColor, mTargetColor, Shader.TileMode.CLAMP));
    }

    public List<Point> getPoints() {
        return points;
    }

    public void setPoints(List<Point> points) {
        this.points = points;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        // Changes only the field; the three paints keep the color they were built with.
        this.color = color;
    }

    public boolean isHasShadow() {
        return hasShadow;
    }

    public void setHasShadow(boolean hasShadow) {
        this.hasShadow = hasShadow;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }
}
