/*
 * Queues file downloads by URL and runs at most three at once. download adds a task to a waiting
 * map keyed by URL. A repeating timer task, created along with the singleton, moves waiting tasks
 * into the running map while free slots remain, and starts each one as it moves. A finished task
 * removes itself from the running map and reports success or failure to its listener. For an .apk
 * with auto-install requested, it then opens the system installer. Both maps are keyed by URL, so
 * one URL is never queued twice.
 */
package com.welnozo.android.function.sys;

import android.content.Intent;
import android.text.TextUtils;

import com.litesuits.android.async.AsyncTask;
import com.litesuits.android.async.Log;
import com.litesuits.android.async.TaskExecutor;
import com.welnozo.android.App;
import com.welnozo.android.net.DownloadProgressListener;
import com.welnozo.android.net.HttpUtils;
import com.welnozo.android.utils.FileProviderUtils;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @description: 文件下载
 */
public class DownloadManager {
    // 最大支持同时下载数
    private static final int CONCURRENT_SIZE = 3;

    /**
     * Running tasks, keyed by URL. A slot frees up when onPostExecute removes its entry.
     */
    private ConcurrentHashMap<String, DownloadTask> downloadingTasks = new ConcurrentHashMap<String, DownloadTask>();
    /**
     * Waiting tasks, keyed by URL, which the timer moves into downloadingTasks. Both maps are
     * concurrent because entries are added, moved and removed from separate call paths.
     */
    private ConcurrentHashMap<String, DownloadTask> loadingTasks = new ConcurrentHashMap<String, DownloadTask>();

    private static DownloadManager instance;

    private static CheckQueueRunnable runnable;

    /**
     * 下载文件
     *
     * @param url
     *            文件下载路径
     * @param path
     *            文件存储路径
     */
    public void download(String url, String path) {
        download(url, path, null);
    }

    /**
     * @param url
     *            文件下载路径
     * @param path
     *            文件存储路径
     * @param listener
     *            下载回调
     */
    public void download(String url, String path, DownloadListener listener) {
        download(url, path, listener, false);
    }

    /**
     * @param url
     *            文件下载路径
     * @param path
     *            文件存储路径
     * @param needAutoInstall
     *            文件为apk
     *            true：下载成功后自动安装；false：下载成功后不安装，直接回调
     */
    public void download(String url, String path, boolean needAutoInstall) {
        download(url, path, null, needAutoInstall);
    }

    /**
     * 下载文件
     *
     * @param url
     *            文件下载路径
     * @param path
     *            文件存储路径
     * @param listener
     *            下载回调
     * @param needAutoInstall
     *            文件为apk
     *            true：下载成功后自动安装；false：下载成功后不安装，直接回调
     */
    public synchronized void download(String url, String path, DownloadListener listener,
                                      boolean needAutoInstall) {
        // An empty url or path is dropped here, before DownloadTask's constructor could throw on
        // it.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path))
            return;
        Log.e(this, " url = " + url + "  path  =" + path);
        DownloadTask task = new DownloadTask(url, path);
        // A URL that is already waiting or running is ignored, and the new listener and install
        // flag are not attached to the existing task.
        if (!downloadingTasks.containsKey(url) && !loadingTasks.containsKey(url)) {
            task.setListener(listener);
            task.setAutoInstallIfApl(needAutoInstall);
            loadingTasks.put(url, task);
        }
    }

    private DownloadManager() {
        runnable = new CheckQueueRunnable();
        // The queue check runs as a repeating timer task from construction on, so a task added by
        // download starts on a later tick rather than at once.
        TaskExecutor.startTimerTask(runnable, 0, 3000);
    }

    public class CheckQueueRunnable implements Runnable {

        @Override
        public void run() {
            int size = downloadingTasks.size();
            // Free slots are three minus the running count. For example, with 1 running, su is 2
            // and at most two waiting tasks start on this tick; with 3 running, nothing moves.
            int su = CONCURRENT_SIZE - size;
            Log.e(this, "size = " + size + "su=" + su);
            // ConcurrentHashMap iteration does not follow insertion order, so waiting tasks may
            // start in a different order than they were requested.
            Iterator it = loadingTasks.entrySet().iterator();
            if (su > 0) {
                for (int i = 0; i < su; i++) {
                    if (it.hasNext()) {
                        Map.Entry<String, DownloadTask> e = (Map.Entry<String, DownloadTask>) it
                                .next();
                        // start() launches the async work and returns the same task, which is
                        // stored under its URL before being removed from the waiting map, so
                        // hasTask stays true during the move.
                        downloadingTasks.put(e.getKey(), e.getValue().start());
                        it.remove();
                    } else
                        break;
                }
            }
        }

    }

    public static DownloadManager getInstance() {
        if (instance == null)
            instance = new DownloadManager();
        return instance;
    }

    public class DownloadTask extends AsyncTask<String, Long, Boolean> {

        private DownloadListener listener;

        private String downloadUrl;
        private String savePath;

        private boolean autoInstallIfApl;

        public void setListener(DownloadListener listener) {
            this.listener = listener;
        }

        public void setAutoInstallIfApl(boolean autoInstallIfApl) {
            this.autoInstallIfApl = autoInstallIfApl;
        }

        public DownloadTask(String downloadPath, String savePath) {
            if (TextUtils.isEmpty(downloadPath) || TextUtils.isEmpty(savePath)) {
                // Throws a RuntimeException on an empty url or path.
                throw new RuntimeException("url or savepath can not be null");
            }

            this.downloadUrl = downloadPath;
            this.savePath = savePath;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        @Override
        protected void onProgressUpdate(Long... values) {
            super.onProgressUpdate(values);
            if (listener != null) {
                // values holds progress and then total, in the order publishProgress sends them
                // from doInBackground.
                listener.onDownload(values[0], values[1]);
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // Removing the entry first frees a slot for the next timer tick, whatever the result.
            downloadingTasks.remove(downloadUrl);

            if (result) {
                if (listener != null)
                    listener.onDownloadEnd(true);
                // Installs only when auto-install was requested and both the URL and the save path
                // end in .apk.
                if (autoInstallIfApl && downloadUrl.endsWith(".apk") && savePath.endsWith(".apk")) {
                    intall();
                }
            } else if (listener != null) {
                listener.onDownloadEnd(false);
            }
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            Log.e(this, "开始下载" + urls[0]);
            // urls[0] is the URL and urls[1] the save path, in the order start() passes them. The
            // boolean from HttpUtils.download becomes the result that onPostExecute receives.
            return HttpUtils.download(urls[0], urls[1], new DownloadProgressListener() {

                @Override
                public void onDownload(long progress, long total) {
                    DownloadTask.this.publishProgress(progress, total);
                }
            });
        }

        public DownloadTask start() {
            DownloadTask.this.execute(this.downloadUrl, this.savePath);
            // Returns this so the queue check can run and store the task in one expression.
            return this;
        }

        private void intall() {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The file goes to the installer as a URI from FileProviderUtils, and the
                // read-permission flag below lets the installer open it.
                intent.setDataAndType(FileProviderUtils.getUriFromFile(new File(savePath)),
                        "application/vnd.android.package-archive");
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application object rather than from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                App.getInstance().startActivity(intent);
            } catch (Exception e) {
            }
        }

    }

    public interface DownloadListener {
        /**
         * 下载中回调
         *
         * @param progress
         *            已下载的量
         * @param total
         *            总量
         */
        void onDownload(long progress, long total);

        /**
         * 下载结束回调，结果有成功和失败两种
         *
         * @param success
         *            true：成功； false：失败
         */
        void onDownloadEnd(boolean success);
    }

    /**
     * 判断文件是否正在下载中或等待下载
     *
     * @param url
     * @return
     */
    public boolean hasTask(String url) {
        // Returns true while a task is queued or running. Once onPostExecute has removed the URL,
        // it returns false.
        return downloadingTasks.containsKey(url) || loadingTasks.containsKey(url);
    }
}
