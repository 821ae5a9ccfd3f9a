package com.talvenix.xzg.ui.user.settings;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.manager.UserSession;

import org.junit.After;
import org.junit.Before;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A logged-in user (the session LoginActivity stores through UserSession.saveUserInfo) and a gateway
 * answered by MockWebServer.
 * These tests sit outside the test source root (src/test/pending) while TApplication, BaseActivity
 * and the screens they need are still excluded from the build; they pass once those compile: move
 * the folder to src/test/java.
 */
public abstract class SettingsTestBase {

    protected MockWebServer server;

    @Before
    public void startServerAndLogIn() throws Exception {
        server = new MockWebServer();
        server.start();
        HTTPUrl.SERVICE_URL = server.url("/gateway").toString();
        UserInfo user = new UserInfo();
        user.setMctcustno("C1001");
        user.setSessionkey("S-KEY");
        user.setMobileno("13800138000");
        user.setCustname("张小明");
        user.setIdno("110101199003071234");
        user.setAge("35");
        user.setEmail("old@example.com");
        user.setBindbankmount("1");
        user.setHastradepasswd(1);
        user.setCustst("N");
        UserSession.saveUserInfo(user);
    }

    @After
    public void stopServer() throws Exception {
        // ButterKnife's debouncing listener re-enables every click (a static flag) in a posted
        // runnable: run it before Robolectric drops the queue
        shadowOf(Looper.getMainLooper()).idle();
        server.shutdown();
    }

    protected void reply(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    /** The next request the app sent, as its form body. */
    protected String sent() throws InterruptedException {
        RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS);
        return r == null ? null : r.getBody().readUtf8();
    }

    /** A tap, then the main-loop turn that lets the next tap through ButterKnife's debouncing. */
    protected static void click(android.view.View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text the dialog shows, joined. */
    protected static String texts(android.view.View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i)));
        }
        return sb.toString();
    }

    protected static String latestDialogText() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d == null ? "" : texts(d.getWindow().getDecorView());
    }

    /** Taps six digits on a trade-password keypad found under root. */
    protected static void typePwd(android.view.View root, String six) {
        int[] ids = {com.talvenix.xzg.R.id.pay_keyboard_zero, com.talvenix.xzg.R.id.pay_keyboard_one,
                com.talvenix.xzg.R.id.pay_keyboard_two, com.talvenix.xzg.R.id.pay_keyboard_three,
                com.talvenix.xzg.R.id.pay_keyboard_four, com.talvenix.xzg.R.id.pay_keyboard_five,
                com.talvenix.xzg.R.id.pay_keyboard_sex, com.talvenix.xzg.R.id.pay_keyboard_seven,
                com.talvenix.xzg.R.id.pay_keyboard_eight, com.talvenix.xzg.R.id.pay_keyboard_nine};
        for (char c : six.toCharArray()) {
            click(root.findViewById(ids[c - '0']));
        }
    }

    /** Runs the main looper until the condition holds (the reply has been shown) or 5 s pass. */
    protected void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
