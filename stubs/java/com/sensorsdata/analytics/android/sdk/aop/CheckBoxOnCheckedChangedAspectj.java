// Stand-in for the Sensors Data SDK's CompoundButton checked-change aspect: called through aspectOf()
// by the woven onCheckedChanged code, it records one $AppClick for the button with its new state in
// the in-memory SensorsDataAPI stand-in.
package com.sensorsdata.analytics.android.sdk.aop;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.aspectj.lang.JoinPoint;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckBoxOnCheckedChangedAspectj {
    private static final CheckBoxOnCheckedChangedAspectj INSTANCE = new CheckBoxOnCheckedChangedAspectj();

    public static CheckBoxOnCheckedChangedAspectj aspectOf() {
        return INSTANCE;
    }

    /** Arguments: the CompoundButton and its new checked state. */
    public void onCheckedChangedAOP(JoinPoint joinPoint) {
        Object[] args = joinPoint.getArgs();
        if (args.length < 2 || !(args[0] instanceof View)) {
            return;
        }
        View button = (View) args[0];
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_checked", args[1]);
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance(button.getContext()).trackClick(button, properties);
    }
}
