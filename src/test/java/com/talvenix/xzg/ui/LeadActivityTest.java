/*
 * Builds LeadActivity under Robolectric and checks how the stored "version" preference decides
 * between the guide and MainActivity. When nothing is stored, or when "0.9" is stored, the
 * five-page ViewPager and its dots are shown, and "1.0.0" is written. When "1.0.0" is already
 * stored, MainActivity starts and the guide finishes at once. On the last page, btn_start leads to
 * LoginRegisterActivity and tv_experience leads to MainActivity.
 */
package com.talvenix.xzg.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.talvenix.xzg.JobTestSupport;
import com.talvenix.xzg.R;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.ui.home.MainActivity;
import com.talvenix.xzg.ui.user.account.LoginRegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Guide pages, once per app version. */
@RunWith(RobolectricTestRunner.class)
public class LeadActivityTest {

    @Before
    public void setUp() throws Exception {
        // This class does not extend JobTestSupport, so the debounce reset it offers is called
        // directly before each test.
        JobTestSupport.resetDebounce();
    }

    @Test
    public void firstRunShowsFivePagesThenTheStartButtonOpensLogin() {
        LeadActivity lead = Robolectric.buildActivity(LeadActivity.class).setup().get();
        ViewPager pager = lead.findViewById(R.id.vp_lead);
        LinearLayout dots = lead.findViewById(R.id.dot_container);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, dots.getChildCount());
        // On a first run nothing is started yet; the guide stays on screen.
        assertNull(shadowOf(lead).getNextStartedActivity());
        // The version is recorded while the guide is showing, before any button is pressed.
        assertEquals("1.0.0", PreferenceHelper.getString(lead, "version"));

        // Index 4 is the last of the five pages.
        pager.setCurrentItem(4);
        // Idling lets the page-change work run before the dots' visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dots.getVisibility());
        View start = lead.findViewById(R.id.btn_start);
        start.performClick();
        Intent next = shadowOf(lead).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
        // Leaving for login also finishes the guide, so back does not return to it.
        assertTrue(lead.isFinishing());
    }

    @Test
    public void sameVersionGoesStraightToMainAndExperienceOpensMain() {
        PreferenceHelper.putString(RuntimeEnvironment.getApplication(), "version", "1.0.0");
        LeadActivity lead = Robolectric.buildActivity(LeadActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(lead).getNextStartedActivity().getComponent().getClassName());
        assertTrue(lead.isFinishing());

        // "0.9" differs from "1.0.0", so the guide is shown again instead of jumping to
        // MainActivity.
        PreferenceHelper.putString(RuntimeEnvironment.getApplication(), "version", "0.9");
        LeadActivity newer = Robolectric.buildActivity(LeadActivity.class).setup().get();
        assertFalse(newer.isFinishing());
        ((ViewPager) newer.findViewById(R.id.vp_lead)).setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        // On the last page, tv_experience is the other way out and goes to MainActivity instead of
        // login.
        newer.findViewById(R.id.tv_experience).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(newer).getNextStartedActivity().getComponent().getClassName());
    }
}
