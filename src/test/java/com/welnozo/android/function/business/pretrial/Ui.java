package com.welnozo.android.function.business.pretrial;

import android.app.Dialog;
import android.view.View;

import com.welnozo.android.AppHarness;
import com.welnozo.android.function.business.product.Rows;

import org.robolectric.shadows.ShadowDialog;

/** Taps for the pretrial and consult tests: a view by its text, in a window or the last dialog. */
public final class Ui {

    private Ui() {
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    public static View row(View root, String text) {
        View view = Rows.withText(root, text);
        if (view == null) throw new AssertionError("no row shows \"" + text + "\"");
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Taps the view (AppHarness.tap), then lets a frame pass. */
    public static void click(View view) {
        AppHarness.tap(view);
        AppHarness.idle(100);
    }

    public static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = Rows.withText(dialog.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in the dialog");
        click(view);
    }

    public static void clickInDialog(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    public static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && Rows.withText(dialog.getWindow().getDecorView(), text) != null;
    }
}
