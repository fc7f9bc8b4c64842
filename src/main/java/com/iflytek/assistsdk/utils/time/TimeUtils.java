/*
 * Static date helpers that format times with the default locale, or with Locale.CHINA when no
 * default is set. They also compare two epoch-millisecond instants by calendar day.
 */
package com.iflytek.assistsdk.utils.time;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class TimeUtils {
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_MILLIS_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final int SECOND_MILLIS = 1000;
    public static final int MINUTE_MILLIS = 60000;
    public static final int HOUR_MILLIS = 3600000;
    public static final int DAY_MILLIS = 86400000;

    public TimeUtils() {
    }

    /**
     * Compares the YEAR, MONTH and DAY_OF_MONTH fields (Calendar constants 1, 2 and 5) in the
     * default time zone, reusing one Calendar for both instants.
     */
    public static boolean isOneDay(long now, long oldTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        int newYear = calendar.get(1);
        int newMonth = calendar.get(2);
        int newDay = calendar.get(5);
        calendar.setTimeInMillis(oldTime);
        int oldYear = calendar.get(1);
        int oldMonth = calendar.get(2);
        int oldDay = calendar.get(5);
        return newYear == oldYear && newMonth == oldMonth && newDay == oldDay;
    }

    /**
     * Cuts both instants down to whole days since the epoch and returns oldTime minus now. For
     * example, now=90000000 becomes 86400000 and oldTime=200000000 becomes 172800000, which gives
     * 1. A positive result means oldTime falls on a later day.
     */
    public static int getDayInterval(long now, long oldTime) {
        now = now - now % 86400000L;
        oldTime = oldTime - oldTime % 86400000L;
        return (int) ((oldTime - now) / 86400000L);
    }

    public static String getSimpleDateFormatTime(String format) {
        // A null or empty format falls back to DATE_FORMAT.
        format = TextUtils.isEmpty(format) ? "yyyy-MM-dd HH:mm:ss" : format;
        SimpleDateFormat mFormat = new SimpleDateFormat(format, getAvailableLocale());
        return mFormat.format(System.currentTimeMillis());
    }

    public static String getSimpleDateFormatTime(long time) {
        return getSimpleDateFormatTime("yyyy-MM-dd HH:mm:ss", time);
    }

    public static String getSimpleDateFormatTime(String format, long time) {
        SimpleDateFormat mFormat = new SimpleDateFormat(format, getAvailableLocale());
        return mFormat.format(time);
    }

    public static Locale getAvailableLocale() {
        Locale locale = Locale.getDefault();
        return locale != null ? locale : Locale.CHINA;
    }
}
