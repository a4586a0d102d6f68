/*
 * Callback receiving a clicked view and a second, root view.
 */
package com.welnozo.android.function.business.base;

import android.view.View;

/**
 * 具体条目点击事件
 **/
public interface OnBindClickListener {

    void onClick(View view,View root);
}
