/*
 * Handles the invest link by posting an event on the default EventBus. It reports the link handled
 * without checking for subscribers.
 */
package com.talvenix.xzg.route;

import android.app.Activity;

import com.talvenix.common.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class InvestHandler {
    public boolean handle(Activity context, String url, String referrer) {
        MessageEvent event = new MessageEvent(30027, 1);
        EventBus.getDefault().post(event);
        return true;
    }
}
