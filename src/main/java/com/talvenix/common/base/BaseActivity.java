package com.talvenix.common.base;

import android.support.v7.app.AppCompatActivity;

/**
 * 库内 Activity 基类（FragmentLauncher 以它作为默认宿主类型）
 */
public class BaseActivity extends AppCompatActivity {
}
