package com.talvenix.xzg;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.widget.InputDealPwdDialog;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The jobs' test scaffolding: a MockWebServer as the gateway, answering replies in order or by bizcode,
 * a logged-in user, main-looper waits and clicks.
 */
public abstract class JobTestSupport {

    public static final String NO_DATA = "{\"rstcode\":\"100006\",\"rstmsg\":\"暂无数据\"}";

    protected MockWebServer server;
    /** bizcode → reply body ('' quotes allowed), for {@link #answerByBizcode}. */
    protected final Map<String, String> replies = new HashMap<>();
    /** Form bodies the app sent, in order, when answered by bizcode. */
    protected final List<String> calls = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        resetDebounce();
        server = new MockWebServer();
        server.start();
        HTTPUrl.SERVICE_URL = server.url("/gateway").toString();
    }

    @After
    public void stopServer() throws Exception {
        // ButterKnife re-enables clicks in a posted runnable: run it before Robolectric drops the queue
        idle();
        server.shutdown();
    }

    /** Answers each call from {@link #replies} by its bizcode; any other code gets fallback. */
    protected void answerByBizcode(String fallback) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().clone().readUtf8();
                calls.add(body);
                String reply = replies.get(form(body).get("bizcode"));
                return new MockResponse().setBody(reply != null ? reply.replace('\'', '"') : fallback);
            }
        });
    }

    /** Queues a reply. */
    protected void reply(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    /** The next request the app sent, as its form body. */
    protected String sent() throws InterruptedException {
        RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS);
        return r == null ? null : r.getBody().readUtf8();
    }

    /** The decoded form of the first call with this bizcode, or null. */
    protected Map<String, String> request(String bizcode) {
        for (String c : calls) {
            Map<String, String> f = form(c);
            if (bizcode.equals(f.get("bizcode"))) return f;
        }
        return null;
    }

    /** The raw body of the last call with this bizcode, or null. */
    protected String body(String bizcode) {
        String last = null;
        for (String c : calls) if (bizcode.equals(form(c).get("bizcode"))) last = c;
        return last;
    }

    protected int count(String bizcode) {
        int n = 0;
        for (String c : calls) if (bizcode.equals(form(c).get("bizcode"))) n++;
        return n;
    }

    protected boolean called(String bizcode) {
        return count(bizcode) > 0;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        try {
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        } catch (Exception ignored) {
        }
        return form;
    }

    /** Logs in a user the way LoginActivity stores one; more sets the other fields. */
    public static UserInfo logIn(String custNo, String sessionKey, Consumer<UserInfo> more) {
        UserInfo user = new UserInfo();
        user.setMctcustno(custNo);
        user.setSessionkey(sessionKey);
        more.accept(user);
        UserSession.saveUserInfo(user);
        return user;
    }

    /** ButterKnife's click debouncer is static: a click whose re-enable post never ran would block the next test's clicks. */
    public static void resetDebounce() throws Exception {
        java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds or 5 s pass; tells whether it holds. */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        for (int i = 0; i < 250 && !(ok = done.getAsBoolean()); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
        return ok || done.getAsBoolean();
    }

    /** Runs the main looper for 200 ms, letting a reply come back. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    /** {@link #idleUntil}, failing when done never holds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        assertTrue("reply not shown", idleUntil(done));
    }

    /** A tap, then the main-loop turn that lets the next tap through ButterKnife's debouncing. */
    public static void click(View v) {
        v.performClick();
        idle();
    }

    /** A tap on a view of the activity, debouncer reset first. */
    public static void click(Activity a, int id) throws Exception {
        resetDebounce();
        click(a.findViewById(id));
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Every text the dialog shows, joined. */
    public static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i)));
        }
        return sb.toString();
    }

    /** Types six digits into the trade password dialog now showing. */
    public static void typePassword() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InputDealPwdDialog);
        typePwd(dialog.getWindow().getDecorView(), "111111");
    }

    /** Taps six digits on a trade-password keypad found under root. */
    public static void typePwd(View root, String six) {
        int[] ids = {R.id.pay_keyboard_zero, R.id.pay_keyboard_one, R.id.pay_keyboard_two, R.id.pay_keyboard_three,
                R.id.pay_keyboard_four, R.id.pay_keyboard_five, R.id.pay_keyboard_sex, R.id.pay_keyboard_seven,
                R.id.pay_keyboard_eight, R.id.pay_keyboard_nine};
        for (char c : six.toCharArray()) {
            click(root.findViewById(ids[c - '0']));
        }
    }
}
