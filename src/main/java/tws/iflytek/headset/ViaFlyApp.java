/*
 * Application for the app. It forces the Simplified Chinese locale, performs main-process setup
 * and tracks whether the app is in the foreground. Only the process named tws.iflytek.headset sets
 * instance2 and viewModelStore and registers activityLifecycleCallbacks, so getInstance, getApp
 * and getViewModelStore return null in other processes. The first start or resume after privacy
 * consent calls enterForeground, and a stop that leaves ActivityTaskManager reporting every
 * activity stopped calls enterBackground, unless a ServiceMessageActivity session is active. Until
 * consent is given, the callbacks do nothing beyond logging.
 */
package tws.iflytek.headset;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.call.HeadsetCallManager;
import app.voice.LanguageUtil;
import callback.CallbackRegistry;
import com.gallaren.afm.AFMInitializer;

import java.util.Locale;

import log.AppLogger;
import logging.Logger;
import settings.SettingsCache;
import tws.iflytek.analytics.taskmonitor.TaskMonitor;
import tws.iflytek.base.call.CallStateManager;
import tws.iflytek.free.talkie.FreeTalkieConnectionManager;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.qity.QiyuSetting;
import tws.iflytek.headset.utils.ProcessUtil;
import tws.iflytek.support.ktx.LogTree;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.releax.MusicActivity;

public class ViaFlyApp extends BaseApp implements ViewModelStoreOwner {

    private static final String TAG = "ViaFlyApp";

    public static ViaFlyApp instance2;
    /**
     * Separate from the static viewModelStore: it is created with the application object in every
     * process and exposed through getActivityViewModelStore.
     */
    public final ViewModelStore activityViewModelStore = new ViewModelStore();

    /**
     * Store returned by getViewModelStore; it is assigned only in the main process.
     */
    public static ViewModelStore viewModelStore;
    /**
     * Set on the first qualifying start or resume and cleared only in onActivityStopped, so
     * enterForeground and enterBackground run once per transition.
     */
    public boolean appInForeground;

    @Override
    public void attachBaseContext(Context base) {

        // Initialized with the raw base context, before the locale wrapping and before BaseApp
        // stores its instance.
        SettingsCache.init(base);

        // Passes the language "zh" to LanguageUtil.applyLocale, and BaseApp then receives the
        // wrapped context.
        super.attachBaseContext(LanguageUtil.applyLocale(base, Locale.SIMPLIFIED_CHINESE.getLanguage()));
    }

    @Override
    public void onCreate() {

        super.onCreate();

        String processName = ProcessUtil.getProcessName(this);
        Log.v(TAG, "ViaFlyApp  onCreate:" + processName);
        // Case-insensitive match against the main process name; every other process takes the else
        // branch.
        if ("tws.iflytek.headset".equalsIgnoreCase(processName)) {
            instance2 = this;
            viewModelStore = new ViewModelStore();

            registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

            Logger.plant(LogTree.INSTANCE);
        }
        else {
            Log.v(TAG, "非主进程，不初始化：" + processName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            {
                // From API 28, processes may not share a WebView data directory, so each secondary
                // process uses its own name as the suffix.
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // Logging is initialized in every process, tagged with that process's name.
        AppLogger.initXlog(this, processName);

        // Runs in every process: full initialization after privacy consent, otherwise collection
        // is disabled.
        if (UserAccountManager.getInstance().isPrivacyAgreed()) {
            AppInitializer.getInstance(getApplicationContext()).initDanger();
        } else {
            AppInitializer.getInstance(getApplicationContext()).disableCollectionAuth();
        }
        AFMInitializer.init(this, null, null, null);
    }

    public static ViaFlyApp getInstance() {
        return instance2;
    }

    public static ViaFlyApp getApp() {
        return instance2;
    }

    public ViewModelStore getActivityViewModelStore() {
        return activityViewModelStore;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            AppLogger.logVerbose(TAG, "生命周期 onCreate: " + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityStarted(Activity activity) {

            AppLogger.logVerbose(TAG, "生命周期 onStart: " + activity.getClass().getSimpleName() + "   " + ActivityTaskManager.getInstance().isAllActivityStop());

            if (!UserAccountManager.getInstance().isPrivacyAgreed()) {
                return;
            }

            // sessionActive is set from ServiceMessageActivity's start until its pause. While it
            // is set, onActivityStopped does not enter the background.
            if(activity.getClass().getSimpleName().equals("ServiceMessageActivity")) {
                QiyuSetting.sessionActive = true;
            }

            // The token expiry check happens only on this background-to-foreground transition.
            if (!appInForeground) {
                enterForeground();
                UserAccountManager.getInstance().checkTokenExpiry();
            }
            appInForeground = true;
            ActivityTaskManager.getInstance().setFlag(false);
        }

        @Override
        public void onActivityResumed(Activity activity) {

            AppLogger.logVerbose(TAG, "生命周期 onResume: " + activity.getClass().getSimpleName());

            if (!UserAccountManager.getInstance().isPrivacyAgreed()) {
                return;
            }

            // Normally onActivityStarted has already set the flag by now. This branch covers a
            // start that returned early, for example when consent was given between start and
            // resume.
            if (!appInForeground) {
                enterForeground();
            }
            appInForeground = true;
            ActivityTaskManager.getInstance().setFlag(false);
            // Runs on every resume, not only on entering the foreground.
            FreeTalkieConnectionManager.getInstance().showTutorial(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {

            AppLogger.logVerbose(TAG, "生命周期 onPause: " + activity.getClass().getSimpleName());

            if (!UserAccountManager.getInstance().isPrivacyAgreed()) {
                return;
            }

            if(activity.getClass().getSimpleName().equals("ServiceMessageActivity")) {
                QiyuSetting.sessionActive = false;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {

            if (!UserAccountManager.getInstance().isPrivacyAgreed()) {
                return;
            }

            AppLogger.logVerbose(TAG, "生命周期 onStop: " + activity.getClass().getSimpleName() + "   " + ActivityTaskManager.getInstance().isAllActivityStop());

            // Example: if an activity stops while QiyuSetting.sessionActive is true, the app stays
            // in the foreground until a later stop finds the flag cleared.
            if (ActivityTaskManager.getInstance().isAllActivityStop() && appInForeground && !QiyuSetting.sessionActive) {
                appInForeground = false;
                enterBackground();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            AppLogger.logVerbose(TAG, "生命周期 onSaveInstanceState: " + activity.getClass().getSimpleName() + "   " + ActivityTaskManager.getInstance().isAllActivityStop());
        }

        @Override
        public void onActivityDestroyed(Activity activity) {

            AppLogger.logVerbose(TAG, "生命周期 onDestroy: " + activity.getClass().getSimpleName());
        }
    };

    /**
     * Runs once per foreground period, guarded by appInForeground. It notifies background
     * callbacks, requests a non-forced flush of the monitoring queue, sets the task-manager flag
     * and informs the talkie manager.
     */
    public final void enterBackground() {
        AppLogger.logVerbose(TAG, "生命周期 APP退入后台");

        CallbackRegistry.getInstance().notifyBackground();

        AppLogger.logDebug(TAG, "自研埋点-退后台刷新队列");
        TaskMonitor.requestFlush(false);

        ActivityTaskManager.getInstance().setFlag(true);
        FreeTalkieConnectionManager.getInstance().onAppBackground();
    }

    public final void enterForeground() {
        AppLogger.logVerbose(TAG, "生命周期 APP进入前台");
        CallbackRegistry.getInstance().notifyForeground();
        TaskMonitor.requestFlush(false);
        FreeTalkieConnectionManager.getInstance().onHeadsetReady("app_foreground");

        // If a call is not idle or the call dialog is active while MusicActivity is on top, the
        // home screen is opened on tab 0.
        if ((!CallStateManager.getInstance().isIdle() || HeadsetCallManager.getInstance().isDialogActive())
                && ActivityTaskManager.getInstance().getTopActivity() instanceof MusicActivity) {
            AppLogger.logVerbose(TAG, "回到前台时，音乐界面在栈顶，且有电话的情况下，跳转主界面");
            TwsHomeActivity.startTargetTab(0);
        }
    }
}
