/*
 * Builds a modal loading panel entirely in code: a vertical LinearLayout holding a 40dp spinner
 * and a tip TextView, set as the dialog's content on a see-through window. The tip starts hidden,
 * and only setTip shows or hides it, so the panel shows just the spinner until a non-empty tip
 * arrives.
 */
package com.welnozo.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress dialog: a spinner above a tip text, on a dark rounded panel. The back key cancels it,
 * an outside tap does not.
 */
public class CustomProgressDialog extends Dialog {

    private final TextView tvTip;

    /**
     * The theme goes straight to Dialog. Every size below is a dp value multiplied by the screen
     * density; for example, 20dp of padding is 60 px at density 3.
     */
    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // An alpha of 204 out of 255 leaves the panel about 80% opaque black.
        background.setColor(Color.argb(204, 0, 0, 0));
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        root.addView(progressBar, new LinearLayout.LayoutParams(
                (int) (40 * density), (int) (40 * density)));

        tvTip = new TextView(context);
        tvTip.setTextColor(Color.WHITE);
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTip.setGravity(Gravity.CENTER);
        tvTip.setVisibility(LinearLayout.GONE);
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tipParams.topMargin = (int) (12 * density);
        root.addView(tvTip, tipParams);

        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background leaves only the rounded panel visible, not the
            // theme's rectangular frame.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /** Text under the spinner; null or empty hides it. */
    public void setTip(String tip) {
        tvTip.setText(tip);
        tvTip.setVisibility(tip == null || tip.isEmpty() ? LinearLayout.GONE : LinearLayout.VISIBLE);
    }
}
