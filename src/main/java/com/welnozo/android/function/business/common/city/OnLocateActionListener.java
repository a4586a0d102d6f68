/*
 * Callbacks reporting whether a location attempt succeeded or failed.
 */
package com.welnozo.android.function.business.common.city;

public interface OnLocateActionListener {

    /**
     * 定位成功后回调函数
     */
    void onLocateSuccess();

    /**
     * 定位失败后回调函数
     */
    void onLocateFailed();
}
