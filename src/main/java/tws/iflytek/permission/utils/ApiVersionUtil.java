package tws.iflytek.permission.utils;

import android.os.Build;

public class ApiVersionUtil {

    /**
     * Runtime permissions exist from Android 6.0 (M).
     */
    public static boolean hasM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
