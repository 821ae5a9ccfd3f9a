/*
 * Drives the risk and investor screens under Robolectric as the customer C1001 that
 * SettingsTestBase logs in, here with a saved risk level of 3 valid until 20261231, and with
 * gateway replies set per bizcode through answer(). The risk tests open ChangeRiskActivity and
 * check how it shows the saved level. They then follow the notice dialog that comes up with the
 * 3047 reply, either to its confirm call 3049 or, by cancelling, to a trade-password dialog that
 * leads to 2333 and 2367. Further tests check the hidden result at level 0, the investor-type text
 * and hotline dial, and the quick risk pick in RiskDetailActivity.
 */
package com.talvenix.xzg.ui.user.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.ui.start.RiskDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Investor type info, risk tolerance result and its notice, quick risk-preference pick. */
@RunWith(RobolectricTestRunner.class)
public class RiskAndInvestorTest extends SettingsTestBase {

    private static final String PAUSE_NOTICE = "{\"rstcode\":\"000000\",\"datalist\":[{\"id\":7,\"noticeType\":\"5\","
            + "\"custRiskLevel\":3,\"buyRiskLevel\":\"4\"}]}";

    @Before
    public void assessed() throws Exception {
        UserSession.loginChecked = false;
        UserInfo user = UserSession.getUserInfo();
        user.setXzgrisklevel(3);
        user.setXzginvaliddt("20261231");
        UserSession.saveFullUserInfo(user);
    }

    /**
     * Goes through the real entry point, the mine tab's risk row, and checks that the row targets
     * ChangeRiskActivity before building that activity from the same intent.
     */
    private ChangeRiskActivity openRiskFromTheMineTab() {
        Intent next = openFromTheMineTab(R.id.ll_risk_level);
        assertEquals(ChangeRiskActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ChangeRiskActivity.class, next).setup().get();
    }

    @Test
    public void showsTheResultConfirmsTheNoticeAndOffersTheRetest() throws Exception {
        answer("3047", PAUSE_NOTICE, "3049", "{\"rstcode\":\"000000\"}");
        ChangeRiskActivity risk = openRiskFromTheMineTab();
        assertEquals("稳健型", ((TextView) risk.findViewById(R.id.tv_risk_type)).getText().toString());
        assertTrue(((TextView) risk.findViewById(R.id.tv_risk_desc)).getText().toString()
                .contains("适合投资中等风险等级及以下的产品/服务，投资中等风险等级以上"));
        // The saved 20261231 has to come out reformatted as 2026-12-31.
        assertEquals("有效期至: 2026-12-31", ((TextView) risk.findViewById(R.id.tv_time_vaild)).getText().toString());

        // The notice dialog comes up only after setup, so the test idles until the dialog text
        // names the level type before it reads the text.
        idleUntil(() -> latestDialogText().contains("稳健型"));
        assertTrue(latestDialogText(), latestDialogText().contains("超出了您的承受能力范围"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit));
        idleUntil(() -> called("3049"));
        // This runs right after waiting for 3049, so the last recorded call is the confirm
        // request; it must carry the notice's id 7 and noticeType 5.
        String confirm = calls.get(calls.size() - 1);
        assertTrue(confirm, confirm.contains("id=7") && confirm.contains("noticeType=5"));

        click(risk.findViewById(R.id.btn_submit));
        Intent web = shadowOf(risk).getNextStartedActivity();
        String url = web.getStringExtra(CommonWebViewActivity.KEY_WEB_URL);
        // C1001 is the customer number SettingsTestBase logs in with, and from names the screen
        // that opened the questionnaire.
        assertTrue(url, url.startsWith(HTTPUrl.URL_RISK_QUESTION_TEST) && url.contains("&mctcustno=C1001")
                && url.contains("&from=ChangeRiskActivity"));
        click(risk.findViewById(R.id.btn_finsh));
        assertTrue(risk.isFinishing());
    }

    @Test
    public void pausingThePlansAsksForTheTradePassword() throws Exception {
        answer("3047", PAUSE_NOTICE, "2333", "{\"rstcode\":\"000000\"}",
                "2367", "{\"rstcode\":\"000000\",\"mipst\":\"P\",\"friendMsg\":\"定投计划已暂停\"}");
        // Built directly, not through the mine tab; the same notice still has to appear.
        ChangeRiskActivity risk = Robolectric.buildActivity(ChangeRiskActivity.class).setup().get();
        idleUntil(() -> latestDialogText().contains("稳健型"));
        Dialog notice = ShadowDialog.getLatestDialog();
        // Cancel does not close the notice. It brings up a trade-password dialog on top, and the
        // notice is closed only once the pause has gone through, as the last assertion checks.
        click(notice.findViewById(R.id.btn_cancel));
        assertTrue(notice.isShowing());
        typePwd(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "123456");
        // The expected toast is the friendMsg of the 2367 reply.
        idleUntil(() -> "定投计划已暂停".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("定投计划已暂停", ShadowToast.getTextOfLatestToast());
        assertTrue(called("2333") && called("2367"));
        assertFalse(notice.isShowing());
    }

    @Test
    public void withoutAValidTestTheResultIsHidden() {
        UserInfo user = UserSession.getUserInfo();
        user.setXzgrisklevel(0);
        UserSession.saveFullUserInfo(user);
        // With level 0 saved, the screen must show the no-result text and hide the whole result
        // block.
        ChangeRiskActivity risk = Robolectric.buildActivity(ChangeRiskActivity.class).setup().get();
        assertEquals(View.VISIBLE, risk.findViewById(R.id.tv_no_risk).getVisibility());
        assertEquals(View.GONE, risk.findViewById(R.id.ll_risk).getVisibility());
    }

    @Test
    public void investorTypeExplainsTheTypeAndDialsTheHotline() {
        UserInfo user = UserSession.getUserInfo();
        user.setInvestor_class("0");
        UserSession.saveFullUserInfo(user);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(info.findViewById(R.id.ll_investor_type));
        Intent next = shadowOf(info).getNextStartedActivity();
        // Built from the intent UserInfoActivity started, with investor_class 0 saved.
        ChangeInvestorType type = Robolectric.buildActivity(ChangeInvestorType.class, next).setup().get();
        assertTrue(((TextView) type.findViewById(R.id.tv_type_invester)).getText().toString().contains("申请转化为专业投资者"));
        click(type.findViewById(R.id.tv_phone2));
        // Tapping the hotline row first opens a confirmation dialog; only its submit button starts
        // the dial intent.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit));
        Intent dial = shadowOf(type).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + type.getString(R.string.phone_num), dial.getData().toString());

        user.setInvestor_class("1");
        UserSession.saveFullUserInfo(user);
        // Built without an intent, so the changed text can only follow the saved investor_class.
        type = Robolectric.buildActivity(ChangeInvestorType.class).setup().get();
        assertTrue(((TextView) type.findViewById(R.id.tv_type_invester)).getText().toString().contains("申请转化为普通投资者"));
    }

    @Test
    public void quickPickSavesTheFirstRowsLevelAndOpensTheInvestPage() {
        RiskDetailActivity pick = Robolectric.buildActivity(RiskDetailActivity.class).setup().get();
        RadioGroup level = pick.findViewById(R.id.rg_risk_text1);
        RadioGroup years = pick.findViewById(R.id.rg_risk_text2);
        // Each text row has an icon row at the same indexes; before any tap, the first row is at
        // index 1.
        assertTrue(((RadioButton) ((RadioGroup) pick.findViewById(R.id.rg_risk_icon1)).getChildAt(1)).isChecked());
        // Tapping a text choice must check the icon at the same index, here index 0.
        click(level.getChildAt(0));
        assertTrue(((RadioButton) ((RadioGroup) pick.findViewById(R.id.rg_risk_icon1)).getChildAt(0)).isChecked());
        click(years.getChildAt(2));
        assertTrue(((RadioButton) ((RadioGroup) pick.findViewById(R.id.rg_risk_icon2)).getChildAt(2)).isChecked());

        click(pick.findViewById(R.id.btn_submit));
        // After picking index 0 in the first row and index 2 in the second, the value 2 must be
        // stored under "risk" in LOCAL_USER and also sent as risklevel in the invest URL.
        assertEquals(2, pick.getSharedPreferences("LOCAL_USER", Context.MODE_PRIVATE).getInt("risk", 0));
        Intent web = shadowOf(pick).getNextStartedActivity();
        assertEquals(HTTPUrl.INVEST + "&risklevel=2", web.getStringExtra(CommonWebViewActivity.KEY_WEB_URL));
    }
}
