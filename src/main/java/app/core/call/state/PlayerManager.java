/*
 * Turns a phone-state broadcast Intent into a PhoneStateResult and forwards a resolved state and
 * number to CallStateManager. CallStateManager also decides which actions count as phone-state
 * actions.
 */
package app.core.call.state;

import android.content.Intent;

import tws.iflytek.base.call.CallStateManager;
import tws.iflytek.base.call.PhoneState;
import tws.iflytek.base.call.SimCard;

/**
 * Reads phone-state broadcasts for CallReceiverService and hands the resolved call event to
 * CallStateManager's listeners.
 */
public final class PlayerManager {
    private static final PlayerManager INSTANCE = new PlayerManager();

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    public boolean isCallStateAction(String action) {
        return CallStateManager.getInstance().isPhoneStateAction(action);
    }

    /** Null unless the intent is a phone-state broadcast. */
    public PhoneStateResult parseCallState(Intent intent) {
        if (intent == null || !isCallStateAction(intent.getAction())) {
            return null;
        }
        // The SIM slot keeps PhoneStateResult's default of the first card. State and number are
        // null when the intent lacks those extras.
        PhoneStateResult result = new PhoneStateResult();
        result.action = intent.getAction();
        result.state = intent.getStringExtra("state");
        result.number = intent.getStringExtra("incoming_number");
        return result;
    }

    public void handleCallState(Intent intent, PhoneState phoneState, String number, SimCard simCard) {
        CallStateManager.getInstance().dispatchState(phoneState, number);
    }
}
