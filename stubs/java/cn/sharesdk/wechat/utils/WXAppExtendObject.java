/* Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WXAppExtendObject (ShareSDK is not served by
 * any registry). */
package cn.sharesdk.wechat.utils;

/** App-defined content of a WeChat message: extInfo is the app's own text. */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
}
