/*
 * Exposes the Android string resource ids for today, yesterday, the day before yesterday and the
 * seven weekdays as public int constants. Each value is read from the generated R.string class, so
 * it is a resource id and not a day number.
 */
package resources;

import tws.iflytek.headset.R;

/**
 * Names of days for dates shown relative to today.
 */
public final class DayStringIds {
    public static final int today = R.string.today;
    public static final int yesterday = R.string.yesterday;
    public static final int dayBeforeYesterday = R.string.day_before_yesterday;
    public static final int sunday = R.string.sunday;
    public static final int monday = R.string.monday;
    public static final int tuesday = R.string.tuesday;
    public static final int wednesday = R.string.wednesday;
    public static final int thursday = R.string.thursday;
    public static final int friday = R.string.friday;
    public static final int saturday = R.string.saturday;
}
