/*
 * Runs one OkHttp call for a DefaultCallback and delivers every hook on the main thread through a
 * single Handler. execute posts onStart, builds a GET or POST request and enqueues it. The OkHttp
 * thread then parses the body and posts onResponse, a session-expiry check and onSuccess, or it
 * posts onError on any failure. cancel sets a flag that every posted runnable checks first, so
 * hooks that have not yet run are dropped, and it also cancels the OkHttp call.
 */
package com.talvenix.common.http.request;

import android.os.Handler;
import android.os.Looper;

import com.talvenix.common.AppConfig;
import com.talvenix.common.http.HttpManager;
import com.talvenix.common.http.callback.DefaultCallback;
import com.talvenix.common.net.callback.ErrorCallbacks;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 一次请求: execute 异步发出, 钩子都回到主线程; cancel 之后不再回调
 */
public class HttpRequestHandle {

    /** 会话失效 */
    public static final String TOKEN_ERROR_CODE = "100019";

    private final String url;
    /** null: GET */
    private final RequestBody body;
    /**
     * Bound to the main looper, so post runs hooks on the UI thread whichever thread calls it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long timeout;
    /**
     * Volatile because cancel may run on another thread; null until execute has built the call.
     */
    private volatile Call call;
    /**
     * Once true it stays true; post reads it on the main thread just before each hook runs.
     */
    private volatile boolean canceled;

    public HttpRequestHandle(String url, RequestBody body) {
        this.url = url;
        this.body = body;
    }

    /** 整个调用的超时, 毫秒 */
    public HttpRequestHandle setTimeout(long ms) {
        this.timeout = ms;
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(final DefaultCallback<?> callback) {
        OkHttpClient client = HttpManager.getInstance().getClient();
        // Zero or a negative value keeps the shared client's own timeouts; a positive value
        // derives a new client with a whole-call timeout, which still shares the shared client's
        // pool and dispatcher.
        if (timeout > 0) {
            client = client.newBuilder().callTimeout(timeout, TimeUnit.MILLISECONDS).build();
        }
        // onStart is posted before the request is built, so it runs ahead of onError even when the
        // URL is rejected, because the Handler keeps posting order.
        post(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        try {
            Request.Builder request = new Request.Builder().url(url);
            // A null body selects GET; any other body is sent as POST.
            call = client.newCall((body == null ? request.get() : request.post(body)).build());
        } catch (RuntimeException e) {
            // no or bad URL: reported like a transport failure
            fail(callback, null, e);
            // Returning here leaves call null, so a later cancel only sets the flag.
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(callback, c, e);
            }

            @Override
            public void onResponse(final Call c, final Response response) {
                try {
                    // Non-2xx status codes become an IOException so they reach onError with the
                    // code in the message, for example "HTTP 404".
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Parsing runs on the OkHttp worker thread, before finally closes the
                    // response; only the parsed data is handed to the main thread.
                    final Object data = callback.parseResponse(response);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(response);
                            // When the parsed result code is the session-expiry code and the app
                            // context implements TokenErrorListener, the listener is told first,
                            // and onSuccess still runs with the data afterwards.
                            if (TOKEN_ERROR_CODE.equals(callback.getResultCode())
                                    && AppConfig.context instanceof ErrorCallbacks.TokenErrorListener) {
                                ((ErrorCallbacks.TokenErrorListener) AppConfig.context)
                                        .onTokenError(callback.getResultCode(), callback.getErrorMessage(), null);
                            }
                            ((DefaultCallback) callback).onSuccess(data);
                        }
                    });
                } catch (Exception e) {
                    // Any exception from the status check or from parseResponse is reported
                    // through onError with the OkHttp call attached.
                    fail(callback, c, e);
                } finally {
                    // Closing in finally releases the connection on both the success and the
                    // failure path.
                    response.close();
                }
            }
        });
    }

    /**
     * May be called before, during or after execute. Hooks that already ran are unaffected, and
     * the IOException that OkHttp reports after call.cancel is posted but then dropped by the
     * flag.
     */
    public void cancel() {
        canceled = true;
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * c is null when the request could not be built.
     */
    private void fail(final DefaultCallback<?> callback, final Call c, final Exception e) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(c, e);
            }
        });
    }

    /** 在主线程运行, 已取消则丢弃 */
    private void post(final Runnable r) {
        // The flag is checked when the runnable runs, not when it is posted, so a cancel in
        // between still suppresses the hook.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!canceled) {
                    r.run();
                }
            }
        });
    }
}
