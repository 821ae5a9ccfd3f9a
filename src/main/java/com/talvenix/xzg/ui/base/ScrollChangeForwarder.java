/*
 * Relays every scroll change reported by a ScrollWebView to the WebFragment given at creation,
 * passing the new and previous x and y offsets through unchanged.
 */
package com.talvenix.xzg.ui.base;

import com.talvenix.xzg.widget.ScrollWebView;

final class ScrollChangeForwarder implements ScrollWebView.OnScrollChangedListener {
    private final WebFragment fragment;

    private ScrollChangeForwarder(WebFragment fragment) {
        this.fragment = fragment;
    }

    public static ScrollWebView.OnScrollChangedListener create(WebFragment fragment) {
        return new ScrollChangeForwarder(fragment);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        fragment.onScrollChanged(x, y, oldX, oldY);
    }
}
