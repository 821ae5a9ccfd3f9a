/*
 * Runs the entry, register, login and password-step screens against StubServer on a free local
 * port. SMS codes are read from the lines the server prints to the captured stdout. Two retry
 * tests replace the gateway with a MockWebServer whose login always fails, to show that a retry
 * sends only the login. The class does not extend JobTestSupport, so setup does its own debounce
 * reset, logout and URL wiring. type and nextStarted are static so the other account tests import
 * them.
 */
package com.talvenix.xzg.ui.user.account;

import static com.talvenix.xzg.JobTestSupport.click;
import static com.talvenix.xzg.JobTestSupport.idleUntil;
import static com.talvenix.xzg.JobTestSupport.resetDebounce;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.JobTestSupport;
import com.talvenix.xzg.R;
import com.talvenix.xzg.bean.RiskBean;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.ui.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import stubserver.StubServer;

/** Phone entry, register, log in (phone check on a new device), register with the password step, against the stand-in server (its SMS code is read from its stdout). */
@RunWith(RobolectricTestRunner.class)
public class RegisterLoginTest {
    /**
     * Eleven digits starting with 1, so the entry screen's local check lets it through.
     */
    private static final String PHONE = "13912345678";
    /**
     * Collects everything printed to stdout during a test; smsCode scans it.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream stdout;

    @Before
    public void setUp() throws Exception {
        // Clears the shared debounce state so an earlier test's clicks cannot affect this one.
        resetDebounce();
        UserSession.logout(); // the session cache is static: drop an earlier test's login
        int port;
        // Port 0 asks the system for any free port. The socket is closed again so StubServer can
        // bind that port.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        stdout = System.out;
        // Autoflush with UTF-8 lets the code line, which has Chinese text, be matched as soon as
        // it is printed. The original stream is kept for tearDown.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        StubServer.start(port);
        // SERVICE_URL is static, so every gateway call in the app now goes to the stub until a
        // retry test overwrites it.
        HTTPUrl.SERVICE_URL = "http://127.0.0.1:" + port + "/gateway";
    }

    @After
    public void tearDown() {
        StubServer.stop();
        System.setOut(stdout);
    }

    /**
     * setText fires the field's text watchers, which is what turns the buttons on and off in these
     * tests.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * getNextStartedActivity removes the intent it returns. The one-element array keeps the value
     * from the same call that passed the check.
     */
    static Intent nextStarted(Activity a) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Waits until a six-digit code appears, then matches again to read group 1. It always takes
     * the first code in the buffer, so a second code needs out.reset() before it.
     */
    private String smsCode() throws Exception {
        Pattern p = Pattern.compile("验证码是 (\\d{6})");
        idleUntil(() -> p.matcher(out.toString()).find());
        Matcher m = p.matcher(out.toString());
        assertTrue("no SMS code sent", m.find());
        return m.group(1);
    }

    @Test
    public void newPhoneRegistersThenLogsInWithTheSamePassword() throws Exception {
        Activity entry = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        type(entry, R.id.et_account_num, PHONE);
        click(entry, R.id.btn_submit);
        Intent toRegister = nextStarted(entry);
        // An unregistered phone leads from the entry screen to registration.
        assertEquals(RegisterActvity.class.getName(), toRegister.getComponent().getClassName());

        Activity register = Robolectric.buildActivity(RegisterActvity.class, toRegister).setup().get();
        // The code the stub printed for this registration, read from stdout.
        type(register, R.id.et_number_sms, smsCode());
        type(register, R.id.et_pwd, "abc123");
        assertTrue(register.findViewById(R.id.btn_next).isEnabled());
        click(register, R.id.btn_next);
        idleUntil(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        // main screen, then the verification flow
        java.util.List<String> started = new java.util.ArrayList<>();
        // Collects every start, since registration opens both the main screen and the verification
        // flow.
        for (Intent i; (i = shadowOf(register).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(MainActivity.class.getName()));
        assertTrue(started.toString(), started.contains("com.talvenix.xzg.ui.account.property.VerifiedActivity"));

        // the registered phone now leads to the password screen
        Activity again = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        type(again, R.id.et_account_num, PHONE);
        click(again, R.id.btn_submit);
        Intent toLogin = nextStarted(again);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        Activity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        // Differs from the registered password only in its last character.
        type(login, R.id.et_number_password, "abc124");
        click(login, R.id.btn_login);
        idleUntil(() -> "登录密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("登录密码错误", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_number_password, "abc123");
        click(login, R.id.btn_login);
        // a first login on this device: the phone verification dialog leads to FinishInfoActivity
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof com.talvenix.xzg.widget.RemindDialog2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_submit).performClick();
        Intent finish = nextStarted(login);
        assertEquals(FinishInfoActivity.class.getName(), finish.getComponent().getClassName());
        // The finish screen receives the phone the login used.
        assertEquals(PHONE, finish.getStringExtra("phone"));

        // the phone checked there (3011/3013 "003"), the next login on this device asks for none
        Activity check = Robolectric.buildActivity(FinishInfoActivity.class, finish).setup().get();
        type(check, R.id.et_phone, PHONE);
        // Drops the registration code from the buffer so smsCode reads the new one.
        out.reset();
        click(check, R.id.tv_get_code);
        type(check, R.id.et_code, smsCode());
        click(check, R.id.btn_submit);
        idleUntil(() -> "手机认证成功".equals(ShadowToast.getTextOfLatestToast()));
        // Empties the login screen's record of started intents; the result is not checked.
        allStarted(login);
        Activity second = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        type(second, R.id.et_number_password, "abc123");
        click(second, R.id.btn_login);
        // idleUntil returns whether the condition held. With the phone already checked on this
        // device, the second login goes to the main screen with no dialog.
        assertTrue(idleUntil(() -> allStarted(second).contains(MainActivity.class.getName())));
    }

    @Test
    public void elevenCharactersNotStartingWithOneAreRefusedLocally() throws Exception {
        Activity entry = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        type(entry, R.id.et_account_num, "23456789012");
        // Eleven characters enable the button, but a first digit other than 1 is refused on click
        // with a toast, and nothing starts.
        assertTrue(entry.findViewById(R.id.btn_submit).isEnabled());
        click(entry, R.id.btn_submit);
        assertEquals("身份证/手机号码有误, 请重新输入", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entry).getNextStartedActivity());
        type(entry, R.id.et_account_num, "1391234");
        // Seven characters keep the button off.
        assertFalse(entry.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void registerShowsThePasswordRulesAndLoginWantsSixCharacters() throws Exception {
        Activity register = Robolectric.buildActivity(RegisterActvity.class,
                new Intent().putExtra("accountNum", PHONE)).setup().get();
        TextView error = register.findViewById(R.id.tv_input_error);
        type(register, R.id.et_number_sms, "123456");
        // Each row breaks one rule: a space, three characters, twenty-one characters (over 20),
        // all digits, all letters, and letters with symbols but no digit. abc12! then passes, so
        // symbols are allowed next to letters and digits.
        String[][] cases = {{"abc 123", "登录密码不能包含空格"}, {"ab1", "请设置6-20位数字和字母的登录密码"},
                {"abcdefghij1234567890k", "请设置6-20位数字和字母的登录密码"},
                {"123456", "登录密码不能全是数字"}, {"abcdef", "登录密码不能全是字母"}, {"abc!!!", "登录密码必须包含数字和字母"}};
        for (String[] c : cases) {
            type(register, R.id.et_pwd, c[0]);
            assertEquals(View.VISIBLE, error.getVisibility());
            assertEquals(c[1], error.getText().toString());
        }
        type(register, R.id.et_pwd, "abc12!");
        assertEquals(View.GONE, error.getVisibility());

        Activity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("accountNum", PHONE)).setup().get();
        Button button = login.findViewById(R.id.btn_login);
        // Login needs at least six characters; five keep the button off.
        type(login, R.id.et_number_password, "abc12");
        assertFalse(button.isEnabled());
        type(login, R.id.et_number_password, "abc123");
        assertTrue(button.isEnabled());
        // The login screen shows the phone field.
        assertNotNull(login.findViewById(R.id.tv_phone));
    }

    @Test
    public void registerRetriesOnlyTheLoginAfterItFails() throws Exception {
        // OK, OK and REGISTERED answer 3011, 3013 and 2009; the login 2301 and its retry both get
        // the busy reply.
        MockWebServer gateway = gatewayWhoseLoginFails(OK, OK, REGISTERED);
        try {
            Activity register = Robolectric.buildActivity(RegisterActvity.class,
                    new Intent().putExtra("accountNum", PHONE)).setup().get();
            type(register, R.id.et_number_sms, "123456");
            type(register, R.id.et_pwd, "abc123");
            click(register, R.id.btn_next);
            assertRetryIsTheLoginAlone(gateway, register, R.id.btn_next, "3011", "3013", "2009", "2301");
        } finally {
            gateway.shutdown();
        }
    }

    private static final String OK = "{\"rstcode\":\"000000\"}";
    private static final String REGISTERED = "{\"rstcode\":\"000000\",\"sessionkey\":\"S1\",\"mctcustno\":\"C1\"}";

    /** A gateway that gives these replies, then refuses the login and its retry as busy. */
    private static MockWebServer gatewayWhoseLoginFails(String... replies) throws Exception {
        // The given replies go first and then two busy replies, one for the login and one for the
        // retry, so each request takes its answer in order.
        MockWebServer gateway = new MockWebServer();
        for (String reply : replies) {
            gateway.enqueue(new MockResponse().setBody(reply));
        }
        gateway.enqueue(new MockResponse().setBody("{\"rstcode\":\"100011\",\"rstmsg\":\"系统繁忙\"}"));
        gateway.enqueue(new MockResponse().setBody("{\"rstcode\":\"100011\",\"rstmsg\":\"系统繁忙\"}"));
        gateway.start();
        // Set after start, since url() needs the server's port.
        HTTPUrl.SERVICE_URL = gateway.url("/gateway").toString();
        return gateway;
    }

    /** The failed login is shown; tapping again after it sends the login (2301) and nothing else. */
    private static void assertRetryIsTheLoginAlone(MockWebServer gateway, Activity screen, int button,
                                                   String... sentFirst) throws Exception {
        // The busy toast shows the login was refused.
        idleUntil(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("系统繁忙", ShadowToast.getTextOfLatestToast());
        // Requests are taken in queue order, so they must match sentFirst in order.
        for (String bizcode : sentFirst) {
            assertTrue(gateway.takeRequest().getBody().readUtf8().contains("bizcode=" + bizcode));
        }
        click(screen, button);
        // takeRequest returns null after five seconds if nothing was sent, and the test then
        // fails. A retry that first sent 3011 or 2009 would fail the check that follows.
        String retry = gateway.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
        assertTrue(retry, retry.contains("bizcode=2301"));
        // Lets the screen handle the busy reply to the retry before the caller shuts the gateway
        // down.
        JobTestSupport.idle();
    }

    /**
     * Drains a screen's started intents and returns their class names in start order.
     */
    private static java.util.List<String> allStarted(Activity a) {
        java.util.List<String> started = new java.util.ArrayList<>();
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        return started;
    }

    /**
     * Builds the password step for a phone and submits a password, returning the screen before any
     * reply has been handled.
     */
    private Activity passwordStep(String phone, String password) throws Exception {
        Activity step = Robolectric.buildActivity(RegisterPasswordActivity.class,
                new Intent().putExtra("mobile", phone)).setup().get();
        type(step, R.id.et_number_password, password);
        click(step, R.id.btn_login);
        return step;
    }

    @Test
    public void passwordStepRegistersLogsInAndUploadsTheRiskLevel() throws Exception {
        RiskBean risk = new RiskBean();
        // A risk level of 3 is kept in preferences before registering, so the flow must send 2011.
        risk.setRiskLevel(3);
        PreferenceHelper.saveRiskBean(org.robolectric.RuntimeEnvironment.getApplication(), risk);
        Activity step = passwordStep(PHONE, "abc123");
        idleUntil(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        java.util.List<String> started = allStarted(step);
        assertTrue(started.toString(), started.contains(MainActivity.class.getName()));
        assertTrue(started.toString(), started.contains(CommonWebViewActivity.class.getName()));
        // 2011 answered: the kept test result is dropped and the session carries its level
        assertEquals(0, PreferenceHelper.getRiskBean(step).getRiskLevel());
        assertEquals(3, UserSession.getUserInfo().getXzgrisklevel());
        assertTrue(UserSession.checkLoginStatus());
        assertEquals(PHONE, UserSession.getUserInfo().getMobileno());
    }

    @Test
    public void passwordStepRetriesOnlyTheLoginAfterItFails() throws Exception {
        // REGISTERED answers 2009; the login that follows and its retry both get the busy reply.
        MockWebServer gateway = gatewayWhoseLoginFails(REGISTERED);
        try {
            Activity step = passwordStep(PHONE, "abc123");
            assertRetryIsTheLoginAlone(gateway, step, R.id.btn_login, "2009", "2301");
        } finally {
            gateway.shutdown();
        }
    }

    @Test
    public void passwordStepRulesNoRiskTestAndARegisteredPhone() throws Exception {
        Activity rules = Robolectric.buildActivity(RegisterPasswordActivity.class,
                new Intent().putExtra("mobile", PHONE)).setup().get();
        TextView hint = rules.findViewById(R.id.tv_hint);
        type(rules, R.id.et_number_password, "123456");
        assertEquals("登录密码不能全是数字", hint.getText().toString());
        assertFalse(rules.findViewById(R.id.btn_login).isEnabled());
        // Five characters hide the rule hint, yet the button stays off because of the length rule.
        type(rules, R.id.et_number_password, "abc12");
        assertEquals(View.GONE, hint.getVisibility());
        assertFalse(rules.findViewById(R.id.btn_login).isEnabled());

        // without a kept risk test, registering ends without 2011
        Activity first = passwordStep(PHONE, "abc123");
        idleUntil(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(allStarted(first).contains(MainActivity.class.getName()));
        // No risk level was kept in this test, so the session level stays 0.
        assertEquals(0, UserSession.getUserInfo().getXzgrisklevel());

        // The first call registered PHONE on the stub, so this one is refused with a toast and
        // starts nothing.
        Activity again = passwordStep(PHONE, "abc123");
        idleUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertTrue(allStarted(again).isEmpty());

        // the success page (no caller) leaves for the main screen, to bank linking or plainly
        Activity success = Robolectric.buildActivity(SuccessRegisterActivity.class).setup().get();
        click(success, R.id.btn_relevance);
        // The bank-linking button's intent carries successRegisterKey with the same name as its
        // value; the exit button's intent carries none.
        assertEquals("successRegisterKey", shadowOf(success).getNextStartedActivity().getStringExtra("successRegisterKey"));
        click(success, R.id.tv_exit);
        Intent plain = shadowOf(success).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), plain.getComponent().getClassName());
        assertNull(plain.getStringExtra("successRegisterKey"));
    }
}
