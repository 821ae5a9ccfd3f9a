/*
 * Delegates every touch on its view to MainFragment.onFundLineTouch and returns that result, so
 * the fragment decides whether the event is consumed.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.MotionEvent;
import android.view.View;

final class MainFragmentTouchListener implements View.OnTouchListener {

    private final MainFragment fragment;

    private MainFragmentTouchListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnTouchListener create(MainFragment fragment) {
        return new MainFragmentTouchListener(fragment);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return fragment.onFundLineTouch(v, event);
    }
}
