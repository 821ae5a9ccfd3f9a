/*
 * Base activity that requests a fade-in and fade-out transition as each subclass instance is
 * created.
 */
package com.talvenix.xzg.ui.base;

import android.os.Bundle;

/**
 * 以淡入淡出切换的Activity的基类
 */
public abstract class AnimationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
