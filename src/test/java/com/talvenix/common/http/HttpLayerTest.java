/*
 * Runs HttpManager requests and a DirectRequests file download against a MockWebServer under
 * Robolectric. Each callback's values go into a Hooks record, and the test pumps the main looper
 * until that record is marked done. The tests cover form encoding, parsing into the callback's
 * bean or list type, and business error codes that still reach onSuccess with isSuccess false.
 * They also cover transport and parse errors reaching onError, a cancelled call reaching no hook,
 * and the session-expired code passed to the Application as TokenErrorListener. Each test gets a
 * fresh server and a fresh AppConfig.
 */
package com.talvenix.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.talvenix.common.AppConfig;
import com.talvenix.common.CacheConfig;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.http.callback.ListResponseCallback;
import com.talvenix.common.http.request.HttpRequestHandle;
import com.talvenix.common.net.callback.ErrorCallbacks;
import com.talvenix.common.net.callback.FileCallback;
import com.talvenix.xzg.api.DirectRequests;
import com.talvenix.xzg.bean.AIPChangeStateBean;
import com.talvenix.xzg.bean.TraceOrderInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/**
 * The gateway calls every job makes: form fields out, JSON into the callback's type, hooks on the main
 * thread; business failures, transport failures, the session-expired hand-off and file downloads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HttpLayerTest.ListeningApp.class)
public class HttpLayerTest {

    /** The app's Application is the token listener; nothing registers it. */
    public static class ListeningApp extends Application implements ErrorCallbacks.TokenErrorListener {
        /**
         * One "code:message" entry per token error, so a test can assert both which errors were
         * reported and that none were.
         */
        final List<String> tokenErrors = new ArrayList<>();

        @Override
        public void onTokenError(String errorCode, String msg, String alertMsg) {
            tokenErrors.add(errorCode + ":" + msg);
        }
    }

    private MockWebServer server;
    private String url;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The server picks a free port at each start, so the URL is read again for every test.
        url = server.url("/gateway").toString();
        // AppConfig is given the test Application, a ListeningApp, which is where the
        // session-expired test expects its token error to arrive.
        AppConfig.init(RuntimeEnvironment.getApplication(), new CacheConfig("c", "i", true, RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Records the hooks of one call. */
    static class Hooks<T> {
        T data;
        /**
         * A Boolean rather than a boolean: null means onSuccess never ran, which separates a
         * failure-hook call from a business failure.
         */
        Boolean success;
        String code, message;
        Exception error;
        /**
         * done is set last in each hook, after every other field, because await stops as soon as
         * it sees it.
         */
        boolean done, onMain;
    }

    /**
     * Alternates draining the main looper, where the hooks are posted, with 10 ms sleeps for up to
     * 500 rounds (about 5 s), then fails if no hook ran.
     */
    private static void await(Hooks<?> hooks) throws InterruptedException {
        for (int i = 0; i < 500 && !hooks.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeps only while not done, giving the network thread time to deliver and post the
            // reply.
            if (!hooks.done) Thread.sleep(10);
        }
        assertTrue("callback ran", hooks.done);
    }

    /**
     * The result state is read inside onSuccess, from the callback itself; onMain records whether
     * the hook ran on the main looper.
     */
    private static HttpCallback<AIPChangeStateBean> beanCallback(final Hooks<AIPChangeStateBean> h) {
        return new HttpCallback<AIPChangeStateBean>() {
            @Override
            public void onSuccess(AIPChangeStateBean data) {
                h.data = data;
                h.success = isSuccess();
                h.code = getResultCode();
                h.message = getErrorMessage();
                // getException is read only on failure, so a success leaves error null.
                h.error = isSuccess() ? null : getException();
                h.onMain = Looper.myLooper() == Looper.getMainLooper();
                h.done = true;
            }

            @Override
            public void onError(Call call, Exception e) {
                h.error = e;
                h.done = true;
            }
        };
    }

    @Test
    public void formFieldsGoOutAndTheReplyIsParsedIntoTheCallbacksType() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"rstcode\":\"000000\",\"rstmsg\":\"成功\",\"contractno\":\"C1\",\"friendMsg\":\"已暂停\"}"));
        Hooks<AIPChangeStateBean> h = new Hooks<>();
        // The null memo is left out of the body, setAuth adds sessionkey and mctcustno, and
        // setTrade with a null first value adds only tradepwd.
        HttpManager.post().addParam("bizcode", "2367").addParam("memo", null)
                .setAuth("S1", "M 1&2").setTrade(null, "pwd").setUrl(url).build().execute(beanCallback(h));
        await(h);

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("application/x-www-form-urlencoded; charset=UTF-8", request.getHeader("Content-Type"));
        // Fields go out in the order added, form-encoded: the space in "M 1&2" becomes + and the &
        // becomes %26, giving M+1%262.
        assertEquals("bizcode=2367&sessionkey=S1&mctcustno=M+1%262&tradepwd=pwd", request.getBody().readUtf8());
        assertTrue(h.success);
        assertTrue(h.onMain);
        assertEquals("C1", h.data.getContractno());
        assertEquals("已暂停", h.data.getFriendMsg());

        // a list reply: datalist into the List type, the offline account from the top level
        server.enqueue(new MockResponse().setBody("{\"rstcode\":\"000000\",\"ZLAccountNum\":\"6222\","
                + "\"datalist\":[{\"serialno\":\"A1\",\"payst\":\"K\"},{\"serialno\":\"A2\"}]}"));
        // A ListResponseCallback fills the list type from datalist; the code field of Hooks is
        // reused here for the account number.
        final Hooks<ArrayList<TraceOrderInfo>> list = new Hooks<>();
        HttpManager.post().addParam("bizcode", "1163").setUrl(url).build()
                .execute(new ListResponseCallback<ArrayList<TraceOrderInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<TraceOrderInfo> data) {
                        list.data = data;
                        list.code = getAccountNum();
                        list.done = true;
                    }
                });
        await(list);
        assertEquals(2, list.data.size());
        assertEquals("A1", list.data.get(0).getSerialno());
        // getAccountNum returns ZLAccountNum from the top level of the reply, beside datalist.
        assertEquals("6222", list.code);
    }

    @Test
    public void aBusinessFailureReachesTheSuccessHookWithItsCodeAndMessage() throws Exception {
        // Any rstcode other than 000000 here is a business failure, and errchance rides along in
        // the same reply.
        server.enqueue(new MockResponse().setBody("{\"rstcode\":\"100022\",\"rstmsg\":\"交易密码错误\",\"errchance\":\"2\"}"));
        Hooks<AIPChangeStateBean> h = new Hooks<>();
        HttpManager.post().addParam("bizcode", "2367").setUrl(url).build().execute(beanCallback(h));
        await(h);

        assertFalse(h.success);
        assertEquals("100022", h.code);
        // The failure arrives as a FundException carrying rstcode and rstmsg, while the bean is
        // still parsed so errchance stays readable.
        assertEquals("100022", ((com.talvenix.common.exception.FundException) h.error).getErrorCode());
        assertEquals("交易密码错误", h.error.getMessage());
        assertEquals("2", h.data.getErrchance());
        // 100022 is not a session expiry, so the Application receives no token error.
        assertTrue(((ListeningApp) RuntimeEnvironment.getApplication()).tokenErrors.isEmpty());
    }

    @Test
    public void transportAndParseFailuresReachTheFailureHook() throws Exception {
        // DISCONNECT_AT_START drops the connection before any reply, so onError gets an
        // IOException; success staying null proves onSuccess never ran.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        Hooks<AIPChangeStateBean> h = new Hooks<>();
        HttpManager.post().addParam("bizcode", "2367").setUrl(url).build().execute(beanCallback(h));
        await(h);
        assertNull(h.success);
        assertTrue(h.error instanceof java.io.IOException);

        // A body that is not JSON also ends in onError instead of onSuccess.
        server.enqueue(new MockResponse().setBody("<html>维护中</html>"));
        Hooks<AIPChangeStateBean> parse = new Hooks<>();
        HttpManager.post().addParam("bizcode", "2367").setUrl(url).build().execute(beanCallback(parse));
        await(parse);
        assertNull(parse.success);
        assertTrue(parse.error != null);

        // a request cancelled before its reply (a screen closed) calls no hook
        server.enqueue(new MockResponse().setBody("{\"rstcode\":\"000000\"}").setBodyDelay(300, java.util.concurrent.TimeUnit.MILLISECONDS));
        Hooks<AIPChangeStateBean> cancelled = new Hooks<>();
        HttpRequestHandle handle = HttpManager.post().addParam("bizcode", "2367").setUrl(url).build();
        handle.execute(beanCallback(cancelled));
        handle.cancel();
        // Pumps the looper for about 500 ms, longer than the delay, so a late hook would have had
        // time to run before done is checked.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(cancelled.done);
    }

    @Test
    public void anExpiredSessionIsHandedToTheApplicationGivenToAppConfig() throws Exception {
        // 100019 is the session-expired code: it is handed to the Application and still reaches
        // onSuccess as a failure.
        server.enqueue(new MockResponse().setBody("{\"rstcode\":\"100019\",\"rstmsg\":\"会话已失效\"}"));
        Hooks<AIPChangeStateBean> h = new Hooks<>();
        HttpManager.post().addParam("bizcode", "1169").setAuth("old", "M1").setUrl(url).build().execute(beanCallback(h));
        await(h);

        // Exactly one entry, in the form code:message, shows the hand-off happens once per reply.
        assertEquals("[100019:会话已失效]", ((ListeningApp) RuntimeEnvironment.getApplication()).tokenErrors.toString());
        assertFalse(h.success);
    }

    @Test
    public void aFileDownloadWritesTheBodyAndReportsProgressOnTheMainThread() throws Exception {
        // 50000 bytes cycling through every byte value; the size lets the download report progress
        // more than once, as the last assertion requires.
        byte[] body = new byte[50000];
        for (int i = 0; i < body.length; i++) body[i] = (byte) i;
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(body)));
        final File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl");
        final Hooks<File> h = new Hooks<>();
        final List<Float> progress = new ArrayList<>();
        // A one-element array lets the anonymous callback write the total while the variable
        // itself stays final.
        final long[] total = new long[1];
        new DirectRequests().sendRequest(server.url("/files/card.bin").toString(), new FileCallback(dir.getPath(), "card.bin") {
            @Override
            public void onProgress(float p, long t) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                progress.add(p);
                total[0] = t;
            }

            @Override
            public void onSuccess(File file) {
                h.data = file;
                h.done = true;
            }
        });
        await(h);

        assertEquals("GET", server.takeRequest().getMethod());
        // The file lands at dir/card.bin, the directory and name given to FileCallback.
        assertEquals(new File(dir, "card.bin"), h.data);
        assertTrue(java.util.Arrays.equals(body, Files.readAllBytes(h.data.toPath())));
        // The total reported is the full body length, and the final progress is exactly 1.
        assertEquals(50000L, total[0]);
        assertEquals(1f, progress.get(progress.size() - 1), 0f);
        assertTrue(progress.size() > 1);
    }
}
