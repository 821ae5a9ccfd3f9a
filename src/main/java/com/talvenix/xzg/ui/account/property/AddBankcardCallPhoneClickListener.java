package com.talvenix.xzg.ui.account.property;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that forwards to AddBankcardActivity.onCallPhoneClicked and then reports the
 * click to analytics.
 */
final class AddBankcardCallPhoneClickListener implements View.OnClickListener {
    // Join point handed to the analytics click aspect
    private static JoinPoint.StaticPart staticPart = null;
    private final AddBankcardActivity activity;

    static {
        initJoinPoint();
    }

    private AddBankcardCallPhoneClickListener(AddBankcardActivity addBankcardActivity) {
        this.activity = addBankcardActivity;
    }

    /**
     * Runs once when the class loads, so staticPart is always set before any instance can receive
     * a click.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", AddBankcardCallPhoneClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.account.property.AddBankcardActivity$$Lambda$6",
                "android.view.View", "arg0", "", "void"), 0);
    }

    public static View.OnClickListener create(AddBankcardActivity addBankcardActivity) {
        return new AddBankcardCallPhoneClickListener(addBankcardActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        try {
            this.activity.onCallPhoneClicked(view);
        } finally {
            // Kept in finally so the click is still reported even when onCallPhoneClicked throws.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
