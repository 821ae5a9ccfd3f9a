// Stand-in for the Sensors Data SDK's AdapterView item-click aspect: called through aspectOf() by the
// woven onItemClick code, it records one $AppClick for the list with the clicked position in the
// in-memory SensorsDataAPI stand-in.
package com.sensorsdata.analytics.android.sdk.aop;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.aspectj.lang.JoinPoint;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterViewOnItemClickListenerAspectj {
    private static final AdapterViewOnItemClickListenerAspectj INSTANCE = new AdapterViewOnItemClickListenerAspectj();

    public static AdapterViewOnItemClickListenerAspectj aspectOf() {
        return INSTANCE;
    }

    /** Arguments: the AdapterView, the item view, the position and the row id. */
    public void onItemClickAOP(JoinPoint joinPoint) {
        Object[] args = joinPoint.getArgs();
        if (args.length < 3 || !(args[0] instanceof View)) {
            return;
        }
        View list = (View) args[0];
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_position", String.valueOf(args[2]));
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance(list.getContext()).trackClick(list, properties);
    }
}
