/*
 * Robolectric tests that drive the app's start. They cover the splash screen handing over to
 * MainActivity, tab clicks swapping the shown page, a session-expired reply logging the user out
 * and restarting MainActivity with an alert, the logged-out mine tab, the single main screen's
 * new-intent routing, the update check and the message channel picker. Navigation is followed by
 * popping the next started intent from an activity's or the application's shadow and, where
 * needed, building the target activity from that same intent. MainActivity.currentTabIndex is a
 * static field, so each check on it reads the tab the most recent activity selected.
 */
package com.talvenix.xzg.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.JobTestSupport;
import com.talvenix.xzg.R;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.account.property.AddBankcardActivity;
import com.talvenix.xzg.ui.account.property.SetToVoteActivity;
import com.talvenix.xzg.ui.buy.RelevanceBankCardActivity;
import com.talvenix.xzg.ui.news.NewsDetailActivity;
import com.talvenix.xzg.ui.news.NewsFragment;
import com.talvenix.xzg.ui.start.SplashActivity;
import com.talvenix.xzg.ui.user.account.LoginRegisterActivity;
import com.talvenix.xzg.ui.user.account.SuccessRegisterActivity;
import com.talvenix.xzg.ui.user.settings.AccountActivity;
import com.talvenix.xzg.ui.user.settings.FirstTradePwdActivity;
import com.talvenix.xzg.widget.NewVersionDialog;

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
 * The app's start through the real TApplication, the splash hand-over, the tabs, the
 * session-expired restart and the logged-out mine tab; the one main screen, its update check and
 * message channels.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends JobTestSupport {

    @Test
    public void launcherHandsOverToMainWithItsThreeTabs() {
        // setup() takes the splash through create, start and resume, so any delayed hand-over it
        // posts is already waiting on the paused main looper.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back is pressed before the hand-over, so leaving the splash must happen only through its
        // own timer.
        splash.get().onBackPressed();
        assertFalse("back is ignored on the splash", splash.get().isFinishing());

        // Advancing the paused looper clock by 1500 ms runs every delayed post due in that window,
        // and the splash's hand-over has to be among them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // would return the next start or null.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SplashActivity", next.getStringExtra("from"));
        assertTrue(splash.get().isFinishing());

        // Building MainActivity from the splash's own intent feeds it the same extras a real
        // launch would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Lets queued main-thread work finish before the tab views and fragments are read.
        idle();
        RadioGroup tabs = main.findViewById(R.id.rg_tabs);
        assertEquals(3, tabs.getChildCount());
        assertEquals("首页", ((RadioButton) tabs.getChildAt(0)).getText().toString());
        assertEquals("投资", ((RadioButton) tabs.getChildAt(1)).getText().toString());
        assertEquals("我的", ((RadioButton) tabs.getChildAt(2)).getText().toString());
        // Without a mainCheckIndex extra the main screen starts on tab 0.
        assertEquals(0, MainActivity.currentTabIndex);
        assertEquals("首页", main.mTvTitle.getText().toString());
        // The home tab's web view must have loaded exactly HTTPUrl.XUEZHANGGUI, with no added
        // parameters.
        assertEquals(HTTPUrl.XUEZHANGGUI, shadowOf(visibleWebView(main)).getLastLoadedUrl());

        // performClick on the radio button checks it, which fires the group's change listener and
        // switches the shown fragment.
        tabs.getChildAt(1).performClick();
        idle();
        assertEquals(1, MainActivity.currentTabIndex);
        assertEquals("投资", main.mTvTitle.getText().toString());
        assertEquals(HTTPUrl.INVEST, shadowOf(visibleWebView(main)).getLastLoadedUrl());
    }

    @Test
    public void sessionExpiredReplyLogsOutAndRestartsMainWithTheAlert() throws Exception {
        // Every request, whatever its path, gets the session-expired code, so the first request
        // the mine tab sends receives it.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"rstcode\":\"100019\",\"rstmsg\":\"登录已失效，请重新登录\"}");
            }
        });
        // The empty customizer keeps the default user fields, so only the login itself matters
        // here.
        logIn("M1001", "S1001", user -> { });
        assertTrue(UserSession.checkLoginStatus());

        // the mine tab of a logged-in user asks for the holdings
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("mainCheckIndex", 2)).setup();
        // The restart follows a network reply, so the loop polls up to 500 rounds and sleeps 10 ms
        // when nothing was started, roughly 5 seconds before assertNotNull fails. Starts without a
        // tokenError extra are dropped and polling goes on.
        Intent restart = null;
        for (int i = 0; i < 500 && restart == null; i++) {
            idle();
            // The application's shadow is read instead of an activity's, since the restarted main
            // screen is not held by this test.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.hasExtra("tokenError")) restart = started;
            else if (started == null) Thread.sleep(10);
        }
        assertNotNull("MainActivity restarted", restart);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", restart.getStringExtra("tokenError"));
        // The restart keeps index 2, so the user lands back on the mine tab.
        assertEquals(2, restart.getIntExtra("mainCheckIndex", -1));
        assertFalse("logged out", UserSession.checkLoginStatus());

        // Building a new MainActivity from the restart intent makes it read tokenError and show
        // the alert.
        Robolectric.buildActivity(MainActivity.class, restart).setup();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // texts collects the text shown under the dialog's decor view, so the message may sit in
        // any child view.
        assertTrue(texts(alert.getWindow().getDecorView()).contains("登录已失效，请重新登录"));
    }

    @Test
    public void mineTabLoggedOutShowsTheLoginButton() {
        // Precondition: no session is active, so the mine tab takes its logged-out branch.
        assertFalse(UserSession.checkLoginStatus());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Unlike the tests that pass mainCheckIndex, this reaches the mine tab by clicking its
        // button after start.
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

    /** One main screen: the screens that return to it reach the open one, and its new intent acts like a first. */
    @Test
    public void aNewIntentPicksTheTabShowsTheAlertAndGoesOnToBankLinking() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each screen that routes back to the main screen must be declared singleTask. The
        // assertion message names the class whose manifest launchMode differs.
        for (Class<?> screen : new Class<?>[]{MainActivity.class, RelevanceBankCardActivity.class, AccountActivity.class,
                SetToVoteActivity.class, NewsDetailActivity.class, AddBankcardActivity.class}) {
            assertEquals(screen.getSimpleName(), ActivityInfo.LAUNCH_SINGLE_TASK,
                    app.getPackageManager().getActivityInfo(new ComponentName(app, screen), 0).launchMode);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // newIntent delivers the extras to the existing instance, which must pick tab 2 and show
        // the alert just as a fresh start with those extras would.
        controller.newIntent(new Intent().putExtra("mainCheckIndex", 2).putExtra("tokenError", "登录已失效，请重新登录"));
        assertEquals(2, MainActivity.currentTabIndex);
        assertTrue(main.findViewById(R.id.tv_login).isShown());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录已失效，请重新登录"));

        // 关联银行卡 on the register success page
        logIn("C1001", "S-KEY", user -> user.setBindbankmount("0"));
        // The success page is built after a login whose bindbankmount is "0", the state in which
        // it offers card linking.
        Activity success = Robolectric.buildActivity(SuccessRegisterActivity.class).setup().get();
        click(success, R.id.btn_relevance);
        // The intent the success page starts is given to the already open main activity rather
        // than building a new one, as singleTask routing does.
        controller.newIntent(shadowOf(success).getNextStartedActivity());
        // Handling that intent switches to tab 0, then the main screen starts
        // RelevanceBankCardActivity carrying successRegisterKey.
        assertEquals(0, MainActivity.currentTabIndex);
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(RelevanceBankCardActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("successRegisterKey", link.getStringExtra("successRegisterKey"));

        // opened again, the card screen gives way to the trade password
        ActivityController<RelevanceBankCardActivity> card = Robolectric.buildActivity(RelevanceBankCardActivity.class, link).setup();
        // Delivering the same link intent to the open card screen makes it finish and start
        // FirstTradePwdActivity instead.
        card.newIntent(link);
        assertTrue(card.get().isFinishing());
        assertEquals(FirstTradePwdActivity.class.getName(), shadowOf(card.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The automatic update check at start; after 暂不更新 it keeps quiet for 72 hours. */
    @Test
    public void theMainScreenChecksForAnUpdateByItself() throws Exception {
        // A successful reply offering version 9.0.0 with checkVersionType false, the case in which
        // the offer can be declined.
        String newer = "{\"rstcode\":\"000000\",\"version\":\"9.0.0\",\"versionCode\":\"99\",\"url\":\"http://127.0.0.1/files/app.apk\","
                + "\"content\":\"修复问题\",\"checkVersionType\":false}";
        reply(newer);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The start-up request carries bizcode 3039, the update check.
        assertTrue(sent().contains("bizcode=3039"));
        // The reply is handled off the main thread, so the test polls until the NewVersionDialog
        // appears.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewVersionDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        // btn_cancel is the 暂不更新 button, and clicking it dismisses the offer.
        click(offer.findViewById(R.id.btn_cancel));
        assertFalse(offer.isShowing());

        // The same newer version is served to a second main screen within the quiet period.
        reply(newer);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(sent().contains("bizcode=3039"));
        settle();
        // An identity check: the latest dialog is still the first offer, so the second start
        // showed no new dialog even though the check was sent.
        assertTrue(ShadowDialog.getLatestDialog() == offer);
    }

    /** 消息 asks for the channel: 系统公告, 资讯信息 or 交易信息. */
    @Test
    public void messagesButtonLetsTheUserPickAChannel() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_nav_right);
        AlertDialog channels = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = channels.getListView();
        assertEquals(3, items.getAdapter().getCount());
        assertEquals("系统公告", items.getAdapter().getItem(0));
        assertEquals("资讯信息", items.getAdapter().getItem(1));
        assertEquals("交易信息", items.getAdapter().getItem(2));
        // Position 2 is 交易信息; the started intent must carry bizType "trade".
        items.performItemClick(null, 2, 2);
        Intent news = shadowOf(main).getNextStartedActivity();
        // The channel opens through an intent that names NewsFragment in fragment_name rather than
        // a dedicated activity.
        assertEquals(NewsFragment.class.getName(), news.getStringExtra("fragment_name"));
        assertEquals("trade", news.getStringExtra("bizType"));
    }

    /**
     * Returns the web view of the first visible fragment that has a view. It throws AssertionError
     * when no tab is shown, failing the test at the call site.
     */
    private static WebView visibleWebView(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null) {
                return f.getView().findViewById(R.id.webview);
            }
        }
        throw new AssertionError("no tab shown");
    }
}
