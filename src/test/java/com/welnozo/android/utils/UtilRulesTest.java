/*
 * Pins the rules of the shared helpers in StringUtil, NumberUtils, JDateUtils, DateUtils,
 * ParamsUtil and MD5 with fixed inputs and exact expected outputs. Each test stands alone, and no
 * activity is launched.
 */
package com.welnozo.android.utils;

import com.welnozo.android.net.ParamsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules of the shared utils that screens rest on: masks, formats, validations, dates. */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void masksKeepTheEndsOfMobilesAndIdNumbers() {
        // An 11-digit mobile keeps its first 3 and last 4 digits, while a 7-digit input comes back
        // unmasked.
        assertEquals("138****5678", StringUtil.maskMobile("13812345678"));
        assertEquals("1234567", StringUtil.maskMobile("1234567"));
        // An 18-character ID keeps only its first and last characters, with 16 stars between.
        assertEquals("1****************4", StringUtil.maskIdCardNo("110101199001011234"));
        // With 1 as the argument, both the three- and the two-character names keep the first
        // character, and one star replaces the second.
        assertEquals("张*丰", StringUtil.maskString("张三丰", 1));
        assertEquals("张*", StringUtil.maskString("张三", 1));
        // Null gives an empty string, not an exception.
        assertEquals("", StringUtil.maskMobile(null));
    }

    @Test
    public void amountsAreFormattedWithSeparatorsAndRoundedHalfUp() {
        // The double keeps its single decimal without padding, "50.00" loses its zero decimals,
        // and text that is no number comes back as given.
        assertEquals("12,345.5", StringUtil.formatMoney(12345.5));
        assertEquals("50", StringUtil.formatMoneyNoSeparator("50.00"));
        assertEquals("abc", StringUtil.formatMoney("abc"));
        assertEquals("1,234,567.80", StringUtil.addComma("1234567.80"));
        // Commas go into the integer part only, and a leading minus sign is kept.
        assertEquals("-1,000", StringUtil.addComma("-1000"));
        assertEquals("1,234,567.80", StringUtil.DecimalToCommaString(1234567.8));
        // 12.345 rounds up to 12.35, and 3 is padded to two decimals as "3.00".
        assertEquals("12.35", NumberUtils.dm(12.345, 2));
        assertEquals("3.00", NumberUtils.dm(3, 2));
        assertEquals("0.35", StringUtil.formatLeave3(0.3500));
    }

    @Test
    public void emailsAndTextsAreChecked() {
        assertTrue(StringUtil.isEmail("li.jingli@bank.com.cn"));
        assertFalse(StringUtil.isEmail("li.jingli@"));
        assertFalse(StringUtil.isEmail(null));
        // The 12-character input is cut to its first ten characters, with an ellipsis added.
        assertEquals("一二三四五六七八九十…", StringUtil.cutString("一二三四五六七八九十十一"));
        // 3665 s is 1 h, 1 min and 5 s; a negative count gives "00:00".
        assertEquals("01:01:05", StringUtil.secToTime(3665));
        assertEquals("00:00", StringUtil.secToTime(-5));
    }

    @Test
    public void durationsAndDaysAreSplitAndCompared() {
        // 26 h 3 min 4 s plus 999 ms splits into {26, 3, 4}: hours do not wrap at 24, and the
        // spare milliseconds are dropped.
        assertArrayEquals(new int[]{26, 3, 4}, JDateUtils.howManyHoursMinutesSeconds((26 * 3600 + 3 * 60 + 4) * 1000L + 999));
        Calendar morning = Calendar.getInstance();
        morning.set(2026, Calendar.DECEMBER, 17, 0, 5);
        Calendar night = (Calendar) morning.clone();
        // 00:05 and 23:05 of one day count as the same day; one hour later is past midnight, so
        // the next check is false.
        night.set(Calendar.HOUR_OF_DAY, 23);
        assertTrue(DateUtils.isSameDay(morning.getTimeInMillis(), night.getTimeInMillis()));
        night.add(Calendar.HOUR_OF_DAY, 1);
        assertFalse(DateUtils.isSameDay(morning.getTimeInMillis(), night.getTimeInMillis()));
        morning.set(2026, Calendar.DECEMBER, 17);
        // An offset of -2 lists the two days before the given day and that day itself, oldest
        // first, in the given format.
        assertEquals(Arrays.asList("12-15", "12-16", "12-17"), new JDateUtils().getDate(morning.getTime(), -2, "MM-dd"));
    }

    @Test
    public void joinedParamsEncodeAsciiSeparatorsInValues() {
        // '&', '=' and the space in the value are encoded, the space as '+'.
        assertEquals("q=a%26b%3Dc+d", ParamsUtil.joinParasWithEncodedValue(Collections.<String, Object>singletonMap("q", "a&b=c d")));
    }

    @Test
    public void md5IsTheHexDigest() {
        // The digest is lowercased before the comparison, so the case of the hex digits MD5
        // returns does not matter.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.md5("abc").toLowerCase());
    }
}
