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

    /** Bodies of the requests answered by {@link #answer}, in order. */
    protected final java.util.List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Replies by bizcode (pairs: code, JSON); any other call finds no data. */
    protected void answer(String... codeAndJson) {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().clone().readUtf8();
                calls.add(body);
                for (int i = 0; i < codeAndJson.length; i += 2) {
                    if (body.contains("bizcode=" + codeAndJson[i])) return new MockResponse().setBody(codeAndJson[i + 1]);
                }
                return new MockResponse().setBody("{\"rstcode\":\"100006\",\"rstmsg\":\"无数据\"}");
            }
        });
    }

    protected boolean called(String bizcode) {
        for (String c : calls) if (c.contains("bizcode=" + bizcode)) return true;
        return false;
    }

    /** Taps a row of the logged-in mine tab; returns the screen it starts. */
    protected static android.content.Intent openFromTheMineTab(int rowId) {
        com.talvenix.xzg.ui.home.MainActivity main = org.robolectric.Robolectric.buildActivity(
                com.talvenix.xzg.ui.home.MainActivity.class,
                new android.content.Intent().putExtra("mainCheckIndex", 2)).setup().get();
        click(main.findViewById(rowId));
        return shadowOf(main).getNextStartedActivity();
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
