/*
 * Lets a list adapter choose a view type and a layout for each item from its position and data.
 */
package com.welnozo.android.function.otherbase;

/**
 * @description: RecyclerView
 */
public interface MultiItemTypeSupport<T> {
    int getViewTypeCount();
    int getItemViewType(int position, T t);
    int getLayoutId(int position, T t);
}
