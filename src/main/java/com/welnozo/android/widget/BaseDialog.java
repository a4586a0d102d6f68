/*
 * Dialog whose setters only store the title, message and buttons. The first show() turns them into
 * views, unless setContentView was called first. Setter calls made after that first show do not
 * change the views already built. A tap on a button without a listener dismisses the dialog.
 */
package com.welnozo.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Simple dialog: a title, a message and up to two buttons, built when first shown. A caller may
 * instead give its own content with setContentView, which then replaces that layout. Button
 * listeners get BUTTON_POSITIVE for button 1 and BUTTON_NEGATIVE for button 2 and must dismiss the
 * dialog themselves.
 */
public class BaseDialog extends Dialog {

    /**
     * These hold values until the first show(), when buildContent reads them.
     */
    private CharSequence title;
    private CharSequence message;
    private CharSequence button1Text;
    private CharSequence button2Text;
    private OnClickListener button1Listener;
    private OnClickListener button2Listener;
    /**
     * Set by either setContentView override so that show() keeps the caller's layout.
     */
    private boolean customContent;
    private boolean built;

    public BaseDialog(Context context) {
        super(context);
        // This has to run before any content is set, so it is in the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setButton1(CharSequence text, OnClickListener listener) {
        button1Text = text;
        button1Listener = listener;
    }

    public void setButton2(CharSequence text, OnClickListener listener) {
        button2Text = text;
        button2Listener = listener;
    }

    @Override
    public void setContentView(int layoutResID) {
        customContent = true;
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        customContent = true;
        super.setContentView(view);
    }

    @Override
    public void show() {
        if (!customContent && !built) {
            built = true;
            // Calls super directly so that customContent stays false and the built layout is not
            // counted as a caller's layout.
            super.setContentView(buildContent());
        }
        super.show();
    }

    private View buildContent() {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // Paddings are in dp: 20 dp is 40 px at density 2.
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth((int) (270 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);
        if (getWindow() != null) {
            // A transparent window lets the rounded white background show its corners.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // A null or empty title or message adds no view at all.
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvTitle.setTextColor(Color.rgb(51, 51, 51));
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setPadding(padding, padding, padding, 0);
            root.addView(tvTitle);
        }
        if (!TextUtils.isEmpty(message)) {
            TextView tvMessage = new TextView(context);
            tvMessage.setText(message);
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvMessage.setTextColor(Color.rgb(102, 102, 102));
            tvMessage.setGravity(Gravity.CENTER);
            tvMessage.setPadding(padding, padding, padding, padding);
            root.addView(tvMessage);
        }
        // The divider and button row appear only when at least one button text is non-null. An
        // empty string still makes a button.
        if (button1Text != null || button2Text != null) {
            View line = new View(context);
            line.setBackgroundColor(Color.rgb(230, 230, 230));
            root.addView(line, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) (0.5f * density))));
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // Button 1 sits on the left and button 2 on the right, and a null text skips a button.
            addButton(buttons, button1Text, button1Listener, BUTTON_POSITIVE, density);
            addButton(buttons, button2Text, button2Listener, BUTTON_NEGATIVE, density);
            root.addView(buttons, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (45 * density)));
        }
        return root;
    }

    private void addButton(LinearLayout parent, CharSequence text,
                           final OnClickListener listener, final int which, float density) {
        if (text == null) {
            return;
        }
        // A vertical divider goes in only before the second button, when the first is already
        // there.
        if (parent.getChildCount() > 0) {
            View line = new View(getContext());
            line.setBackgroundColor(Color.rgb(230, 230, 230));
            parent.addView(line, new LinearLayout.LayoutParams(
                    Math.max(1, (int) (0.5f * density)), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(which == BUTTON_POSITIVE ? Color.rgb(66, 145, 241)
                : Color.rgb(102, 102, 102));
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener, dismissing is left to that listener.
                if (listener != null) {
                    listener.onClick(BaseDialog.this, which);
                } else {
                    dismiss();
                }
            }
        });
        // A zero width with weight 1 splits the row equally between the buttons.
        parent.addView(button, new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }
}
