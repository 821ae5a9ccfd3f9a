/*
 * Forwards each click to the register activity's onNextClick and reports it to the Sensors Data
 * click aspect. A static join-point description is created once in the class initializer. Each
 * onClick wraps that description with this listener and the view. The finally block reports it to
 * onViewClickAOP, even when onNextClick throws.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class RegisterSubmitClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    private final RegisterActvity activity;

    static {
        initJoinPoint();
    }

    private RegisterSubmitClickListener(RegisterActvity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RegisterActvity activity) {
        return new RegisterSubmitClickListener(activity);
    }

    @Override
    public void onClick(final View view) {
        // the click is reported to Sensors Data after the handler has run
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        try {
            activity.onNextClick(view);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
        }
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", RegisterSubmitClickListener.class);
        // The described declaring type is the register activity's second lambda class, which keeps
        // this report apart from the back-button listener's first-lambda description.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.user.account" +
                ".RegisterActvity$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }
}
