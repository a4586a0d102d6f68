/*
 * Contract for turning MotionEvents into OnGestureListener callbacks, plus a query for whether a
 * scale gesture is in progress.
 */
package com.welnozo.android.utils.pictureviewer.detector;

import android.view.MotionEvent;

import com.welnozo.android.utils.pictureviewer.OnGestureListener;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    void setOnGestureListener(OnGestureListener listener);

    boolean isScaling();

}
