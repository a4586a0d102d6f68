/*
 * A memberless type; an instance holds no data beyond its class.
 */
package com.welnozo.android.eventbus;

public class LeagueBriefInfoEvent {
    //简介通知
}
