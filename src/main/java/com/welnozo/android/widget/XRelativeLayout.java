/*
 * Stops this RelativeLayout from taking a touch gesture at its start, so children always get the
 * ACTION_DOWN.
 */
package com.welnozo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class XRelativeLayout extends RelativeLayout {
    public XRelativeLayout(Context context) {
        super(context);
    }

    public XRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Refusing at ACTION_DOWN leaves later events of the gesture to RelativeLayout's normal
        // interception logic.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
