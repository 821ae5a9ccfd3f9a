/*
 * Delegates each click to MainFragment.onViewClicked, then reports it to the analytics click
 * aspect. The static join-point descriptor is made once when the class loads. Each click gets a
 * new JoinPoint built from it together with the clicked view.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class MainFragmentClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart = null;

    private final MainFragment fragment;

    static {
        initStaticPart();
    }

    private MainFragmentClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Builds the static part for a method-execution join point of a public onClick(View) returning
     * void.
     */
    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", MainFragmentClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.account.property.MainFragment$$Lambda$1", "android.view.View",
                "arg0", "", "void"), 0);
    }

    public static View.OnClickListener create(MainFragment fragment) {
        return new MainFragmentClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        // The report is in finally so the click is logged even if onViewClicked throws.
        try {
            fragment.onViewClicked(v);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
