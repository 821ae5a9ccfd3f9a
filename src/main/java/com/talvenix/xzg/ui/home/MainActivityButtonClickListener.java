/*
 * Forwards a view click to MainActivity.onMessagesClick and then reports the click to the
 * analytics click aspect. Because the report sits in a finally block, it is made even when the
 * handler throws. A join-point signature is built once, when the class loads. Each click combines
 * that signature with the clicked view to form the join point the aspect receives.
 */
package com.talvenix.xzg.ui.home;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class MainActivityButtonClickListener implements View.OnClickListener {
    /**
     * Filled in by the static block below. This null initializer must stay above that block,
     * because static initializers run in text order and a later one would overwrite the value.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    private final MainActivity activity;

    private MainActivityButtonClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
        try {
            this.activity.onMessagesClick(view);
        } finally {
            // hands the finished click to the analytics aspect
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    public static View.OnClickListener create(MainActivity activity) {
        return new MainActivityButtonClickListener(activity);
    }

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", MainActivityButtonClickListener.class);
        // Describes onClick as a method execution with one View parameter and a void return, so it
        // matches the single view argument passed to makeJP.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.home.MainActivity$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }
}
