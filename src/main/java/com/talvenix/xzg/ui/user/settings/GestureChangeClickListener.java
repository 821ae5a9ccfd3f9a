/*
 * Forwards a view click to GestureChangeActivity.onSkipClick and then reports it to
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

final class GestureChangeClickListener implements View.OnClickListener {
  private final GestureChangeActivity activity;
  // Join point handed to the click-tracking aspect
  private static JoinPoint.StaticPart onClickJoinPoint = null;
  static {
    initJoinPoints();
  }

  private static void initJoinPoints(){
    Factory ajFactory = new Factory("<Unknown>", GestureChangeClickListener.class);
    onClickJoinPoint = ajFactory.makeSJP("method-execution",
            ajFactory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.user.settings.GestureChangeActivity$$Lambda$1",
            "android.view.View", "arg0", "", "void"), 0);
  }

  private GestureChangeClickListener(GestureChangeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, view);
    try {
      activity.onSkipClick(view);
    } finally {
      ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(makeJP);
    }
  }

  public static View.OnClickListener create(GestureChangeActivity activity) {
      return new GestureChangeClickListener(activity);
  }
}
