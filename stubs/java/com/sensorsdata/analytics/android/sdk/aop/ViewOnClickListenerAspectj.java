// Stand-in for the Sensors Data SDK's click aspect: the woven onClick code calls it through aspectOf()
// after the handler has run; it records one $AppClick for the clicked view (the join point's first
// argument) in the in-memory SensorsDataAPI stand-in.
package com.sensorsdata.analytics.android.sdk.aop;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.aspectj.lang.JoinPoint;
import org.json.JSONObject;

public class ViewOnClickListenerAspectj {
    private static final ViewOnClickListenerAspectj INSTANCE = new ViewOnClickListenerAspectj();

    public static ViewOnClickListenerAspectj aspectOf() {
        return INSTANCE;
    }

    public void onViewClickAOP(JoinPoint joinPoint) {
        trackViewClick(joinPoint);
    }

    /** ButterKnife @OnClick methods: the clicked view is their argument too. */
    public void onButterknifeClickAOP(JoinPoint joinPoint) {
        trackViewClick(joinPoint);
    }

    private static void trackViewClick(JoinPoint joinPoint) {
        Object[] args = joinPoint.getArgs();
        if (args.length > 0 && args[0] instanceof View) {
            View view = (View) args[0];
            SensorsDataAPI.sharedInstance(view.getContext()).trackClick(view, new JSONObject());
        }
    }
}
