/*
 * Declares the download contract. The presenter base uses DirectRequests as its model, and the
 * callback interface reports progress, the finished file or an error back to the view.
 */
package com.talvenix.xzg.download;

import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.DirectRequests;

import java.io.File;

public class DownloadContract {
    public static abstract class DownloadPresenter extends BasePresenter<DirectRequests, DownloadCallback> {
    }

    public interface DownloadCallback {

        void onProgress(float progress, long total);

        void onSuccess(File t);

        void onError(Exception e);
    }
}
