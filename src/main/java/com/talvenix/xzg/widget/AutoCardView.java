/*
 * A CardView whose children are scaled by AutoLayoutHelper before every measure pass, with child
 * layout params taken from AutoFrameLayout so XML children carry auto-layout attributes.
 */
package com.talvenix.xzg.widget;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;

public class AutoCardView extends CardView {
    private final AutoLayoutHelper helper = new AutoLayoutHelper(this);

    public AutoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AutoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public AutoFrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returning the auto-layout params type is what lets the helper find each child's scaling
        // info.
        return new AutoFrameLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Skipped in the layout-editor preview; adjustment must run before super.onMeasure so the
        // measurement sees the scaled sizes.
        if (!isInEditMode()) {
            helper.adjustChildren();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
