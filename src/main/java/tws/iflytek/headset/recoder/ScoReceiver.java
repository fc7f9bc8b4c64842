/*
 * Receives Bluetooth SCO audio state broadcasts and passes connect and disconnect changes on to
 * ScoStateManager. Callers get the one shared receiver from getInstance and must call register on
 * it. Until then the receiver is not attached to the application context and onReceive never runs.
 * Any SCO state other than connected or disconnected is only logged.
 */
package tws.iflytek.headset.recoder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import log.AppLogger;
import tws.iflytek.headset.BaseApp;

public class ScoReceiver extends BroadcastReceiver {
    public static ScoReceiver instance;
    /**
     * Taken from BaseApp when the single instance is built, so registration always uses the
     * application context.
     */
    public Context context = BaseApp.getContext();

    public static ScoReceiver getInstance() {
        if (instance == null) {
            synchronized (ScoReceiver.class) {
                if (instance == null) {
                    instance = new ScoReceiver();
                }
            }
        }
        return instance;
    }


    /**
     * A registration failure is logged and swallowed, so callers cannot tell whether the receiver
     * is listening.
     */
    public synchronized void register() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        try {
            context.registerReceiver(this, intentFilter);
        } catch (Exception e) {
            AppLogger.error("ScoReceiver", "registerReceiver() error!", e);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.debug("ScoReceiver", "");
        if (context == null || intent == null) {
            return;
        }
        if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(intent.getAction())) {//蓝牙sco状态改变
            // If an extra is missing, -1 is used, which matches no AudioManager SCO state and so
            // ends up in the logging branch.
            int preState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_PREVIOUS_STATE, -1);
            int nowState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
            AppLogger.debug("ScoReceiver", String.format("previous sco state = %d; now sco state = %d", preState, nowState));
            // Only the two settled states reach ScoStateManager; intermediate states such as
            // connecting or error are logged and otherwise ignored.
            if (AudioManager.SCO_AUDIO_STATE_CONNECTED == nowState) {
                AppLogger.debug("ScoReceiver", "SCO_AUDIO_STATE_CONNECTED");
                ScoStateManager.getInstance().onScoConnected();
            } else if (AudioManager.SCO_AUDIO_STATE_DISCONNECTED == nowState) {
                AppLogger.debug("ScoReceiver", "SCO_AUDIO_STATE_DISCONNECTED");
                ScoStateManager.getInstance().onScoDisconnected();
            } else {
                AppLogger.debug("ScoReceiver", nowState + " = nowState");
            }

        }
    }

    public void onCallStateChanged(boolean isRingIdle) {
    }
}
