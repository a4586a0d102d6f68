/*
 * Shows the view_loading layout and spins its iv_loading image one full turn every two seconds,
 * repeating without end. The animator is built lazily on the first startLoading and reused by
 * later calls, and release drops it so that the next start builds a new one.
 */
package com.welnozo.android.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.welnozo.android.R

class LoadingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attributeSet, defStyleAttr) {
    private var objectAnimator: ObjectAnimator? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_loading, this)
    }

    private fun initAnimator() {
        objectAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_loading), "rotation", 0f, 360f)
            .setDuration(2000)
        objectAnimator?.repeatCount = ObjectAnimator.INFINITE
        objectAnimator?.repeatMode = ObjectAnimator.RESTART
    }

    fun startLoading() {
        if (objectAnimator == null) {
            initAnimator()
        }
        // start() begins again from 0 degrees, even after stopLoading paused it.
        objectAnimator?.start()
    }

    fun stopLoading() {
        objectAnimator?.pause()
    }

    fun release() {
        objectAnimator?.pause()
        objectAnimator?.cancel()
        objectAnimator = null
    }
}
