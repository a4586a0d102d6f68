package com.welnozo.android.utils.os;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;

import com.welnozo.android.utils.ToastUtil;

/**
 * Opens the WeChat app itself (home screen or its QR scanner).
 */
public class WeChatHelper {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String WECHAT_LAUNCHER = "com.tencent.mm.ui.LauncherUI";

    private static WeChatHelper sInstance;

    public static synchronized WeChatHelper getInstance() {
        if (sInstance == null) {
            sInstance = new WeChatHelper();
        }
        return sInstance;
    }

    private WeChatHelper() {
    }

    /** Opens WeChat's main screen; shows a toast when WeChat is not installed. */
    public void callWeChatHome(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, WECHAT_LAUNCHER));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.toast("无法跳转到微信，请检查是否安装了微信");
        }
    }

    /**
     * Opens WeChat's QR scanner. Throws ActivityNotFoundException when WeChat is not installed;
     * the caller reports it.
     */
    public void callWeChatScan(Activity activity) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, WECHAT_LAUNCHER));
        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
