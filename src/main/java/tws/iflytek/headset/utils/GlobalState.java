package tws.iflytek.headset.utils;

import android.graphics.Bitmap;

public class GlobalState {
    /**
     * Static fields shared across the whole process, with no synchronization in this class.
     */
    public static Bitmap cachedBitmap;
    public static String cachedText;
    public static int cachedCount;
    public static boolean cachedFlag;
    // A web page link from a deep link, opened once by the home screen
    public static String pendingUrl;
    public static boolean voiceCommandPending;
    // Where a recording request came from while a recording was already running
    public static int pendingEntry;
    // How the current recording was started (set by the speech controller, sent with its log)
    public static int startType;
}
