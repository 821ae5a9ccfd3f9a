/*
 * Forwards a click to VerifiedActivity.onCancelClick, then reports it to the analytics click
 * aspect. The static template is built when the class loads, and each click adds the view to form
 * its own join point. The finally block makes sure the aspect runs even if onCancelClick throws.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class VerifiedCancelClickListener implements View.OnClickListener {
    // Join point handed to the analytics click aspect
    private static JoinPoint.StaticPart staticPart = null;
    private final VerifiedActivity activity;

    static {
        // Kept below the field's null initializer: static initialization runs top to bottom, so
        // moving this up would let that null overwrite the template.
        initJoinPoint();
    }

    private VerifiedCancelClickListener(VerifiedActivity verifiedActivity) {
        this.activity = verifiedActivity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", VerifiedCancelClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.account.property.VerifiedActivity$$Lambda$6",
                "android.view.View", "arg0", "", "void"), 0);
    }

    public static View.OnClickListener create(VerifiedActivity verifiedActivity) {
        return new VerifiedCancelClickListener(verifiedActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        try {
            this.activity.onCancelClick(view);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
