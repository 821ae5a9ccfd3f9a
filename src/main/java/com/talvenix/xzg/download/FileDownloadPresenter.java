/*
 * Downloads a URL into the app cache directory. It relays each FileCallback event (progress, the
 * saved file or the error) straight to the view's DownloadCallback.
 */
package com.talvenix.xzg.download;

import android.net.Uri;

import com.talvenix.common.net.callback.FileCallback;
import com.talvenix.xzg.TApplication;

import java.io.File;

import okhttp3.Call;

public class FileDownloadPresenter extends DownloadContract.DownloadPresenter {

    public void download(String downloadUrl) {
        Uri uri = Uri.parse(downloadUrl);
        // The last path segment becomes the file name, so ".../files/a.apk" is saved as "a.apk". A
        // URL with no path segments gives null here.
        String destFileName = uri.getLastPathSegment();
        // 下载到应用缓存目录,文件名取URL最后一段路径
        getModel().sendRequest(downloadUrl, new FileCallback(TApplication.getInstance().getCacheDir().getAbsolutePath(), destFileName) {
            @Override
            public void onProgress(float progress, long total) {
                getView().onProgress(progress, total);
            }

            @Override
            public void onSuccess(File t) {
                getView().onSuccess(t);
            }

            @Override
            public void onError(Call request, Exception e) {
                // The Call is dropped here, so the view receives only the exception.
                getView().onError(e);
            }
        });
    }
}
