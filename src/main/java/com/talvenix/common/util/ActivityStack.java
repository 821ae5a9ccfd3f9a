/*
 * Keeps a process-wide record of open activities: a stack of instances plus a set of their
 * classes, both held in static fields. pushActivity adds to both, finishActivity removes one
 * instance and drops its class only when no other instance of that class is left, and
 * finishAllActivities empties both. The getters return the live collections themselves, so changes
 * made through them also change this shared state.
 */
package com.talvenix.common.util;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

/**
 * Activity任务栈工具类
 */

public class ActivityStack {
    
    /**
     * Holds instances in push order. Removal by finishActivity uses equals, so it takes out the
     * first matching entry from the bottom of the stack.
     */
    private static Stack<Activity> activityStack = new Stack<>();

    /**
     * Holds one entry per class: a class is removed only when no instance of it
     * remains on the stack.
     */
    private static Set<Class> activityClasses = new HashSet<>();
    
    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }
    
    public static void pushActivity(Activity act) {
        activityStack.push(act);
        activityClasses.add(act.getClass());
    }

    public static Set<Class> getActivityClasses() {
        return activityClasses;
    }

    public static void finishActivity(Activity act) {
        if (act != null) {
            activityStack.remove(act);
            // Runs after the instance is removed, so it checks only the remaining entries.
            // Example: two instances of class A are on the stack and one is finished; one A is
            // still there, so A stays in the set.
            if (!hasInstanceOf(act.getClass())) {
                activityClasses.remove(act.getClass());
            }
            if (!act.isFinishing()) {
                act.finish();
            }
        }
    }

    public static void finishAllActivities() {
        while (!activityStack.isEmpty()) {
            Activity act = activityStack.pop();
            if (act != null) {
                act.finish();
            }
        }
        // After the pop loop the stack is already empty. This clear has no effect on the stack,
        // but the class set still has to be cleared on the next line.
        activityStack.clear();
        activityClasses.clear();
    }

    public static boolean containsActivityClass(Class activityClass){
        return activityClasses.contains(activityClass);
    }

    public static int getStackSize(){
        return activityStack.size();
    }

    private static boolean hasInstanceOf(Class cls) {
        for (Activity a : activityStack) {
            if (a != null && a.getClass() == cls) {
                return true;
            }
        }
        return false;
    }
}
