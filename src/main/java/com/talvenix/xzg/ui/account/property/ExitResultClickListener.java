/*
 * Runs ExitResultActivity.onHelpClicked on each click and then reports the click to the analytics
 * click aspect. One static AspectJ join-point descriptor is built when the class loads. Each click
 * wraps the listener and the clicked view in a new JoinPoint made from that descriptor.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class ExitResultClickListener implements View.OnClickListener {

    /**
     * Shared by all instances. The static initializer sets it before any click can arrive.
     */
    private static JoinPoint.StaticPart staticPart = null;

    private final ExitResultActivity activity;

    static {
        initStaticPart();
    }

    private ExitResultClickListener(ExitResultActivity activity) {
        this.activity = activity;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", ExitResultClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.account.property.ExitResultActivity$$Lambda$1",
                "android.view.View", "arg0", "", "void"), 0);
    }

    public static View.OnClickListener create(ExitResultActivity activity) {
        return new ExitResultClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        // The report sits in finally, so the click is recorded even if onHelpClicked throws; the
        // exception still propagates afterwards.
        try {
            activity.onHelpClicked(v);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
