/*
 * Maps animation progress t at 2.5 times its rate up to 0.25 at t=0.1, then linearly to 1 at t=1.
 */
package com.talvenix.xzg.widget;

import android.view.animation.Interpolator;

public class QuickSettleInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float t) {
        if (t < 0.100000f)
            return t * 2.500000f;
        else
            return (5.000000f * t + 1.000000f) / 6.000000f;
    }

}
