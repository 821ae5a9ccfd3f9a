/*
 * Wraps a CommonWebViewActivity so that each click calls its onHomeClick and afterwards reports
 * the click to the Sensors Analytics view-click aspect. Each call to create builds a new listener
 * that keeps the activity it was given.
 */
package com.talvenix.xzg.ui.base;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class CommonWebViewHomeClickListener implements View.OnClickListener
{

    private final CommonWebViewActivity activity;

    private CommonWebViewHomeClickListener(CommonWebViewActivity activity)
    {
        // The listener holds this activity for as long as the view keeps the listener.
        this.activity = activity;
    }

    public static View.OnClickListener create(CommonWebViewActivity activity)
    {
        return new CommonWebViewHomeClickListener(activity);
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", CommonWebViewHomeClickListener.class);
        // Static join point for a public void onClick(View) execution, built once at class load
        // and shared by every instance.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.base.CommonWebViewActivity$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }
    @Override
    public void onClick(View view)
    {
        JoinPoint pjp = Factory.makeJP(joinPoint, this, this, view);
        try {
            activity.onHomeClick(view);
        } finally {
            // Reporting runs in finally, so it happens even when onHomeClick throws.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(pjp);
        }
    }
}
