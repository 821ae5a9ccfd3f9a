/*
 * Forwards item clicks from an AdapterView to SetToVoteListActivity.onItemClicked with all four
 * arguments unchanged. Every click is reported to the analytics item-click aspect from a finally
 * block, so the report runs even when the activity throws. The join-point static part is made once
 * per class, and each click creates a new join point from it.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;
import android.widget.AdapterView;

import com.sensorsdata.analytics.android.sdk.aop.AdapterViewOnItemClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

final class SetToVoteItemClickListener implements AdapterView.OnItemClickListener {
    
    private final SetToVoteListActivity activity;

    private SetToVoteItemClickListener(SetToVoteListActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(SetToVoteListActivity activity) {
        return new SetToVoteItemClickListener(activity);
    }
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }
    
    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", SetToVoteItemClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.talvenix.xzg.ui.account.property.SetToVoteListActivity$$Lambda$1", "android.widget.AdapterView:android.view.View:int:long", "arg0:arg1:arg2:arg3", "", "void"), 0);
    }
    
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Join-point arguments are an Object array, so position and id are boxed first. For
        // example, position 3 and id 42 go in as an Integer and a Long, next to parent and view.
        JoinPoint call = Factory.makeJP(joinPoint, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        try {
            activity.onItemClicked(parent, view, position, id);
        } finally {
            AdapterViewOnItemClickListenerAspectj.aspectOf().onItemClickAOP(call);
        }
    }
}
