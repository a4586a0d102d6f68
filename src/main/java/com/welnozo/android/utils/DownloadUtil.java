/*
 * Downloads a file over HTTP into a folder with progress callbacks. A lazily created singleton
 * shares one OkHttpClient. download enqueues an asynchronous call, and the callback streams the
 * response body to saveDir/fileName, reporting progress, success or failure through the listener.
 * A malformed URL is reported at once on the calling thread; every other outcome arrives on
 * OkHttp's callback thread.
 */
package com.welnozo.android.utils;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Downloads a file over HTTP into a folder. Listener calls arrive on the network thread.
 */
public class DownloadUtil {

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /** Percent 0-100; only reported when the server gives a length. */
        void onDownloading(int progress);

        void onDownloadFailed(Exception e);

        /** The server could not be reached. */
        void onNetworkConnectFailed(Exception e);
    }

    private static DownloadUtil sInstance;
    private final OkHttpClient mClient = new OkHttpClient();

    public static synchronized DownloadUtil getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadUtil();
        }
        return sInstance;
    }

    private DownloadUtil() {
    }

    public void download(String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            listener.onDownloadFailed(e);
            return;
        }
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                listener.onNetworkConnectFailed(e);
            }

            @Override
            public void onResponse(Response response) {
                if (!response.isSuccessful()) {
                    try {
                        // Closing the unread body releases the connection back to the client's
                        // pool.
                        response.body().close();
                    } catch (Exception ignored) {
                    }
                    listener.onDownloadFailed(new IOException("HTTP " + response.code()));
                    return;
                }
                File dir = new File(saveDir);
                if (!dir.exists()) {
                    // If the folder cannot be created, the FileOutputStream below throws and the
                    // catch reports it through onDownloadFailed.
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    // contentLength is -1 when the server sends no length, which turns off the
                    // progress reports below.
                    long total = response.body().contentLength();
                    in = response.body().byteStream();
                    out = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    long sum = 0;
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Multiplying before dividing keeps precision: 4096 of 8192 bytes
                            // gives 409600 / 8192 = 50. Integer division rounds down, so the value
                            // reaches 100 only once sum equals total.
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    out.flush();
                    out.close();
                    // The stream is closed before onDownloadSuccess so the file is complete on
                    // disk when the listener sees it; setting it to null keeps the finally block
                    // from closing it a second time.
                    out = null;
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    // Removes the partial file so a failed download leaves nothing behind under
                    // that name.
                    file.delete();
                    listener.onDownloadFailed(e);
                } finally {
                    try {
                        if (in != null) {
                            in.close();
                        }
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException ignored) {
                    }
                }
            }
        });
    }
}
