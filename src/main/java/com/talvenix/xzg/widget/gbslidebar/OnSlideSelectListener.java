package com.talvenix.xzg.widget.gbslidebar;

/**
 * Bar slide to item index.
 */
public interface OnSlideSelectListener {

    /**
     * index is the position of the item the bar slid to.
     */
    void onSelect(final int index);
}
