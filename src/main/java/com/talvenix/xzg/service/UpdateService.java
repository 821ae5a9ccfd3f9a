/*
 * Downloads a new app version from the URL in the "update_url" extra through DownloadHelper. It
 * registers an UpdateBoradcast for DOWNLOAD_COMPLETE and, optionally, a ContentObserver on the
 * downloads provider. The observer reads the download progress on each change and posts it on the
 * default EventBus as MessageEvent code 30018. When progress reaches 100 the observer unregisters
 * itself. onDestroy cancels the download and unregisters the receiver.
 */
package com.talvenix.xzg.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;

import com.talvenix.common.event.MessageEvent;
import com.talvenix.common.util.DownloadHelper;
import com.talvenix.xzg.manager.UpdateBoradcast;

import org.greenrobot.eventbus.EventBus;

/**
 * 下载新版本的service
 */
public class UpdateService extends Service {
    private DownloadHelper downloader;
    private String updateUrl;
    private UpdateBoradcast updateReceiver;
    private DownloadObserver downloadObserver;
    /**
     * Never changed from -1, so the observer is registered only when "url_porce_update" is present
     * and not -1. A missing extra defaults to -1 and skips it.
     */
    private int lastUpdateProgress = -1;
    private int updateProgressIndex;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        downloader = DownloadHelper.getInstance(this);
        updateUrl = intent.getStringExtra("update_url");
        updateProgressIndex = intent.getIntExtra("url_porce_update", -1);
        Uri imgUri = Uri.parse(updateUrl);
        // The receiver is built with only the last path segment of the URL, for example "app.apk"
        // from ".../files/app.apk".
        String url = imgUri.getLastPathSegment();
        updateReceiver = new UpdateBoradcast(url);
        downloader.download(updateUrl);
        registerReceiver(updateReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));

        if (lastUpdateProgress != updateProgressIndex) {
            // With a null handler, onChange runs on the thread that delivers the provider
            // notification rather than on the main thread.
            downloadObserver = new DownloadObserver(null);
            getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"),
                    true, downloadObserver);
        }
        // Not sticky: a restart after the process dies would bring a null intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Cancelling uses the same updateUrl that onStartCommand passed to download.
        downloader.cancel(updateUrl);
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    /**
     * 内容观察者，观察下载进度百分比。
     */
    class DownloadObserver extends ContentObserver {

        public DownloadObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Each change re-reads the progress from DownloadHelper, so a value can be posted more
            // than once.
            int index = downloader.getProgress();
            MessageEvent messageEvent = new MessageEvent(30018, index);
            EventBus.getDefault().post(messageEvent);

            // Unregistering at exactly 100 ends the progress events once the download completes.
            if (100 == index) {
                getContentResolver().unregisterContentObserver(downloadObserver);
            }
        }
    }
}
