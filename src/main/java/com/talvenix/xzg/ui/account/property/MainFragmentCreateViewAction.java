package com.talvenix.xzg.ui.account.property;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainFragmentCreateViewAction extends AroundClosure {

    public MainFragmentCreateViewAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // The casts must match the order the state array was filled: fragment, inflater,
        // container, bundle.
        return ((MainFragment) this.state[0]).onCreateView((LayoutInflater) this.state[1], (ViewGroup) this.state[2], (Bundle) this.state[3]);
    }
}
