/*
 * Forwards each click to the register activity's onBackClick and reports it to the Sensors Data
 * click aspect. The join-point description is built once by the static initializer. Each onClick
 * wraps it with this listener and the clicked view. The finally block then passes it to
 * onViewClickAOP, so the report is made even when onBackClick throws.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class RegisterClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    private final RegisterActvity activity;

    static {
        initJoinPoint();
    }

    private RegisterClickListener(RegisterActvity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RegisterActvity activity) {
        return new RegisterClickListener(activity);
    }

    @Override
    public void onClick(final View view) {
        // the click is reported to Sensors Data after the handler has run
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        try {
            activity.onBackClick(view);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
        }
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", RegisterClickListener.class);
        // Describes a public void onClick(View) (modifier flag 1) whose declaring type is the
        // register activity's first lambda class.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.user.account" +
                ".RegisterActvity$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }
}
