package com.talvenix.xzg.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.JobTestSupport;
import com.talvenix.xzg.R;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.start.SplashActivity;
import com.talvenix.xzg.ui.user.account.LoginRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * J01/J04/J06/J49: the app's start through the real TApplication, the splash hand-over, the tabs, the
 * session-expired restart and the logged-out mine tab.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends JobTestSupport {

    @Test
    public void launcherHandsOverToMainWithItsThreeTabs() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        assertFalse("back is ignored on the splash", splash.get().isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SplashActivity", next.getStringExtra("from"));
        assertTrue(splash.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        RadioGroup tabs = main.findViewById(R.id.rg_tabs);
        assertEquals(3, tabs.getChildCount());
        assertEquals("首页", ((RadioButton) tabs.getChildAt(0)).getText().toString());
        assertEquals("投资", ((RadioButton) tabs.getChildAt(1)).getText().toString());
        assertEquals("我的", ((RadioButton) tabs.getChildAt(2)).getText().toString());
        assertEquals(0, MainActivity.currentTabIndex);
        assertEquals("首页", main.mTvTitle.getText().toString());
        assertEquals(HTTPUrl.XUEZHANGGUI, shadowOf(visibleWebView(main)).getLastLoadedUrl());

        tabs.getChildAt(1).performClick();
        idle();
        assertEquals(1, MainActivity.currentTabIndex);
        assertEquals("投资", main.mTvTitle.getText().toString());
        assertEquals(HTTPUrl.INVEST, shadowOf(visibleWebView(main)).getLastLoadedUrl());
    }

    @Test
    public void sessionExpiredReplyLogsOutAndRestartsMainWithTheAlert() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"rstcode\":\"100019\",\"rstmsg\":\"登录已失效，请重新登录\"}");
            }
        });
        logIn("M1001", "S1001", user -> { });
        assertTrue(UserSession.checkLoginStatus());

        // the mine tab of a logged-in user asks for the holdings
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("mainCheckIndex", 2)).setup();
        Intent restart = null;
        for (int i = 0; i < 500 && restart == null; i++) {
            idle();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.hasExtra("tokenError")) restart = started;
            else if (started == null) Thread.sleep(10);
        }
        assertNotNull("MainActivity restarted", restart);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", restart.getStringExtra("tokenError"));
        assertEquals(2, restart.getIntExtra("mainCheckIndex", -1));
        assertFalse("logged out", UserSession.checkLoginStatus());

        Robolectric.buildActivity(MainActivity.class, restart).setup();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(texts(alert.getWindow().getDecorView()).contains("登录已失效，请重新登录"));
    }

    @Test
    public void mineTabLoggedOutShowsTheLoginButton() {
        assertFalse(UserSession.checkLoginStatus());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        idle();
        assertEquals(2, MainActivity.currentTabIndex);
        TextView login = main.findViewById(R.id.tv_login);
        assertTrue(login.isShown());
        assertEquals("登录 / 注册", login.getText().toString());

        login.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
    }

    private static WebView visibleWebView(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null) {
                return f.getView().findViewById(R.id.webview);
            }
        }
        throw new AssertionError("no tab shown");
    }
}
