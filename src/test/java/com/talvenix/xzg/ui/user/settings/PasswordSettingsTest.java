/*
 * Robolectric tests for changing the login password, setting the first trade password and changing
 * the trade password. Login-password tests type into text fields and press confirm. Trade-password
 * tests enter six digits through the pay keyboard with typePwd, and each full entry moves the
 * screen to its next step. Changing the trade password takes two requests: the old password is
 * checked with bizcode 2333, then the new one is entered twice and saved with 2327. Local checks,
 * such as old and new values being equal, stop the flow before any request.
 */
package com.talvenix.xzg.ui.user.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.talvenix.xzg.R;
import com.talvenix.xzg.manager.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Change the login password, set the first trade password, change the trade password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordSettingsTest extends SettingsTestBase {

    @Test
    public void changesTheLoginPassword() throws Exception {
        ChangeLoginPwdActivity activity = Robolectric.buildActivity(ChangeLoginPwdActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_old_pwd)).setText("abc12345");
        ((EditText) activity.findViewById(R.id.et_new_pwd)).setText("xyz67890");
        // The success reply is queued before the click because confirm is what sends the request.
        reply("{\"rstcode\":\"000000\"}");
        activity.findViewById(R.id.btn_confirm).performClick();
        idleUntil(activity::isFinishing);
        assertEquals("修改登录密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sent().contains("bizcode=2305"));
    }

    @Test
    public void newLoginPasswordEqualToTheOldIsRefused() {
        ChangeLoginPwdActivity activity = Robolectric.buildActivity(ChangeLoginPwdActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_old_pwd)).setText("abc12345");
        ((EditText) activity.findViewById(R.id.et_new_pwd)).setText("abc12345");
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals("新密码不能和旧密码相同", ShadowToast.getTextOfLatestToast());
        // The equality check runs before any request, so the server receives nothing.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void setsTheFirstTradePasswordFromTheHubAfterTwoEqualEntries() throws Exception {
        // With no trade password saved, the hub row reads "设置交易密码" (set) and leads to the
        // first-password screen instead of the change screen.
        UserSession.saveHasTradePassword(false);
        answer("2329", "{\"rstcode\":\"000000\"}");
        AccountActivity hub = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertEquals("设置交易密码", ((android.widget.TextView) hub.findViewById(R.id.tv_trade_tip)).getText().toString());
        click(hub.findViewById(R.id.ll_change_pay_pwd));
        android.content.Intent next = org.robolectric.Shadows.shadowOf(hub).getNextStartedActivity();
        assertEquals(FirstTradePwdActivity.class.getName(), next.getComponent().getClassName());
        FirstTradePwdActivity activity = Robolectric.buildActivity(FirstTradePwdActivity.class, next).setup().get();
        android.view.View root = activity.getWindow().getDecorView();
        android.widget.TextView info = activity.findViewById(R.id.tv_info);
        typePwd(root, "123456");
        // The first entry only moves the prompt to "enter again"; nothing is sent yet.
        assertEquals("请再次输入交易密码", info.getText().toString());
        typePwd(root, "654321");
        // A mismatched second entry resets the flow, so the next two entries count as first and
        // second again, and 2329 has still not been called.
        assertEquals("两次输入的密码不一致，请重新设置", info.getText().toString());
        assertTrue(!called("2329"));
        typePwd(root, "123456");
        typePwd(root, "123456");
        idleUntil(activity::isFinishing);
        assertEquals("设置交易密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(called("2329"));
        assertTrue(UserSession.hasTradePassword());
    }

    @Test
    public void changesTheTradePassword() throws Exception {
        ModifyTradePasswordActivity activity = Robolectric.buildActivity(ModifyTradePasswordActivity.class).setup().get();
        android.view.View root = activity.getWindow().getDecorView();
        // This reply answers the 2333 check of the old password, which is sent once the first six
        // digits are typed.
        reply("{\"rstcode\":\"000000\"}");
        typePwd(root, "111111");
        idleUntil(() -> ((android.widget.TextView) activity.findViewById(R.id.tv_info)).getText().toString()
                .equals(activity.getString(R.string.input_new_deal_password)));
        assertTrue(sent().contains("bizcode=2333"));
        typePwd(root, "111111");
        // The new password must differ from the old one. A second 111111 is rejected locally with
        // a toast.
        assertEquals("新旧密码不能相同", ShadowToast.getTextOfLatestToast());
        typePwd(root, "222222");
        // Queued before the second 222222 entry, which is the entry that sends the 2327 save.
        reply("{\"rstcode\":\"000000\"}");
        typePwd(root, "222222");
        idleUntil(activity::isFinishing);
        assertEquals("交易密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sent().contains("bizcode=2327"));
        assertTrue(UserSession.hasTradePassword());
    }

    @Test
    public void deleteTakesBackTheLastDigitTyped() {
        ModifyTradePasswordActivity activity = Robolectric.buildActivity(ModifyTradePasswordActivity.class).setup().get();
        android.view.View root = activity.getWindow().getDecorView();
        // Three digits fill boxes one to three. Delete clears the last filled box, leaving "1",
        // "2" and "", which join to "12".
        typePwd(root, "121");
        click(root.findViewById(R.id.pay_keyboard_del));
        assertEquals("12", text(activity, R.id.pay_box1) + text(activity, R.id.pay_box2) + text(activity, R.id.pay_box3));
    }

    @Test
    public void wrongOldTradePasswordShowsTheTriesLeft() throws Exception {
        ModifyTradePasswordActivity activity = Robolectric.buildActivity(ModifyTradePasswordActivity.class).setup().get();
        // rstcode 100022 with errchance "2" produces a dialog giving the tries left, and the typed
        // boxes are emptied for a new attempt.
        reply("{\"rstcode\":\"100022\",\"rstmsg\":\"交易密码错误\",\"errchance\":\"2\"}");
        typePwd(activity.getWindow().getDecorView(), "123456");
        idleUntil(() -> latestDialogText().contains("您还可以输入2次"));
        assertTrue(latestDialogText(), latestDialogText().contains("交易密码不正确"));
        assertEquals("", ((android.widget.TextView) activity.findViewById(R.id.pay_box1)).getText().toString());
    }
}
