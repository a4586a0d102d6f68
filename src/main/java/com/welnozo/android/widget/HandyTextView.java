/*
 * Extends `TextView` so that null text is never passed on: `setText(text, type)` substitutes an
 * empty string, and `setText(text, defaultText)` uses the default, or an empty string, when the
 * text is null or empty.
 */
package com.welnozo.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class HandyTextView extends TextView {

    public HandyTextView(Context context) {
        super(context);
    }

    public HandyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HandyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The plain `TextView.setText(CharSequence)` overloads route through this method, so they
        // also get the null check.
        super.setText(text == null ? "" : text, type);
    }

    public void setText(CharSequence text, CharSequence defaultText) {
        if (TextUtils.isEmpty(text)) {
            text = defaultText != null ? defaultText : "";
        }
        super.setText(text);
    }

}
