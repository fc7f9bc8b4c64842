package platform;

import android.os.Build;

/** Android release checks. */
public final class DeviceVersions {

    /** Android 8.0 (API 26) to Android 11 (API 30). */
    public static boolean isAndroid8To11() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.R;
    }
}
