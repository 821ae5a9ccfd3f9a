/*
 * Relays every update from a ValueAnimator to MineFragment.onNotifyAnimationUpdate, passing the
 * animator itself along. It keeps a final reference to the fragment given to create.
 */
package com.talvenix.xzg.ui.home;

import android.animation.ValueAnimator;

final class MineFragmentAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    private final MineFragment fragment;

    private MineFragmentAnimationListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    public static ValueAnimator.AnimatorUpdateListener create(MineFragment fragment) {
        return new MineFragmentAnimationListener(fragment);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.fragment.onNotifyAnimationUpdate(valueAnimator);
    }
}
