/*
 * Callback receiving the clicked item's position and its view.
 */
package com.welnozo.android.function.business.base;

import android.view.View;

/**
 * 里面具体条目 点击事件
 **/
public interface OnItemClickListener {





    void onItemClick(int position,View v);



}
