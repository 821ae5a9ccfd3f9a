/*
 * Robolectric tests for changing the phone number. The old phone's SMS code is sent, a
 * trade-password dialog opens, and a password that passes the 2333 check starts the new-number
 * screen, which saves with bizcode 3033. openPasswordDialog runs the first step shared by two
 * tests and leaves its dialog as the latest one. A wrong password keeps both the dialog and the
 * old screen open. A failed code request re-enables the get-code button.
 */
package com.talvenix.xzg.ui.user.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.talvenix.xzg.R;
import com.talvenix.xzg.manager.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Old phone's SMS code, the trade-password dialog, then the new number. */
@RunWith(RobolectricTestRunner.class)
public class PhoneChangeTest extends SettingsTestBase {

    /**
     * Waits until the latest dialog is showing and asks for the trade password, because it opens
     * only after the code reply is handled. The sent body must carry the typed authcode.
     */
    private OldPhoneActivity openPasswordDialog() throws Exception {
        OldPhoneActivity old = Robolectric.buildActivity(OldPhoneActivity.class).setup().get();
        ((EditText) old.findViewById(R.id.et_code)).setText("246810");
        reply("{\"rstcode\":\"000000\"}");
        click(old.findViewById(R.id.btn_next));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && latestDialogText().contains("请输入交易密码"));
        assertTrue(sent().contains("authcode=246810"));
        return old;
    }

    @Test
    public void changesThePhoneNumberAfterTheTradePassword() throws Exception {
        OldPhoneActivity old = openPasswordDialog();
        Dialog pwd = ShadowDialog.getLatestDialog();
        reply("{\"rstcode\":\"000000\"}");
        // The six digits go to the dialog's own keyboard and send the 2333 check, which the queued
        // success reply answers.
        typePwd(pwd.getWindow().getDecorView(), "135790");
        idleUntil(old::isFinishing);
        assertTrue(sent().contains("bizcode=2333"));
        Intent next = shadowOf(old).getNextStartedActivity();
        assertEquals(ChangePhoneActivity.class.getName(), next.getComponent().getClassName());

        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, next).setup().get();
        ((EditText) change.findViewById(R.id.et_phone)).setText("13911112222");
        ((EditText) change.findViewById(R.id.et_code)).setText("112233");
        // Next is enabled only once both the phone number and the code are filled in.
        assertTrue(change.findViewById(R.id.btn_next).isEnabled());
        reply("{\"rstcode\":\"000000\"}");
        click(change.findViewById(R.id.btn_next));
        idleUntil(change::isFinishing);
        assertEquals("手机号码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sent().contains("bizcode=3033"));
        // After success, the stored user info holds the new mobile number.
        assertEquals("13911112222", UserSession.getUserInfo().getMobileno());
    }

    @Test
    public void aFailedCodeRequestLetsTheUserAskAgain() throws Exception {
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.et_phone)).setText("13911112222");
        // An HTTP 500 in place of a JSON reply makes the code request fail.
        server.enqueue(new okhttp3.mockwebserver.MockResponse().setResponseCode(500));
        click(change.findViewById(R.id.tv_get_code));
        assertTrue(sent().contains("bizcode=3011"));
        // After the failure the get-code button is enabled again so the user can retry, and no
        // dialog is left showing.
        idleUntil(() -> change.findViewById(R.id.tv_get_code).isEnabled());
        assertTrue(change.findViewById(R.id.tv_get_code).isEnabled());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wrongTradePasswordShowsTheTriesLeftAndKeepsTheDialog() throws Exception {
        OldPhoneActivity old = openPasswordDialog();
        Dialog pwd = ShadowDialog.getLatestDialog();
        // errchance "3" appears in the dialog as three tries left.
        reply("{\"rstcode\":\"100022\",\"rstmsg\":\"交易密码错误\",\"errchance\":\"3\"}");
        typePwd(pwd.getWindow().getDecorView(), "000000");
        idleUntil(() -> latestDialogText().contains("您还可以输入3次"));
        assertTrue(latestDialogText(), latestDialogText().contains("交易密码不正确"));
        assertTrue(pwd.isShowing());
        assertTrue(!old.isFinishing());
    }
}
