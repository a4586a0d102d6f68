/*
 * Turns chart entry values into text with one DecimalFormat: the constructor runs setup to build
 * the pattern, and each getFormattedValue call reuses it while ignoring the entry, index and
 * viewport. Calling setup again swaps in a new pattern and digit count.
 */
package com.welnozo.android.function.business.common;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class CustomFormatter implements IValueFormatter
{

    protected DecimalFormat mFormat;
    protected int mDecimalDigits;

    public CustomFormatter(int digits, String app_units)
    {
        setup(digits, app_units);
    }

    /**
     * Builds the pattern once: a thousands-grouped integer part followed by digits decimal places
     * and, when digits is above 0, app_units. With digits 0 values print whole, e.g. 1234567.8 gives "1,234,568".
     */
    public void setup(int digits, String app_units)
    {
        this.mDecimalDigits = digits;
        StringBuffer b = new StringBuffer();
        // With digits 2 and app_units "kg" the loop yields ".00kg", so 1234.5 prints "1,234.50kg";
        // with digits 0 or less it adds nothing.
        for (int i = 0; i < digits; i++)
        {
            if (i == 0)
                b.append(".");
            b.append("0");
            if (i == digits - 1)
                b.append(app_units);
        }
        String reformatStr = "###,###,###,##0" + b.toString();
        mFormat = new DecimalFormat(reformatStr);
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int entryIndex, ViewPortHandler viewPortHandler)
    {
        return mFormat.format(value);
    }

    public int getDecimalDigits()
    {
        return mDecimalDigits;
    }
}
