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
}
