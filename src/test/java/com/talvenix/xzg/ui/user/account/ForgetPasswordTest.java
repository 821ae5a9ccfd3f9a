/*
 * Tests both forgotten-password flows against the mock server, queuing replies before the click
 * that sends each request. Each screen is built from the intent the previous screen started, so
 * extras pass along the chain as in the app. The trade-password tests first fill the session
 * through logIn(). The identity screen compares typed values with that session, and the final
 * reset uses the session's customer number and key. Local checks are proven by a zero request
 * count.
 */
package com.talvenix.xzg.ui.user.account;

import static com.talvenix.xzg.ui.user.account.RegisterLoginTest.nextStarted;
import static com.talvenix.xzg.ui.user.account.RegisterLoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.talvenix.xzg.JobTestSupport;
import com.talvenix.xzg.R;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.user.settings.FirstTradePwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Forgotten login password: phone and SMS code (3011/3013 "009"), then the new password (2331).
 * Forgotten trade password: login password (2317), identity and SMS code (3011/3013 "010"), new trade password (2329).
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest extends JobTestSupport {

    @Test
    public void verifiedPhoneSetsANewLoginPassword() throws Exception {
        // Replies for the code request, the code check (custst C) and the password set, in sending
        // order; the mock server answers strictly in queue order.
        reply("{\"rstcode\":\"000000\",\"rstmsg\":\"\"}");
        reply("{\"rstcode\":\"000000\",\"rstmsg\":\"\",\"custst\":\"C\"}");
        reply("{\"rstcode\":\"000000\",\"rstmsg\":\"\"}");
        Activity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.et_number, "13900001111");
        click(forget, R.id.tv_sms);
        // server.takeRequest reads the raw request, so its body is checked directly.
        RecordedRequest sms = server.takeRequest();
        assertTrue(sms.getBody().readUtf8().contains("smsbizcode=009"));
        type(forget, R.id.et_number_sms, "123456");
        click(forget, R.id.btn_next);
        Intent next = nextStarted(forget);
        assertEquals(SetLoginPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The code check is read only after the next screen has started, which needs that check to
        // have been answered.
        assertTrue(server.takeRequest().getBody().readUtf8().contains("authcode=123456"));

        Activity set = Robolectric.buildActivity(SetLoginPasswordActivity.class, next).setup().get();
        type(set, R.id.et_number_password, "123456");
        // An all-digit password keeps the button off and shows the hint; abc123 mixes letters and
        // digits and is accepted.
        assertFalse(set.findViewById(R.id.btn_login).isEnabled());
        assertEquals("登录密码不能全是数字", ((android.widget.TextView) set.findViewById(R.id.tv_hint)).getText().toString());
        type(set, R.id.et_number_password, "abc123");
        click(set, R.id.btn_login);
        idleUntil(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
        String body = server.takeRequest().getBody().readUtf8();
        // custid carries the phone typed on the first screen, which reaches this screen only
        // through the intent.
        assertTrue(body, body.contains("bizcode=2331") && body.contains("custid=13900001111"));
    }

    @Test
    public void phoneAndIdNumberChecks() throws Exception {
        // An empty number and a ten-digit number are both refused before anything is sent.
        Activity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        click(forget, R.id.tv_sms);
        assertEquals("手机号码不能为空！", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_number, "1390000111");
        click(forget, R.id.tv_sms);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        Activity check = Robolectric.buildActivity(ForgetPwdCheckNameActivity.class,
                new Intent().putExtra("mobile", "13900001111")).setup().get();
        // Thirteen characters leave next disabled; the eighteen-character number enables it.
        type(check, R.id.et_number_idno, "1101011990010");
        assertFalse(check.findViewById(R.id.btn_next).isEnabled());
        type(check, R.id.et_number_idno, "110101199001011234");
        assertTrue(check.findViewById(R.id.btn_next).isEnabled());
        // a wrong name or ID: the server's message is shown
        reply("{\"rstcode\":\"100005\",\"rstmsg\":\"姓名或身份证号与账户信息不符\"}");
        type(check, R.id.et_number, "张三");
        click(check, R.id.btn_next);
        idleUntil(() -> "姓名或身份证号与账户信息不符".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("姓名或身份证号与账户信息不符", ShadowToast.getTextOfLatestToast());
    }

    /**
     * These must match the session that logIn() fills, because the identity screen checks typed
     * values against it.
     */
    private static final String NAME = "张小明", ID = "110101199003071234", MOBILE = "13800138000";

    /**
     * Fills the session with a customer number, key, mobile, name, ID and a trade-password flag of
     * 1, then marks the user as logged in.
     */
    private static void logIn() {
        logIn("C1001", "S-KEY", user -> {
            user.setLoginId(MOBILE);
            user.setMobileno(MOBILE);
            user.setCustname(NAME);
            user.setIdno(ID);
            user.setHastradepasswd(1);
        });
        UserSession.saveLoginStatus(true);
    }

    @Test
    public void loginPasswordAndIdentitySetANewTradePassword() throws Exception {
        logIn();
        reply("{\"rstcode\":\"000000\",\"rstmsg\":\"\",\"mctcustno\":\"C1001\"}");
        Activity check = Robolectric.buildActivity(ForgetTradePwdLoginActivity.class).setup().get();
        // The number shows its first three and last four digits with four stars between: 138 +
        // **** + 8000.
        assertEquals("138****8000", ((android.widget.TextView) check.findViewById(R.id.tv_number)).getText().toString());
        type(check, R.id.et_number_password, "abc123");
        click(check, R.id.btn_login);
        Intent toIdentity = nextStarted(check);
        assertEquals(ForgetTradeActivity.class.getName(), toIdentity.getComponent().getClassName());
        String login = sent();
        // The test expects idno in the 2317 request to carry the mobile, not the ID number.
        assertTrue(login, login.contains("bizcode=2317") && login.contains("idno=" + MOBILE));

        reply("{\"rstcode\":\"000000\",\"rstmsg\":\"\"}");
        // Replies for the 3011 code request and the 3013 check, with custst N this time.
        reply("{\"rstcode\":\"000000\",\"rstmsg\":\"\",\"custst\":\"N\"}");
        Activity identity = Robolectric.buildActivity(ForgetTradeActivity.class, toIdentity).setup().get();
        type(identity, R.id.et_name, NAME);
        type(identity, R.id.et_vid, ID);
        type(identity, R.id.et_phone, MOBILE);
        click(identity, R.id.tv_sms);
        String sms = sent();
        assertTrue(sms, sms.contains("bizcode=3011") && sms.contains("smsbizcode=010"));
        type(identity, R.id.et_number_sms, "654321");
        // Next is enabled once name, ID, phone and code are all filled.
        assertTrue(identity.findViewById(R.id.btn_next).isEnabled());
        click(identity, R.id.btn_next);
        Intent toSet = nextStarted(identity);
        assertEquals(FirstTradePwdActivity.class.getName(), toSet.getComponent().getClassName());
        String verify = sent();
        assertTrue(verify, verify.contains("bizcode=3013") && verify.contains("authcode=654321")
                && verify.contains("smsbizcode=010") && verify.contains("mobileno=" + MOBILE));

        reply("{\"rstcode\":\"000000\",\"rstmsg\":\"\"}");
        Activity set = Robolectric.buildActivity(FirstTradePwdActivity.class, toSet).setup().get();
        // The six digits are typed twice on the same view. The second entry confirms the first,
        // and the 2329 request goes out only after it.
        typePwd(set.getWindow().getDecorView(), "135790");
        typePwd(set.getWindow().getDecorView(), "135790");
        idleUntil(() -> "设置交易密码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("设置交易密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
        String reset = sent();
        // The reset carries the session's customer number and key from logIn(), not anything typed
        // on the earlier screens.
        assertTrue(reset, reset.contains("bizcode=2329") && reset.contains("mctcustno=C1001") && reset.contains("sessionkey=S-KEY"));
    }

    @Test
    public void aFailedTradeCodeRequestLetsTheUserAskAgain() throws Exception {
        logIn();
        Activity identity = Robolectric.buildActivity(ForgetTradeActivity.class).setup().get();
        type(identity, R.id.et_name, NAME);
        type(identity, R.id.et_vid, ID);
        type(identity, R.id.et_phone, MOBILE);
        // A 500 status makes the code request fail. The test expects the button back on, the
        // net_failed text, and the latest dialog closed.
        server.enqueue(new okhttp3.mockwebserver.MockResponse().setResponseCode(500));
        click(identity, R.id.tv_sms);
        assertTrue(sent().contains("bizcode=3011"));
        idleUntil(() -> identity.findViewById(R.id.tv_sms).isEnabled());
        assertTrue(identity.findViewById(R.id.tv_sms).isEnabled());
        assertEquals(identity.getString(R.string.net_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tradePasswordChecksPasswordThenIdentityAgainstTheSession() throws Exception {
        logIn();
        Activity check = Robolectric.buildActivity(ForgetTradePwdLoginActivity.class).setup().get();
        // Five characters leave the button off, yet a click still shows a toast; an empty field
        // gives a different toast.
        type(check, R.id.et_number_password, "abc12");
        assertFalse(check.findViewById(R.id.btn_login).isEnabled());
        click(check, R.id.btn_login);
        assertEquals("无效的密码！", ShadowToast.getTextOfLatestToast());
        type(check, R.id.et_number_password, "");
        click(check, R.id.btn_login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        Activity identity = Robolectric.buildActivity(ForgetTradeActivity.class).setup().get();
        // Each row changes one of name, ID or phone from the session values and gives the toast
        // expected. The ID and phone differ only in their last digit.
        String[][] cases = {{"张小", ID, MOBILE, "当前输入的姓名与原客户姓名不匹配"},
                {NAME, "110101199003071235", MOBILE, "身份证号输入有误"},
                {NAME, ID, "13800138001", "请输入正确的手机号码"}};
        for (String[] c : cases) {
            type(identity, R.id.et_name, c[0]);
            type(identity, R.id.et_vid, c[1]);
            type(identity, R.id.et_phone, c[2]);
            click(identity, R.id.tv_sms);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // Every row was refused locally, so the server received nothing.
        assertEquals(0, server.getRequestCount());

        // a second entry that differs starts the trade password over
        Activity set = Robolectric.buildActivity(FirstTradePwdActivity.class).setup().get();
        typePwd(set.getWindow().getDecorView(), "135790");
        // A second entry that differs shows the info text and sends nothing.
        typePwd(set.getWindow().getDecorView(), "135791");
        assertEquals("两次输入的密码不一致，请重新设置",
                ((android.widget.TextView) set.findViewById(R.id.tv_info)).getText().toString());
        assertEquals(0, server.getRequestCount());
    }
}
