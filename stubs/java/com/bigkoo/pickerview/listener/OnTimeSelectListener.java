/* Stand-in for Android-PickerView's OnTimeSelectListener (Android-PickerView is not served by any
 * registry): told the date picked when the user confirms. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
