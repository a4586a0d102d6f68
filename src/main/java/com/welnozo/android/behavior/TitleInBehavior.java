/*
 * Slides a view upward as a scrolling view moves, scaling the shift by that view's current y
 * position.
 */
package com.welnozo.android.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

/**
 * @description tile渐变控制类
 */
public class TitleInBehavior extends CoordinatorLayout.Behavior<View> {

    private float deltaY = 0.0f; //开始滑动距离

    public TitleInBehavior() {
    }

    public TitleInBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof NestedScrollView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (child == null) return false;
        // The first call with a nonzero y stores that y as the full distance; while y stays 0 it
        // is taken again on each call.
        if (deltaY == 0.0f) {
            //获取滑动距离
            deltaY = dependency.getY();
        }
        float dy = dependency.getY() >= 0 ? dependency.getY() : 0;
        // With a stored 300 and y at 150, the ratio is 0.5, so the child rises by half its height;
        // y at or below 0 gives no shift.
        float delta = dy / deltaY;
        child.setTranslationY(-(delta * child.getHeight()));
        return true;
    }
}
