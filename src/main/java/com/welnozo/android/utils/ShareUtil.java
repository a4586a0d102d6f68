package com.welnozo.android.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welnozo.android.App;
import com.welnozo.android.function.addition.SDKConstants;
import com.welnozo.android.widget.ShareDialog;

import java.io.ByteArrayOutputStream;

/**
 * Shares links, images and rendered views to WeChat friends (session) or Moments (timeline)
 * through the WeChat OpenSDK. The callback (may be null) is told onFailed when WeChat is not
 * installed or refuses the request, and onSuccess once the request has been handed to WeChat;
 * WeChat reports no later outcome to this app. Callbacks arrive on the UI thread.
 */
public class ShareUtil {

    /** Side of the square thumbnail; WeChat limits thumb data to 32 KB. */
    private static final int THUMB_SIZE = 150;

    private static IWXAPI sApi;

    private static synchronized IWXAPI api() {
        if (sApi == null) {
            sApi = WXAPIFactory.createWXAPI(App.getInstance(), SDKConstants.WX_APP_ID, true);
            sApi.registerApp(SDKConstants.WX_APP_ID);
        }
        return sApi;
    }

    public static boolean isWeixinInstalled() {
        return api().isWXAppInstalled();
    }

    /** A web page (title, description, thumbnail from imageUrl) to a friend. */
    public static void shareWeiChat(String title, String description, String imageUrl, String url,
                                    ShareDialog.ShareCallback callback) {
        shareWebPage(title, description, imageUrl, url, SendMessageToWX.Req.WXSceneSession, callback);
    }

    /** A web page to Moments. */
    public static void shareWeiChatCircle(String title, String description, String imageUrl, String url,
                                          ShareDialog.ShareCallback callback) {
        shareWebPage(title, description, imageUrl, url, SendMessageToWX.Req.WXSceneTimeline, callback);
    }

    /** The image at imageUrl to a friend. */
    public static void shareImageToWeiChat(String title, String description, String imageUrl,
                                           ShareDialog.ShareCallback callback) {
        shareImageUrl(title, description, imageUrl, SendMessageToWX.Req.WXSceneSession, callback);
    }

    /** The image at imageUrl to Moments. */
    public static void shareImageToWeiMoments(String title, String description, String imageUrl,
                                              ShareDialog.ShareCallback callback) {
        shareImageUrl(title, description, imageUrl, SendMessageToWX.Req.WXSceneTimeline, callback);
    }

    /** The view as drawn now (a poster) as an image to a friend. */
    public static void shareViewToWechatFriends(String title, View view, ShareDialog.ShareCallback callback) {
        shareView(title, view, SendMessageToWX.Req.WXSceneSession, callback);
    }

    /** The view as drawn now as an image to Moments. */
    public static void shareViewToWechatMoments(String title, View view, ShareDialog.ShareCallback callback) {
        shareView(title, view, SendMessageToWX.Req.WXSceneTimeline, callback);
    }

    private static void shareWebPage(final String title, final String description, String imageUrl,
                                     final String url, final int scene, final ShareDialog.ShareCallback callback) {
        if (!isWeixinInstalled()) {
            failed(callback);
            return;
        }
        loadImage(imageUrl, new ImageResult() {
            @Override
            public void onResult(Bitmap bitmap) {
                WXWebpageObject page = new WXWebpageObject();
                page.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(page);
                msg.title = title;
                msg.description = description;
                if (bitmap != null) {
                    msg.thumbData = thumb(bitmap);
                }
                send(msg, "webpage", scene, callback);
            }
        });
    }

    private static void shareImageUrl(final String title, final String description, String imageUrl,
                                      final int scene, final ShareDialog.ShareCallback callback) {
        if (!isWeixinInstalled()) {
            failed(callback);
            return;
        }
        loadImage(imageUrl, new ImageResult() {
            @Override
            public void onResult(Bitmap bitmap) {
                if (bitmap == null) {
                    failed(callback);
                    return;
                }
                sendImage(title, description, bitmap, scene, callback);
            }
        });
    }

    private static void shareView(String title, View view, int scene, ShareDialog.ShareCallback callback) {
        if (!isWeixinInstalled() || view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            failed(callback);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        sendImage(title, null, bitmap, scene, callback);
    }

    private static void sendImage(String title, String description, Bitmap bitmap, int scene,
                                  ShareDialog.ShareCallback callback) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.title = title;
        msg.description = description;
        msg.thumbData = thumb(bitmap);
        send(msg, "img", scene, callback);
    }

    private static void send(WXMediaMessage msg, String type, int scene, ShareDialog.ShareCallback callback) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        if (api().sendReq(req)) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            failed(callback);
        }
    }

    private static void failed(ShareDialog.ShareCallback callback) {
        if (callback != null) {
            callback.onFailed();
        }
    }

    private static byte[] thumb(Bitmap bitmap) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > 32 * 1024 && quality > 10) {
            out.reset();
            quality -= 20;
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (scaled != bitmap) {
            scaled.recycle();
        }
        return out.toByteArray();
    }

    private interface ImageResult {
        /** bitmap is null when the image could not be loaded. */
        void onResult(Bitmap bitmap);
    }

    private static void loadImage(String url, final ImageResult result) {
        if (url == null || url.length() == 0) {
            result.onResult(null);
            return;
        }
        ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                result.onResult(loadedImage);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                result.onResult(null);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                result.onResult(null);
            }
        });
    }
}
