/*
 * Robolectric tests for the account settings hub. A canned customer-info reply feeds the bank-card
 * count and the trade-password state that the hub shows. Row clicks are checked through the
 * activity each click starts. The log-out dialog is followed through to a fresh main screen that
 * shows the logged-out state. Each test builds its own hub after the before method has run, so
 * that method's replies are in place before any request goes out.
 */
package com.talvenix.xzg.ui.user.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talvenix.xzg.R;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account settings hub (from the mine tab), log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountHubTest extends SettingsTestBase {

    /**
     * Runs before every test, so each hub sees the same customer: two bound cards and a trade
     * password already set (hastradepasswd 1). A success reply for 2311 is also ready for the
     * log-out test.
     */
    @Before
    public void answerCustomerInfo() {
        answer("2309", "{\"rstcode\":\"000000\",\"mctcustno\":\"C1001\",\"sessionkey\":\"S-KEY\","
                        + "\"bindbankmount\":\"2\",\"hastradepasswd\":1}",
                "2311", "{\"rstcode\":\"000000\"}");
    }

    @Test
    public void hubShowsTheAccountRowsAndTheQueriedCardCount() throws Exception {
        Intent next = openFromTheMineTab(R.id.lly_manage);
        assertEquals(AccountActivity.class.getName(), next.getComponent().getClassName());
        AccountActivity hub = Robolectric.buildActivity(AccountActivity.class, next).setup().get();
        TextView cards = hub.findViewById(R.id.tv_bank_card);
        // The card count arrives through the 2309 reply, so the test waits for the text instead of
        // reading it right after setup.
        idleUntil(() -> "2".contentEquals(cards.getText()));
        assertEquals("2", cards.getText().toString());
        assertTrue(called("2309"));
        // With hastradepasswd set, the row offers to change ("修改") the trade password rather than
        // set a first one, and the gesture row stays hidden.
        assertEquals("修改交易密码", ((TextView) hub.findViewById(R.id.tv_trade_tip)).getText().toString());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.ll_change_pay_pwd).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.ll_change_gue_pwd).getVisibility());
        click(hub.findViewById(R.id.ll_change_pay_pwd));
        assertEquals(ModifyTradePasswordActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        // no app answers the market link
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(hub.findViewById(R.id.ll_five_star));
        assertEquals("您的手机上没有安装Android应用市场", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutABoundCardTheTradePasswordRowIsHidden() {
        // Saving a count of "0" before the hub is built hides the trade-password row and its
        // divider from the first layout.
        UserSession.saveBindBankCount("0");
        AccountActivity hub = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertEquals(View.GONE, hub.findViewById(R.id.ll_change_pay_pwd).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.v_divider).getVisibility());
    }

    @Test
    public void logOutClearsTheSessionAndReopensTheMainScreenLoggedOut() throws Exception {
        AccountActivity hub = Robolectric.buildActivity(AccountActivity.class).setup().get();
        click(hub.findViewById(R.id.fl_exit));
        // The exit row only opens a confirm dialog, and nothing is sent until that dialog's submit
        // button is clicked.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit));
        idleUntil(() -> "已安全退出".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已安全退出", ShadowToast.getTextOfLatestToast());
        assertTrue(called("2311"));
        assertFalse(UserSession.checkLoginStatus());
        assertTrue(hub.isFinishing());
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building the main screen from the started intent and opening the mine tab shows the
        // login prompt, which shows the cleared session reached the UI.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        click(main.findViewById(R.id.rb_mine));
        assertTrue(main.findViewById(R.id.tv_login).isShown());
    }
}
