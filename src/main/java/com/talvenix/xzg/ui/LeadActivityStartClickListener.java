/*
 * Forwards a view click to the activity's onStartClick and reports it to a click-tracking aspect.
 * A static join-point descriptor for onClick(View) is built once, and each click combines it with
 * this listener and the view into a join point that goes to the aspect after the forward.
 */
package com.talvenix.xzg.ui;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class LeadActivityStartClickListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        // Class loading runs this before any onClick can read onClickStaticPart.
        preClinit();
    }

    private final LeadActivity activity;

    private static void preClinit() {
        Factory factory = new Factory("<Unknown>", LeadActivityStartClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.LeadActivity$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }

    private LeadActivityStartClickListener(LeadActivity leadActivity) {
        this.activity = leadActivity;
    }

    public static android.view.View.OnClickListener create(LeadActivity leadActivity) {
        return new LeadActivityStartClickListener(leadActivity);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        try {
            this.activity.onStartClick(view);
        } finally {
            // Because this is in a finally block, the click is reported even when onStartClick
            // throws, and the exception still propagates.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
