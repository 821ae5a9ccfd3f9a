/*
 * Wraps an AnimationBean as a Runnable; create builds the wrapper and every run calls that bean's
 * showAndAnimate.
 */
package com.talvenix.xzg.bean;

final class AnimationPlayRunnable implements Runnable {
  private final AnimationBean bean;

  private AnimationPlayRunnable(AnimationBean bean) {
    this.bean = bean;
  }

  public static Runnable create(AnimationBean bean) {
    return new AnimationPlayRunnable(bean);
  }

  @Override
  public void run() {
    bean.showAndAnimate();
  }
}
