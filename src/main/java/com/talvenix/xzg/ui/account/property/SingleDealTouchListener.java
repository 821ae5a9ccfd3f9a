/*
 * Built by create, it keeps only the SingleDealActivity reference and adds no touch handling of
 * its own.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.MotionEvent;
import android.view.View;

/**
 * Passes touches to SingleDealActivity.onScrollTouch. Its boolean result decides whether the touch
 * is consumed.
 */
final class SingleDealTouchListener implements View.OnTouchListener {
    private final SingleDealActivity activity;

    private SingleDealTouchListener(SingleDealActivity activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(SingleDealActivity activity) {
        return new SingleDealTouchListener(activity);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true stops the event before the view's own onTouchEvent; false lets the view
        // handle it as usual.
        return activity.onScrollTouch(view, event);
    }
}
