/*
 * Callback for item buttons: each of the three methods handles one button and receives the tapped
 * view and the item's position.
 */
package com.welnozo.android.function.business.listener;

import android.view.View;

/**
 * description：订单条目操作回调
 */

public interface OnOrderItemOperateListener {

    void onFirstBtnOperating(View view, int position);

    void onSecondBtnOperating(View view, int position);

    void onThirdBtnOperating(View view, int position);
}
