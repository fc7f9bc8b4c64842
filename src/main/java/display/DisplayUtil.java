/*
 * Reads the status bar height from the platform dimension resource, and sets whether the status
 * and navigation bars draw dark icons through the window's WindowInsetsControllerCompat. Every
 * status bar setter forwards to setStatusBarDarkMode and every navigation bar setter forwards to
 * setNavigationBarLight, so changing either of those two changes all of its callers.
 */
package display;

import android.app.Activity;
import android.content.Context;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * System bar helpers. The boolean of the status bar and navigation bar setters asks for dark
 * icons (a light bar); the callers name the same two settings in several ways.
 */
public class DisplayUtil {

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such dimension, and the height is then
        // given as 0 instead of being looked up with an id that does not exist.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    private static WindowInsetsControllerCompat controller(Activity activity) {
        // A controller is fetched from the activity's current window on each call, so no state is
        // kept between calls.
        return WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
    }

    /**
     * Passing true gives dark status bar icons for a light background, and false gives light
     * icons. Despite the method's name, this does not switch dark mode.
     */
    public static void setStatusBarDarkMode(Activity activity, boolean darkIcons) {
        controller(activity).setAppearanceLightStatusBars(darkIcons);
    }

    public static void setStatusBarLight(Activity activity, boolean darkIcons) {
        setStatusBarDarkMode(activity, darkIcons);
    }

    public static void setStatusBarStyle(Activity activity, boolean darkIcons) {
        setStatusBarDarkMode(activity, darkIcons);
    }

    public static void applyStatusBar(Activity activity, boolean darkIcons) {
        setStatusBarDarkMode(activity, darkIcons);
    }

    public static void applyStatusBarStyle(Activity activity, boolean darkIcons) {
        setStatusBarDarkMode(activity, darkIcons);
    }

    public static void setupStatusBar(Activity activity, boolean darkIcons) {
        setStatusBarDarkMode(activity, darkIcons);
    }

    public static void setupWindow(Activity activity, boolean darkIcons) {
        setStatusBarDarkMode(activity, darkIcons);
    }

    /**
     * The same rule as for the status bar: true gives dark navigation bar icons.
     */
    public static void setNavigationBarLight(Activity activity, boolean darkIcons) {
        controller(activity).setAppearanceLightNavigationBars(darkIcons);
    }

    public static void setNavigationBarStyle(Activity activity, boolean darkIcons) {
        setNavigationBarLight(activity, darkIcons);
    }

    public static void applyNavigationBar(Activity activity, boolean darkIcons) {
        setNavigationBarLight(activity, darkIcons);
    }

    public static void applyNavigationBarStyle(Activity activity, boolean darkIcons) {
        setNavigationBarLight(activity, darkIcons);
    }
}
