/* Stand-in for Android-PickerView's com.bigkoo.pickerview.configure.PickerOptions (Android-PickerView
 * is not served by any registry): the settings a picker builder collects for its picker. */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    /** Closes the picker on a touch outside it. */
    public boolean cancelable = true;

    /** Title shown between cancel and confirm, and the bar's and picker's colours (0: defaults). */
    public String textContentTitle;
    public int textColorCancel;
    public int bgColorTitle;
    public int bgColorWheel;
    /** Whether the wheels wrap around (time pickers). */
    public boolean cyclic = false;
    /** Per-wheel wrap-around of an options picker. */
    public boolean cyclic1 = false;
    public boolean cyclic2 = false;
    public boolean cyclic3 = false;

    /** Date range of a time picker (null: 1900-01-01 to 2100-12-31). */
    public Calendar startDate;
    public Calendar endDate;

    /** buildType: TYPE_PICKER_OPTIONS or TYPE_PICKER_TIME; both start from the same defaults. */
    public PickerOptions(int buildType) {
    }
}
