/*
 * Robolectric tests for personal info, the email change and the address change. The screens read
 * the session's user data at setup, so values such as the masked name and the old email address
 * come from the session state each test starts with. Format checks stop the flow before any
 * request. A valid edit queues a success reply, submits, waits for the screen to finish, and then
 * checks both the saved session value and the bizcode that was sent.
 */
package com.talvenix.xzg.ui.user.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talvenix.xzg.R;
import com.talvenix.xzg.manager.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Personal info, change the email, change the address with the locate button. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest extends SettingsTestBase {

    @Test
    public void personalInfoIsMaskedAndThePhoneRowNeedsABoundCard() {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Only the last character of the name is shown, with the rest replaced by stars. The phone
        // number's middle digits are hidden, so "0013800" must not appear.
        assertEquals("**明", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertFalse(((TextView) activity.findViewById(R.id.tv_phone)).getText().toString().contains("0013800"));
        click(activity.findViewById(R.id.ll_phone));
        assertEquals(OldPhoneActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The count is changed after setup and still takes effect on the next click, so the
        // bound-card check runs at click time.
        UserSession.saveBindBankCount("0");
        activity.findViewById(R.id.ll_phone).performClick();
        assertEquals("请先绑定银行卡", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changesTheEmail() throws Exception {
        ChangeEmailActivity activity = Robolectric.buildActivity(ChangeEmailActivity.class).setup().get();
        EditText email = activity.findViewById(R.id.et_phone);
        assertEquals("old@example.com", email.getText().toString());
        email.setText("new@example.com");
        reply("{\"rstcode\":\"000000\"}");
        activity.findViewById(R.id.btn_confirm).performClick();
        idleUntil(activity::isFinishing);
        assertEquals("修改邮箱成功", ShadowToast.getTextOfLatestToast());
        assertEquals("new@example.com", UserSession.getEmail());
        assertTrue(sent().contains("bizcode=3031"));
    }

    @Test
    public void badEmailFormatIsRefused() {
        ChangeEmailActivity activity = Robolectric.buildActivity(ChangeEmailActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("new-at-example");
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        // A bad format is caught locally, so the toast appears and no request is made.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void locatesAndSavesTheAddress() throws Exception {
        // The last field of the location property is the address that the relocate button fills
        // in. The finally block clears the property so later tests do not see a located address.
        System.setProperty("amap.location", "31.23,121.47,上海市黄浦区中山东一路1号");
        try {
            ChangeAddressActivity activity = Robolectric.buildActivity(ChangeAddressActivity.class).setup().get();
            EditText address = activity.findViewById(R.id.et_address);
            // Submit stays disabled while the address box is empty.
            assertFalse(activity.findViewById(R.id.btn_submit).isEnabled());
            activity.findViewById(R.id.iv_relocate).performClick();
            // The located address is filled in after the click, so the test waits for text before
            // asserting.
            idleUntil(() -> address.length() > 0);
            assertEquals("上海市黄浦区中山东一路1号", address.getText().toString());
            assertTrue(activity.findViewById(R.id.btn_submit).isEnabled());
            reply("{\"rstcode\":\"000000\"}");
            activity.findViewById(R.id.btn_submit).performClick();
            idleUntil(activity::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            assertEquals("上海市黄浦区中山东一路1号", UserSession.getAddress());
            assertTrue(sent().contains("bizcode=2347"));
        } finally {
            System.clearProperty("amap.location");
        }
    }
}
