/*
 * Collects analytics properties for one event. Every builder starts with platform_type, and type 2
 * also adds cat_custno from UserSession.getMctCustNo. event hands the same map instance, not a
 * copy, to a SensorsEventTracker.
 */
package com.talvenix.xzg.helper;

import android.content.Context;

import com.talvenix.xzg.manager.UserSession;

import java.util.HashMap;
import java.util.Map;

public class SensorsEventBuilder {

    private Map<String, Object> params;
    private Context context;

    public SensorsEventBuilder(Context context) {
        // The one-argument form uses type 1, which adds only platform_type.
        this(context, 1);
    }

    public SensorsEventBuilder(Context context, int type) {
        this.context = context;
        params = new HashMap<>();
        params.put("platform_type", "xzg_app_android");
        if (type == 2) {
            params.put("cat_custno", UserSession.getMctCustNo());
        }
    }

    public SensorsEventBuilder put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public SensorsEventTracker event(String eventName) {
        return new SensorsEventTracker(eventName, params, context);
    }
}
