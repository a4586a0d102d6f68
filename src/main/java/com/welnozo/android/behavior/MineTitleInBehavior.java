package com.welnozo.android.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

import com.welnozo.android.utils.DensityUtils;

/**
 * @description 我的页面中的tile渐变控制类
 */
public class MineTitleInBehavior extends CoordinatorLayout.Behavior<View> {

    private float deltaY = 0.0f; //开始滑动距离

    public MineTitleInBehavior() {
    }

    public MineTitleInBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof NestedScrollView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (child == null) return false;
        // The 25dp range is computed once, on the first change.
        if (deltaY == 0.0f) {
            //获取滑动距离
            deltaY = DensityUtils.dp2px(25f);
        }
        // The child moves up by delta/25dp of its height: y at or above 160dp gives the full
        // height, at or below 135dp none, and y = 150dp gives 15dp, so 60%.
        float delta = deltaY;
        if (dependency.getY() >= DensityUtils.dp2px(160f))
            delta = deltaY;
        else if (dependency.getY() <= DensityUtils.dp2px(160f) - deltaY)
            delta = 0.0f;
        else
            delta = dependency.getY() - DensityUtils.dp2px(160f) + deltaY;
        child.setTranslationY(-(delta / deltaY) * child.getHeight());
        return true;
    }
}
