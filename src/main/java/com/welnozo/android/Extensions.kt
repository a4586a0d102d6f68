/*
 * Jumps a ViewPager to a page instantly, with no scroll animation.
 */
package com.welnozo.android

import android.support.v4.view.ViewPager

fun ViewPager.setCurrentWithoutAnim(index: Int) {
    setCurrentItem(index, false)
}
