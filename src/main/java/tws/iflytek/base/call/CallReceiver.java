/*
 * Forwards each phone broadcast that has an action to the call state manager, with its "state" and
 * "incoming_number" extras, but only while the headset control reports isConnected2; otherwise the
 * broadcast is only logged.
 */
package tws.iflytek.base.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import headset.control.TwsSdkControl;
import log.AppLogger;

public class CallReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction() != null) {
            AppLogger.logDebug("CallReceiver", "onReceive | action = " + intent.getAction());
            if (TwsSdkControl.getInstance().isConnected2()) {
                //电话状态
                String stringExtra = intent.getStringExtra("state");
                CallStateManager.getInstance().handleCallState(intent.getAction(), stringExtra, intent.getStringExtra("incoming_number"));
            }
        }
    }

}
