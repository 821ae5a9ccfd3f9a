/*
 * Forwards a view click to MainActivity.openMessages and then gives a join point for the click to
 * the analytics click aspect. The aspect call sits in a finally block, so it runs whether or not
 * the handler throws.
 */
package com.talvenix.xzg.ui.home;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class MainActivityClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    private final MainActivity activity;

    private MainActivityClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // Uses this listener as both this and target and the clicked view as the only argument.
        // The static part is already set, because the static block runs before any instance
        // exists.
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
        try {
            this.activity.openMessages(view);
        } finally {
            // hands the finished click to the analytics aspect
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    public static View.OnClickListener create(MainActivity activity) {
        return new MainActivityClickListener(activity);
    }

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", MainActivityClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.home.MainActivity$$Lambda$3", "android.view.View", "arg0", "", "void"), 0);
    }
}
