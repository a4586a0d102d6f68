/*
 * Memberless class that receivers can identify only by its type.
 */
package com.welnozo.android.eventbus;

public class PretrialReplyCMEvent {
    //经纪人回复客户完成通知刷新委托中列表
}
