/* Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WXMediaMessage (ShareSDK is not served by any
 * registry). */
package cn.sharesdk.wechat.utils;

/** A message WeChat passes to the app, carrying one media object. */
public class WXMediaMessage {

    /** Content of a message, e.g. {@link WXAppExtendObject}. */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
}
