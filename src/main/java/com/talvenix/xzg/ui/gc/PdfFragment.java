/*
 * Downloads the file at the url given in the fragment's arguments through the presenter, keeps the
 * File once the download succeeds, shows failures through ErrorHandler, and deletes the kept file
 * when the fragment detaches.
 */
package com.talvenix.xzg.ui.gc;

import android.view.View;

import com.talvenix.common.base.BaseFragment;
import com.talvenix.xzg.R;
import com.talvenix.xzg.api.DirectRequests;
import com.talvenix.xzg.download.DownloadContract;
import com.talvenix.xzg.download.FileDownloadPresenter;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.ui.user.settings.DebugLog;

import java.io.File;

public class PdfFragment extends BaseFragment<FileDownloadPresenter, DirectRequests> implements DownloadContract.DownloadCallback {
    private File file;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_pdf;
    }

    @Override
    public void initContentViews(View view) {
        // The arguments must carry a "url" string; a fragment created without arguments throws
        // here because getArguments() is null.
        String url = getArguments().getString("url");
        getPresenter().download(url);
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onSuccess(File file) {
        this.file = file;
    }

    @Override
    public void onError(Exception e) {
        ErrorHandler.showError(getContext(), e);
    }

    @Override
    public void onProgress(float progress, long total) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // the file is only set once a download has succeeded
        if (file != null) {
            // Logs whether the delete succeeded.
            DebugLog.log(String.valueOf(file.delete()));
        }
    }
}
