/*
 * An around-advice closure that resumes MineFragment's create-view logic by calling
 * bindAfterCreateView with the values stored in its state array.
 */
package com.talvenix.xzg.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MineFragmentCreateViewClosure extends AroundClosure {
    public MineFragmentCreateViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args parameter is ignored. The state array must hold the fragment, inflater,
        // container, bundle and join point in this order and with these types, or the indexing or
        // casts throw.
        return MineFragment.bindAfterCreateView((MineFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}
