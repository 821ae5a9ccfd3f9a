/*
 * A vertical ScrollView that gives up a gesture once it turns out to be mostly horizontal, so a
 * horizontally scrolling child inside it keeps the swipe. It stores the position of the previous
 * touch event in lastX and lastY. horizontalSwipe stays set for the rest of the gesture and is
 * cleared only on the next ACTION_DOWN.
 */
package com.talvenix.xzg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 规避垂直ScrollView嵌套水平ScrollView的滑动勿触发的scrollView
 */
public class FundLineScrollView extends ScrollView{
    private float lastX;
    private float lastY;
    private boolean intercepting;
    private boolean horizontalSwipe;//是否水平滑动

    public FundLineScrollView(Context context) {
        super(context);
    }

    public FundLineScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FundLineScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                intercepting = super.onInterceptTouchEvent(event);
                horizontalSwipe = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is marked horizontal, or the base ScrollView would not intercept,
                // the event is left to the children.
                if(!super.onInterceptTouchEvent(event) || horizontalSwipe) return false;
                //判断是否为点击事件
                if(Math.pow(Math.abs(event.getX() - lastX), 2) + Math.pow(Math.abs(event.getY() - lastY), 2) <= Math.pow(ViewConfiguration.get(getContext()).getScaledTouchSlop(), 2)){
                    return true;
                }
                // The axis with the larger change since the last stored point decides; a tie
                // counts as vertical.
                if(Math.abs(event.getX() - lastX) > Math.abs(event.getY() - lastY)){
                    intercepting = false;
                    horizontalSwipe = true;
                }else {
                    intercepting = true;
                }
                break;
            default:
                intercepting = super.onInterceptTouchEvent(event);
        }
        lastX = event.getX();
        lastY = event.getY();
        return intercepting;
    }
}
