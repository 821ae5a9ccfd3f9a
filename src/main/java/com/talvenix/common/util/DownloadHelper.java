/*
 * Wraps the Android DownloadManager in a single shared instance that saves downloads into the
 * public Downloads folder and tracks them by URL. download stores each new manager id in a static
 * map keyed by URL. cancel and the static isDownloading read that map and prune it, using
 * isFinished to ask the manager whether an entry is done. The downloadId field holds only the
 * latest download, so getProgress reports on that one. Until getInstance has run, isDownloading
 * returns false.
 */
package com.talvenix.common.util;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.talvenix.common.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * description: 系统下载管理器帮助类<br>
 */
public class DownloadHelper {

    /** app download id */
    private long downloadId;

    /** app files name */
    private String fileName;

    /** download manager */
    private DownloadManager downloadManager;

    /** context */
    private Context context;

    /**
     * Maps each URL to its manager id. The map is shared between the instance and the static
     * isDownloading, and it is created in the constructor.
     */
    private static Map<String, Long> downloadIds;

    private static final String TAG = DownloadHelper.class.getSimpleName();

    private static DownloadHelper instance;

    private DownloadHelper(Context context) {
        this.context = context;
        downloadIds = new HashMap<>();

        //设置下载服务
        downloadManager = (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);

        Log.d(TAG, "registered download complete receiver");
    }

    /**
     * Only the Context passed on the first call is kept; later arguments are ignored.
     */
    public static DownloadHelper getInstance(Context _context) {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(_context);
                }
            }
        }

        return instance;
    }

    public void download(String url) {
        try {
            // A URL whose entry is still pending or running is skipped, so repeat calls do not
            // enqueue it twice. Finished entries are pruned inside isDownloading before this
            // check.
            if (!isDownloading(url)) {
                Uri downloadUri = Uri.parse(url);

                fileName = downloadUri.getLastPathSegment();

                /**
                 * 提前创建下载目录
                 */
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();

                /**
                 * 删除已存在的同名文件
                 */
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + fileName;

                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }

                DownloadManager.Request request = new DownloadManager.Request(downloadUri).setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                        | DownloadManager.Request.NETWORK_MOBILE)
                        .setAllowedOverRoaming(false).setTitle(context.getString(R.string.app_name))
                        .setDescription("正在下载...").setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

                // Only the latest id lands in downloadId, which getProgress reads; the map keeps
                // one id per URL.
                downloadId = downloadManager.enqueue(request);

                downloadIds.put(url, downloadId);
            }
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    public void cancel(String url) {
        try {
            // An entry holding id 0 is left untouched. A download that is still running is also
            // removed from the manager, while a finished one only loses its map entry.
            if (downloadIds.containsKey(url)) {
                if (downloadIds.get(url) != 0) {
                    if (!isFinished(downloadIds.get(url))) {
                        downloadManager.remove(downloadIds.get(url));
                    }
                    downloadIds.remove(url);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    public static boolean isDownloading(String url) {
        if (instance == null) {
            return false;
        } else {
            // A tracked download that has succeeded, failed or vanished is dropped here, so the
            // result reflects only live downloads.
            if (downloadIds.containsKey(url) && instance.isFinished(downloadIds.get(url))) {
                downloadIds.remove(url);
            }
            return downloadIds.containsKey(url) && (downloadIds.get(url) != 0);
        }

    }

    /**
     * Returns false when the query gives no cursor and true when the id has no row. Otherwise it
     * returns true only for STATUS_SUCCESSFUL or STATUS_FAILED, so pending, running and paused
     * downloads count as unfinished.
     */
    private boolean isFinished(long id) {
        Cursor c = downloadManager.query(new DownloadManager.Query().setFilterById(id));
        if (c == null) {
            return false;
        }
        try {
            if (!c.moveToFirst()) {
                return true;
            }
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            return status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED;
        } finally {
            c.close();
        }
    }

    /**
     * 获取下载进度
     *
     * @return 下载进度百分比
     */
    public int getProgress() {

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        int progress = 0;
        if (c != null && c.moveToFirst()) {
            int totalColumnId = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int downloadedColumnId = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            int total = c.getInt(totalColumnId);
            int downloaded = c.getInt(downloadedColumnId);

            if (total != 0) {
                // Gives a whole percent rounded to the nearest value: 512 of 2048 bytes gives 25.
                // A zero total leaves 0.
                progress = Math.round((float) downloaded / total * 100);
            }
        }
        if (c != null) {
            c.close();
        }
        return progress;
    }
}
