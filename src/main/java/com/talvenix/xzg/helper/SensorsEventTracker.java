/*
 * Sends one analytics event. track copies the property map into a JSONObject and passes it, with
 * the event name, to the SensorsDataAPI shared instance for the stored context.
 */
package com.talvenix.xzg.helper;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsEventTracker {

    private Map<String, Object> params;
    private String eventName;
    private Context context;

    public SensorsEventTracker(String eventName, Map<String, Object> params, Context context) {
        this.eventName = eventName;
        this.params = params;
        this.context = context;
    }

    public void track() {
        JSONObject jsonObject = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            // The send comes after the copy loop inside the same try. If any put throws
            // JSONException, the event is not tracked at all.
            SensorsDataAPI.sharedInstance(context).track(eventName, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
