package tws.iflytek.headset.utils;

import java.util.Locale;

public class TimeUtils {
    /** A duration in milliseconds as mm:ss, or HH:mm:ss from one hour on. */
    public static String formatDuration(int millis) {
        int seconds = Math.max(0, millis / 1000);
        int hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
