/*
 * Callback that receives the bytes downloaded so far and the total expected.
 */
package com.welnozo.android.net;

public interface DownloadProgressListener {
    public void onDownload(long downloadedBytes, long totalBytes);
}
