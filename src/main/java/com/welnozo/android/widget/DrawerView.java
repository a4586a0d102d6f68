/*
 * Slides a panel horizontally by scrolling this container with a `Scroller`. `width` comes from
 * the `DrawerViewSize` attributes, or is -1 when none are given. `onLayout` places the first child
 * one container width to the right, minus a third of `width`, and makes this the click listener of
 * every view inside it. `stateChange` starts a one-second scroll by that distance, and
 * `computeScroll` advances it frame by frame.
 */
package com.welnozo.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.welnozo.android.R;
import com.welnozo.android.utils.SystemUtility;

public class DrawerView extends LinearLayout implements View.OnClickListener {

    private Scroller mScroller;
    private float width;

    public DrawerView(Context context) {
        this(context, null);
    }

    public DrawerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (attrs == null) {
            // With -1, `width / 3f` is negative, so the child sits slightly past the right edge.
            width = -1;
            return;
        }
        TypedArray ta = getResources().obtainAttributes(attrs, R.styleable.DrawerViewSize);
        width = ta.getDimension(0, -1);
        ta.recycle();
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example: a 900 px container with `width` 300 places the child from 800 to 1700.
        getChildAt(0).layout((int) (getWidth() - width / 3f), 0, (int) (getWidth() * 2 - width / 3f), getHeight());
        // Requires the first child to be a `LinearLayout`, otherwise the cast throws; listeners
        // are reattached on every layout pass.
        LinearLayout childAt = (LinearLayout) getChildAt(0);
        for (int i = 0; i < childAt.getChildCount(); i++) {
            childAt.getChildAt(i).setOnClickListener(this);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While the scroll runs, `invalidate` causes another draw and thus another
        // `computeScroll`, until the offset stops changing.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    public void stateChange(boolean state) {
        if (state) {
            // The distance is relative to the current scroll, so each call moves the full amount
            // again, e.g. 800 px right to open and 800 px left to close.
            mScroller.startScroll(getScrollX(), 0, (int) (getWidth() - width / 3f), 0, 1000);
        } else {
            mScroller.startScroll(getScrollX(), 0, (int) (-getWidth() + width / 3f), 0, 1000);
        }
        invalidate();
    }

    private float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
        // Clicks that `SystemUtility.isFastClick` reports are ignored.
        if (SystemUtility.isFastClick()) {
            return;
        }
        v.getId();
    }
}
