package com.welnozo.android.function.business.partner;

import android.app.Activity;
import android.view.View;
import com.welnozo.android.function.business.product.Rows;

/** Finding what the user sees and taps, for the partner and earning tests. */
public final class Views {

    private Views() {
    }

    /** Lets ButterKnife's bound listeners take the next click (AppHarness.clicksOn). */
    public static void clicksOn() throws Exception {
        com.welnozo.android.AppHarness.clicksOn();
    }

    /** Lets the device answer an intent (a dialer, an SMS app), as a phone has one. */
    public static void deviceHandles(String action, String uri) {
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.android.phone";
        info.activityInfo.name = action;
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new android.content.Intent(action, android.net.Uri.parse(uri)), info);
    }

    /** Taps the list row that shows text. */
    public static void tapRow(Activity activity, String text) {
        com.welnozo.android.AppHarness.tap(com.welnozo.android.function.business.pretrial.Ui.row(activity.getWindow().getDecorView(), text));
    }

    /** Taps the visible text itself (a button or label with a listener). */
    public static void tap(Activity activity, String text) {
        View view = Rows.withText(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        com.welnozo.android.AppHarness.tap(view);
    }
}
