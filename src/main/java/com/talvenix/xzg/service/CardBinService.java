/*
 * Fetches the card BIN update record, downloads the file it points to on a worker thread, and
 * hands the result to CardBinManager. onCreate attaches a CardBinPresenter to this service as its
 * callback and starts the query. onCardBinLoaded stores the bean in cardBin and then starts a
 * thread that runs downloadCardBinFile, which reads that field. Every download outcome clears
 * TApplication.cardBinEnabled. Only a fresh download or an existing file stops the service. A
 * failed query only logs.
 */
package com.talvenix.xzg.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.api.CardBinRequests;
import com.talvenix.xzg.bean.CardBinBean;
import com.talvenix.xzg.helper.FileDownloader;
import com.talvenix.xzg.listener.FileSelectListener;
import com.talvenix.xzg.manager.StoragePaths;
import com.talvenix.xzg.service.cardbin.CardBinContract;
import com.talvenix.xzg.service.cardbin.CardBinPresenter;
import com.talvenix.xzg.ui.user.settings.DebugLog;
import com.talvenix.xzg.web.card.CardBinManager;

import java.io.File;

public class CardBinService extends Service implements CardBinContract.CardBinCallback {

    /**
     * Written by onCardBinLoaded before the download thread starts. downloadCardBinFile
     * dereferences it, so that method must not run before a successful load.
     */
    private CardBinBean cardBin;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DebugLog.log("CardBinService开启");
        CardBinPresenter presenter = new CardBinPresenter();
        // attach must come before loadCardBin, because the presenter's callbacks reach this
        // service through getView.
        presenter.attach(this, new CardBinRequests());
        presenter.loadCardBin();
    }

    @Override
    public void onCardBinLoaded(CardBinBean cardBin) {
        DebugLog.log("获取卡bin文件成功");
        // Assigned before the thread is created, so the task reads the new bean rather than null.
        this.cardBin = cardBin;
        Thread updateThread = new Thread(new CardBinDownloadTask());
        updateThread.start();
    }

    @Override
    public void onCardBinFailed(Exception e) {
        DebugLog.log("获取卡bin信息失败");
    }

    private void downloadCardBinFile() {
        // The download receives the file URL, the download directory and the record's update time
        // turned into a timestamp by StringUtils.toTimestamp.
        FileDownloader.downloadFile(cardBin.getFileUrl(), StoragePaths.DOWNLOAD_DIR,
                StringUtils.toTimestamp(cardBin.getUpdateDt()), new FileSelectListener() {
                    @Override
                    public void onFileSelected(File file) {
                        DebugLog.log("下载成功");
                        // A freshly downloaded file gets both its path recorded and its contents
                        // saved through CardBinManager, and then the service stops.
                        TApplication.cardBinEnabled = false;
                        CardBinManager manager = CardBinManager.getInstance();
                        manager.setFilePath(file.getAbsolutePath());
                        manager.saveCardFile(file);
                        CardBinService.this.stopSelf();
                    }

                    @Override
                    public void onFileCleared(File file) {
                        DebugLog.log("文件已存在");
                        // For a file that is already present, only the path is recorded;
                        // saveCardFile is not called.
                        TApplication.cardBinEnabled = false;
                        CardBinManager.getInstance().setFilePath(file.getAbsolutePath());
                        CardBinService.this.stopSelf();
                    }

                    @Override
                    public void onPathSelected(String path) {
                        DebugLog.log("下载失败");
                        // The flag is cleared here as in the other branches, but stopSelf is not
                        // called.
                        TApplication.cardBinEnabled = false;
                    }
                });
    }

    /**
     * Runs downloadCardBinFile off the thread that delivered onCardBinLoaded.
     */
    private class CardBinDownloadTask implements Runnable {

        @Override
        public void run() {
            downloadCardBinFile();
        }
    }
}
