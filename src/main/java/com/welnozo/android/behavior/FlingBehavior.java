/*
 * Extends the app bar's scrolling behavior so that a finger press stops any fling still running.
 * On each intercepted ACTION_DOWN it uses reflection to fetch the scroller held in a field named
 * mScroller, declared two class levels up. It then aborts that scroller's animation and hands the
 * event to the normal intercept logic.
 */
package com.welnozo.android.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import java.lang.reflect.Field;

/**
 * 按下时停止fling
 */
public class FlingBehavior extends AppBarLayout.Behavior {

    private OverScroller mScroller1;

    public FlingBehavior() {
        super();
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Only the press is handled here; moves and releases go straight to the parent logic.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Object fieldObj = getSuperSuperField(this, "mScroller");
            if (fieldObj != null && fieldObj instanceof OverScroller) {
                ((OverScroller) fieldObj).abortAnimation();
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    // 通过反射读取祖父类中声明的字段
    private Object getSuperSuperField(Object obj, String fieldName) {

        Object fieldObj = null;

        Field field;
        try {
            // The lookup starts from the runtime class, so a subclass of this behavior would
            // search a different class.
            field = obj.getClass().getSuperclass().getSuperclass().getDeclaredField(fieldName);
            field.setAccessible(true);
            fieldObj = field.get(obj);
        } catch (Exception e) {
            // Any failure, such as a missing field, leaves null, so the caller skips the abort.
            e.printStackTrace();
        }

        return fieldObj;
    }
}
