package com.welnozo.android.function.business.personal;

import android.view.View;

/** Taps a view as a user would, ButterKnife's click guard let through (AppHarness.clicksOn). */
public final class Ui {

    private Ui() {
    }

    public static void tap(View view) {
        com.welnozo.android.AppHarness.clicksOn();
        view.performClick();
    }
}
