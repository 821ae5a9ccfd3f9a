/*
 * Tests the private-fund screens under Robolectric against the mock server. A login helper fixes
 * every user field except the asset-check status, which decides where the buy flow starts: status
 * "N" opens the asset proof list and status "Y" opens the buy form. From the proof list the tests
 * follow on into the proof-photo screen, where submit opens the image picker once storage reading
 * is granted and a picked image adds a grid item. Other tests check that the buy form's agree link
 * shows the reminder dialog, that the e-sign screen fetches the URL it is given, and that three
 * screens reached by no other test start.
 */
package com.talvenix.xzg.ui.gc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvenix.xzg.JobTestSupport;
import com.talvenix.xzg.R;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.widget.GcRemindDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The private-fund path: asset proof, proof photos, the buy form, the e-sign PDF and the
 * screens that nothing opens.
 */
@RunWith(RobolectricTestRunner.class)
public class GcJobsTest extends JobTestSupport {

    /**
     * Sets fixed values for every other field, so the asset-check status passed in is the only
     * thing that differs between tests.
     */
    private static void login(String assetCheckStatus) {
        logIn("C001", "S001", user -> {
            user.setCustst("N");
            user.setXzgrisklevel(3);
            user.setAddr("上海市");
            user.setAssetcheckstatus(assetCheckStatus);
            UserInfo.ForeignerInfo foreigner = new UserInfo.ForeignerInfo();
            foreigner.setResidenttype("1");
            user.setForeignerinfo(foreigner);
        });
    }

    @Test
    public void assetProofThenProofPhotos() throws Exception {
        // Status "N" makes the buy flow open the asset proof list, passing the service id on as
        // serviceId.
        login("N");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.startGcBuyFlow(host, "G1", "buy");
        Intent list = shadowOf(host).getNextStartedActivity();
        assertEquals(AssetProveListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("G1", list.getStringExtra("serviceId"));

        Activity proveList = Robolectric.buildActivity(AssetProveListActivity.class, list).setup().get();
        reply("{\"rstcode\":\"000000\",\"resultFlag\":true}");
        // The tv_zl_invest entry sends a bizcode=3015 request, answered by the reply queued just
        // before.
        proveList.findViewById(R.id.tv_zl_invest).performClick();
        // Waits up to five seconds for that request to reach the mock server.
        RecordedRequest limit = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(limit.getBody().readUtf8().contains("bizcode=3015"));

        proveList.findViewById(R.id.tv_asset).performClick();
        Intent prove = shadowOf(proveList).getNextStartedActivity();
        assertEquals(InvestProveActivity.class.getName(), prove.getComponent().getClassName());

        // A picked photo lands in the grid.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Storage reading is granted before the screen is built, so submit goes straight to the
        // picker instead of asking for the permission.
        Activity photos = Robolectric.buildActivity(InvestProveActivity.class, prove).setup().get();
        photos.findViewById(R.id.btn_submit).performClick();
        idle();
        Intent pick = shadowOf(photos).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real temporary file, so the returned Uri points at an existing image.
        File image = File.createTempFile("prove", ".jpg");
        // Hands the pick back to the screen as if the picker had returned this Uri.
        shadowOf(photos).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        idle();
        RecyclerView grid = photos.findViewById(R.id.rv);
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void proofPhotoPickGoesOnOnceStorageIsGranted() {
        login("N");
        // Built with no intent and without storage granted, so submit asks for the permission
        // first.
        Activity photos = Robolectric.buildActivity(InvestProveActivity.class).setup().get();
        photos.findViewById(R.id.btn_submit).performClick();
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(photos).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Grants the permission and then delivers the grant to the screen, after which it opens
        // the picker.
        photos.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        Intent pick = shadowOf(photos).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
    }

    @Test
    public void buyFormProtocolOpensReminder() {
        // Status "Y" skips the proof screens and opens the buy form directly.
        login("Y");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.startGcBuyFlow(host, "G1", "buy");
        Intent buy = shadowOf(host).getNextStartedActivity();
        assertEquals(GCBuyActivity.class.getName(), buy.getComponent().getClassName());

        Activity form = Robolectric.buildActivity(GCBuyActivity.class, buy).setup().get();
        // The agree link opens the reminder dialog.
        form.findViewById(R.id.tv_agree).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GcRemindDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eSignDownloadsThePdfItIsGiven() throws Exception {
        // The queued body begins with the PDF header, answering the download.
        reply("%PDF-1.4");
        // The url extra points at the mock server, so the download can be seen as a recorded GET
        // on that path.
        Intent intent = new Intent().putExtra("url", server.url("/files/contract.pdf").toString());
        Robolectric.buildActivity(ElectronicSignConfirmActivity.class, intent).setup();
        idle();
        RecordedRequest get = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET", get.getMethod());
        assertEquals("/files/contract.pdf", get.getPath());
    }

    @Test
    public void screensThatNothingOpensOpen() {
        // Built without any intent extras; the result screen still shows its fixed labels.
        Activity result = Robolectric.buildActivity(BuyApplyResultActivity.class).setup().get();
        ViewGroup apply = result.findViewById(R.id.vg_gc_result_item_apply);
        assertEquals("下单申请", ((TextView) apply.findViewById(R.id.tv_label)).getText().toString());
        assertEquals("购买申请提交成功", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());

        // The two exit screens are checked only to start without error.
        Robolectric.buildActivity(ExitGCActivity.class).setup();
        Robolectric.buildActivity(ExitGCConfirmActivity.class).setup();
    }
}
