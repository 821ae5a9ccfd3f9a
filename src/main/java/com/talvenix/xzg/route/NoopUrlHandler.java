/*
 * Declines every link: handle does nothing and returns false, where each other handler here
 * returns true.
 */
package com.talvenix.xzg.route;

import android.app.Activity;

public class NoopUrlHandler {
    public boolean handle(Activity activity, String url, String currentUrl) {
        //不处理
        return false;
    }
}
