/*
 * Maps the build's store channel, read from the manifest meta-data key "product_channel", to the
 * name the server expects. The same mapped name then decides whether isNeedFake defers to
 * RoleHelper.isFakeRole. Both methods read the meta-data again on every call.
 */
package com.welnozo.android.utils;

import android.text.TextUtils;

import com.welnozo.android.App;
import com.welnozo.android.function.addition.RoleHelper;

public class AppChannelUtil {

    private static final String LOCAL_DEFAULT = "scb";
    private static final String SERVER_DEFAULT = "scb";
    private static final String LOCAL_TENCENT = "myapp";
    private static final String SERVER_TENCENT = "yingyongbao";
    private static final String LOCAL_360 = "360";
    private static final String SERVER_360 = "360";
    private static final String LOCAL_AN_ZHI = "anzhi";
    private static final String SERVER_AN_ZHI = "anzhi";
    private static final String LOCAL_OPPO = "oppo";
    private static final String SERVER_OPPO = "oppo";
    private static final String LOCAL_VIVO = "vivo";
    private static final String SERVER_VIVO = "vivo";
    private static final String LOCAL_ALIBABA = "alibaba";
    private static final String SERVER_ALIBABA = "alibaba";
    private static final String LOCAL_HUA_WEI = "huawei";
    private static final String SERVER_HUA_WEI = "huawei";
    private static final String LOCAL_XIAO_MI = "xiaomi";
    private static final String SERVER_XIAO_MI = "xiaomi";
    private static final String LOCAL_BAIDU = "baidu";
    private static final String SERVER_BAIDU = "baidu";
    private static final String LOCAL_LENOVO = "lenovo";
    private static final String SERVER_LENOVO = "lenovo";

    /**
     * Holds server-side names, not local ones, because isNeedFake compares against the mapped
     * value; "anzhi" is the only mapped channel missing here, so isNeedFake returns false for it.
     */
    private static final String[] needToFake = new String[]{
            SERVER_DEFAULT,
            SERVER_TENCENT,
            SERVER_HUA_WEI,
            SERVER_ALIBABA,
            SERVER_XIAO_MI,
            SERVER_BAIDU,
            SERVER_LENOVO,
            SERVER_VIVO,
            SERVER_360,
            SERVER_OPPO
    };

    public static String getChannelValue() {
        String channelId = "";
        // String.valueOf covers meta-data values that Android stores as numbers: a manifest value
        // of 360 arrives as an Integer and becomes "360", which matches LOCAL_360. Missing
        // meta-data leaves channelId as "", which matches no case and is returned as "".
        Object meta = AppMetaDataUtils.get(App.getInstance(), "product_channel");
        if (meta != null) {
            channelId = String.valueOf(meta);
        }

        // Unknown channels are passed through unchanged
        String channelString = channelId;
        switch (channelId) {
            case LOCAL_DEFAULT:
                channelString = SERVER_DEFAULT;
                break;
            case LOCAL_360:
                channelString = SERVER_360;
                break;
            // Only the Tencent entry changes the text: "myapp" is sent as "yingyongbao"; every
            // other known channel maps to the same string.
            case LOCAL_TENCENT:
                channelString = SERVER_TENCENT;
                break;
            case LOCAL_AN_ZHI:
                channelString = SERVER_AN_ZHI;
                break;
            case LOCAL_OPPO:
                channelString = SERVER_OPPO;
                break;
            case LOCAL_VIVO:
                channelString = SERVER_VIVO;
                break;
            case LOCAL_ALIBABA:
                channelString = SERVER_ALIBABA;
                break;
            case LOCAL_HUA_WEI:
                channelString = SERVER_HUA_WEI;
                break;
            case LOCAL_XIAO_MI:
                channelString = SERVER_XIAO_MI;
                break;
            case LOCAL_BAIDU:
                channelString = SERVER_BAIDU;
                break;
            case LOCAL_LENOVO:
                channelString = SERVER_LENOVO;
                break;
        }

        return channelString;
    }

    /**
     * A linear scan over needToFake; on the first match the result comes from the role check, and
     * a channel outside the list always yields false whatever the role.
     */
    public static boolean isNeedFake() {
        String channel = getChannelValue();
        for (int i = 0; i < needToFake.length; i++) {
            if (TextUtils.equals(channel, needToFake[i])) {
                return RoleHelper.isFakeRole();
            }
        }

        return false;
    }
}
