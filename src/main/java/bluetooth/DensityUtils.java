/*
 * Supplies screen sizes in pixels and converts dp to pixels. getScreenHeight and getScreenWidth
 * consult a foldable-device flag in SettingsCache. When it is set they read the physical mode size
 * of the default display; otherwise they read the current resources' DisplayMetrics. dpToPx uses
 * the system density captured once when the class loads.
 */
package bluetooth;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import log.AppLogger;
import settings.SettingsCache;

public class DensityUtils {

    /**
     * Read from system resources at class load and never refreshed, so later density changes do
     * not reach dpToPx.
     */
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    public static int getScreenHeight(Context c) {
        if(SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_IS_FOLDABLE_DEVICE",false)){
            int screenHeightFloatWindow = ((WindowManager) c.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMode().getPhysicalHeight();
            AppLogger.logDebug("DensityUtil","getScreenHeightForFloatWindow: " + screenHeightFloatWindow);
            return screenHeightFloatWindow;
        }else{
            return getScreenHeightFromResources(c);
        }
    }

    public static int getScreenWidth(Context c) {
        if(SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_IS_FOLDABLE_DEVICE",false)){
            int screenWidthFloatWindow = ((WindowManager) c.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMode().getPhysicalWidth();
            AppLogger.logDebug("DensityUtil","getScreenWidthForFloatWindow: " + screenWidthFloatWindow);
            return screenWidthFloatWindow;
        }else{
            return getScreenWidthFromResources(c);
        }

    }


    /**
     * 通过 WindowManager 的 DisplayMetrics 获取屏幕高度
     * @param context 上下文
     * @return 屏幕高度
     */
    public static int getDisplayHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // getMetrics fills the object passed in, so a fresh DisplayMetrics is made on each call.
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }


    /**
     * 从 Resources 的 DisplayMetrics 中获取屏幕高度
     * @param c 上下文
     * @return 屏幕高度
     */
    public static int getScreenHeightFromResources(Context c) {
        return c.getResources().getDisplayMetrics().heightPixels;
    }


    /**
     * 从DisplayMetrics中获取手机的宽度
     * @param c  上下文
     * @return 屏幕宽度
     */
    public static int getScreenWidthFromResources(Context c) {
        return c.getResources().getDisplayMetrics().widthPixels;
    }


    /**
     * convert Dp to pixel
     * <p>
     * 将dp单位转换成像素pixel来表示尺寸
     *
     * @param dipValue Dp
     * @return pixel
     */
    public static int dpToPx(float dipValue) {
        // Adding 0.5 before truncation rounds non-negative results to the nearest pixel: with
        // density 2.75, 10dp gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dipValue * density + 0.5f);
    }

}
