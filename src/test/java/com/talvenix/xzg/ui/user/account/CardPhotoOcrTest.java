/*
 * Tests the card-photo recognition path under Robolectric. Setup points the OCR address at the
 * test's mock server and logs a customer in. Each test then queues an OCR reply and hands a blank
 * bitmap straight to the camera screen's presenter. A recognised number opens the confirm screen,
 * and its submit fills the open bank-card screen; a failed read only shows a toast and starts
 * nothing.
 */
package com.talvenix.xzg.ui.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.talvenix.common.http.HttpManager;
import com.talvenix.xzg.JobTestSupport;
import com.talvenix.xzg.R;
import com.talvenix.xzg.ui.account.property.AddBankcardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

/**
 * The cropped card photo goes to the OCR service; a recognised number is confirmed and filled into the
 * bank-card screen (event 30025). Robolectric's camera hands back an empty picture, so the test starts where
 * cropPhoto hands the card image to the presenter.
 */
@RunWith(RobolectricTestRunner.class)
public class CardPhotoOcrTest extends JobTestSupport {

    @Before
    public void setUp() throws Exception {
        // ocrUrl is a static field, so setting it by reflection with a null target sends the app's
        // OCR calls to this server's /ocr path.
        Field ocrUrl = HttpManager.class.getDeclaredField("ocrUrl");
        ocrUrl.setAccessible(true);
        ocrUrl.set(null, server.url("/ocr").toString());
        logIn("C1001", "S-KEY", user -> {
            user.setCustname("张三");
            user.setBindbankmount("0");
        });
        // cachedCardNum is static, so a number kept by an earlier test could otherwise reach the
        // card screen.
        AddBankcardActivity.cachedCardNum = null;
    }

    /**
     * The reply is queued before recognizeCard because that call sends the request. dataValue is
     * itself JSON nested as a string value, so its quotes are escaped: {"success":false} goes out
     * as {\"success\":false}.
     */
    private CameraActivity photographed(String dataValue) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"outputs\":[{\"outputValue\":{\"dataType\":50,\"dataValue\":\""
                + dataValue.replace("\"", "\\\"") + "\"}}]}"));
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        camera.getPresenter().recognizeCard(Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888));
        // The request is read before settle() runs. The prefix shows the image is posted under
        // inputs with dataType 50, the same shape the reply uses.
        assertTrue(sent().startsWith("{\"inputs\":[{\"image\":{\"dataType\":50"));
        settle();
        return camera;
    }

    @Test
    public void aRecognisedNumberIsConfirmedAndFilledIntoTheCardScreen() throws Exception {
        // The card screen sends one request when it starts. This reply answers it, and takeRequest
        // consumes it, so the later sent() returns the OCR request.
        server.enqueue(new MockResponse().setBody("{\"rstcode\":\"000000\",\"datalist\":[]}"));
        AddBankcardActivity bankCard = Robolectric.buildActivity(AddBankcardActivity.class).setup().get();
        server.takeRequest(5, TimeUnit.SECONDS);

        CameraActivity camera = photographed("{\"card_num\":\"6222021234567890\",\"success\":true}");
        Intent confirm = shadowOf(camera).getNextStartedActivity();
        assertEquals("6222021234567890", confirm.getStringExtra("cardNum"));

        ConfirmCardNumActivity confirmScreen = Robolectric.buildActivity(ConfirmCardNumActivity.class, confirm).setup().get();
        confirmScreen.findViewById(R.id.btn_submit).performClick();
        // The sixteen digits come back grouped in fours, so the confirm screen wrote into the card
        // screen that is already open.
        assertEquals("6222 0212 3456 7890", ((TextView) bankCard.findViewById(R.id.et_card_num)).getText().toString());
        assertEquals(AddBankcardActivity.class.getName(),
                shadowOf(confirmScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnreadPhotoAsksForAnotherTry() throws Exception {
        CameraActivity camera = photographed("{\"success\":false}");
        assertEquals("识别失败,请重试", ShadowToast.getTextOfLatestToast());
        // On a failed read the camera screen must not move on to the confirm screen.
        assertNull(shadowOf(camera).getNextStartedActivity());
    }
}
