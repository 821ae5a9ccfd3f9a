package com.talvenix.common.mvpbase.view;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talvenix.common.mvpbase.model.Model;
import com.talvenix.common.mvpbase.presenter.BasePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The presenter a screen names in its superclass is made and bound before the screen's own steps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MvpBaseActivityTest {

    public static class LoginModel implements Model {
    }

    public static class LoginPresenter extends BasePresenter<LoginModel, LoginScreen> {
    }

    /** Stands for the app's BaseActivity, which passes its type arguments on. */
    public abstract static class ScreenBase<P extends BasePresenter, M extends Model> extends MvpBaseActivity<P, M> {
        Object viewSeenInOnCreate;

        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            viewSeenInOnCreate = getPresenter() == null ? null : getPresenter().getView();
        }
    }

    public static class LoginScreen extends ScreenBase<LoginPresenter, LoginModel> {
    }

    @SuppressWarnings("rawtypes")
    public static class RawScreen extends ScreenBase {
    }

    @Test
    public void presenterNamedBySubclassIsAttachedInOnCreateAndDetachedOnDestroy() {
        ActivityController<LoginScreen> controller = Robolectric.buildActivity(LoginScreen.class).setup();
        LoginScreen screen = controller.get();
        LoginPresenter presenter = screen.getPresenter();
        assertSame(screen, screen.viewSeenInOnCreate);
        assertTrue(presenter.getModel() instanceof LoginModel);

        controller.pause().stop().destroy();
        assertNull(presenter.getView());
    }

    @Test
    public void rawSubclassGetsNoPresenter() {
        assertNull(Robolectric.buildActivity(RawScreen.class).setup().get().getPresenter());
    }
}
