/*
 * Turns a view click into a call to AddBankcardActivity.onCustomerServiceClicked, wrapped as an
 * AspectJ join point so the analytics click aspect can record it. The static part is built once
 * when the class initializes. Each click then builds its own join point from it, with this
 * listener as both this and target and the clicked view as the only argument.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Forwards a click to activity.onCustomerServiceClicked, then reports it to the analytics click
 * aspect. The report runs even if the handler throws.
 */
final class AddBankcardClickListener implements View.OnClickListener {
    
    private final AddBankcardActivity activity;

    private AddBankcardClickListener(AddBankcardActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AddBankcardActivity activity) {
        return new AddBankcardClickListener(activity);
    }
    /**
     * Assigned in the static block below before create can return any instance, so onClick never
     * reads it as null.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }
    
    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", AddBankcardClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.account.property.AddBankcardActivity$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }
    
    @Override
    public void onClick(View view) {
        JoinPoint call = Factory.makeJP(joinPoint, this, this, view);
        try {
            activity.onCustomerServiceClicked(view);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(call);
        }
    }
}
