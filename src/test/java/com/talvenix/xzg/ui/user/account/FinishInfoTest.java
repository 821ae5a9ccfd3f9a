/*
 * Drives the phone-completion screen that the login passes through, against the mock server from
 * JobTestSupport, with replies queued by reply(). One test follows a login answered with
 * mobileverifist Y through the reminder dialog to FinishInfoActivity. It checks that the 3011 code
 * request and the 3013 verification end with the login screen starting the main screen and a saved
 * session. The other test checks when submit is enabled, and that refused requests keep the screen
 * open.
 */
package com.talvenix.xzg.ui.user.account;

import static com.talvenix.xzg.ui.user.account.RegisterLoginTest.nextStarted;
import static com.talvenix.xzg.ui.user.account.RegisterLoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.talvenix.xzg.JobTestSupport;
import com.talvenix.xzg.R;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.home.MainActivity;
import com.talvenix.xzg.widget.RemindDialog2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Complete info: the login's phone verification (3011/3013 "003") ends the login. */
@RunWith(RobolectricTestRunner.class)
public class FinishInfoTest extends JobTestSupport {
    /**
     * The same number is the login account and the phone being verified, so it must show up in the
     * 3011 body.
     */
    private static final String PHONE = "13900002222";

    @Before
    public void setUp() throws Exception {
        UserSession.logout(); // the session cache is static: drop an earlier test's login
    }

    @Test
    public void verifiedPhoneCompletesTheLogin() throws Exception {
        // Queued before the click that sends the login. The mctcustno C2001 in it is what the
        // later 3013 request must carry.
        reply("{\"rstcode\":\"000000\",\"rstmsg\":\"\",\"mctcustno\":\"C2001\",\"sessionkey\":\"S2\","
                + "\"mobileno\":\"" + PHONE + "\",\"mobileverifist\":\"Y\"}");
        Activity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("accountNum", PHONE)).setup().get();
        type(login, R.id.et_number_password, "abc123");
        click(login, R.id.btn_login);
        // The dialog appears only after the login reply has been handled, so the test polls for it
        // before pressing its submit button.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof RemindDialog2);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        Intent toFinish = nextStarted(login);
        assertEquals(FinishInfoActivity.class.getName(), toFinish.getComponent().getClassName());
        // Consumes the login request so the next sent() returns the 3011 code request.
        sent();

        // Two replies, one for the code request and one for the verification, in the order the
        // screen sends them.
        reply("{\"rstcode\":\"000000\",\"rstmsg\":\"\"}");
        reply("{\"rstcode\":\"000000\",\"rstmsg\":\"\"}");
        // toFinish is passed on unchanged, so the screen receives whatever the login screen put
        // into it, including the customer number sent with 3013.
        Activity finish = Robolectric.buildActivity(FinishInfoActivity.class, toFinish).setup().get();
        type(finish, R.id.et_phone, PHONE);
        click(finish, R.id.tv_get_code);
        String sms = sent();
        assertTrue(sms, sms.contains("bizcode=3011") && sms.contains("smsbizcode=003") && sms.contains("mobileno=" + PHONE));
        idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(finish, R.id.et_code, "123456");
        click(finish, R.id.btn_submit);
        idleUntil(() -> "手机认证成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("手机认证成功", ShadowToast.getTextOfLatestToast());
        String verify = sent();
        assertTrue(verify, verify.contains("bizcode=3013") && verify.contains("authcode=123456")
                && verify.contains("mctcustno=C2001"));
        assertTrue(finish.isFinishing());
        // the login screen completes the login: session saved, main screen opened
        java.util.List<String> started = new java.util.ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so the loop collects every start.
        // Only the presence of the main screen is checked, not the order.
        for (Intent i; (i = org.robolectric.Shadows.shadowOf(login).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(MainActivity.class.getName()));
        assertEquals("C2001", UserSession.getMctCustNo());
        assertTrue(UserSession.checkLoginStatus());
    }

    @Test
    public void submitWantsPhoneAndCodeAndFailuresKeepTheScreen() throws Exception {
        // Built directly with the mct_custno extra, without a login, to test only the screen's own
        // rules.
        Activity finish = Robolectric.buildActivity(FinishInfoActivity.class,
                new Intent().putExtra("mct_custno", "C2001")).setup().get();
        type(finish, R.id.et_phone, PHONE);
        // Submit needs both a phone and a code: phone alone leaves it off, and clearing the phone
        // turns it off again.
        assertFalse(finish.findViewById(R.id.btn_submit).isEnabled());
        type(finish, R.id.et_code, "123456");
        assertTrue(finish.findViewById(R.id.btn_submit).isEnabled());
        type(finish, R.id.et_phone, "");
        assertFalse(finish.findViewById(R.id.btn_submit).isEnabled());

        // a refused code request frees the button at once
        type(finish, R.id.et_phone, PHONE);
        click(finish, R.id.tv_get_code);
        TextView getCode = finish.findViewById(R.id.tv_get_code);
        // The button is disabled as soon as the request leaves. The reply is queued only
        // afterwards, and MockWebServer holds the request until it is.
        assertFalse(getCode.isEnabled());
        reply("{\"rstcode\":\"100003\",\"rstmsg\":\"该手机号已被其他账户使用\"}");
        idleUntil(() -> "该手机号已被其他账户使用".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal, the button is enabled at once and shows its default label again, so no
        // countdown is left running.
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());

        reply("{\"rstcode\":\"100003\",\"rstmsg\":\"验证码错误或已失效\"}");
        click(finish, R.id.btn_submit);
        idleUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        // A rejected code must leave the screen open for another try.
        assertFalse(finish.isFinishing());
    }
}
