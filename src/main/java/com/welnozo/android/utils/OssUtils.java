package com.welnozo.android.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.UUID;

/**
 * Uploads files to the app's Aliyun OSS bucket (images under a folder such as "reviewInfo/",
 * tray files under "&lt;mobile&gt;/"). onSuccess receives the object's public URL on the endpoint
 * (https://bucket.endpoint/key; path-style http://ip:port/bucket/key on an IP endpoint). All
 * callbacks arrive on the UI thread.
 * <p>
 * The endpoint and bucket are the settings KEY_ENDPOINT (an address such as
 * "http://127.0.0.1:8080/") and KEY_BUCKET when stored, else the constants below. The endpoint,
 * bucket and access keys are not part of the source tree: fill in the constants. While the
 * endpoint or bucket holds a "YOUR_" placeholder every upload fails at once with onFailure,
 * without a network call.
 */
public class OssUtils {

    public static final String ENDPOINT = "YOUR_OSS_ENDPOINT";
    public static final String BUCKET = "YOUR_OSS_BUCKET";
    public static final String ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    public static final String ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    /** SPUtil keys of the storage service's address and bucket (see the class comment). */
    public static final String KEY_ENDPOINT = "oss_endpoint";
    public static final String KEY_BUCKET = "oss_bucket";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OSS sOss;
    private static String sOssAddress;
    private static Context sOssContext;

    public interface UploadCallback {
        void onSuccess(String fileUrl);

        void onFailure(String error);

        void onProgress(PutObjectRequest request, long currentSize, long totalSize);
    }

    /** Uploads an image as folder + a new unique name keeping the file's extension. */
    public static void uploadImage(Context context, String folder, File file, UploadCallback callback) {
        upload(context, folder + getTrayFileName(file), file, callback);
    }

    /** Uploads a tray file as folder + aliName (see getTrayFileName). */
    public static void uploadFileToTray(Context context, String folder, String aliName, File file, UploadCallback callback) {
        upload(context, folder + aliName, file, callback);
    }

    /** A unique object name keeping the file's extension, e.g. "3f2a….pdf". */
    public static String getTrayFileName(File file) {
        String extension = file == null ? "" : FileUtils.getFileExtension(file.getName());
        String name = UUID.randomUUID().toString().replace("-", "");
        return extension.isEmpty() ? name : name + "." + extension;
    }

    /** The endpoint's address: the stored setting without its trailing "/", else https://ENDPOINT. */
    private static String endpoint() {
        String stored = String.valueOf(SPUtil.get(KEY_ENDPOINT, "")).trim();
        return stored.isEmpty() ? "https://" + ENDPOINT : stored.replaceAll("/+$", "");
    }

    private static String bucket() {
        String stored = String.valueOf(SPUtil.get(KEY_BUCKET, "")).trim();
        return stored.isEmpty() ? BUCKET : stored;
    }

    private static synchronized OSS oss(Context context, String endpoint, String bucket) {
        Context app = context.getApplicationContext();
        if (sOss == null || !(endpoint + " " + bucket).equals(sOssAddress) || app != sOssContext) {
            OSSCredentialProvider provider = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
            ClientConfiguration conf = new ClientConfiguration();
            // to an IP endpoint the SDK sends PUT //key, naming the bucket only in this Host header
            conf.setIpWithHeader(bucket + "." + Uri.parse(endpoint).getAuthority());
            sOss = new OSSClient(app, endpoint, provider, conf);
            sOssAddress = endpoint + " " + bucket;
            sOssContext = app;
        }
        return sOss;
    }

    /**
     * The object's URL: on the bucket's host, or path-style on an IP endpoint (a plain GET can't
     * name the bucket in its Host header).
     */
    private static String objectUrl(String endpoint, String bucket, String objectKey) {
        Uri uri = Uri.parse(endpoint);
        if (uri.getHost() != null && uri.getHost().matches("[0-9.]+")) {
            return endpoint + "/" + bucket + "/" + objectKey;
        }
        return uri.getScheme() + "://" + bucket + "." + uri.getAuthority() + "/" + objectKey;
    }

    private static boolean isConfigured(String endpoint, String bucket) {
        return !endpoint.contains("YOUR_") && !bucket.startsWith("YOUR_");
    }

    private static void upload(Context context, final String objectKey, File file, final UploadCallback callback) {
        if (file == null || !file.exists()) {
            failure(callback, "文件不存在，上传失败");
            return;
        }
        final String endpoint = endpoint();
        final String bucket = bucket();
        if (!isConfigured(endpoint, bucket)) {
            failure(callback, "上传服务未配置");
            return;
        }
        final OSS oss = oss(context, endpoint, bucket);
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, file.getAbsolutePath());
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(final PutObjectRequest request, final long currentSize, final long totalSize) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(request, currentSize, totalSize);
                    }
                });
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                final String url = objectUrl(endpoint, bucket, objectKey);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(url);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                ZPLog.getInstance().error("OssUtils", "upload failed: " + clientException + " / " + serviceException);
                failure(callback, "上传失败");
            }
        });
    }

    private static void failure(final UploadCallback callback, final String error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(error);
            }
        });
    }
}
