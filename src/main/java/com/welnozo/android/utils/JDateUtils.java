package com.welnozo.android.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class JDateUtils {

    /**
     * Splits a duration in milliseconds into {hours, minutes, seconds}; hours are not capped at
     * 24. A negative duration counts as 0.
     */
    public static int[] howManyHoursMinutesSeconds(long millis) {
        long totalSeconds = Math.max(0, millis) / 1000;
        int hours = (int) (totalSeconds / 3600);
        int minutes = (int) ((totalSeconds % 3600) / 60);
        int seconds = (int) (totalSeconds % 60);
        return new int[]{hours, minutes, seconds};
    }

    /**
     * Labels from date+offset up to date, oldest first (offset -6 gives 7 labels). The step is a
     * month when the pattern has no day field (e.g. "yyyy-MM"), else a day (e.g. "MM-dd").
     */
    public List<String> getDate(Date date, int offset, String pattern) {
        boolean byMonth = !pattern.contains("d");
        int field = byMonth ? Calendar.MONTH : Calendar.DAY_OF_MONTH;
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        List<String> list = new ArrayList<>();
        int from = Math.min(offset, 0);
        int to = Math.max(offset, 0);
        for (int i = from; i <= to; i++) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            if (byMonth) {
                c.set(Calendar.DAY_OF_MONTH, 1);
            }
            c.add(field, i);
            list.add(format.format(c.getTime()));
        }
        return list;
    }
}
