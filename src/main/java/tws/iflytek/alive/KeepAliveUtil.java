/*
 * Opens the phone maker's own settings screens where the user can let the app start on its own or
 * keep running in the background, and asks the system to exempt the app from battery optimization.
 * The brand is worked out from Build.BRAND by a chain of brand checks and cached in
 * detectedDevice. A brand set through setUserChosenDevice overrides it in currentDevice.
 * jumpToVendorSettings and jumpToPowerSettings branch on that brand to per-maker jump methods.
 * These try explicit activities through startComponent or startFlattenedComponent, or the
 * package's launch intent through launchApp, falling back from one target to the next.
 */
package tws.iflytek.alive;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import log.AppLogger;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.utils.AndroidUtil;

public class KeepAliveUtil {

    /**
     * Brands the dispatchers can tell apart; google can be detected but has no case in either
     * dispatcher, so nothing opens for it.
     */
    public static enum DeviceType {
        huawei,//华为
        xiaomi,//小米
        samsung,//三星
        oppo,//oppo
        vivo,//vivo
        smartisan,//锤子
        meizu,//魅族
        letv,//乐视
        nokia,//诺基亚
        ulong,//酷派
        google//谷歌
    }

    /**
     * Set by the caller; when non-null it takes precedence over detection in currentDevice.
     */
    public static DeviceType userChosenDevice=null;
    /**
     * Cached result of detectDevice; null until the first detection runs.
     */
    public static DeviceType detectedDevice=null;

    /**
     * Starts an explicit activity given by package and class name, and reports whether the start
     * went through. Any exception thrown while starting, such as the activity not existing on this
     * device, is swallowed and turns into false, which lets callers move on to another target.
     */
    public static boolean startComponent(String packageName, String activityDir) {
        Intent intent;
        intent = new Intent();
        intent.setComponent(new ComponentName(packageName, activityDir));
        // Android requires NEW_TASK when the starting context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AndroidUtil.startActivity(intent);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Like startComponent, but takes one "package/class" string, where a class starting with '.'
     * is relative to the package, and starts it from the current top activity. If there is no top
     * activity the call throws inside the try, so the result is false as well.
     */
    public static boolean startFlattenedComponent(String activityDir) {
        Intent flatIntent = new Intent();
        flatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = ComponentName.unflattenFromString(activityDir);
        flatIntent.setComponent(componentName);
        try {
            ActivityTaskManager.getInstance().getTopActivity().startActivity(flatIntent);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Starts the package's launcher entry. It catches nothing, so failures go to the caller, and
     * jumpOppo relies on those exceptions to move to its next package. getLaunchIntentForPackage
     * returns null when the package is not installed.
     */
    public static void launchApp(String packageName){
        Intent meizuIntent= ActivityTaskManager.getInstance().getTopActivity().getPackageManager()
                .getLaunchIntentForPackage(packageName);
        AndroidUtil.startActivity(meizuIntent);
    }
    /**
     * 跳转到各个厂商内置的管理页面
     */
    public static void jumpToVendorSettings() {
        // Fills detectedDevice even when a user choice is set, because currentDevice skips
        // detection in that case.
        if(detectedDevice==null) {
            detectDevice();
        }
        DeviceType d = currentDevice();
        // currentDevice never returns null, since detectDevice always assigns a brand. Each branch
        // tries to open one maker's screen, and google has no branch.
        switch (d) {
            case huawei:
                jumpHuawei();
                break;
            case xiaomi:
                jumpMiuiSecurity();
                break;
            case oppo:
                jumpOppo();
                break;
            case vivo:
                jumpVivo();
                break;
            case samsung:
                jumpSamsung();
                break;
            case smartisan:
                jumpSmartisan();
                break;
            case meizu:
                jumpMeizu();
                break;
            case letv:
                jumpLetv();
                break;
            case nokia:
                jumpNokia();
                break;
            case ulong:
                jumpUlong();
                break;
        }
    }

    /**
     *
     * 跳转到各个厂商内置的电池管理页，没有则不跳转
     */
    public static void jumpToPowerSettings(){
        if(detectedDevice==null) {
            detectDevice();
        }
        DeviceType d = currentDevice();
        // Only xiaomi and samsung have a battery page here; every other brand, including the
        // huawei default, returns without opening anything.
        switch (d) {
            case xiaomi:
                jumpMiuiPowerKeeper();
                break;
            case samsung:
                jumpSamsungBattery();
                break;
        }
    }

    /**
     * Checks the brands in a fixed order and stores the first match, overwriting any earlier
     * value. A null or unlisted brand falls through to huawei. For example, BRAND "HONOR"
     * lowercases to "honor", which isHuawei accepts, so the result is huawei. Each call reads
     * Build.BRAND again instead of using the cache.
     */
    public static DeviceType detectDevice(){
        if (isHuawei())
            detectedDevice = DeviceType.huawei;
        else if (isXiaomi())
            detectedDevice = DeviceType.xiaomi;
        else if (isOppo())
            detectedDevice = DeviceType.oppo;
        else if (isVivo())
            detectedDevice = DeviceType.vivo;
        else if (isSamsung())
            detectedDevice = DeviceType.samsung;
        else if (isSmartisan())
            detectedDevice = DeviceType.smartisan;
        else if (isMeizu())
            detectedDevice = DeviceType.meizu;
        else if (isLetv())
            detectedDevice = DeviceType.letv;
        else if (isNokia())
            detectedDevice = DeviceType.nokia;
        else if (isUlong())
            detectedDevice = DeviceType.ulong;
        else if (isGoogle())
            detectedDevice = DeviceType.google;
            //默认按照华为处理，使用者可提供方法让用户选择
        else
            detectedDevice= DeviceType.huawei;
        return detectedDevice;
    }
    /**
     * Precedence is the user choice first, then the cached detection, then a fresh detection; the
     * result is never null.
     */
    public static DeviceType currentDevice(){
        if(userChosenDevice!=null){
            return userChosenDevice;
        }
        return (detectedDevice==null)?detectDevice():detectedDevice;
    }

    /**
     * Tries huaweiStartupActivities in array order and stops at the first screen that starts,
     * logging its name. If none starts, nothing opens and nothing is logged.
     */
    public static void jumpHuawei(){
        for (String component:huaweiStartupActivities) {
            if(KeepAliveUtil.startFlattenedComponent(component)) {
                AppLogger.logVerbose("KeepAliveUtil","\u534e\u4e3a\u8df3\u8f6c\u6210\u529f\uff1a"+component);
                return;
            }
        }
    }
    public static void jumpLetv(){
        KeepAliveUtil.startComponent("com.letv.android.letvsafe",
                "com.letv.android.letvsafe.AutobootManageActivity");

    }
    /**
     * launchApp failures are not caught here, and the same holds for jumpSmartisan and jumpVivo.
     */
    public static void jumpMeizu(){
        launchApp("com.meizu.safe");
    }
    public static void jumpNokia(){
        KeepAliveUtil.startComponent("com.evenwell.powersaving.g3",
                "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity");
    }
    /**
     * Tries four packages in turn and moves on only when launchApp throws. The last attempt is not
     * caught, so its exception reaches whoever called jumpToVendorSettings.
     */
    public static void jumpOppo(){
        try {
            launchApp("com.coloros.phonemanager");
        } catch (Exception e) {
            try {
                launchApp("com.oppo.safe");
            } catch (Exception ex) {
                try {
                    launchApp("com.coloros.oppoguardelf");
                } catch (Exception exx) {
                    launchApp("com.coloros.safecenter");
                }
            }
        }
    }
    /**
     * Opens the battery screen directly; if that fails, it falls back to the app's launcher entry
     * and ignores any error from that.
     */
    public static void jumpSamsungBattery(){
        if(!KeepAliveUtil.startComponent("com.samsung.android.sm_cn",
                "com.samsung.android.sm.battery.ui.BatteryActivity")){
            try {
                launchApp("com.samsung.android.sm_cn");
            } catch (Exception e) {
            }
        }
    }
    /**
     * Tries the dashboard, then the auto-run list, then the launcher entry, returning at the first
     * success; a failure of the last try is swallowed.
     */
    public static void jumpSamsung(){
        if(KeepAliveUtil.startComponent("com.samsung.android.sm_cn",
                "com.samsung.android.sm.ui.cstyleboard.SmartManagerDashBoardActivity")){
            return;
        }
        if(KeepAliveUtil.startComponent("com.samsung.android.sm_cn",
                "com.samsung.android.sm.autorun.ui.AutoRunActivity")){
            return;
        }
        try {
            launchApp("com.samsung.android.sm_cn");
        } catch (Exception e) {
        }
    }
    public static void jumpSmartisan(){
        launchApp("com.smartisanos.security");
    }
    public static void jumpUlong(){
        KeepAliveUtil.startComponent("com.yulong.android.coolsafe",
                "com.yulong.android.coolsafe.ui.activity.autorun.AutoRunListActivity");
    }
    public static void jumpVivo(){
        launchApp("com.iqoo.secure");
    }
    public static void jumpMiuiPowerKeeper(){
        KeepAliveUtil.startComponent("com.miui.powerkeeper",
                    "com.miui.powerkeeper.ui.HiddenAppsContainerManagementActivity");
    }
    public static void jumpMiuiSecurity(){
        KeepAliveUtil.startComponent("com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity");
    }
    /**
     * Returns true only when the app is already exempt. Otherwise it shows the system request to
     * exempt this app and returns false at once, whether or not the request opened, so the caller
     * has to check again later to learn the user's answer.
     */
    public static boolean requestIgnoreBatteryOptimization(Activity activity) {
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        if (!powerManager.isIgnoringBatteryOptimizations(activity.getPackageName())) {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            // The request expects a package: URI naming this app.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AppLogger.logErrorThrowable("KeepAliveUtil","\u6253\u5f00\u7535\u6c60\u4f18\u5316\u5931\u8d25  ",e);
            }
            return false;
        }
        return true;
    }
    /**
     * Huawei screens in "package/.class" form, tried first to last by jumpHuawei, so their order
     * decides which screen wins when several exist.
     */
    public static final String[] huaweiStartupActivities={
            "com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity",
            "com.huawei.systemmanager/.optimize.bootstart.BootStartActivity",
            "com.huawei.systemmanager/.startupmgr.ui.StartupAwakedAppListActivity",
            "com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity",
            "com.huawei.systemmanager/.mainscreen.MainScreenActivity"
    };
    /**
     * Accepts either of two brand names after lowercasing; a null brand counts as no match.
     */
    public static boolean isHuawei() {
        if (Build.BRAND == null) {
            return false;
        }
        return Build.BRAND.toLowerCase().equals("huawei") || Build.BRAND.toLowerCase().equals("honor");
    }

    /**
     * Only reports the exemption and never opens a request; it gives false when the power service
     * is unavailable.
     */
    public static boolean isIgnoringBatteryOptimizations2(Context context) {
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        }
        return isIgnoring;
    }

    /**
     * Each single-brand check compares the lowercased brand with one exact name, so a brand
     * spelled any other way, even with extra spaces, does not match.
     */
    public static boolean isUlong() {
        if (Build.BRAND == null) {
            return false;
        }
        return Build.BRAND.toLowerCase().equals("ulong");
    }

    public static boolean isVivo() {
        if (Build.BRAND == null) {
            return false;
        }
        return Build.BRAND.toLowerCase().equals("vivo");
    }

    public static boolean isXiaomi() {
        if (Build.BRAND == null) {
            return false;
        }
        return Build.BRAND.toLowerCase().equals("xiaomi");
    }
    /**
     * Passing null clears the override, so currentDevice goes back to detection.
     */
    public static void setUserChosenDevice(DeviceType userChosenDevice) {
        KeepAliveUtil.userChosenDevice = userChosenDevice;
    }

    public static boolean isGoogle(){
        if(Build.BRAND==null) {
            return false;
        }
        return Build.BRAND.toLowerCase().equals("google");
    }
    public static boolean isLetv() {
        if (Build.BRAND == null) {
            return false;
        }
        return Build.BRAND.toLowerCase().equals("letv");
    }

    public static boolean isMeizu() {
        if (Build.BRAND == null) {
            return false;
        }
        return Build.BRAND.toLowerCase().equals("meizu");
    }

    public static boolean isNokia() {
        if (Build.BRAND == null) {
            return false;
        }
        return Build.BRAND.toLowerCase().equals("nokia");
    }

    public static boolean isOppo() {
        if (Build.BRAND == null) {
            return false;
        }
        return Build.BRAND.toLowerCase().equals("oppo");
    }

    public static boolean isSamsung() {
        if (Build.BRAND == null) {
            return false;
        }
        return Build.BRAND.toLowerCase().equals("samsung");
    }

    public static boolean isSmartisan() {
        if (Build.BRAND == null) {
            return false;
        }
        return Build.BRAND.toLowerCase().equals("smartisan");
    }



}
