/*
 * Forwards a tapped list row to SetToVoteActivity.onResultItemClick, then reports the tap to the
 * analytics item-click aspect. One static join-point descriptor is built at class load and reused.
 * Each click packs its four arguments into a new JoinPoint.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;
import android.widget.AdapterView;

import com.sensorsdata.analytics.android.sdk.aop.AdapterViewOnItemClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

final class SetToVoteResultItemClickListener implements AdapterView.OnItemClickListener {

    private static JoinPoint.StaticPart staticPart = null;

    private final SetToVoteActivity activity;

    static {
        initStaticPart();
    }

    private SetToVoteResultItemClickListener(SetToVoteActivity activity) {
        this.activity = activity;
    }

    /**
     * The signature lists the four parameter types and names, separated by colons. Their order
     * matches the argument array built in onItemClick.
     */
    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", SetToVoteResultItemClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.talvenix.xzg.ui.account.property.SetToVoteActivity$$Lambda$1",
                "android.widget.AdapterView:android.view.View:int:long", "arg0:arg1:arg2:arg3", "", "void"), 0);
    }

    public static AdapterView.OnItemClickListener create(SetToVoteActivity activity) {
        return new SetToVoteResultItemClickListener(activity);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, final long id) {
        // position and id are boxed through Conversions because the JoinPoint takes Object
        // arguments. The order must match the signature: parent, view, position, id.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this,
                new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        // The finally block runs the report even when the handler throws.
        try {
            activity.onResultItemClick(parent, view, position, id);
        } finally {
            AdapterViewOnItemClickListenerAspectj.aspectOf().onItemClickAOP(joinPoint);
        }
    }
}
