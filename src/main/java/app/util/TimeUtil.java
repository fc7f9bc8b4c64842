package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps for the names and lines of saved audio and log files.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    public static String currentTimestampText() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }
}
