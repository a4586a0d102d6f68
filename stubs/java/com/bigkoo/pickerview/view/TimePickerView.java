/* Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView (Android-PickerView is
 * not served by any registry): year / month / day wheels within the options' date range (default
 * 1900-01-01 to 2100-12-31), starting at today; confirming calls the OnTimeSelectListener with the
 * picked day at 00:00. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * This stub builds only year, month and day wheels, while the library's TimePickerView can also
 * show hour, minute and second wheels and a lunar calendar.
 */
public class TimePickerView extends BasePickerView {

    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final Calendar start;
    private final Calendar end;
    private final List<Integer> years = new ArrayList<>();
    private List<Integer> months = new ArrayList<>();
    private List<Integer> days = new ArrayList<>();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        setOutSideCancelable(pickerOptions.cancelable);
        start = pickerOptions.startDate != null ? pickerOptions.startDate : day(1900, 0, 1);
        end = pickerOptions.endDate != null ? pickerOptions.endDate : day(2100, 11, 31);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        yearWheel = addWheel(wheels, "年");
        monthWheel = addWheel(wheels, "月");
        dayWheel = addWheel(wheels, "日");
        for (int y = start.get(Calendar.YEAR); y <= end.get(Calendar.YEAR); y++) {
            years.add(y);
        }
        yearWheel.setAdapter(new ArrayWheelAdapter<>(years));
        yearWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillMonths(monthWheel.getCurrentItem() < months.size() ? months.get(monthWheel.getCurrentItem()) : 1);
            }
        });
        monthWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillDays(dayWheel.getCurrentItem() < days.size() ? days.get(dayWheel.getCurrentItem()) : 1);
            }
        });
        setDate(Calendar.getInstance());
        setBody(wheels, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
            }
        });
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, dayOfMonth);
        return c;
    }

    private WheelView addWheel(LinearLayout parent, String label) {
        WheelView w = new WheelView(context);
        w.setCyclic(mPickerOptions.cyclic);
        w.setLabel(label);
        parent.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return w;
    }

    private int selectedYear() {
        return years.get(yearWheel.getCurrentItem());
    }

    /** Months of the selected year that lie in the range; keeps month if still offered. */
    private void fillMonths(int month) {
        int y = selectedYear();
        int from = y == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int to = y == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        months = new ArrayList<>();
        for (int m = from; m <= to; m++) {
            months.add(m);
        }
        monthWheel.setAdapter(new ArrayWheelAdapter<>(months));
        monthWheel.setCurrentItem(Math.max(0, months.indexOf(Math.max(from, Math.min(to, month)))));
        fillDays(dayWheel.getCurrentItem() < days.size() ? days.get(dayWheel.getCurrentItem()) : 1);
    }

    /** Days of the selected month that lie in the range; keeps dayOfMonth if still offered. */
    private void fillDays(int dayOfMonth) {
        int y = selectedYear();
        int m = months.get(monthWheel.getCurrentItem());
        Calendar c = day(y, m - 1, 1);
        int from = 1;
        int to = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (y == start.get(Calendar.YEAR) && m == start.get(Calendar.MONTH) + 1) {
            from = start.get(Calendar.DAY_OF_MONTH);
        }
        if (y == end.get(Calendar.YEAR) && m == end.get(Calendar.MONTH) + 1) {
            to = end.get(Calendar.DAY_OF_MONTH);
        }
        days = new ArrayList<>();
        for (int d = from; d <= to; d++) {
            days.add(d);
        }
        dayWheel.setAdapter(new ArrayWheelAdapter<>(days));
        dayWheel.setCurrentItem(Math.max(0, days.indexOf(Math.max(from, Math.min(to, dayOfMonth)))));
    }

    /** Shows the given day (clamped to the range) in the wheels. */
    public void setDate(Calendar date) {
        Calendar c = date;
        if (c.before(start)) {
            c = start;
        } else if (c.after(end)) {
            c = end;
        }
        yearWheel.setCurrentItem(Math.max(0, years.indexOf(c.get(Calendar.YEAR))));
        int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        fillMonths(c.get(Calendar.MONTH) + 1);
        fillDays(dayOfMonth);
    }

    /** Reports the picked day to the OnTimeSelectListener; v is the view that confirmed. */
    public void returnData(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar c = day(selectedYear(), months.get(monthWheel.getCurrentItem()) - 1,
                    days.get(dayWheel.getCurrentItem()));
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), v);
        }
    }
}
