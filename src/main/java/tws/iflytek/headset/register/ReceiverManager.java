/*
 * Tracks whether the app is being shown in the system's recent-tasks view, based on two vendor
 * broadcasts, and stores the answer as a boolean flag in SettingsCache. Constructing a receiver
 * starts a background looper thread, which publishes its Handler into a static field shared by
 * every instance. Entering the recents view sets the flag at once. Leaving it clears the flag one
 * second later on that handler, or on the main looper if the thread has not yet published one.
 */
package tws.iflytek.headset.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import settings.SettingsCache;

import log.AppLogger;

/**
 * 主要用于接收广播
 */
public class ReceiverManager extends BroadcastReceiver {

    public ReceiverManager() {
        // Each new receiver starts its own looper thread, and whichever thread runs last
        // overwrites the shared static handler.
        startLooperThread();
    }

    public static Handler handler;

    public final void startLooperThread() {
        new Thread(){
            @Override
            public void run() {
                // prepare must come before the Handler is created, and loop blocks here to
                // dispatch posted work for the life of the thread.
                Looper.prepare();
                setHandler(new Handler(Looper.myLooper()));
                Looper.loop();
                super.run();
            }
        }.start();
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        AppLogger.logDebug("ReceiverManager", "onReceive>>action: " + action);

        // 华为
        if ("com.huawei.motion.change.noification".equals(action)) {
            // 多任务窗口的变化状态信息category：enter_recent为进入多任务窗口；exit_recent为退出多任务窗口。
            String category = intent.getStringExtra("category");
            AppLogger.logVerbose("ReceiverManager", "category: " + category);
            if ("enter_recent".equals(category)) {
                SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_IS_IN_RECENT_APP", true);
            }else if("exit_recent".equals(category)){
                // The background handler is published asynchronously, so a broadcast that arrives
                // before the thread has run falls back to a main-looper handler.
                Handler h = handler != null ? handler : new Handler(Looper.getMainLooper());
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppLogger.logVerbose("ReceiverManager","未被杀");
                        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_IS_IN_RECENT_APP", false);
                    }
                },1000);
            }
            // 小米
        }else if("com.miui.fullscreen_state_change".equals(action)){
            String category = intent.getStringExtra("state");
            AppLogger.logVerbose("ReceiverManager","state: "+category);
            if("toRecents".equals(category)){
                SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_IS_IN_RECENT_APP", true);
            }
        }
    }

    public static void setHandler(Handler handler) {
        ReceiverManager.handler = handler;
    }
}
