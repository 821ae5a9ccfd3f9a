package com.talvenix.xzg.ui.user.account;

import com.talvenix.xzg.TestClicks;

import static com.talvenix.xzg.ui.user.account.RegisterLoginTest.click;
import static com.talvenix.xzg.ui.user.account.RegisterLoginTest.idleUntil;
import static com.talvenix.xzg.ui.user.account.RegisterLoginTest.nextStarted;
import static com.talvenix.xzg.ui.user.account.RegisterLoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** J18 forgotten login password: phone and SMS code (3011/3013 "009"), then the new password (2331). */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        TestClicks.resetDebounce();
        server = new MockWebServer();
        server.start();
        HTTPUrl.SERVICE_URL = server.url("/gateway").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void reply(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    @Test
    public void verifiedPhoneSetsANewLoginPassword() throws Exception {
        reply("{\"rstcode\":\"000000\",\"rstmsg\":\"\"}");
        reply("{\"rstcode\":\"000000\",\"rstmsg\":\"\",\"custst\":\"C\"}");
        reply("{\"rstcode\":\"000000\",\"rstmsg\":\"\"}");
        Activity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.et_number, "13900001111");
        click(forget, R.id.tv_sms);
        RecordedRequest sms = server.takeRequest();
        assertTrue(sms.getBody().readUtf8().contains("smsbizcode=009"));
        type(forget, R.id.et_number_sms, "123456");
        click(forget, R.id.btn_next);
        Intent next = nextStarted(forget);
        assertEquals(SetLoginPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.takeRequest().getBody().readUtf8().contains("authcode=123456"));

        Activity set = Robolectric.buildActivity(SetLoginPasswordActivity.class, next).setup().get();
        type(set, R.id.et_number_password, "123456");
        assertFalse(set.findViewById(R.id.btn_login).isEnabled());
        assertEquals("登录密码不能全是数字", ((android.widget.TextView) set.findViewById(R.id.tv_hint)).getText().toString());
        type(set, R.id.et_number_password, "abc123");
        click(set, R.id.btn_login);
        idleUntil(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
        String body = server.takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("bizcode=2331") && body.contains("custid=13900001111"));
    }

    @Test
    public void phoneAndIdNumberChecks() throws Exception {
        Activity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        click(forget, R.id.tv_sms);
        assertEquals("手机号码不能为空！", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_number, "1390000111");
        click(forget, R.id.tv_sms);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        Activity check = Robolectric.buildActivity(ForgetPwdCheckNameActivity.class,
                new Intent().putExtra("mobile", "13900001111")).setup().get();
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
}
