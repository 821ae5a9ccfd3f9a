/*
 * Streams a response body to a file for downloads that go through the shared callback type.
 * parseResponse runs on the thread that calls it: it creates the directory if needed, copies the
 * body in 8 KB chunks, posts progress to the main thread and returns the file as the parsed
 * result.
 */
package com.talvenix.common.net.callback;

import android.os.Handler;
import android.os.Looper;

import com.talvenix.common.http.callback.DefaultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/**
 * 把应答体写入 destDir/destFileName; 进度 (0~1, 总字节数) 在主线程回调 onProgress
 */
public abstract class FileCallback extends DefaultCallback<File> {

    private final String destDir;
    private final String destFileName;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FileCallback(String destDir, String destFileName) {
        this.destDir = destDir;
        this.destFileName = destFileName;
    }

    /**
     * Empty by default and run on the main thread; posts can still arrive after parseResponse has
     * returned.
     */
    public void onProgress(float progress, long total) {
    }

    @Override
    public File parseResponse(Response response) throws Exception {
        File dir = new File(destDir);
        // If the directories cannot be created, opening the output stream below throws.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        // contentLength is -1 when the server gives no length, which switches to one report per
        // chunk with progress 0.
        final long total = response.body().contentLength();
        InputStream is = response.body().byteStream();
        OutputStream os = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            long sum = 0;
            // -1 so the first chunk always reports, even at 0 percent.
            int lastPercent = -1;
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
                sum += len;
                // one report per whole percent (each chunk when the length is unknown)
                final float progress = total > 0 ? sum * 1f / total : 0f;
                int percent = (int) (progress * 100);
                // With total 200000, a first read of 8192 bytes gives progress of about 0.041,
                // percent 4 and one post; later chunks that stay at the same whole percent post
                // nothing.
                if (total <= 0 || percent != lastPercent) {
                    lastPercent = percent;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onProgress(progress, total);
                        }
                    });
                }
            }
            os.flush();
        } catch (IOException e) {
            // A partial file is removed on read or write errors; other exception types pass
            // through without deleting it.
            file.delete();
            throw e;
        } finally {
            os.close();
            is.close();
        }
        return file;
    }
}
