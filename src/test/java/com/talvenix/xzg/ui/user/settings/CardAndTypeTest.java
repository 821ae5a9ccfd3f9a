/*
 * Robolectric tests for the bank-card list, the resident-type picker and the address step of the
 * card-binding flow. Each test sets up JSON replies and builds a screen. It then waits on the main
 * looper for the result and checks both the request text that was sent and what UserSession kept.
 * The last test follows one flow across screens: the password screen's started intent feeds the
 * people-info screen, whose own started intent is checked in turn. findText walks a dialog's view
 * tree so an option can be clicked by its label.
 */
package com.talvenix.xzg.ui.user.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvenix.xzg.R;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.buy.PeopleTypeSelectActivity;
import com.talvenix.xzg.ui.buy.RelevancePeopleInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Bank-card list, tax residency, address and people type. */
@RunWith(RobolectricTestRunner.class)
public class CardAndTypeTest extends SettingsTestBase {

    @Test
    public void listsTheBoundCardsAndKeepsTheCount() throws Exception {
        // Three cards come back, but the one with tradeaccost "F" is not shown. The adapter holds
        // the two other cards plus the add row: 2 + 1 = 3.
        reply("{\"rstcode\":\"000000\",\"datalist\":["
                + "{\"bankid\":\"ICBC\",\"name\":\"工商银行\",\"bankAcco\":\"6222021234567890\",\"tradeaccost\":\"N\"},"
                + "{\"bankid\":\"CCB\",\"name\":\"建设银行\",\"bankAcco\":\"6217001234561111\",\"tradeaccost\":\"F\"},"
                + "{\"bankid\":\"CMB\",\"name\":\"招商银行\",\"bankAcco\":\"6225881234562222\",\"tradeaccost\":\"N\"}]}");
        CardManagerActivity activity = Robolectric.buildActivity(CardManagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_bank_manage);
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(sent().contains("bizcode=2307"));
        assertEquals(3, list.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) below needs these two calls first.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Only the tail of each card number is shown, so "7890" is matched instead of the full
        // number. The failure message prints every text in the list for diagnosis.
        assertTrue(texts(list), texts(list).contains("工商银行") && texts(list).contains("7890")
                && texts(list).contains("添加银行卡") && !texts(list).contains("建设银行"));
        ImageView icon = list.getChildAt(0).findViewById(R.id.iv_bank_icon); // the bank's own mipmap
        // The icon may be set after layout, so the test waits for a drawable rather than checking
        // once.
        assertTrue(idleUntil(() -> icon.getDrawable() != null));
        // The saved count is 2, matching the cards kept in the list and not the three returned.
        assertEquals(2, UserSession.getBindBankCount());
    }

    @Test
    public void aFailedQueryLeavesOnlyTheAddRow() throws Exception {
        // A non-success rstcode leaves no cards, but the add row is still there, so the count is 1
        // rather than 0.
        reply("{\"rstcode\":\"100006\",\"rstmsg\":\"无数据\"}");
        CardManagerActivity activity = Robolectric.buildActivity(CardManagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_bank_manage);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void nonResidentTypeNeedsTheAccuracyBoxThenIsSaved() throws Exception {
        PeopleTypeSelectActivity activity = Robolectric.buildActivity(PeopleTypeSelectActivity.class).setup().get();
        // The accuracy-confirmation block starts hidden and appears only once the non-resident
        // option is chosen.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_china_see_or_not).getVisibility());
        click(activity.findViewById(R.id.ll_people_select));
        // The picker is a dialog, so the option is looked up by its string-resource label inside
        // the dialog's decor view.
        View option = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity.getString(R.string.no_china_people));
        click(option);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_china_see_or_not).getVisibility());
        click(activity.findViewById(R.id.btn_login));
        assertEquals("请勾选填写信息的准确性按钮", ShadowToast.getTextOfLatestToast());
        // While the box is unchecked, the toast is the only result and no request reaches the
        // server.
        assertEquals(0, server.getRequestCount());

        ((CheckBox) activity.findViewById(R.id.cbx_protocol_check)).setChecked(true);
        reply("{\"rstcode\":\"000000\"}");
        click(activity.findViewById(R.id.btn_login));
        idleUntil(activity::isFinishing);
        // Choosing the non-resident option sends residenttype=1, and the same value is written to
        // the stored user info.
        assertTrue(sent().contains("residenttype=1"));
        assertEquals("1", UserSession.getUserInfo().getForeignerinfo().getResidenttype());
    }

    @Test
    public void cardFlowAsksForTheAddressAfterTheTradePasswordThenContinues() throws Exception {
        // With no trade password saved, the password screen sets a first one. 2329 is mapped for
        // that save, and 2351 for the later address request.
        UserSession.saveHasTradePassword(false);
        answer("2329", "{\"rstcode\":\"000000\"}", "2351", "{\"rstcode\":\"000000\"}");
        // as RelevanceBankCardActivity opens it once the card is bound
        FirstTradePwdActivity pwd = Robolectric.buildActivity(FirstTradePwdActivity.class, new android.content.Intent()
                .putExtra("KEY_WAY", 100).putExtra("relevanceBankKey", "relevanceBankKey")).setup().get();
        // Two equal six-digit entries confirm the new password; one entry alone would only move to
        // the confirm step.
        typePwd(pwd.getWindow().getDecorView(), "123456");
        typePwd(pwd.getWindow().getDecorView(), "123456");
        idleUntil(pwd::isFinishing);
        android.content.Intent next = shadowOf(pwd).getNextStartedActivity();
        // KEY_WAY 100 and the relevance key route the password screen on to the people-info step
        // after saving.
        assertEquals(RelevancePeopleInfoActivity.class.getName(), next.getComponent().getClassName());

        RelevancePeopleInfoActivity info = Robolectric.buildActivity(RelevancePeopleInfoActivity.class, next).setup().get();
        // The address row is shown in this flow. Submitting with the address empty stops at a
        // toast, with no 2351 request.
        assertEquals(View.VISIBLE, info.findViewById(R.id.lly_address_select).getVisibility());
        click(info.findViewById(R.id.btn_next));
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(called("2351"));

        ((android.widget.EditText) info.findViewById(R.id.edit_address)).setText("北京市东城区长安街1号");
        click(info.findViewById(R.id.btn_next));
        idleUntil(info::isFinishing);
        assertTrue(info.isFinishing());
        // The last recorded call is the address request, and it carries residenttype=0 beside
        // bizcode 2351.
        String sent = calls.get(calls.size() - 1);
        assertTrue(sent, sent.contains("bizcode=2351") && sent.contains("residenttype=0"));
        assertEquals("北京市东城区长安街1号", UserSession.getAddress());
        assertEquals("0", UserSession.getUserInfo().getForeignerinfo().getResidenttype());
        // the service flow goes on: with no risk test yet, to the questionnaire
        android.content.Intent web = shadowOf(info).getNextStartedActivity();
        String url = web.getStringExtra(com.talvenix.xzg.ui.base.CommonWebViewActivity.KEY_WEB_URL);
        // The questionnaire url must carry keyway 100, the value first passed to the password
        // screen, so the flow's origin survives both hand-offs.
        assertTrue(url, url.startsWith(com.talvenix.xzg.HTTPUrl.URL_RISK_QUESTION_TEST) && url.contains("&keyway=100"));
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the label, or null when
     * no view matches. contentEquals compares the view's CharSequence, including styled text,
     * against the plain String.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
