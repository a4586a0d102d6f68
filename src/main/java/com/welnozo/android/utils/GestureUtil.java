package com.welnozo.android.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Double-tap detection on a view (used on title bars to scroll lists back to the top).
 */
public class GestureUtil {

    public interface OnDoubleClickListener {
        void onDoubleClick(View view);
    }

    /** Replaces the view's touch listener; the touch is not consumed otherwise. */
    public static void doubleClick(final View view, final OnDoubleClickListener listener) {
        if (view == null || listener == null) {
            return;
        }
        final GestureDetector detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                listener.onDoubleClick(view);
                return true;
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }
}
