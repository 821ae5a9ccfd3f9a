/*
 * Plays one view animation after a delay. The constructor loads the animation resource, applies an
 * optional interpolator and sets the view's starting visibility. play posts the runnable built by
 * AnimationPlayRunnable.create to the view with the stored delay, and showAndAnimate makes the
 * view visible and starts the animation.
 */
package com.talvenix.xzg.bean;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * @description 启动动画 动画bean类
 */
public class AnimationBean {
    private View mTarget;       //目标view
    private Animation mAnimation;
    private long mDelay;

    /**
     * Delegates with no interpolator, which then falls through to the INVISIBLE default, so the
     * view starts hidden.
     */
    public AnimationBean(View target, int animId, long delay) {
        this(target, animId, delay, null);
    }

    public AnimationBean(View target, int animId, long delay, Interpolator in) {
        this(target, animId, delay, in, View.INVISIBLE);
    }

    public AnimationBean(View target, int animId, long delay, Interpolator in, int initVisibility) {
        mTarget = target;
        // target must be non-null, because its Context is needed to load animId.
        mAnimation = AnimationUtils.loadAnimation(target.getContext(), animId);
        if (in != null) {
            mAnimation.setInterpolator(in);
        }
        mDelay = delay;
        // Setting visibility in the constructor hides the view right away, before play is ever
        // called.
        mTarget.setVisibility(initVisibility);
    }

    public void play() {
        // postDelayed takes milliseconds, so a delay of 300 runs the runnable about 0.3 seconds
        // after play.
        mTarget.postDelayed(AnimationPlayRunnable.create(this), mDelay);
    }

    void showAndAnimate() {
        // The view is made visible before the animation starts; otherwise a view that began
        // INVISIBLE would animate while unseen.
        mTarget.setVisibility(View.VISIBLE);
        mTarget.startAnimation(mAnimation);
    }

    public View getTarget() {
        return mTarget;
    }

    public void setTarget(View target) {
        mTarget = target;
    }

    public Animation getAnimation() {
        return mAnimation;
    }

    public void setAnimation(Animation animation) {
        mAnimation = animation;
    }

    public long getDelay() {
        return mDelay;
    }

    public void setDelay(long delay) {
        mDelay = delay;
    }
}
