/*
 * Forwards a view click to GestureChangeActivity.onRejectClick and then reports it to
 * ViewOnClickListenerAspectj. A static join point, built once when the class loads, describes an
 * onClick(View) execution. Each click combines it with this listener and the clicked view into a
 * runtime join point for the tracker. The constructor is private, so instances come only from
 * create.
 */
package com.talvenix.xzg.ui.user.settings;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class GestureChangeRejectListener implements View.OnClickListener {
  private final GestureChangeActivity activity;
  // Join point handed to the click-tracking aspect
  private static JoinPoint.StaticPart onClickJoinPoint = null;
  static {
    initJoinPoints();
  }

  private static void initJoinPoints(){
    Factory ajFactory = new Factory("<Unknown>", GestureChangeRejectListener.class);
    onClickJoinPoint = ajFactory.makeSJP("method-execution",
            ajFactory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.user.settings.GestureChangeActivity$$Lambda$2",
            "android.view.View", "arg0", "", "void"), 0);
  }

  private GestureChangeRejectListener(GestureChangeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, view);
    try {
      activity.onRejectClick(view);
    } finally {
      ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(makeJP);
    }
  }

  public static View.OnClickListener create(GestureChangeActivity activity) {
      return new GestureChangeRejectListener(activity);
  }
}
