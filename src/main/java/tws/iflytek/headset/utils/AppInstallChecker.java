package tws.iflytek.headset.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用安装检查工具类
 */
public class AppInstallChecker {
    
    /**
     * 检查微信是否已安装
     * @param context 上下文
     * @return true-已安装，false-未安装
     */
    public static boolean isWeChatInstalled(Context context) {
        return isPackageInstalled(context, "com.tencent.mm");
    }
    
    /**
     * 检查支付宝是否已安装
     * @param context 上下文
     * @return true-已安装，false-未安装
     */
    public static boolean isAlipayInstalled(Context context) {
        return isPackageInstalled(context, "com.eg.android.AlipayGphone");
    }
    
    /**
     * 检查指定包名的应用是否已安装
     * @param context 上下文
     * @param packageName 应用包名
     * @return true-已安装，false-未安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Context must be non-null because it is used before the try. Any exception, not only a
        // missing package, is reported as not installed.
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
