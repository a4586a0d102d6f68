package com.welnozo.android.function.business.personal;

import android.view.View;

import java.lang.reflect.Field;

/**
 * Taps a view as a user would. ButterKnife's click listeners ignore a tap until the main looper
 * has run the re-enable task of the previous one; a paused looper between tests never runs it,
 * so the tap first clears that flag.
 */
public final class Ui {

    private Ui() {
    }

    public static void tap(View view) {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }
}
