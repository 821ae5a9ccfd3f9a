/*
 * Supplies a slide bar with its item count and, for each position, a title, a state-list drawable
 * and a text color.
 */
package com.talvenix.xzg.widget.gbslidebar;

import android.graphics.drawable.StateListDrawable;

/**
 * The item provider for slide bar.
 */
public interface SlideBarItemProvider {

    int getCount();

    String getTitle(final int position);

    StateListDrawable getDrawable(final int position);

    int getTextColor(final int position);
}
