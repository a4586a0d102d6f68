/*
 * A dialog picker with four wheels (year, month, day and morning or afternoon) bounded by the
 * start and end dates in the options. composeData walks that range one day at a time and fills
 * three lookup maps keyed by year, by year-month and by year-month-day, and each wheel reads its
 * list from them. Choosing an item refills every wheel after it in year, month, day, half-day
 * order and resets each to its first item. The submit button passes the four current values to the
 * listener as one string; either button dismisses the dialog. Instances come from the Builder,
 * which needs both dates set before create().
 */
package com.welnozo.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.BasePickerView;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.welnozo.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Description: 自定义时间选择器
 */

public class CustomTimePicker extends BasePickerView implements View.OnClickListener {
    /**
     * Button tags that onClick compares to tell submit from cancel.
     */
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    private OnTimeSelectedListener mOnTimeSelectedListener;
    /**
     * Built by composeData: year to sorted months, year-month key to days, year-month-day key to
     * half-day options.
     */
    private HashMap<String, List<String>> mMonthMap, mDayMap, mNoonMap;
    private List<String> mYears, mMonths, mDays, mNoons;
    /**
     * Current selection per wheel; returnData formats these four into the result string.
     */
    private String mCurrentYear, mCurrentMonth, mCurrentDay, mCurrentNoon;

    private CustomTimePicker(PickerOptions pickerOptions, OnTimeSelectedListener onTimeSelectedListener) {
        super(pickerOptions.context);
        // mPickerOptions is assigned before initView, which reads cancelable, cyclic and both
        // dates from it.
        mPickerOptions = pickerOptions;
        mOnTimeSelectedListener = onTimeSelectedListener;
        initView(pickerOptions.context);
    }

    private void initView(Context context) {
        setDialogOutSideCancelable();
        initViews();
        initAnim();
        setOutSideCancelable(mPickerOptions.cancelable);
        // The picker layout goes into the base class's content container, after the base setup
        // calls above.
        LayoutInflater.from(context).inflate(R.layout.widget_custom_time_picker, contentContainer);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView btnSubmit = (TextView) findViewById(R.id.btn_ensure);
        TextView btnCancel = (TextView) findViewById(R.id.btn_cancel);
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        LinearLayout timePickerView = (LinearLayout) findViewById(R.id.ll_layout_time_picker);
        initTimeWheel(timePickerView);
    }

    private void initTimeWheel(LinearLayout layoutTimePicker) {

        final WheelView yearView = (WheelView) layoutTimePicker.findViewById(R.id.year);
        final WheelView monthView = (WheelView) layoutTimePicker.findViewById(R.id.month);
        final WheelView dayView = (WheelView) layoutTimePicker.findViewById(R.id.day);
        final WheelView noonView = (WheelView) layoutTimePicker.findViewById(R.id.noon);
        yearView.setLabel("");
        monthView.setLabel("");
        dayView.setLabel("");
        yearView.setCyclic(mPickerOptions.cyclic);
        monthView.setCyclic(mPickerOptions.cyclic);
        dayView.setCyclic(mPickerOptions.cyclic);
        noonView.setCyclic(mPickerOptions.cyclic);
        // composeData runs before the adapters are set because it fills the four lists and current
        // values they show.
        composeData(mPickerOptions.startDate, mPickerOptions.endDate);
        yearView.setAdapter(new ArrayWheelAdapter(mYears));
        monthView.setAdapter(new ArrayWheelAdapter(mMonths));
        dayView.setAdapter(new ArrayWheelAdapter(mDays));
        noonView.setAdapter(new ArrayWheelAdapter(mNoons));
        // Each listener stores its value, then refreshes the later wheels in order, because each
        // refresh builds its key from values the one before it just reset.
        yearView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mCurrentYear = mYears.get(index);
                refreshMonthWheelView(monthView);
                refreshDayWheelView(dayView);
                refreshNoonWheelView(noonView);
            }
        });
        monthView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mCurrentMonth = mMonths.get(index);
                refreshDayWheelView(dayView);
                refreshNoonWheelView(noonView);
            }
        });
        dayView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mCurrentDay = mDays.get(index);
                refreshNoonWheelView(noonView);
            }
        });
        noonView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mCurrentNoon = mNoons.get(index);
            }
        });

    }

    /**
     * Reloads the months of the current year and selects the first; if the year has none the wheel
     * is emptied and mCurrentMonth keeps its old value.
     */
    private void refreshMonthWheelView(WheelView wheelView) {
        mMonths = getDataFromMap(mMonthMap, mCurrentYear);
        wheelView.setAdapter(new ArrayWheelAdapter(mMonths));
        if (mMonths.size() > 0) {
            wheelView.setCurrentItem(0);
            mCurrentMonth = mMonths.get(0);
        }
    }

    /**
     * Keyed by year-month, so mCurrentMonth must already be updated; an empty list leaves
     * mCurrentDay as it was.
     */
    private void refreshDayWheelView(WheelView wheelView) {
        mDays = getDataFromMap(mDayMap, getMonthKey(mCurrentYear, mCurrentMonth));
        wheelView.setAdapter(new ArrayWheelAdapter(mDays));
        if (mDays.size() > 0) {
            wheelView.setCurrentItem(0);
            mCurrentDay = mDays.get(0);
        }
    }

    /**
     * Keyed by year-month-day; the list holds afternoon alone on an edge day, or morning and
     * afternoon on inner days.
     */
    private void refreshNoonWheelView(WheelView wheelView) {
        mNoons = getDataFromMap(mNoonMap, getDayKey(mCurrentYear, mCurrentMonth, mCurrentDay));
        wheelView.setAdapter(new ArrayWheelAdapter(mNoons));
        if (mNoons.size() > 0) {
            wheelView.setCurrentItem(0);
            mCurrentNoon = mNoons.get(0);
        }
    }

    /**
     * Visits each calendar day from the start date to the end date inclusive, advancing startTime
     * itself, so after a non-empty range the Calendar passed in sits one day past the last day
     * visited.
     */
    private void composeData(Calendar startTime, Calendar endTime) {

        final Set<String> yearSet = new HashSet<>();

        mMonthMap = new HashMap<>(100);
        mDayMap = new HashMap<>(100);
        mNoonMap = new HashMap<>(100);
        // A new month set starts with each new year, a new day list with each new month and a new
        // half-day list with each new day; the maps hold these same objects, so later additions
        // show up in entries already stored.
        Set<String> monthSet = null;
        List<String> daySet = null;
        List<String> noonSet = null;

        long mStartTimeInMillis = startTime.getTimeInMillis();
        // the end's day at the start's time of day, so the walk lands on the last day exactly
        Calendar lastDay = (Calendar) startTime.clone();
        lastDay.set(endTime.get(Calendar.YEAR), endTime.get(Calendar.MONTH), endTime.get(Calendar.DAY_OF_MONTH));
        long mEndTimeInMillis = lastDay.getTimeInMillis();

        // Starting at 0 makes the first pass open fresh collections, since month and day are never
        // 0.
        int tmpMonth = 0, tmpDay = 0, tmpYear = 0;
        for (long i = mStartTimeInMillis; i <= mEndTimeInMillis; ) {
            int year = startTime.get(Calendar.YEAR);
            int month = startTime.get(Calendar.MONTH) + 1;
            int day = startTime.get(Calendar.DAY_OF_MONTH);
            // Hour of day; the end point shares the start's hour, so it decides whether both edge
            // days are kept.
            int noon = startTime.get(Calendar.HOUR_OF_DAY);
            String yearNum = formatNum(4, year);
            String monthNum = formatNum(2, month);
            String dayNum = formatNum(2, day);

            if (tmpYear != year) {
                monthSet = new HashSet<>();
            }
            if (tmpMonth != month) {
                daySet = new ArrayList<>();
            }
            if (tmpDay != day) {
                noonSet = new ArrayList<>();
            }
            // first and last day only offer the afternoon, and only when the time is before noon
            if (i == mStartTimeInMillis || i == mEndTimeInMillis) {
                // A start at hour 9 keeps both edge days with the afternoon only; at hour 14 both
                // edge days are left out of every map.
                if (noon < 12) {
                    yearSet.add(yearNum);
                    monthSet.add(monthNum);
                    daySet.add(dayNum);
                    noonSet.add("下午");
                    // The month list is copied and sorted on each pass and replaces the year's
                    // entry, while day and half-day lists are stored as the live objects.
                    List<String> months = new ArrayList<>(monthSet);
                    Collections.sort(months, new Comparator<String>() {
                        @Override
                        public int compare(String o1, String o2) {
                            // Compares months as numbers, so "09" sorts before "10".
                            int num1 = Integer.valueOf(o1);
                            int num2 = Integer.valueOf(o2);
                            return num1 > num2 ? 1 : (num1 < num2 ? -1 : 0);
                        }
                    });
                    mMonthMap.put(yearNum, months);
                    mDayMap.put(getMonthKey(yearNum, monthNum), daySet);
                    mNoonMap.put(getDayKey(yearNum, monthNum, dayNum), noonSet);
                }
            } else {
                yearSet.add(yearNum);
                monthSet.add(monthNum);
                daySet.add(dayNum);
                // Inner days list morning then afternoon, so morning is their default.
                noonSet.addAll(Arrays.asList(new String[]{"上午", "下午"}));
                List<String> months = new ArrayList<>(monthSet);
                Collections.sort(months, new Comparator<String>() {
                    @Override
                    public int compare(String o1, String o2) {
                        int num1 = Integer.valueOf(o1);
                        int num2 = Integer.valueOf(o2);
                        return num1 > num2 ? 1 : (num1 < num2 ? -1 : 0);
                    }
                });
                mMonthMap.put(yearNum, months);
                mDayMap.put(getMonthKey(yearNum, monthNum), daySet);
                mNoonMap.put(getDayKey(yearNum, monthNum, dayNum), noonSet);
            }
            // Moves to the next day; i takes the new time so the loop ends once past the last day.
            startTime.add(Calendar.DAY_OF_YEAR, 1);
            i = startTime.getTimeInMillis();
            // Kept so the next pass can tell whether a new year, month or day began.
            tmpDay = day;
            tmpYear = year;
            tmpMonth = month;
        }
        // Years are zero-padded to four digits, so a string sort puts them in ascending order.
        mYears = new ArrayList<>(yearSet);
        Collections.sort(mYears);
        // Each level defaults to its earliest entry; an empty range leaves "0000", "00", "00" and
        // an empty half-day, and every wheel list empty.
        mCurrentYear = mYears.size() > 0 ? mYears.get(0) : "0000";
        mMonths = getDataFromMap(mMonthMap, mCurrentYear);
        mCurrentMonth = mMonths.size() > 0 ? mMonths.get(0) : "00";
        mDays = getDataFromMap(mDayMap, getMonthKey(mCurrentYear, mCurrentMonth));
        mCurrentDay = mDays.size() > 0 ? mDays.get(0) : "00";
        mNoons = getDataFromMap(mNoonMap, getDayKey(mCurrentYear, mCurrentMonth, mCurrentDay));
        mCurrentNoon = mNoons.size() > 0 ? mNoons.get(0) : "";
    }

    @Override
    public void onClick(View v) {
        // Both buttons carry a String tag; any click dismisses, and only submit reports the
        // selection first.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_SUBMIT)) {
            returnData();
        }
        dismiss();
    }

    private String formatNum(int pattern, int value) {
        // Builds a zero-padded format such as "%1$04d": formatNum(2, 7) gives "07" and
        // formatNum(4, 987) gives "0987".
        return String.format("%1$0" + pattern + "d", value);
    }

    /**
     * Never returns null: a null map, empty key or missing key yields a new empty list; otherwise
     * the map's stored list itself comes back, not a copy.
     */
    private List<String> getDataFromMap(Map<String, List<String>> map, String key) {
        List<String> list = null;
        if (map != null && !TextUtils.isEmpty(key)) {
            list = map.get(key);
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Joins with a hyphen to match the keys composeData stores, e.g. "0987" and "07" give
     * "0987-07".
     */
    private String getMonthKey(String year, String month) {
        return TextUtils.concat(year, "-", month).toString();
    }

    private String getDayKey(String year, String month, String day) {
        return TextUtils.concat(year, "-", month, "-", day).toString();
    }

    private void returnData() {
        if (mOnTimeSelectedListener != null) {
            // Year, month and day joined by hyphens, then a space and the half-day text; nothing
            // is sent without a listener.
            String timeString = String.format("%1$s-%2$s-%3$s %4$s",
                    mCurrentYear,
                    mCurrentMonth,
                    mCurrentDay,
                    mCurrentNoon);
            mOnTimeSelectedListener.onSelected(timeString);
        }
    }

    /**
     * Receives the formatted selection when submit is pressed.
     */
    public interface OnTimeSelectedListener {
        void onSelected(String currentTime);
    }

    public static class Builder {
        private PickerOptions mOptions;
        private OnTimeSelectedListener mOnTimeSelectedListener;

        /**
         * Defaults: outside taps cancel and wheels do not wrap; start and end dates have no
         * default and must be set before create().
         */
        public Builder(Context context) {
            mOptions = new PickerOptions(1);
            mOptions.context = context;
            mOptions.cancelable = true;
            mOptions.cyclic = false;
        }

        public Builder setCancelable(boolean val) {
            mOptions.cancelable = val;
            return this;
        }

        public Builder setCyclic(boolean val) {
            mOptions.cyclic = val;
            return this;
        }

        public Builder setStartDate(Calendar startDate) {
            mOptions.startDate = startDate;
            return this;
        }

        public Builder setEndDate(Calendar endDate) {
            mOptions.endDate = endDate;
            return this;
        }

        public Builder setOnTimeSelectedListener(OnTimeSelectedListener listener) {
            mOnTimeSelectedListener = listener;
            return this;
        }

        public CustomTimePicker create() {
            // Builds the dialog and all its wheel data at once, so both dates must be set by now;
            // composeData advances the start Calendar given.
            return new CustomTimePicker(mOptions, mOnTimeSelectedListener);
        }
    }
}
