/*
 * NestedScrollView whose flings start at a tenth of the touch velocity.
 */
package com.welnozo.android.widget

import android.content.Context
import android.support.v4.widget.NestedScrollView
import android.util.AttributeSet

/**
 * @description: 修改滑动速度为原来的1/10
 */
class ScbNestScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    override fun fling(velocityY: Int) {
        // Integer division truncates toward zero: 2345 gives 234, and -9 gives 0.
        super.fling(velocityY / 10)
    }
}
