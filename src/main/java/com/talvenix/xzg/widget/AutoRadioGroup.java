/*
 * A RadioGroup that applies AutoLayoutHelper scaling to its children before measuring. Children
 * inflated from XML get the nested LayoutParams, which parse their auto-layout attributes once and
 * hand them to the helper through the AutoLayoutParams interface.
 */
package com.talvenix.xzg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.zhy.autolayout.AutoLayoutInfo;
import com.zhy.autolayout.utils.AutoLayoutHelper;

/**
 * radioGroup 自适应
 */
public class AutoRadioGroup extends RadioGroup {
    private AutoLayoutHelper helper = new AutoLayoutHelper(this);

    public AutoRadioGroup(Context context,AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRadioGroup(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preview mode is skipped, and scaling has to come before super.onMeasure or the group
        // would measure unscaled children.
        if (!isInEditMode()){
            helper.adjustChildren();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Adds nothing to the RadioGroup layout; children are placed as usual once measured.
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Keeps RadioGroup's own params, so radio buttons still lay out normally, while carrying the
     * extra info the helper reads.
     */
    public static class LayoutParams extends RadioGroup.LayoutParams  implements AutoLayoutHelper.AutoLayoutParams {
        private AutoLayoutInfo info;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // Parsed once, when the params are built from XML; getAutoLayoutInfo returns this same
            // object on every call.
            info = AutoLayoutHelper.getAutoLayoutInfo(c, attrs);
        }

        @Override
        public AutoLayoutInfo getAutoLayoutInfo() {
            return info;
        }
    }
}
