/*
 * Declares nothing, so an instance is recognized only by its type.
 */
package com.welnozo.android.eventbus;

public class TrayMoveFileEvent {
    //文件转移通知
}
