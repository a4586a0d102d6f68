/* Stand-in for Android-PickerView's OnOptionsSelectListener (Android-PickerView is not served by any
 * registry): told the indexes picked in the (up to three) wheels when the user confirms. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
