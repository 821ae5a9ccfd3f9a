/*
 * A CONNECTIVITY_ACTION broadcast should make the application start DeviceInfoService. The test
 * then builds that service from the captured intent and watches MockWebServer's requests and the
 * "XgTokenPushSuccess" preference. startedDeviceService drains Robolectric's queue of started
 * services to find it, and reported polls the preference while running main-looper work. tearDown
 * unregisters the application from the default EventBus after each test.
 */
package com.talvenix.xzg.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.talvenix.xzg.JobTestSupport;
import com.talvenix.xzg.helper.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** A network change makes the application start DeviceInfoService, which reports the push token (3041). */
@RunWith(RobolectricTestRunner.class)
public class DeviceReportTest extends JobTestSupport {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(app);
    }

    private Intent startedDeviceService() {
        // Broadcasts are delivered through the main looper, so it must be idled before the
        // receiver's startService shows up in the queue.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedService consumes each entry. The loop returns the first DeviceInfoService
        // intent, skips any other service, and yields null once the queue is empty.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (i.getComponent().getClassName().equals(DeviceInfoService.class.getName())) {
                return i;
            }
        }
        return null;
    }

    private boolean reported() throws InterruptedException {
        // Polls up to 200 rounds of 20 ms, about 4 s, and idles the main looper each round so
        // posted callbacks can set the flag.
        for (int i = 0; i < 200 && !PreferenceHelper.getBoolean(app, "XgTokenPushSuccess"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Reading the flag again after the loop makes a timeout return false instead of failing
        // the test.
        return PreferenceHelper.getBoolean(app, "XgTokenPushSuccess");
    }

    @Test
    public void theTokenIsReportedAfterAFailedTryAndMarkedSent() throws Exception {
        // MockWebServer serves queued replies in order: the first upload gets a 500 and the retry
        // gets success.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{\"rstcode\":\"000000\",\"rstmsg\":\"成功\"}"));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Intent intent = startedDeviceService();

        DeviceInfoService service = Robolectric.buildService(DeviceInfoService.class, intent).create().startCommand(0, 1).get();
        RecordedRequest first = server.takeRequest(5, TimeUnit.SECONDS);
        String token = PreferenceHelper.getString(app, "XgToken");
        // The token is read from preferences after the request, so this checks that the body
        // carries exactly the stored token.
        assertTrue(first.getBody().readUtf8().contains("bizcode=3041&deviceid=" + token + "&devicetype=Android"));
        // The retry is scheduled 5 s ahead, so polling that only idles the looper sees the flag
        // stay false after the 500.
        assertFalse(reported());

        // the failed upload is tried again 5 s later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(reported());
        assertEquals(2, server.getRequestCount());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void offlineNothingIsStartedOrSent() throws Exception {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // A null active network is the offline case.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertNull(startedDeviceService());

        // Even when started directly while offline, the service stops itself without sending a
        // request.
        DeviceInfoService service = Robolectric.buildService(DeviceInfoService.class).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(0, server.getRequestCount());
    }
}
