/*
 * Tests the card-binding screen end to end against the mock server: a logged-in user fills the
 * form, picks a bank from the list dialog, asks for a code and confirms. The screen sends a
 * bizcode=3015 request as it starts, and the bank list in that reply fills the dialog. Getting a
 * code sends bizcode=2215, and the serialno in its reply is sent back with the typed code on
 * confirm. The fill helper drives each test, and each test queues the reply for a request before
 * the click that sends it.
 */
package com.talvenix.xzg.ui.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvenix.xzg.JobTestSupport;
import com.talvenix.xzg.R;
import com.talvenix.xzg.ui.user.settings.FirstTradePwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;

/** Binding a card on the alternative screen, the bank picked from the bank-list dialog (3015, 2215, 2209). */
@RunWith(RobolectricTestRunner.class)
public class RelevanceBankCardTest extends JobTestSupport {

    /**
     * Built in setUp for a user with no bound card; the second test rebuilds it after logging in a
     * user who has one.
     */
    private RelevanceBankCardActivity screen;

    @Before
    public void setUp() throws Exception {
        // Bindbankmount "0" is a user with no card yet; the queued reply answers the 3015 request
        // the screen sends while starting, with one bank, CCB.
        logIn("C1001", "S-KEY", user -> user.setBindbankmount("0"));
        reply("{\"rstcode\":\"000000\",\"datalist\":[{\"bank_id\":\"CCB\",\"bnk_nm\":\"建设银行\"}]}");
        screen = Robolectric.buildActivity(RelevanceBankCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RelevanceBankCardActivity.class)).setup().get();
        assertTrue(sent().contains("bizcode=3015"));
        settle();
    }

    @After
    public void tearDown() throws Exception {
        settle();
    }

    /**
     * Idles the main looper after setting the text so that listeners and posted work that update
     * the form state have run before the caller asserts.
     */
    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fills name, id and card number, chooses the bank through the dialog the bank field opens,
     * and types the phone last, after the dialog has closed.
     */
    private void fillAndPickBank() throws InterruptedException {
        type(R.id.edit_number, "张三");
        type(R.id.edit_id_card, "11010519491231002x");
        type(R.id.edit_banknumber, "6227001234567890");
        screen.findViewById(R.id.edit_bank).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv);
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.iv_bank_icon)).getDrawable());
        list.getChildAt(0).performClick();
        settle();
        type(R.id.edit_phone, "13912345678");
    }

    @Test
    public void theCardIsBoundWithTheBankPickedFromTheList() throws Exception {
        fillAndPickBank();
        // Clicking the row writes that entry's bnk_nm into the bank field.
        assertEquals("建设银行", ((TextView) screen.findViewById(R.id.edit_bank)).getText().toString());
        server.enqueue(new MockResponse().setBody("{\"rstcode\":\"000000\",\"serialno\":\"B7\"}"));
        screen.findViewById(R.id.tv_get_code).performClick();
        String send = sent();
        // The code request carries the picked bank_id, the typed card number and name, and the id,
        // whose lowercase x as typed is sent upper-cased.
        assertTrue(send, send.contains("bizcode=2215") && send.contains("bankid=CCB") && send.contains("bankacco=6227001234567890")
                && send.contains("custname=%E5%BC%A0%E4%B8%89") && send.contains("idno=11010519491231002X"));
        settle();

        type(R.id.edit_code, "654321");
        ((CheckBox) screen.findViewById(R.id.iv_check)).setChecked(true);
        // With the code typed and the agreement box checked, the next button is enabled.
        assertTrue(screen.findViewById(R.id.bt_next).isEnabled());
        server.enqueue(new MockResponse().setBody("{\"rstcode\":\"000000\",\"status\":\"Y\"}"));
        screen.findViewById(R.id.bt_next).performClick();
        // The confirm request pairs the typed code with the serialno B7 from the 2215 reply.
        assertTrue(sent().contains("authcode=654321&serialno=B7"));
        settle();
        assertEquals("关联银行卡成功", ShadowToast.getTextOfLatestToast());
        // On success the screen shows a toast and moves on to setting the first trade password.
        assertEquals(FirstTradePwdActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBoundUserWhoseIdIsReopenedSendsTheTypedNameAndId() throws Exception {
        // Logging in again replaces the user from setUp with one who already has a card and a
        // stored name and id, before the screen is rebuilt.
        logIn("C1001", "S-KEY", user -> {
            user.setBindbankmount("1");
            user.setCustname("李四");
            user.setIdno("V1234567");
        });
        reply("{\"rstcode\":\"000000\",\"datalist\":[{\"bank_id\":\"CCB\",\"bnk_nm\":\"建设银行\"}]}");
        screen = Robolectric.buildActivity(RelevanceBankCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RelevanceBankCardActivity.class)).setup().get();
        assertTrue(sent().contains("bizcode=3015"));
        settle();
        // For this user the id field stays editable.
        assertTrue(screen.findViewById(R.id.edit_id_card).isEnabled());
        fillAndPickBank();
        server.enqueue(new MockResponse().setBody("{\"rstcode\":\"000000\",\"serialno\":\"B8\"}"));
        screen.findViewById(R.id.tv_get_code).performClick();
        String send = sent();
        // The request carries the typed name and id, not the stored ones.
        assertTrue(send, send.contains("bizcode=2215") && send.contains("custname=%E5%BC%A0%E4%B8%89") && send.contains("idno=11010519491231002X"));
    }

    @Test
    public void nameIdPhoneAndCodeAreCheckedBeforeTheNextStep() throws Exception {
        fillAndPickBank();
        type(R.id.edit_code, "654321");
        ((CheckBox) screen.findViewById(R.id.iv_check)).setChecked(true);
        View next = screen.findViewById(R.id.bt_next);
        assertTrue(next.isEnabled());

        // Each step breaks one field and restores it: a 5-digit code, a 9-digit phone and a
        // 13-character id each disable the button.
        type(R.id.edit_code, "65432");
        assertFalse(next.isEnabled());
        type(R.id.edit_code, "654321");
        type(R.id.edit_phone, "139123456");
        assertFalse(next.isEnabled());
        type(R.id.edit_phone, "13912345678");
        type(R.id.edit_id_card, "1101051949123");
        assertFalse(next.isEnabled());
        // A 15-character id enables the button, just as the 18-character one did.
        type(R.id.edit_id_card, "110105491231002");
        assertTrue(next.isEnabled());
        // Clearing the name shows the error text and disables the button.
        type(R.id.edit_number, "");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_error).getVisibility());
        assertFalse(next.isEnabled());
    }
}
