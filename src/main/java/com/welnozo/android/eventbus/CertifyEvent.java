/*
 * An empty class with no members; receivers can tell it apart only by its type.
 */
package com.welnozo.android.eventbus;

public class CertifyEvent {
    //实名认证通知
}
