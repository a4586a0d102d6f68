/*
 * Intercepts every touch in dispatchTouchEvent before any view sees it, so that a drag from the
 * left edge can move the window's content view. DOWN stores the start point and whether it lies in
 * the edge band. MOVE decides once per gesture whether it is a swipe and from then on translates
 * the page. UP or CANCEL hands the page to slide. The gesture fields carry state between these
 * calls.
 */
package com.welnozo.android.widget.swipeback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welnozo.android.function.business.base.BasePskActivity;

/**
 * Base of screens that close with a swipe: a drag that starts at the left edge moves the page
 * with the finger, and letting go past a third of the width slides it out and finishes the
 * activity; a shorter drag slides it back. setSwipeBackEnable(false) turns this off.
 */
public abstract class SwipeBackActivity extends BasePskActivity {

    /**
     * Edge band width in dp, turned into pixels at each DOWN: at density 3, a touch counts when
     * its raw X is at most 60 px.
     */
    private static final float EDGE_DP = 20;
    private static final long ANIM_MS = 200;

    private boolean swipeBackEnable = true;
    private boolean edgeTouch;
    private boolean swiping;
    /**
     * Set once a closing slide starts and never cleared here, so every later event goes straight
     * to the views.
     */
    private boolean finishing;
    private float downX;
    private float downY;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    private View page() {
        return getWindow().getDecorView().findViewById(android.R.id.content);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!swipeBackEnable || finishing) {
            return super.dispatchTouchEvent(ev);
        }
        View page = page();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the page itself moves: a view-relative X
                // would shift with the translation.
                downX = ev.getRawX();
                downY = ev.getRawY();
                swiping = false;
                edgeTouch = page != null
                        && downX <= EDGE_DP * getResources().getDisplayMetrics().density;
                break;
            case MotionEvent.ACTION_MOVE:
                if (edgeTouch && !swiping) {
                    float dx = ev.getRawX() - downX;
                    float dy = Math.abs(ev.getRawY() - downY);
                    int slop = ViewConfiguration.get(this).getScaledTouchSlop();
                    // A swipe needs both conditions: past the slop, and more sideways than
                    // vertical. With a slop of 24 px, dx 30 and dy 10 start a swipe; dy 30 first
                    // drops the edge touch, so vertical scrolling stays with the views.
                    if (dx > slop && dx > dy) {
                        swiping = true;
                        // The views below get a cancel: the gesture is ours from here.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        // The copy came from MotionEvent's pool, so it is recycled once it has
                        // been dispatched.
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    } else if (dy > slop) {
                        edgeTouch = false;
                    }
                }
                if (swiping) {
                    // Clamped at 0, so dragging back past the start never moves the page left of
                    // its place.
                    page.setTranslationX(Math.max(0, ev.getRawX() - downX));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    edgeTouch = false;
                    // A cancel always slides back; an UP closes only past a third of the width,
                    // e.g. past 360 px on a 1080 px page.
                    boolean close = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && page.getTranslationX() > page.getWidth() / 3f;
                    slide(page, close);
                    return true;
                }
                edgeTouch = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void slide(View page, final boolean close) {
        if (close) {
            finishing = true;
        }
        page.animate().translationX(close ? page.getWidth() : 0).setDuration(ANIM_MS)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (close) {
                            finish();
                            // No window exit animation plays, since the page has already slid off.
                            overridePendingTransition(0, 0);
                        }
                    }
                }).start();
    }
}
