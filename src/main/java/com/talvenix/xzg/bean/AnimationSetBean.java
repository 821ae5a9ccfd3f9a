/*
 * Collects AnimationBean objects and starts all of them; each one uses its own delay, so every
 * offset counts from the single play call.
 */
package com.talvenix.xzg.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 启动页动画集合
 */
public class AnimationSetBean {
    private List<AnimationBean> mAnimationList = new ArrayList<>();

    public void addAnimationBean(AnimationBean bean) {
        mAnimationList.add(bean);
    }

    /**
     * Each bean only schedules itself, so this loop returns at once and the beans start in delay
     * order, not in the order they were added.
     */
    public void play() {
        for (AnimationBean bean : mAnimationList) {
            bean.play();
        }
    }

}
