package com.welnozo.android.function.business.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;
import com.welnozo.android.AppHarness;
import com.welnozo.android.function.business.product.Rows;

import org.robolectric.shadows.ShadowDialog;

/** What the home tests share: a pick in the latest dialog or picker. */
final class HomeUi {

    private HomeUi() {
    }

    /** Taps the item of the latest dialog that shows this text (or the row holding it). */
    static void pick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Rows.clickText(dialog.getWindow().getDecorView(), text);
    }

    /** Turns the wheel of the latest picker to this item, as the user scrolls it, and confirms. */
    static void turn(String item) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        WheelView wheel = wheel(root);
        for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) {
            if (item.equals(String.valueOf(wheel.getAdapter().getItem(i)))) wheel.setCurrentItem(i);
        }
        Rows.clickText(root, "确定");
    }

    private static WheelView wheel(View root) {
        if (root instanceof WheelView) return (WheelView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WheelView found = wheel(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The intent as another screen receives it from the system (its extras parcelled). */
    static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }
}
