package com.talvenix.xzg.ui.user.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvenix.xzg.R;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.buy.PeopleTypeSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J30 bank-card list, J35 tax residency and people type. */
@RunWith(RobolectricTestRunner.class)
public class CardAndTypeTest extends SettingsTestBase {

    @Test
    public void listsTheBoundCardsAndKeepsTheCount() throws Exception {
        reply("{\"rstcode\":\"000000\",\"datalist\":["
                + "{\"bankid\":\"ICBC\",\"name\":\"工商银行\",\"bankAcco\":\"6222021234567890\",\"tradeaccost\":\"N\"},"
                + "{\"bankid\":\"CCB\",\"name\":\"建设银行\",\"bankAcco\":\"6217001234561111\",\"tradeaccost\":\"F\"},"
                + "{\"bankid\":\"CMB\",\"name\":\"招商银行\",\"bankAcco\":\"6225881234562222\",\"tradeaccost\":\"N\"}]}");
        CardManagerActivity activity = Robolectric.buildActivity(CardManagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_bank_manage);
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(sent().contains("bizcode=2307"));
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(texts(list), texts(list).contains("工商银行") && texts(list).contains("7890")
                && texts(list).contains("添加银行卡") && !texts(list).contains("建设银行"));
        assertEquals(2, UserSession.getBindBankCount());
    }

    @Test
    public void aFailedQueryLeavesOnlyTheAddRow() throws Exception {
        reply("{\"rstcode\":\"100006\",\"rstmsg\":\"无数据\"}");
        CardManagerActivity activity = Robolectric.buildActivity(CardManagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_bank_manage);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void nonResidentTypeNeedsTheAccuracyBoxThenIsSaved() throws Exception {
        PeopleTypeSelectActivity activity = Robolectric.buildActivity(PeopleTypeSelectActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_china_see_or_not).getVisibility());
        click(activity.findViewById(R.id.ll_people_select));
        View option = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity.getString(R.string.no_china_people));
        click(option);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_china_see_or_not).getVisibility());
        click(activity.findViewById(R.id.btn_login));
        assertEquals("请勾选填写信息的准确性按钮", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        ((CheckBox) activity.findViewById(R.id.cbx_protocol_check)).setChecked(true);
        reply("{\"rstcode\":\"000000\"}");
        click(activity.findViewById(R.id.btn_login));
        idleUntil(activity::isFinishing);
        assertTrue(sent().contains("residenttype=1"));
        assertEquals("1", UserSession.getUserInfo().getForeignerinfo().getResidenttype());
    }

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
