/*
 * Declares no fields or methods, so only its class carries meaning.
 */
package com.welnozo.android.eventbus;

public class EarningChangeEvent {
    //余额查询通知
}
