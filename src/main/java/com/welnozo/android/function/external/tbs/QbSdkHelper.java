/*
 * Sets up the Tencent X5 (TBS) browser core and opens local documents in its file reader. initSdk
 * is meant to run first. It applies loader settings, allows the core to download off Wi-Fi, and
 * then starts environment init, whose callbacks only log the outcome. openLocalFile passes a path
 * and a fixed set of extra parameters to QbSdk.openFileReader and logs the string that the reader
 * reports back.
 */
package com.welnozo.android.function.external.tbs;

import android.content.Context;
import android.text.TextUtils;

import com.welnozo.android.utils.ZPLog;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: 腾讯X5，文档内容查看
 */
public class QbSdkHelper {

    public static void initSdk(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // The settings map is applied before initX5Environment is called, so it is in place when
        // the environment starts.
        QbSdk.initTbsSettings(map);
        //非wifi条件下允许下载X5内核
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {

            @Override
            public void onCoreInitFinished() {
                ZPLog.getInstance().debug("Tencent X5's core initialize finished.");
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败
                if (isX5) {
                    ZPLog.getInstance().debug("Tencent X5's view initialize finished.");
                } else {
                    ZPLog.getInstance().debug("Tencent X5's view initialize failure.");
                }
            }
        });
    }

    public static void openLocalFile(Context context, String localPath) {
        // A null or empty path is logged and returns early, so the reader is never called.
        if (TextUtils.isEmpty(localPath)) {
            ZPLog.getInstance().debug("openLocalFile: filePath is null");
            return;
        }

        QbSdk.openFileReader(context, localPath, getExtraParams(), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                ZPLog.getInstance().debug("TBS -->>  " + s);
            }
        });
    }

    /**
     * Each call builds a new map, so callers never share one.
     */
    private static HashMap<String, String> getExtraParams() {
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("local", "true");
        params.put("style", "0");

        return params;
    }
}
