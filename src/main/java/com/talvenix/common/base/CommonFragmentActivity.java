package com.talvenix.common.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * 承载 Fragment 的通用 Activity：显示 extra "fragment_name" 指定的 Fragment，并把全部 extras 作为它的 arguments
 */
public class CommonFragmentActivity extends FragmentActivity {
    public String serviceId;
    public String bizType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, which may re-attach a restored fragment that reads them.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        serviceId = extras.getString("serviceId");
        bizType = extras.getString("bizType");
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, extras.getString("fragment_name"), extras);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
