/*
 * Forwards each click to the login activity's clearPassword and reports it to the Sensors Data
 * click aspect. The join-point description is built once when the class loads. onClick combines it
 * with this listener and the view. The finally block then passes the result to onViewClickAOP,
 * even if clearPassword throws.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class LoginClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    private final LoginActivity activity;

    static {
        initJoinPoint();
    }

    private LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(LoginActivity activity) {
        return new LoginClickListener(activity);
    }

    @Override
    public void onClick(final View view) {
        // the click is reported to Sensors Data after the handler has run
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        try {
            activity.clearPassword(view);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
        }
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", LoginClickListener.class);
        // The signature names a public void onClick(View) on the activity's second lambda class,
        // so the aspect records the click under that type rather than this listener.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.user.account" +
                ".LoginActivity$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }
}
