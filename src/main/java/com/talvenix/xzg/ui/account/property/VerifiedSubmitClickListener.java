/*
 * Forwards a click to VerifiedActivity.onSubmitClick, then reports it to the analytics click
 * aspect. All instances share one join point template built when the class loads. onClick makes a
 * per-click join point from that template and the view, and the finally block reports the click
 * even when onSubmitClick throws.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class VerifiedSubmitClickListener implements View.OnClickListener {
    // Join point handed to the analytics click aspect
    private static JoinPoint.StaticPart staticPart = null;
    private final VerifiedActivity activity;

    static {
        // Must follow the field's null initializer, since static initializers run in source order
        // and an earlier call would be undone by that null.
        initJoinPoint();
    }

    private VerifiedSubmitClickListener(VerifiedActivity verifiedActivity) {
        this.activity = verifiedActivity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", VerifiedSubmitClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.account.property.VerifiedActivity$$Lambda$4",
                "android.view.View", "arg0", "", "void"), 0);
    }

    public static View.OnClickListener create(VerifiedActivity verifiedActivity) {
        return new VerifiedSubmitClickListener(verifiedActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        try {
            this.activity.onSubmitClick(view);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
