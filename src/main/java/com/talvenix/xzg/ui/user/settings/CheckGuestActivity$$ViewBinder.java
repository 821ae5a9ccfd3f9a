/*
 * Connects CheckGuestActivity's six view fields to views looked up by id in the source, and sends
 * debounced taps on the forget text to the activity's onClick. Every lookup is required, so bind
 * fails if the layout lacks any of the six ids.
 */
package com.talvenix.xzg.ui.user.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

public class CheckGuestActivity$$ViewBinder<T extends CheckGuestActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with the quoted field description, and castView
        // fails if the view has the wrong type.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view = finder.findRequiredView(source, R.id.iv_nav_right, "field 'mIvNavRight'");
        target.mIvNavRight = finder.castView(view, R.id.iv_nav_right, "field 'mIvNavRight'");
        view = finder.findRequiredView(source, R.id.tv_prompt, "field 'mTvPrompt'");
        target.mTvPrompt = finder.castView(view, R.id.tv_prompt, "field 'mTvPrompt'");
        view = finder.findRequiredView(source, R.id.patternView, "field 'mPatternView'");
        target.mPatternView = finder.castView(view, R.id.patternView, "field 'mPatternView'");
        view = finder.findRequiredView(source, R.id.activity_gesture_change, "field 'mActivityGestureChange'");
        target.mActivityGestureChange = finder.castView(view, R.id.activity_gesture_change, "field 'mActivityGestureChange'");
        // The description names both field and method because this view is bound and also gets the
        // click listener.
        view = finder.findRequiredView(source, R.id.tv_gesture_forget, "field 'mTvGestureForget' and method 'onClick'");
        target.mTvGestureForget = finder.castView(view, R.id.tv_gesture_forget, "field 'mTvGestureForget'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClick takes no argument, so the tapped view is not passed on.
                target.onClick();
            }
        });
    }

    /**
     * Only the view references are cleared. The forget click listener stays on its view, and the
     * pattern listener set in initPatternView stays on mPatternView.
     */
    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mIvNavRight = null;
        target.mTvPrompt = null;
        target.mPatternView = null;
        target.mActivityGestureChange = null;
        target.mTvGestureForget = null;
    }
}
