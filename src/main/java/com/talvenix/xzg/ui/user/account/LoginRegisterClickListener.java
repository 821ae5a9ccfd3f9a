/*
 * Forwards each click to the login-register activity's clearAccountNum and reports it to the
 * Sensors Data click aspect. A static join-point description is prepared once in the class
 * initializer. Every onClick builds a join point from it, this listener and the clicked view. The
 * finally block reports that join point to onViewClickAOP whether or not clearAccountNum completes
 * normally.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class LoginRegisterClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    private final LoginRegisterActivity activity;

    static {
        initJoinPoint();
    }

    private LoginRegisterClickListener(LoginRegisterActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(LoginRegisterActivity activity) {
        return new LoginRegisterClickListener(activity);
    }

    @Override
    public void onClick(final View view) {
        // the click is reported to Sensors Data after the handler has run
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        try {
            activity.clearAccountNum(view);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
        }
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", LoginRegisterClickListener.class);
        // Describes a public (modifier flag 1) void onClick(View) declared on the activity's first
        // lambda class; the aspect sees that type, not this listener.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.user.account" +
                ".LoginRegisterActivity$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }
}
