// Stand-in for the Sensors Data SDK's fragment aspect: the woven fragment code calls it through
// aspectOf(). onCreateView's around-advice proceeds the join point and returns its result (the view);
// onResume records one $AppViewScreen for the fragment in the in-memory SensorsDataAPI stand-in.
package com.sensorsdata.analytics.android.sdk.aop;

import android.support.v4.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

public class FragmentAspectj {
    private static final FragmentAspectj INSTANCE = new FragmentAspectj();

    public static FragmentAspectj aspectOf() {
        return INSTANCE;
    }

    public Object fragmentOnCreateViewMethod(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    public void onResumeMethod(JoinPoint joinPoint) {
        Object fragment = joinPoint.getTarget();
        if (fragment instanceof Fragment && ((Fragment) fragment).getContext() != null) {
            SensorsDataAPI.sharedInstance(((Fragment) fragment).getContext()).trackFragmentScreen((Fragment) fragment);
        }
    }
}
