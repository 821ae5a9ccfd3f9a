package com.talvenix.xzg.ui.base;

import android.os.Bundle;
import android.view.WindowManager;

import com.talvenix.xzg.R;

/**
 * 透明背景的Activity的基类
 */
public abstract class AlphaActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before the base class builds the window and sets the content.
        setTheme(R.style.translucent);
        super.onCreate(savedInstanceState);
        // Dims the whole window to 60% opacity; the edited attributes take effect only once
        // written back with setAttributes.
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.alpha = 0.6f; // alpha的取值是从0到1 ，如果是1.0，则完全不透明，如果是0.0 则全部透明
        getWindow().setAttributes(wl);
    }


}
