/* Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WechatHandlerActivity (ShareSDK is not served
 * by any registry). There is no ShareSDK here to hand WeChat requests to the activity, so the two
 * callbacks are never called by the stand-in; a subclass handles the WeChat intent itself. */
package cn.sharesdk.wechat.utils;

import android.app.Activity;

/** Base activity for the WeChat entry screen (wxapi.WXEntryActivity). */
public class WechatHandlerActivity extends Activity {

    /** WeChat asked the app for content (e.g. to launch it). */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat asked the app to show a message it sent earlier. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
