package com.welnozo.android.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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
 * tray files under "&lt;mobile&gt;/"). onSuccess receives the object's public URL
 * (https://bucket.endpoint/key). All callbacks arrive on the UI thread.
 * <p>
 * The endpoint, bucket and access keys are not part of the source tree: fill in the constants
 * below. While they hold the "YOUR_" placeholders every upload fails at once with onFailure,
 * without a network call.
 */
public class OssUtils {

    public static final String ENDPOINT = "YOUR_OSS_ENDPOINT";
    public static final String BUCKET = "YOUR_OSS_BUCKET";
    public static final String ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    public static final String ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OSS sOss;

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

    private static synchronized OSS oss(Context context) {
        if (sOss == null) {
            OSSCredentialProvider provider = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
            sOss = new OSSClient(context.getApplicationContext(), "https://" + ENDPOINT, provider);
        }
        return sOss;
    }

    private static boolean isConfigured() {
        return !ENDPOINT.startsWith("YOUR_") && !BUCKET.startsWith("YOUR_")
                && !ACCESS_KEY_ID.startsWith("YOUR_") && !ACCESS_KEY_SECRET.startsWith("YOUR_");
    }

    private static void upload(Context context, final String objectKey, File file, final UploadCallback callback) {
        if (file == null || !file.exists()) {
            failure(callback, "文件不存在，上传失败");
            return;
        }
        if (!isConfigured()) {
            failure(callback, "上传服务未配置");
            return;
        }
        PutObjectRequest put = new PutObjectRequest(BUCKET, objectKey, file.getAbsolutePath());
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
        oss(context).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                final String url = "https://" + BUCKET + "." + ENDPOINT + "/" + objectKey;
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
