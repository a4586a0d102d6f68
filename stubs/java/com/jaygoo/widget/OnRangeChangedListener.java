/* Stand-in for RangeSeekBar's com.jaygoo.widget.OnRangeChangedListener (RangeSeekBar is not served by
 * any registry): told the range while it changes and when the user starts/stops dragging a thumb. */
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
