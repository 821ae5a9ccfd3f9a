/*
 * Walks from VerifiedActivity into AddBankcardActivity with MockWebServer replies queued in order.
 * setUp logs in, writes a small bankCardBin.txt and loads it into CardBinManager, and clears
 * AddBankcardActivity's static cached fields so typed values do not carry over between tests.
 * bankCardScreen chains a valid name and ID, the 3015 bank-list reply and a card number the BIN
 * file names, then returns once the bank info is visible. The tests check the 2215 SMS request,
 * the 2209 bind, the rules that enable the next button, and the error paths.
 */
package com.talvenix.xzg.ui.account.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvenix.xzg.JobTestSupport;
import com.talvenix.xzg.R;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.user.settings.FirstTradePwdActivity;
import com.talvenix.xzg.web.card.CardBinManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

import okhttp3.mockwebserver.MockResponse;

/** The real-name screen, then the bank-card screen with its card-BIN lookup, SMS code and bind (3015, 2215, 2209). */
@RunWith(RobolectricTestRunner.class)
public class BindCardFlowTest extends JobTestSupport {

    /**
     * One bank, ICBC, with three features. The screen shows the third one's desc, "单笔5万", as the
     * checks below expect.
     */
    private static final String BANKS = "{\"rstcode\":\"000000\",\"datalist\":[{\"bank_id\":\"ICBC\",\"bnk_nm\":\"工商银行\","
            + "\"features\":[{\"desc\":\"a\"},{\"desc\":\"b\"},{\"desc\":\"单笔5万\"}]}]}";

    @Before
    public void setUp() throws Exception {
        logIn("C1001", "S-KEY", user -> {
            user.setMobileno("13800138000");
            // bindbankmount "0" sets the user up with no bound card before the flow starts.
            user.setBindbankmount("0");
        });
        File bins = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bankCardBin.txt");
        try (FileWriter w = new FileWriter(bins)) {
            // Same layout as the downloaded table: a first version line, then one line per BIN
            // with the bank id and name.
            w.write("20240601\n622202|ICBC|工商银行|19|借记卡\n622700|CCB|建设银行|19|借记卡");
        }
        CardBinManager.getInstance().loadCardFile(bins, true);
        // These fields are static, so they survive from one test to the next in the same JVM
        // unless reset here.
        AddBankcardActivity.cachedCardNum = null;
        AddBankcardActivity.cachedPhone = null;
        AddBankcardActivity.cachedVerifyCode = null;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // Idling lets the text watchers' posted work run before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private VerifiedActivity verifiedScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.startVerificationFlow(host, -1, "添加银行卡");
        // VerifiedActivity is built from the exact intent Navigator started, so it gets the same
        // extras the app would pass.
        return Robolectric.buildActivity(VerifiedActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private AddBankcardActivity bankCardScreen() throws Exception {
        VerifiedActivity verified = verifiedScreen();
        type(verified, R.id.et_name, "张三");
        // A valid ID number; the bad-ID test below changes only its last digit, from 3 to 4.
        type(verified, R.id.et_id_num, "110101199003071233");
        verified.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(verified).getNextStartedActivity();
        assertEquals(AddBankcardActivity.class.getName(), next.getComponent().getClassName());
        // The bank list is queued before the screen is built, because the screen asks for 3015
        // while it is being created.
        reply(BANKS);
        AddBankcardActivity screen = Robolectric.buildActivity(AddBankcardActivity.class, next).setup().get();
        assertTrue(sent().contains("bizcode=3015"));
        // 6222021234567890 starts with 622202, the ICBC line in the BIN file.
        type(screen, R.id.et_card_num, "6222021234567890");
        waitFor(() -> screen.findViewById(R.id.ll_bank_info).getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void aVerifiedUserBindsTheCardTheLookupNames() throws Exception {
        AddBankcardActivity screen = bankCardScreen();
        assertEquals("单笔5万", ((TextView) screen.findViewById(R.id.tv_bank_desc)).getText().toString());
        assertNotNull(((ImageView) screen.findViewById(R.id.iv_bank)).getDrawable());

        type(screen, R.id.et_phone, "13912345678");
        // The serialno B1 in this reply is what 2209 must send back later.
        server.enqueue(new MockResponse().setBody("{\"rstcode\":\"000000\",\"serialno\":\"B1\"}"));
        screen.findViewById(R.id.tv_sms).performClick();
        String send = sent();
        assertTrue(send, send.contains("bizcode=2215") && send.contains("bankid=ICBC") && send.contains("bankacco=6222021234567890")
                && send.contains("idno=110101199003071233") && send.contains("mobileno=13912345678"));
        // After sending, the SMS button is disabled and its text starts with "已发送".
        waitFor(() -> !screen.findViewById(R.id.tv_sms).isEnabled()
                && ((TextView) screen.findViewById(R.id.tv_sms)).getText().toString().startsWith("已发送"));

        type(screen, R.id.et_verify_code, "123456");
        ((CheckBox) screen.findViewById(R.id.iv_check)).setChecked(true);
        assertTrue(screen.findViewById(R.id.btn_next).isEnabled());
        server.enqueue(new MockResponse().setBody("{\"rstcode\":\"000000\",\"status\":\"Y\"}"));
        screen.findViewById(R.id.btn_next).performClick();
        // The bind sends the typed code together with the B1 serialno from the 2215 reply.
        assertTrue(sent().contains("bizcode=2209&authcode=123456&serialno=B1"));
        waitFor(() -> "关联银行卡成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(FirstTradePwdActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // After the bind, the session's user carries the verified name.
        assertEquals("张三", UserSession.getUserInfo().getCustname());
    }

    @Test
    public void aCardUnderAShortBinIsNamedWhenALongerBinFollows() throws Exception {
        File bins = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bankCardBin.txt");
        try (FileWriter w = new FileWriter(bins)) {
            // The card's first seven digits are 6222021, not 6222029, so only the shorter 622202
            // line fits, and ICBC must still be found past the longer entry.
            w.write("20240601\n622202|ICBC|工商银行|19|借记卡\n6222029|CCB|建设银行|19|借记卡");
        }
        CardBinManager.getInstance().loadCardFile(bins, true);
        AddBankcardActivity screen = bankCardScreen();
        assertEquals("单笔5万", ((TextView) screen.findViewById(R.id.tv_bank_desc)).getText().toString());
    }

    @Test
    public void aBankListLostOnTheNetworkIsReported() throws Exception {
        VerifiedActivity verified = verifiedScreen();
        type(verified, R.id.et_name, "张三");
        type(verified, R.id.et_id_num, "110101199003071233");
        verified.findViewById(R.id.btn_next).performClick();
        // A 500 for the 3015 bank list triggers the network-failure toast.
        server.enqueue(new MockResponse().setResponseCode(500));
        Robolectric.buildActivity(AddBankcardActivity.class, shadowOf(verified).getNextStartedActivity()).setup();
        waitFor(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aBadIdNumberIsShownAndBlocksTheNextStep() {
        VerifiedActivity verified = verifiedScreen();
        type(verified, R.id.et_name, "张三");
        // The last digit is 4 instead of the valid 3, so the check code fails.
        type(verified, R.id.et_id_num, "110101199003071234");
        TextView error = verified.findViewById(R.id.tv_ic_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("身份证号输入有误", error.getText().toString());
        assertFalse(verified.findViewById(R.id.btn_next).isEnabled());
    }

    @Test
    public void theNextButtonWaitsForCardPhoneCodeAndAgreement() throws Exception {
        AddBankcardActivity screen = bankCardScreen();
        View next = screen.findViewById(R.id.btn_next);
        CheckBox agree = screen.findViewById(R.id.iv_check);
        type(screen, R.id.et_phone, "13912345678");
        type(screen, R.id.et_verify_code, "123456");
        agree.setChecked(true);
        assertTrue(next.isEnabled());

        agree.setChecked(false);
        assertFalse(next.isEnabled());
        agree.setChecked(true);
        // A 5-digit code, a 10-digit phone and a 9-digit card number each disable the button on
        // their own.
        type(screen, R.id.et_verify_code, "12345");
        assertFalse(next.isEnabled());
        type(screen, R.id.et_verify_code, "123456");
        type(screen, R.id.et_phone, "1391234567");
        assertFalse(next.isEnabled());
        type(screen, R.id.et_phone, "13912345678");
        type(screen, R.id.et_card_num, "622202123");
        assertFalse(next.isEnabled());

        // with fewer than 10 digits no code is asked for
        screen.findViewById(R.id.tv_sms).performClick();
        assertEquals("请输入银行卡号码", ShadowToast.getTextOfLatestToast());
        // The only request so far is the 3015 bank list from bankCardScreen, so no 2215 went out
        // for the short card number.
        assertEquals(1, server.getRequestCount());
    }
}
