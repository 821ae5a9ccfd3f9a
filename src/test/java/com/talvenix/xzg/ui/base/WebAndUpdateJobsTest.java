/*
 * Exercises the in-app web screen and the version check under Robolectric, with replies queued on
 * the MockWebServer. The web test calls the screen's WebViewClient directly to see which links it
 * takes over and which activity or dialog each one starts. The share test feeds in the title
 * string the screen receives from JavaScript. The update tests open the account settings screen
 * and answer its first query, then queue one version reply per check. Replies are served in the
 * order they are queued, so each must be enqueued before the request it answers.
 */
package com.talvenix.xzg.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvenix.xzg.JobTestSupport;
import com.talvenix.xzg.R;
import com.talvenix.xzg.service.UpdateService;
import com.talvenix.xzg.ui.user.account.LoginRegisterActivity;
import com.talvenix.xzg.ui.user.settings.AccountActivity;
import com.talvenix.xzg.widget.NewVersionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;

/**
 * In-app web page and its links, update check.
 */
@RunWith(RobolectricTestRunner.class)
public class WebAndUpdateJobsTest extends JobTestSupport {
    /**
     * The Robolectric application, used to build intents, reach the DownloadManager and read the
     * services started during a test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void webPageLoadsAndRoutesItsLinks() {
        // A URL on the mock server, query included, which the WebView must be asked to load
        // unchanged.
        String page = server.url("/page?x=1").toString();
        Intent intent = new Intent(app, CommonWebViewActivity.class)
                .putExtra(CommonWebViewActivity.KEY_WEB_URL, page).putExtra(CommonWebViewActivity.KEY_WEB_TITLE, "活动");
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();

        // a service-detail link opens the service page in a new web screen
        assertTrue(client.shouldOverrideUrlLoading(web, "zlxzg://service-detail?serviceId=S01"));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("S01", detail.getStringExtra("serviceId"));
        // The new screen's URL carries the id under the lowercase key serviceid, while the extra
        // keeps the key serviceId.
        assertEquals("S01", Uri.parse(detail.getStringExtra(CommonWebViewActivity.KEY_WEB_URL)).getQueryParameter("serviceid"));

        // tel: asks before calling
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:4000000000"));
        // Returning true keeps the WebView from loading tel:, and the screen shows a dialog
        // instead.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // a logged-out user who signs up from the page goes to login
        assertTrue(client.shouldOverrideUrlLoading(web, "app://regist?serviceId=S01"));
        // No test in this class logs in, so the registration link leads to the login screen.
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // plain links stay in the page
        assertEquals(false, client.shouldOverrideUrlLoading(web, "http://127.0.0.1/other"));
    }

    @Test
    public void shareTakesThePageTitleWithoutItsJsonQuotes() {
        String page = server.url("/page?wfrom=app").toString();
        Intent intent = new Intent(app, CommonWebViewActivity.class).putExtra(CommonWebViewActivity.KEY_WEB_URL, page);
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        // evaluateJavascript hands the page's string over JSON-encoded
        activity.splitShareParams("\"基金周报||本周回顾\"");
        // The right navigation icon opens the share dialog, and its weibo entry starts a chooser
        // that wraps the send intent in EXTRA_INTENT.
        activity.findViewById(R.id.iv_nav_right).performClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_weibo));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The input "基金周报||本周回顾" loses its JSON quotes and is split at ||; the title part starts
        // the shared text, followed by #.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("基金周报#"));
    }

    @Test
    public void updateCheckShowsDialogOnlyForNewerVersion() throws Exception {
        // the screen first queries the customer's info; answer it before the update check is queued
        server.enqueue(new MockResponse().setBody("{\"rstcode\":\"000000\",\"bindbankmount\":\"0\"}"));
        // The screen sends bizcode 2309 during setup, and that request takes the first queued
        // reply.
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertTrue(sent().contains("bizcode=2309"));
        // versionCode 99 counts as a newer version, so the check ends in a NewVersionDialog.
        server.enqueue(new MockResponse().setBody("{\"rstcode\":\"000000\",\"version\":\"9.0.0\",\"versionCode\":\"99\",\"url\":\"http://127.0.0.1/files/app.apk\",\"content\":\"修复问题\",\"checkVersionType\":false}"));
        account.findViewById(R.id.fl_current_version).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewVersionDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // versionCode 1 is not newer, so the check only shows the up-to-date toast.
        server.enqueue(new MockResponse().setBody("{\"rstcode\":\"000000\",\"version\":\"1.0.0\",\"versionCode\":\"1\",\"url\":\"http://127.0.0.1/files/app.apk\",\"content\":\"\",\"checkVersionType\":false}"));
        account.findViewById(R.id.fl_current_version).setEnabled(true);
        account.findViewById(R.id.fl_current_version).performClick();
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void updateIsOfferedAgainOnceItsDownloadHasCompleted() throws Exception {
        String newer = "{\"rstcode\":\"000000\",\"version\":\"9.0.0\",\"versionCode\":\"99\",\"url\":\"http://127.0.0.1/files/new.apk\",\"content\":\"修复问题\",\"checkVersionType\":false}";
        // the system numbers downloads from 1, Robolectric from 0, which the helper reads as none
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // This request takes id 0 in the shadow DownloadManager, so the update's own download gets
        // id 1 and is not read as none.
        downloads.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1/files/other.bin")));
        server.enqueue(new MockResponse().setBody("{\"rstcode\":\"000000\",\"bindbankmount\":\"0\"}"));
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        server.enqueue(new MockResponse().setBody(newer));
        account.findViewById(R.id.fl_current_version).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewVersionDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        click(offer.findViewById(R.id.btn_submit));
        // Other services may be started as well, so the loop skips ahead to the UpdateService
        // intent.
        Intent download = shadowOf(app).getNextStartedService();
        while (!UpdateService.class.getName().equals(download.getComponent().getClassName())) {
            download = shadowOf(app).getNextStartedService();
        }
        UpdateService update = Robolectric.buildService(UpdateService.class, download).create().get();
        // not sticky: the system is not to restart it later with no intent
        assertEquals(Service.START_NOT_STICKY, update.onStartCommand(download, 0, 1));
        // the download manager finishes the update's download
        assertEquals(2, shadowOf(downloads).getRequestCount());
        // Request index 1 is the update's download; marking it successful leads the next check to
        // offer the update again.
        shadowOf(shadowOf(downloads).getRequest(1)).setStatus(DownloadManager.STATUS_SUCCESSFUL);

        server.enqueue(new MockResponse().setBody(newer));
        account.findViewById(R.id.fl_current_version).setEnabled(true);
        account.findViewById(R.id.fl_current_version).performClick();
        // A NewVersionDialog other than the first one shows that the offer came again after the
        // download completed.
        waitFor(() -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog() instanceof NewVersionDialog);
    }
}
