/*
 * Binds a view click to SetToVoteActivity.onBackClicked and passes each call to the analytics
 * click aspect as a join point. One static part describing a public void onClick taking a View is
 * made at class initialization and reused. Each click adds a fresh join point that carries this
 * listener and the view.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Forwards a click to SetToVoteActivity.onBackClicked, then reports it to the analytics click
 * aspect. The report runs even if the handler throws.
 */
final class SetToVoteClickListener implements View.OnClickListener {
    
    private final SetToVoteActivity activity;

    private SetToVoteClickListener(SetToVoteActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call wraps the given activity in a new listener; the constructor is private, so this is
     * the only way to get one.
     */
    public static View.OnClickListener create(SetToVoteActivity activity) {
        return new SetToVoteClickListener(activity);
    }
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }
    
    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", SetToVoteClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.account.property.SetToVoteActivity$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }
    
    @Override
    public void onClick(View view) {
        JoinPoint call = Factory.makeJP(joinPoint, this, this, view);
        try {
            activity.onBackClicked(view);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(call);
        }
    }
}
