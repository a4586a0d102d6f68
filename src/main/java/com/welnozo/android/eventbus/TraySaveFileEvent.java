/*
 * An empty class that holds no data; only its type matters.
 */
package com.welnozo.android.eventbus;

public class TraySaveFileEvent {
    //文件保存通知
}
