/*
 * Launches ListStateFragment through FragmentLauncher and CommonFragmentActivity, then checks that
 * the extras reach both the activity and the fragment's arguments and that the presenter is bound
 * to the fragment. It then checks that the loading, empty and content states toggle the progress,
 * error and content views.
 */
package com.talvenix.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvenix.common.R;
import com.talvenix.common.util.FragmentLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** A fragment started the way FragmentLauncher starts one, switching between its states. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StateFragmentTest {

    @Test
    public void hostedFragmentGetsExtrasAndPresenterAndSwitchesStates() {
        Bundle extras = new Bundle();
        extras.putString("serviceId", "S01");
        // FragmentLauncher starts an activity from this caller; Robolectric records that intent
        // instead of running it, so the test builds CommonFragmentActivity from the intent itself.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentLauncher.startFragment(caller, ListStateFragment.class, extras);
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivity();
        CommonFragmentActivity activity = Robolectric.buildActivity(CommonFragmentActivity.class, intent).setup().get();
        // The hosted fragment is taken as the first one the activity's fragment manager holds.
        ListStateFragment fragment = (ListStateFragment) activity.getSupportFragmentManager().getFragments().get(0);

        assertEquals("S01", activity.serviceId);
        assertEquals("S01", fragment.getArguments().getString("serviceId"));
        assertSame(fragment, fragment.getPresenter().getView());

        View progress = activity.findViewById(R.id.flProgress);
        TextView error = activity.findViewById(R.id.tvError);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, fragment.content.getVisibility());

        // The empty state puts the given text in the error view, shows it and hides the progress
        // view.
        fragment.showEmptyMessage("暂无消息");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("暂无消息", error.getText().toString());
        assertEquals(View.GONE, progress.getVisibility());

        // showContent brings the content back and hides the error view again.
        fragment.showContent();
        assertEquals(View.VISIBLE, fragment.content.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }
}
