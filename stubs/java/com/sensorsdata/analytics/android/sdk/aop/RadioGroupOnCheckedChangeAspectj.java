// Stand-in for the Sensors Data SDK's RadioGroup checked-change aspect: called through aspectOf() by
// the woven onCheckedChanged code, it records one $AppClick for the newly checked button of the group
// in the in-memory SensorsDataAPI stand-in.
package com.sensorsdata.analytics.android.sdk.aop;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.aspectj.lang.JoinPoint;
import org.json.JSONObject;

public class RadioGroupOnCheckedChangeAspectj {
    private static final RadioGroupOnCheckedChangeAspectj INSTANCE = new RadioGroupOnCheckedChangeAspectj();

    public static RadioGroupOnCheckedChangeAspectj aspectOf() {
        return INSTANCE;
    }

    /** Arguments: the RadioGroup and the checked id; the checked button is tracked, else the group. */
    public void onCheckedChangedAOP(JoinPoint joinPoint) {
        Object[] args = joinPoint.getArgs();
        if (args.length < 2 || !(args[0] instanceof View)) {
            return;
        }
        View group = (View) args[0];
        View checked = args[1] instanceof Integer ? group.findViewById((Integer) args[1]) : null;
        View view = checked != null ? checked : group;
        SensorsDataAPI.sharedInstance(view.getContext()).trackClick(view, new JSONObject());
    }
}
