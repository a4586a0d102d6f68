/*
 * Has no fields, so receivers can react only to the event's type.
 */
package com.welnozo.android.eventbus;

public class HomePageEvent {
    //预审完成返回首页通知，预审相关页面收到后关闭
}
