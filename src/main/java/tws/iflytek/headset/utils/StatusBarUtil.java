/*
 * Turns the light status bar and light navigation bar flags on or off on the activity's decor
 * view, and reads the status bar height from the system dimension resource.
 */
package tws.iflytek.headset.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Status bar and navigation bar look: light bars take dark icons, dark bars light icons.
 */
public class StatusBarUtil {

    public static void setLightStatusBar(Activity activity, boolean light) {
        setFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    public static void setLightNavigationBar(Activity activity, boolean light) {
        setFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }

    public static int getStatusBarHeight(Context context) {
        // When the system has no such resource the identifier is 0 and the height is reported as
        // 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private static void setFlag(Activity activity, int flag, boolean on) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // This is a read-modify-write that changes only the given flag and keeps every other
        // system UI flag as it was.
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }
}
