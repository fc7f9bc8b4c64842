/*
 * Formats and parses dates and durations for display, using the device's default time zone for
 * every Calendar and the default locale wherever no locale is passed. The formatting helpers catch
 * failures, log them and return an empty string, while parseDate returns null. formatRelativeDay
 * builds on daysBetween, which compares calendar days after truncating both times to midnight.
 * formatMonthDayTime and formatMillis both go through formatDate.
 */
package tws.iflytek.headset.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import resources.DayStringIds;
import log.AppLogger;

public class DateUtil {

    /**
     * Indexed 0 for Sunday through 6 for Saturday, which matches Calendar.DAY_OF_WEEK minus one as
     * formatRelativeDay uses it.
     */
    public static final String[] weekdays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Builds an "after <date>" label in the default locale. Chinese and Japanese put a suffix
     * after the date, and every other language gets an "After " prefix with the full month name.
     * The year is printed only when the target year differs from the current year, so English
     * gives "After <Month> <d>" for this year and "After <Month> <d>, <yyyy>" for any other year.
     */
    public static String formatSmartDate(long timestamp) {
        Date targetDate = new Date(timestamp);
        Calendar targetCal = Calendar.getInstance();
        targetCal.setTime(targetDate);

        Calendar currentCal = Calendar.getInstance();

        int currentYear = currentCal.get(Calendar.YEAR);
        int targetYear = targetCal.get(Calendar.YEAR);
        boolean isSameYear = (currentYear == targetYear);

        Locale locale = Locale.getDefault();
        String lang = locale.getLanguage();

        String prefix = "";
        String suffix = "";

        String pattern;

        // Arrow cases do not fall through, and each one assigns pattern, so it is always set
        // before formatting.
        switch (lang) {
            case "zh" -> {
                suffix = " 之后";
                pattern = isSameYear ? "M月d日" : "yyyy年MM月dd日";
            }
            case "ja" -> {
                suffix = " 以降";
                pattern = isSameYear ? "M月d日" : "yyyy年MM月dd日";
            }
            default -> {
                prefix = "After ";
                pattern = isSameYear ? "MMMM d" : "MMMM d, yyyy";
            }
        }

        // Any formatting error is logged, and the caller gets an empty string instead of a partial
        // label.
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern, locale);
            String dateString = formatter.format(targetDate);
            return prefix + dateString + suffix;
        } catch (Exception e) {
            AppLogger.logErrorThrowable("DateUtil", "fmtDataToMoreLanguageStr error", e);
            return "";
        }
    }

    /**
     * A null date gives an empty string. Without an explicit locale the pattern uses the default
     * one, and an invalid pattern makes the constructor throw, which is logged and turned into an
     * empty string.
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.format(date);
        } catch (Exception e) {
            AppLogger.logErrorThrowable("DateUtil", "fmtDateToStr error", e);
            return "";
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDateTime(Date date) {
        return formatDate(date, "yyyy-MM-dd HH:mm:ss:SSS");
    }

    /**
     * Any failure, including text that does not match the pattern or a null argument, is logged
     * and yields null, so callers must check for null.
     */
    @SuppressLint("SimpleDateFormat")
    public static Date parseDate(String strDate, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            return format.parse(strDate);
        } catch (Exception e) {
            AppLogger.logErrorThrowable("DateUtil", "fmtStrToDate error", e);
            return null;
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, each padded to two digits; hours are
     * not wrapped at 24. For example, 3,725,000 ms gives 1 h, 62 % 60 = 2 min and 3725 % 60 = 5 s,
     * so the result is "01:02:05". Locale.US keeps the digits ASCII.
     */
    public static String formatDurationHms(int millisecond) {
        int hour = millisecond / (60 * 60 * 1000);
        int minute = millisecond / (60 * 1000) % 60;
        int second = millisecond / 1000 % 60;

        return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * Minutes are not capped at 60: 3,725,000 ms gives 62 minutes and 5 seconds, so the result is
     * "62:05".
     */
    public static String formatDurationMs(int millisecond) {
        int minute = millisecond / (60 * 1000);
        int second = millisecond / 1000 % 60;

        return String.format(Locale.US, "%02d:%02d", minute, second);
    }

    /**
     * Uses the same split as formatDurationMs but takes a long and uses prime and double-prime
     * marks. For example, 65,000 ms gives "01′05″".
     */
    public static String formatDurationMinSec(long millisecond) {
        long minute = millisecond / (60 * 1000);
        long second = (millisecond / 1000) % 60;

        return String.format(Locale.US, "%02d\u2032%02d\u2033", minute, second);
    }

    public static Calendar getCalendar(long milliseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        return calendar;
    }

    /**
     * Counts whole calendar days between two dates in either order, and returns 0 if either is
     * null. Both dates are truncated to local midnight, so the time of day does not matter: 23:59
     * on one day and 00:01 two days later give 2. Dividing by 1000, 3600 and 24 as doubles and
     * then rounding absorbs 23- or 25-hour days across a daylight-saving change.
     */
    public static int daysBetween(Date smdate, Date bdate) {
        if (smdate == null || bdate == null) {
            return 0;
        }

        Date[] dates = new Date[]{smdate, bdate};
        Calendar[] cals = new Calendar[2];
        for (int i = 0; i < 2; i++) {
            cals[i] = Calendar.getInstance();
            cals[i].setTime(dates[i]);
            cals[i].set(Calendar.HOUR_OF_DAY, 0);
            cals[i].set(Calendar.MINUTE, 0);
            cals[i].set(Calendar.SECOND, 0);
            cals[i].set(Calendar.MILLISECOND, 0);
        }
        return (int) Math.abs(Math.round((cals[0].getTime().getTime() - cals[1].getTime().getTime()) / 1000.0 / 3600 / (24)));
    }

    /**
     * English uses the full month name, and other languages use the zero-padded
     * month/day/hour/minute form with Chinese unit characters.
     */
    public static String formatMonthDayTime(long time) {
        String format;
        if (AndroidUtil.isEn()) {
            format = "MMMM dd, HH:mm";
        } else {
            format = "MM月dd日 HH时mm分";
        }
        return DateUtil.formatMillis(time, format);
    }

    /**
     * Labels a time relative to now. A day distance of 0, 1 or 2 maps to the today, yesterday and
     * day-before-yesterday strings. A distance of 3 to 7 gives the target's weekday name, and
     * anything farther gives year/month/day without zero padding. Because daysBetween ignores
     * order, a future time is labelled by the same distance.
     */
    public static String formatRelativeDay(long time) {
        Calendar smCal = Calendar.getInstance();
        smCal.setTimeInMillis(System.currentTimeMillis());

        String stag = "";
        try {
            Calendar afCal = Calendar.getInstance();
            afCal.setTimeInMillis(time);

            int dayStag = daysBetween(smCal.getTime(), afCal.getTime());
            if (dayStag == 0) {
                stag = AndroidUtil.getString(DayStringIds.today);
            } else if (dayStag == 1) {
                stag = AndroidUtil.getString(DayStringIds.yesterday);
            } else if (dayStag == 2) {
                stag = AndroidUtil.getString(DayStringIds.dayBeforeYesterday);
            }
            else if (dayStag <= 7) {
                // Weekday names come from resources in English and from the weekdays array
                // otherwise. Both lists start on Sunday, so DAY_OF_WEEK (1 = Sunday) minus one
                // indexes them.
                if (AndroidUtil.isEn()) {
                    String[] weekDates = new String[]{AndroidUtil.getString(DayStringIds.sunday),
                            AndroidUtil.getString(DayStringIds.monday),
                            AndroidUtil.getString(DayStringIds.tuesday),
                            AndroidUtil.getString(DayStringIds.wednesday),
                            AndroidUtil.getString(DayStringIds.thursday),
                            AndroidUtil.getString(DayStringIds.friday),
                            AndroidUtil.getString(DayStringIds.saturday)};
                    stag = weekDates[afCal.get(Calendar.DAY_OF_WEEK) - 1];
                } else {
                    stag = weekdays[afCal.get(Calendar.DAY_OF_WEEK) - 1];
                }
            } else {
                // Calendar.MONTH is zero-based, hence the +1.
                stag = afCal.get(Calendar.YEAR) + "/" + (afCal.get(Calendar.MONTH) + 1) + "/"
                        + afCal.get(Calendar.DAY_OF_MONTH);
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable("DateUtil", "", e);
        }

        // A trailing space is always appended, so a caught failure still returns " " rather than
        // an empty string.
        return stag + " ";
    }

    /**
     * Both millisecond values are placed in default-time-zone calendars before they are compared.
     */
    public static boolean isSameDay(long paramLong1, long paramLong2) {
        return isSameDayOfCalendars(getCalendar(paramLong1), getCalendar(paramLong2));
    }

    /**
     * Two calendars count as the same day when era, year and day-of-year all match. A null
     * argument throws IllegalArgumentException instead of returning false.
     */
    public static boolean isSameDayOfCalendars(Calendar paramCalendar1, Calendar paramCalendar2) {
        if (paramCalendar1 == null || paramCalendar2 == null) {
            throw new IllegalArgumentException("The date must not be null");
        }
        return (paramCalendar1.get(Calendar.ERA) == paramCalendar2.get(Calendar.ERA)) &&
                (paramCalendar1.get(Calendar.YEAR) == paramCalendar2.get(Calendar.YEAR)) &&
                (paramCalendar1.get(Calendar.DAY_OF_YEAR) == paramCalendar2.get(Calendar.DAY_OF_YEAR));
    }

    public static String formatMillis(long value, String pattern) {
        return formatDate(new Date(value), pattern);
    }
}
