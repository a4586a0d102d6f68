/*
 * Shows short messages through one Android Toast kept in a static field, and shows anchored tips
 * through a TipPop popup kept in a second static field. The first toast call creates the Toast
 * from the application context. Every later call reuses that same object, replacing its text (and
 * its duration, in the two-argument overloads) before showing it again, so rapid calls update one
 * toast instead of queuing several.
 */
package com.welnozo.android.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.welnozo.android.App;
import com.welnozo.android.widget.TipPop;

/**
 *
 *         描述：Toast 工具类
 */

public class ToastUtil {


    /**
     * Created by the first toast call and never cleared, so the one-argument overloads keep
     * whatever duration a two-argument call last set; for example toast("a", Toast.LENGTH_LONG)
     * followed by toast("b") shows "b" long.
     */
    private static Toast toast;
    private static TipPop tipPop;

    /**
     * A null text returns without showing anything; the resource-id overloads have no such check.
     */
    public static void toast(String text, int duration) {
        if (text == null)
            return;


        if (toast != null) {
            toast.setText(text);
            toast.setDuration(duration);
        } else {
            toast = Toast.makeText(App.getInstance().getApplicationContext(), text, duration);
        }
        toast.show();
    }

    public static void toast(int id, int duration) {


        if (toast != null) {
            toast.setText(id);
            toast.setDuration(duration);
        } else {
            toast = Toast.makeText(App.getInstance().getApplicationContext(), id, duration);
        }
        toast.show();
    }

    public static void toast(String text) {
        if (text == null)
            return;


        if (toast != null) {
            toast.setText(text);
        } else {
            toast = Toast.makeText(App.getInstance().getApplicationContext(), text, Toast.LENGTH_SHORT);
        }

        toast.show();
    }

    public static void toast(int resId) {


        if (toast != null) {
            toast.setText(resId);
        } else {
            toast = Toast.makeText(App.getInstance().getApplicationContext(), resId, Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public static void tip(Context context, View anchor, CharSequence text) {
        // A popup left showing from an earlier call is dismissed before a new one is built with
        // the context passed in, so each screen gets a popup bound to its own context.
        if (tipPop != null && tipPop.isShowing()) {
            tipPop.dismiss();
        }
        tipPop = new TipPop(context);
        tipPop.showAsDropDown(anchor);
        tipPop.setText(text);
        tipPop.showTips();
    }

}
