/*
 * Starts a fragment by launching CommonFragmentActivity with the fragment's class name as an
 * extra, so the host can create the fragment. All the overloads funnel into
 * startFragmentInActivity, which builds the intent, and then into startActivityCompat, which
 * chooses a plain launch or a launch for a result.
 */
package com.talvenix.common.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import com.talvenix.common.base.BaseActivity;
import com.talvenix.common.base.CommonFragmentActivity;

/**
 * Fragment启动器
 */

public class FragmentLauncher {

    /**
     * 启动fragment
     */
    public static void startFragment(Activity activity, Class<? extends Fragment> fragmentClass) {
        // A requestCode of -1 selects a plain launch without a result.
        startFragmentForResult(activity, fragmentClass, null, -1, null);
    }

    /**
     * 启动fragment
     */
    public static void startFragment(Activity activity, Class<? extends Fragment> fragmentClass, Bundle bundle) {
        startFragmentForResult(activity, fragmentClass, bundle, -1, null);
    }

    /**
     * 启动fragment,期望获得启动后该fragment返回的结果
     */
    public static void startFragmentForResult(Activity activity, Class<? extends Fragment> fragmentClass,
            Bundle bundle, int requestCode, Bundle options) {
        startFragmentInActivity(activity, BaseActivity.class, fragmentClass, bundle, requestCode, options);
    }

    /**
     * 启动fragment,由CommonFragmentActivity承载
     */
    public static void startFragmentInActivity(Activity activity, Class<? extends Activity> hostActivity,
            Class<? extends Fragment> fragmentClass, Bundle bundle, int requestCode, Bundle options) {
        // The intent always targets CommonFragmentActivity, whatever host class is passed.
        Intent intent = new Intent(activity, CommonFragmentActivity.class);
        if(bundle != null){
            intent.putExtras(bundle);
        }
        // This is put after the bundle's extras, so it replaces any "fragment_name" key the bundle
        // carried. getCanonicalName returns null for anonymous and local classes.
        intent.putExtra("fragment_name", fragmentClass.getCanonicalName());
        startActivityCompat(activity, intent, requestCode, options);
    }


    public static void startActivityCompat(Activity activity, Intent intent, int requestCode, Bundle options) {
        // Only -1 gives a plain launch. Any other value, including other negatives, goes through
        // startActivityForResult.
        if (requestCode == -1) {
            ActivityCompat.startActivity(activity, intent, options);
        } else {
            ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
        }

    }
}
