/*
 * Application base that stores itself in the static instance as soon as attachBaseContext runs,
 * installs MultiDex and hands the base context to AppStorageUtil and CacheManager. The three
 * static getters all return that same instance, and return null if they are called before
 * attachBaseContext.
 */
package tws.iflytek.headset;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import log.CacheManager;
import tws.iflytek.headset.utils.AppStorageUtil;

public class BaseApp extends MultiDexApplication {

    public static BaseApp instance;

    public static Context getAppContext() {
        return BaseApp.instance;
    }

    public static Context getContext() {
        return BaseApp.instance;
    }

    public static BaseApp getInstance() {
        return BaseApp.instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        BaseApp.instance = this;

        // 初始化分包
        MultiDex.install(this);

        // 保存应用上下文引用
        AppStorageUtil.appContext = base;

        CacheManager.getInstance().setContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
