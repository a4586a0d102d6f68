/*
 * Long-press callback receiving the item's position and its view.
 */
package com.welnozo.android.function.business.base;

import android.view.View;

/**
 * 具体条目 长按事件
 **/
public interface OnItemLongClickListener {


    void OnLongClick(int position,View view);
}
