package com.welnozo.android.shadows;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Fresco's native library loader on Robolectric: the JVM host has no native library folder and
 * loads no Android .so files, so SoLoader's start does nothing (robolectric.properties).
 */
@Implements(className = "com.facebook.soloader.SoLoader")
public class ShadowSoLoader {

    @Implementation
    public static void init(Context context, int flags) {
    }
}
