/*
 * Click listener for the login button of the logged-out Mine view. Each click is forwarded to
 * UnLoginMineHolder.onLoginClicked, then reported to ViewOnClickListenerAspectj through an AspectJ
 * join point. The static part describing the click is built once when the class loads, and
 * instances come only from create.
 */
package com.talvenix.xzg.mine;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class UnLoginClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    private final UnLoginMineHolder owner;

    static {
        // Runs when the class loads, so clickStaticPart is set before any onClick builds a join
        // point from it.
        preClinit();
    }

    private UnLoginClickListener(UnLoginMineHolder owner) {
        this.owner = owner;
    }

    // Builds the join point reported to the click analytics aspect
    private static void preClinit() {
        Factory factory = new Factory("<Unknown>", UnLoginClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.controller.loginstate.UnLoginStateImpl$$Lambda$1",
                        "android.view.View", "arg0", "", "void"), 0);
    }

    @Override
    public void onClick(View view) {
        // The join point pairs the fixed static part with this listener and the clicked view.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        try {
            owner.onLoginClicked(view);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    public static View.OnClickListener create(UnLoginMineHolder owner) {
        return new UnLoginClickListener(owner);
    }
}
