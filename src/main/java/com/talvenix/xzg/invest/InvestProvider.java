/*
 * Contract for supplying the invest-tab fragment shown inside a given activity.
 */
package com.talvenix.xzg.invest;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public interface InvestProvider {

    Fragment provideFragment(AppCompatActivity activity);
}
