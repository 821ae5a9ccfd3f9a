/*
 * Downloads a file into a directory unless a copy whose first line holds a version at least as new
 * already exists. A fresh copy returns at once through onFileCleared. Otherwise an OkHttp request
 * is queued, and the body is streamed to the file and reported through onFileSelected, or failure
 * through onPathSelected. Listener calls from the download happen on OkHttp's callback thread, not
 * the caller's.
 */
package com.talvenix.xzg.helper;

import android.net.Uri;

import com.talvenix.common.broadcast.NetEvent;
import com.talvenix.common.http.HttpManager;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.listener.FileSelectListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Description : 用于从服务器下载文件到指定目录
 */

public class FileDownloader {

    /**
     * 从url中下载文件，并将下载到的文件作为 {@link FileSelectListener#onFileSelected} 参数传回，
     * 下载失败则通过 {@link FileSelectListener#onPathSelected} 传回错误原因
     * @param url       从服务器请求下载文件的地址
     * @param dirName   文件下载到的路径
     * @param version   文件版本，若版本号大于已下载文件的版本号就会重新下载，
     *                  否则不下载，直接从 {@link FileSelectListener#onFileCleared} 返回已经下载好的文件
     * @param listener  监听下载的不同事件
     */
    public static void downloadFile(String url, String dirName, int version, FileSelectListener listener) {
        // A missing network only shows a toast; the download attempt still goes ahead.
        if (!NetEvent.isNetworkAvailable()) {
            ToastUtils.showToastOnAnyThread(TApplication.getStringRes(R.string.net_error));
        }
        // The local file name is the URL's last path segment, so two URLs ending in the same
        // segment share one file in dirName.
        String filename = Uri.parse(url).getLastPathSegment();
        final File file = new File(dirName, filename);
        if (file.exists()) {
            // A stale copy is deleted and downloaded again; a current one is handed back without
            // any request.
            if(isCacheStale(file, version)){
                file.delete();
            }
            else{
                listener.onFileCleared(file);
                return;
            }
        }

        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .build();
        // enqueue returns at once, so downloadFile finishes before either callback runs.
        HttpManager.getInstance().getClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                listener.onPathSelected("下载失败");
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // A non-2xx response is closed and reported as a failure, and no file is
                    // written.
                    if (!response.isSuccessful()) {
                        response.close();
                        listener.onPathSelected("下载失败");
                        return;
                    }
                    response.body().contentLength();
                    is = response.body().byteStream();
                    fos = new FileOutputStream(file);
                    // Copies the body in 2048-byte chunks until read returns -1.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    listener.onFileSelected(file);
                } catch (IOException e) {
                    // A partly written file is removed so that a later call does not treat it as a
                    // cached copy.
                    file.delete();
                    listener.onPathSelected("下载失败");
                } finally {
                    // Both streams are closed whether the copy succeeded or failed.
                    IoUtils.closeQuietly(is, fos);
                }
            }
        });
    }

    /**
     * 判断缓存是否过期
     * @param timestampFile 用于存放版本号的文件
     * @param version       服务器上文件最新版本
     * @return              缓存是否过期
     */
    private static boolean isCacheStale(File timestampFile, int version) {
        // Reads the file's first line as an integer version and reports it stale when that version
        // is below the requested one.
        FileInputStream stream = null;
        BufferedReader reader = null;
        try {
            stream = new FileInputStream(timestampFile);
            reader = new BufferedReader(new InputStreamReader(stream));
            int timestamp = StringUtils.parseInt(reader.readLine());
            return timestamp < version;
        } catch (FileNotFoundException e) {
            // A missing file and a failed read both count as stale, so either one leads to a
            // download.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(stream, reader);;
        }
        return true;
    }
}
