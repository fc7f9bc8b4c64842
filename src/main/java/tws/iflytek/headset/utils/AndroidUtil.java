/*
 * Static helpers used across the app for screen geometry, unit conversion, soft keyboard control,
 * the clipboard, package and location checks, stream and collection copying, and launching
 * activities. Both launching helpers, backToDesktop and getAppDetailSettingIntent, go through
 * startActivity(Intent, boolean), which adds new-task and clear-top flags and starts from the
 * BaseApp application context, so callers need no Activity. Several screen helpers combine
 * framework resource lookups with reflection into hidden platform classes and fall back to a
 * default when that reflection fails. The status bar height is cached in a static field after the
 * first successful lookup, and the device maker and model are logged once when the class loads.
 */
package tws.iflytek.headset.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Locale;

import log.AppLogger;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.BaseApp;

public class AndroidUtil {
    /**
     * Size of each chunk that copy reads and writes, 8 KB per read call.
     */
    private static final int DEFAULT_BUFFER_SIZE = 8192;
    private static final String TAG = AndroidUtil.class.getSimpleName();

    /**
     * 设备厂商 如：Xiaomi
     */
    public static final String MANUFACTURER = Build.MANUFACTURER;
    /**
     * 设备型号 如：MI 2SC
     */
    public static final String MODEL = Build.MODEL;

    static {
        // Runs once, when the class is first loaded.
        AppLogger.logDebug(TAG, "APP启动 MANUFACTURER = " + MANUFACTURER + ", MODEL = " + MODEL);
    }

    /**
     * Opens the launcher through a MAIN intent in the HOME category; the new-task flag is needed
     * because the start comes from the application context rather than an Activity.
     */
    public static void backToDesktop() {
        Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
        mHomeIntent.addCategory(Intent.CATEGORY_HOME);
        mHomeIntent.addCategory(Intent.CATEGORY_DEFAULT);
        mHomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mHomeIntent);
    }

    /**
     * Starts from the framework bool config_showNavigationBar, and stays false if that resource id
     * is not found. The qemu.hw.mainkeys system property then overrides it: "1" means hardware
     * keys and no bar, and "0" forces a bar. Any other value, or a reflection failure, keeps the
     * resource answer.
     */
    @SuppressLint("NewApi")
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        //通过判断设备是否有返回键、菜单键(不是虚拟键,是手机屏幕外的按键)来确定是否有navigation bar
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            @SuppressWarnings("rawtypes")
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // The method is static, so the receiver passed to invoke is ignored.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");

            //判断是否存在NavigationBar
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }

        } catch (Exception e) {
            // unknown, do nothing
        }

        return hasNavigationBar;
    }

    /**
     * Reads until read returns -1 and writes each chunk as it arrives, leaving both streams open
     * for the caller to close. The total is counted as a long but cast to int on return, so a copy
     * larger than Integer.MAX_VALUE bytes returns a wrapped number.
     */
    public static int copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        long count = 0;
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return (int) count;
    }

    /**
     * Makes a deep copy by serializing the whole collection to a byte array and reading it back,
     * so every element and everything it references must be Serializable. The result is a new
     * ArrayList that shares no objects with the source. On an I/O, class-loading or
     * concurrent-modification failure it logs the error and returns an empty list instead of
     * throwing.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> List<T> copyByStream(Collection<T> collections) {
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
            objectOutputStream.writeObject(collections);
            ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
            ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
            return new ArrayList<>((Collection<T>) objectInputStream.readObject());
        } catch (IOException | ClassNotFoundException | ConcurrentModificationException e) {
            AppLogger.logErrorThrowable(TAG, "", e);
        }

        return new ArrayList<>();
    }

    /**
     * 复制文本到粘贴板
     *
     * @param content 文本内容
     * @param act     上下文
     */
    public static void copyToClipboard(Context act, String content) {
        if (act == null) {
            return;
        }

        // A null or empty text leaves whatever is already on the clipboard untouched.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // 得到剪贴板管理器
        ClipboardManager clipboardManager = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData clipData = ClipData.newPlainText("Label", content);
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * 应用设置详情页
     *
     * @param context 上下文
     */
    public static void getAppDetailSettingIntent(Context context) {
        // Builds a package: URI from this app's own package name, so the system app details page
        // opens for this app; the intent is started here, not returned.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        startActivity(localIntent, false);
    }

    /**
     * Returns 0 unless the framework dimen navigation_bar_height exists and
     * checkDeviceHasNavigationBar also reports a bar.
     */
    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            if (checkDeviceHasNavigationBar(activity)) {
                //获取NavigationBar的高度
                height = resources.getDimensionPixelSize(resourceId);
            }
        }
        return height;
    }

    /**
     * 获取SD卡的剩余空间大小
     *
     * @return 单位为MB
     */
    public static long getSDFreeSize() {
        // 取得SD卡文件路径
        File path = Environment.getExternalStorageDirectory();
        StatFs sf = new StatFs(path.getPath());
        long blockSize = sf.getBlockSizeLong();
        long availCount = sf.getAvailableBlocksLong();
        // Available blocks times block size gives bytes, and dividing by 1024 twice truncates to
        // whole MB; for example 3000 blocks of 4096 bytes is 12288000 bytes, which gives 11 MB.
        return availCount * blockSize / 1024 / 1024;
    }

    /**
     * 反射获取的状态栏高度缓存
     */
    private static int mStatusBarHeight = 0;


    /**
     * 获取屏幕状态栏高度
     *
     * @return int
     */
    public static int getStatusBarHeight() {
        // Zero also means "not looked up yet", so after a failed reflection lookup the value stays
        // 0 and the lookup is tried again on every call until it succeeds.
        if (mStatusBarHeight == 0) {
            try {
                // Reads the hidden status_bar_height resource id from the platform's internal R
                // class by reflection, then resolves it to pixels through the application
                // context's resources.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(o);
                mStatusBarHeight = BaseApp.getAppContext().getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                AppLogger.logErrorThrowable(TAG, "", e);
            }
        }
        return mStatusBarHeight;
    }

    /**
     * 获取顶层Activity String
     *
     * @param ResId string id
     * @return String
     */
    public static String getString(int ResId) {
        // Prefers the resources of the top activity and uses the application context only when no
        // activity is on top.
        Context context = ActivityTaskManager.getInstance().getTopActivity();
        if (context != null) {
            return context.getString(ResId);
        }
        return BaseApp.getAppContext().getString(ResId);
    }

    /**
     * The window token comes from the focused view, so with no focused view the keyboard is left
     * as it is.
     */
    public static void hideInputMethod(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 获取当前Activity焦点所在的View
        View focusView = activity.getCurrentFocus();
        if (focusView != null && null != inputMethodManager) {
            // 隐藏Activity上的软键盘
            inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 检查应用程序是否安装
     *
     * @return 已安装返回true
     */
    public static boolean isApplicationInstalled(Context context, String pkgName) {
        if (TextUtils.isEmpty(pkgName) || context == null) return false;

        PackageInfo packageInfo = null;
        // getPackageInfo throws NameNotFoundException for a package that is not installed; that
        // case is logged and reported as false.
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.logErrorThrowable(TAG, "", e);
        }

        return packageInfo != null;
    }

    /**
     * 手机GPS定位服务是否打开
     *
     * @return Android S 及以上直接返回true
     */
    public static boolean isLocServiceEnable(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return true;
        }

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }

        boolean gpsTrue = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean thirdProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Location counts as on when either the GPS or the network provider is enabled.
        return (gpsTrue || thirdProvider);
    }

    /**
     * 根据屏幕尺寸判断是否pad
     */
    public static boolean isPad(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();// 获取默认的显示方面

        int screenWidth = display.getWidth(); // 获取屏幕宽（未包括navigation(虚拟按键栏)的宽）
        int screenHeigth = display.getHeight();// 获取屏幕高（未包括navigation(虚拟按键栏)的高）
        DisplayMetrics metrics = new DisplayMetrics();

        display.getMetrics(metrics);

        // The diagonal in inches is sqrt((widthPx/xdpi)² + (heightPx/ydpi)²); for example
        // 1200×1920 px at 240 dpi is 5 by 8 inches, about 9.4 inches, so the device counts as a
        // pad.
        double x = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
        double y = Math.pow(metrics.heightPixels / metrics.ydpi, 2);
        double screenInches = Math.sqrt(x + y);// 屏幕尺寸
        // 7寸及以上视为平板布局
        if (screenInches >= 7.0) {
            return true;
        } else {// 否则视为手机布局
            return false;
        }
    }

    /**
     * 查看字符的第二个位数是否为0
     *
     * @param text 需要判断的字符串
     */
    public static boolean isSecondDigit0(String text) {
        if (TextUtils.isEmpty(text)) return false;

        // A one-character string returns false because it has no second character; for example
        // "10" gives true and "1" gives false.
        return text.length() >= 2 && '0' == text.charAt(1);
    }

    /**
     * Builds the decor view's drawing cache and crops off a top strip as tall as rect.top of the
     * visible frame. The rest is drawn at the top of a display-sized bitmap pre-filled with
     * bgColor, so a bgColor strip of the same height remains at the bottom. The cache is destroyed
     * after drawing.
     */
    public static Bitmap myShot(Activity activity, int bgColor) {
        // 获取windows中最顶层的view
        View view = activity.getWindow().getDecorView();
        view.buildDrawingCache();

        // 获取状态栏高度
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        int statusBarHeights = rect.top;

        WindowManager manager = activity.getWindowManager();

        // 获取屏幕宽和高
        int dispalyWidth = manager.getDefaultDisplay().getWidth();
        int displayHeight = manager.getDefaultDisplay().getHeight();
        view.setDrawingCacheEnabled(true);
        Bitmap bmp = Bitmap.createBitmap(dispalyWidth, displayHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(bgColor);
        // 去掉状态栏
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0,
                statusBarHeights, dispalyWidth, displayHeight - statusBarHeights);
        canvas.drawBitmap(bitmap, 0, 0, null);
        view.destroyDrawingCache();
        return bmp;
    }

    /**
     * Converts a fraction of the screen width to pixels and rounds up; any fraction outside 0 to 1
     * gives 0. For example 0.5 of a 1081 px wide screen is 540.5, which becomes 541.
     */
    public static int per2px(double per) {
        if (per < 0 || per > 1) return 0;
        return (int) Math.ceil(BaseApp.getAppContext().getResources().getDisplayMetrics().widthPixels * per);
    }

    /**
     * 过滤字符串特殊字符
     *
     * @param phone 待过滤的字符串
     * @return 清洗后的字符串
     */
    public static String phoneNumfilter(String phone) {
        // Null or empty input is returned unchanged. Spaces, ASCII and full-width parentheses,
        // hyphens and plus signs are removed first, then one leading "86" or else one leading
        // "17951" is dropped. For example "+86 (10) 1234-5678" becomes "861012345678" and then
        // "1012345678".
        if (TextUtils.isEmpty(phone)) return phone;

        // 清洗特殊字符
        phone = phone.replace(" ", "");
        phone = phone.replace("(", "");
        phone = phone.replace(")", "");
        phone = phone.replace("（", "");
        phone = phone.replace("）", "");
        phone = phone.replace("-", "");
        phone = phone.replace("+", "");
        if (phone.startsWith("86")) {
            AppLogger.logVerbose(TAG, " 剔除86");
            phone = phone.replaceFirst("86", "");
        } else if (phone.startsWith("17951")) {
            AppLogger.logVerbose(TAG, " 剔除17951");
            phone = phone.replaceFirst("17951", "");
        }
        return phone;
    }

    public static void registerVisionReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        try {
            int version = Build.VERSION.SDK_INT;
            // From API level 34 the overload with a flag is used, so the receiver is registered as
            // exported. Any registration exception is printed and swallowed, so the caller gets no
            // sign of failure.
            if (version >= 34) {
                context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(broadcastReceiver, intentFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示软键盘
     */
    public static void showSoftInput(Context mContext, View v) {
        if (mContext == null || v == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 跳转界面
     *
     * @param intent 跳转页面的 intent
     */
    public static void startActivity(Intent intent, boolean anim) {
        if (intent == null) {
            return;
        }
        // Clear-top finishes the activities above an existing instance of the target in its task.
        // New-task is required because the start goes through the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        BaseApp.getAppContext().startActivity(intent);
    }

    public static void startActivity(Intent intent) {
        startActivity(intent, false);
    }

    public static String getString(Context mContext, int strId) {
        return mContext.getString(strId);
    }

    /**
     * 隐藏软键盘
     *
     * @param mContext 上下文
     * @param mEditext 获焦的EditText
     */
    public static void hideInputMethod(Context mContext, EditText mEditext) {
        // Focus is cleared first so the EditText also loses its cursor, and the same view then
        // supplies the window token used to hide the keyboard.
        mEditext.clearFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditext.getWindowToken(), 0);
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     * dp和px转换
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; for example
        // 10 dp at density 2.75 is 27.5 + 0.5, which gives 28 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** Whole dp values, as the Kotlin views pass them. */
    public static int dip2px(Context context, int dpValue) {
        return dip2px(context, (float) dpValue);
    }

    /**
     * 获取资源id
     */
    public static int getResId(Context context, String type, String name) {
        String packageName = context.getPackageName();
        Resources resources = context.getResources();
        // Looks the name up only in this app's own package; getIdentifier returns 0 when no such
        // resource exists.
        return resources.getIdentifier(name, type, packageName);
    }

    /**
     * 当前语言是否是英文
     */
    public static boolean isEn() {
        String language = Locale.getDefault().getLanguage();
        // Only the language code is compared, so any English locale, such as en_US or en_GB,
        // counts.
        return language.equals("en");
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     * dp和px转换
     */
    public static int px2dip(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The inverse of dip2px with the same half-up rounding; for example 28 px at density 2.75
        // is about 10.18, which gives 10 dp.
        return (int) (px / scale + 0.5f);
    }

    /**
     * px转sp
     * sp和px转换
     */
    public static float px2sp(Context context, float px) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Returns a float with 0.5 added and no truncation, so 30 px at a scaledDensity of 3
        // yields 10.5.
        return (px / fontScale + 0.5f);
    }

    /**
     * sp转px
     * sp和px转换
     */
    /** Whole sp values, as the Kotlin views pass them. */
    public static int sp2px(Context context, int spValue) {
        return sp2px(context, (float) spValue);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, so the result grows with that
        // setting; for example 14 sp at 3.0 gives 42.5, which is cast down to 42 px.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
