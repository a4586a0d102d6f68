/* Stand-in for Android-PickerView's com.contrarywind.listener.OnItemSelectedListener (the wheelview
 * library is not served by any registry): told the index a WheelView settled on after the user
 * scrolled it. */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
