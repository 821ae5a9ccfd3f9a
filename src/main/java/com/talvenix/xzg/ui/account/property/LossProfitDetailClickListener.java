/*
 * Calls LossProfitDetailActivity.onBackClick on each click, then hands the click to the analytics
 * click aspect. A single static join-point descriptor is built at class load and reused. Every
 * click creates its own JoinPoint carrying the listener and the view.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class LossProfitDetailClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart = null;

    private final LossProfitDetailActivity activity;

    static {
        initStaticPart();
    }

    private LossProfitDetailClickListener(LossProfitDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Records a method-execution static part for a public one-argument onClick. The modifier
     * string "1" is the public bit.
     */
    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", LossProfitDetailClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.account.property.LossProfitDetailActivity$$Lambda$1",
                "android.view.View", "arg0", "", "void"), 0);
    }

    public static View.OnClickListener create(LossProfitDetailActivity activity) {
        return new LossProfitDetailClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        // The finally block keeps the analytics report running even when onBackClick throws.
        try {
            activity.onBackClick(v);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
