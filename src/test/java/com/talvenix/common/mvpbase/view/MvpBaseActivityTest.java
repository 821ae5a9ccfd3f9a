/*
 * Opens screens with Robolectric to check the MVP wiring. FeedBackActivity gets a
 * BindPhonePresenter bound to itself with a RiskFeedbackApi model once set up, and that view link
 * is cleared on destroy. SplashActivity gets no presenter.
 */
package com.talvenix.common.mvpbase.view;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talvenix.xzg.api.RiskFeedbackApi;
import com.talvenix.xzg.ui.start.SplashActivity;
import com.talvenix.xzg.ui.user.settings.FeedBackActivity;
import com.talvenix.xzg.ui.user.settings.presenter.BindPhonePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The presenter and model a screen names in its superclass are made and bound when it opens, and let go when it closes. */
@RunWith(RobolectricTestRunner.class)
public class MvpBaseActivityTest {

    @Test
    public void presenterNamedByTheScreenIsAttachedOnCreateAndDetachedOnDestroy() {
        // setup drives create, start and resume, so by the time get returns the presenter has
        // already been made and bound.
        ActivityController<FeedBackActivity> controller = Robolectric.buildActivity(FeedBackActivity.class).setup();
        FeedBackActivity screen = controller.get();
        BindPhonePresenter presenter = screen.getPresenter();
        assertSame(screen, presenter.getView());
        assertTrue(presenter.getModel() instanceof RiskFeedbackApi);

        // The lifecycle is walked back in order; the presenter reference kept from before is what
        // shows getView turning null on destroy.
        controller.pause().stop().destroy();
        assertNull(presenter.getView());
    }

    @Test
    public void rawScreenGetsNoPresenter() {
        // A screen with no presenter named in its superclass returns null here instead of failing
        // to open.
        assertNull(Robolectric.buildActivity(SplashActivity.class).setup().get().getPresenter());
    }
}
