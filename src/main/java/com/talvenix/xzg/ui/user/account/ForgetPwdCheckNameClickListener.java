/*
 * Forwards each click to the check-name activity's showCallDialog and reports it to the Sensors
 * Data click aspect. The static join-point description is built once in the class initializer.
 * Each onClick wraps that description with this listener and the clicked view. The finally block
 * then hands it to onViewClickAOP, even when the handler throws.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class ForgetPwdCheckNameClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    private final ForgetPwdCheckNameActivity activity;

    static {
        initJoinPoint();
    }

    private ForgetPwdCheckNameClickListener(ForgetPwdCheckNameActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ForgetPwdCheckNameActivity activity) {
        return new ForgetPwdCheckNameClickListener(activity);
    }

    @Override
    public void onClick(final View view) {
        // the click is reported to Sensors Data after the handler has run
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        try {
            activity.showCallDialog(view);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
        }
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", ForgetPwdCheckNameClickListener.class);
        // Describes a public (modifier flag 1) void onClick(View) method whose declaring type is
        // given as the activity's lambda class, at source position 0.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.user.account" +
                ".ForgetPwdCheckNameActivity$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }
}
