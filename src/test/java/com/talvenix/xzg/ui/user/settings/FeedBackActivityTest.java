/*
 * Robolectric tests for the feedback screen. The confirm button follows whether the suggestion box
 * holds text. A confirmed send posts bizcode 3005 with the text, shows a thank-you toast and
 * closes the screen.
 */
package com.talvenix.xzg.ui.user.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import com.talvenix.xzg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Send feedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest extends SettingsTestBase {

    @Test
    public void sendsFeedbackAndThanksTheUser() throws Exception {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        Button confirm = activity.findViewById(R.id.btn_confirm);
        assertFalse(confirm.isEnabled());
        ((EditText) activity.findViewById(R.id.et_suggest)).setText("希望增加夜间模式");
        assertTrue(confirm.isEnabled());
        // The reply is queued before the click because the click is what sends the request.
        reply("{\"rstcode\":\"000000\",\"rstmsg\":\"成功\"}");
        confirm.performClick();
        idleUntil(activity::isFinishing);
        assertEquals("谢谢您的反馈,我们会继续努力", ShadowToast.getTextOfLatestToast());
        // The request body arrives URL-encoded, so it is decoded as UTF-8 before the Chinese
        // suggestion can be found in it.
        String body = java.net.URLDecoder.decode(sent(), "UTF-8");
        assertTrue(body, body.contains("bizcode=3005") && body.contains("希望增加夜间模式"));
    }

    @Test
    public void buttonTurnsOffAgainWhenTheTextIsCleared() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText suggest = activity.findViewById(R.id.et_suggest);
        suggest.setText("a");
        // Clearing the text back to empty disables the button again, so the check covers more than
        // the initial empty state.
        suggest.setText("");
        assertFalse(activity.findViewById(R.id.btn_confirm).isEnabled());
    }
}
