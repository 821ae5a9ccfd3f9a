/*
 * Handles clicks on the back button of BottomListDialog. onClick first calls the dialog's
 * onBackClicked, which dismisses it, and then passes a join point describing this onClick call to
 * the click-tracking aspect. The report sits in a finally block, so tracking runs even if the
 * handler throws.
 */
package com.talvenix.xzg.helper;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class BackClickListener implements View.OnClickListener {
    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", BackClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.util.BottomListDialog$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    private final BottomListDialog owner;
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        // Static initializers run in source order, so this runs after joinPoint's null initializer
        // above; if the block came before that declaration, the null would overwrite the built
        // value.
        initJoinPoints();
    }

    private BackClickListener(BottomListDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A new join point is made for each click, binding this listener and the clicked view to
        // the static part that all instances share.
        JoinPoint joinPoint = Factory.makeJP(BackClickListener.joinPoint, this, this, v);
        try {
            owner.onBackClicked(v);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    public static View.OnClickListener create(BottomListDialog owner) {
        return new BackClickListener(owner);
    }
}
