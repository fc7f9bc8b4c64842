/*
 * Classifies raw phone-state broadcasts into call events and passes them on to registered
 * listeners. handleCallState compares each broadcast's state string with the one from the previous
 * broadcast and picks a PhoneState from that pair. It then saves the new string and hands the
 * result to dispatchState, which records the state and number and calls the matching notify
 * method. The single shared instance comes from getInstance. init must run first, because the
 * listener set is created there and every notify method does nothing while it is null.
 */
package tws.iflytek.base.call;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telecom.TelecomManager;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArraySet;

import log.AppLogger;

public final class CallStateManager {

    public boolean initialized;
    /**
     * Copy-on-write set: notification iterates a snapshot, so a listener can be added or removed
     * while others are being notified. Adding the same listener twice keeps one entry.
     */
    public CopyOnWriteArraySet<CallStateListener> listeners;
    public Context context;
    /**
     * State string of the previous broadcast. It is null until the first broadcast and takes
     * whatever the next broadcast carried, even null.
     */
    public String lastState;
    /**
     * Built on first use by containsAction and reused afterwards.
     */
    public HashSet<String> phoneStateActions;
    /**
     * Last non-empty number seen, used when a later event arrives without a number.
     */
    public String phoneNumber;
    /**
     * Last state other than UNKNOWN that was passed to dispatchState.
     */
    public PhoneState phoneState = PhoneState.UNKNOWN;


    /**
     * Builds a new set of the five action names treated as phone-state broadcasts on every call;
     * containsAction keeps one copy.
     */
    public final HashSet<String> getPhoneStateActions() {
        HashSet<String> hashSet = new HashSet<>();
        hashSet.add("android.intent.action.PHONE_STATE");
        hashSet.add("android.intent.action.PHONE_STATE_2");
        hashSet.add("android.intent.action.PHONE_STATE2");
        hashSet.add("android.intent.action.PHONE_STATE_EXT");
        hashSet.add("android.intent.action.DUAL_PHONE_STATE");
        return hashSet;
    }

    public void handleCallState(String action, String curentState, String number) {
        PhoneState phoneState = PhoneState.UNKNOWN;
        // An empty or null action stores nothing and dispatches nothing.
        if (TextUtils.isEmpty(action)) {
            AppLogger.logDebug("CallManager", "handleCallState intent action is null");
        } else {
            AppLogger.logDebug("CallManager", "lastState = " + lastState + " currentState = " + curentState);
            if (getInstance().isPhoneStateAction(action)) {
                // Pairs of previous and current state: IDLE then RINGING gives INCOMING, RINGING
                // then OFFHOOK gives INCOMING_OFFHOOK, and RINGING then IDLE gives
                // MISS_INCOMING_END. OFFHOOK then IDLE gives INCOMING_END. Any other pair, such as
                // IDLE then OFFHOOK, gives UNKNOWN.
                if (isIncomingRinging(lastState, curentState)) {
                    phoneState = PhoneState.INCOMING;
                } else if (isRingingToOffhook(lastState, curentState)) {
                    phoneState = PhoneState.INCOMING_OFFHOOK;
                } else if (isRingingToIdle(lastState, curentState)) {
                    phoneState = PhoneState.MISS_INCOMING_END;
                } else if (isOffhookToIdle(lastState, curentState)) {
                    phoneState = PhoneState.INCOMING_END;
                }
            } else if (action.equals("android.intent.action.NEW_OUTGOING_CALL")) {
                phoneState = PhoneState.OUTGOING;
            }
            // Updated for every non-empty action, including the outgoing-call one. Its state
            // extra, possibly null, becomes the previous state for the next broadcast, and a null
            // previous state lets a following RINGING count as incoming.
            lastState = curentState;
            // UNKNOWN is dispatched too; listeners get it as onUnknown.
            dispatchState(phoneState, number);
        }
    }

    /**
     * Only the first call takes effect; later calls keep the first context and listener set and
     * just log.
     */
    public void init(Context context) {
        if (initialized) {
            AppLogger.logDebug("CallManager", "init is true");
        } else {
            this.context = context;
            listeners = new CopyOnWriteArraySet<>();
            initialized = true;
        }
    }

    /**
     * Returns true unless a context is set, READ_PHONE_STATE is granted and the telecom service
     * reports a call in progress. Any exception also leaves the answer true.
     */
    public boolean isIdle() {
        boolean isIdle = true;
        try {
            if (context != null && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                if (telecomManager != null) {
                    isIdle = !telecomManager.isInCall();
                }
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable("CallManager", "", e);
        }
        return isIdle;
    }


    public final boolean isOffhookToIdle(String lastState, String curentState) {
        return curentState != null && lastState != null && curentState.equals("IDLE") && lastState.equals("OFFHOOK");
    }

    /**
     * Empty or null actions are rejected before the set lookup.
     */
    public boolean isPhoneStateAction(String action) {
        boolean matches = false;
        if (TextUtils.isEmpty(action)) {
            return false;
        }
        if (containsAction(action)) {
            matches = true;
        }
        return matches;
    }


    /**
     * A null previous state counts as idle. So the first RINGING after start-up, or after a
     * broadcast without a state, is reported as incoming.
     */
    public final boolean isIncomingRinging(String lastState, String curentState) {
        boolean ringing = false;
        if (curentState == null) {
            return false;
        }
        if (curentState.equals("RINGING") && (lastState == null || lastState.equals("IDLE"))) {
            ringing = true;
        }
        return ringing;
    }


    public final boolean isRingingToIdle(String lastState, String curentState) {
        return curentState != null && lastState != null && curentState.equals("IDLE") && lastState.equals("RINGING");
    }


    public final boolean isRingingToOffhook(String lastState, String curentState) {
        return curentState != null && lastState != null && curentState.equals("OFFHOOK") && lastState.equals("RINGING");
    }


    public final boolean containsAction(String str) {
        if (phoneStateActions == null) {
            phoneStateActions = getPhoneStateActions();
        }
        return phoneStateActions.contains(str);
    }


    /**
     * Each notify method hands the number to every listener in the set, on the caller's thread;
     * the size check only skips an empty loop.
     */
    public final void notifyIncoming(String str) {
        if (listeners != null && listeners.size() > 0) {
            for (CallStateListener callStateListener : listeners) {
                callStateListener.onIncoming(str);
            }
        }
    }


    public final void notifyIncomingEnd(String str) {
        if (listeners != null && listeners.size() > 0) {
            for (CallStateListener callStateListener : listeners) {
                callStateListener.onIncomingEnd(str);
            }
        }
    }


    public final void notifyIncomingOffhook(String str) {
        if (listeners != null && listeners.size() > 0) {
            for (CallStateListener callStateListener : listeners) {
                callStateListener.onIncomingOffhook(str);
            }
        }
    }


    public final void notifyMissIncomingEnd(String str) {
        if (listeners != null && listeners.size() > 0) {
            for (CallStateListener callStateListener : listeners) {
                callStateListener.onMissIncomingEnd(str);
            }
        }
    }


    public final void notifyOutgoing(String str) {
        if (listeners != null && listeners.size() > 0) {
            for (CallStateListener callStateListener : listeners) {
                callStateListener.onOutgoing(str);
            }
        }
    }


    public final void notifyOutgoingEnd(String str) {
        if (listeners != null && listeners.size() > 0) {
            for (CallStateListener callStateListener : listeners) {
                callStateListener.onOutgoingEnd(str);
            }
        }
    }


    public final void notifyOutgoingOffhook(String str) {
        if (listeners != null && listeners.size() > 0) {
            for (CallStateListener callStateListener : listeners) {
                callStateListener.onOutgoingOffhook(str);
            }
        }
    }


    public final void notifyUnknown(String str) {
        if (listeners != null && listeners.size() > 0) {
            for (CallStateListener callStateListener : listeners) {
                callStateListener.onUnknown(str);
            }
        }
    }


    /**
     * An UNKNOWN event never overwrites the stored state. For example, after INCOMING, an
     * unmatched event such as a second RINGING calls onUnknown, not onIncoming again.
     */
    public void dispatchState(PhoneState phoneState, String number) {
        AppLogger.logDebug("CallManager", "onCallEventCallback phonestate = " + phoneState.toString());
        if (phoneState != PhoneState.UNKNOWN) {
            this.phoneState = phoneState;
        }
        // Only non-empty numbers are remembered, so the cases below can fall back to the last
        // known one. For example, INCOMING with "123" stores it, and a later INCOMING_END with no
        // number still delivers "123".
        if (!TextUtils.isEmpty(number)) {
            phoneNumber = number;
        }
        switch (phoneState) {
            case INCOMING:
                notifyIncoming(TextUtils.isEmpty(number) ? phoneNumber : number);
                return;
            case INCOMING_OFFHOOK:
                notifyIncomingOffhook(TextUtils.isEmpty(number) ? phoneNumber : number);
                return;
            case INCOMING_END:
                notifyIncomingEnd(TextUtils.isEmpty(number) ? phoneNumber : number);
                return;
            case MISS_INCOMING_END:
                notifyMissIncomingEnd(TextUtils.isEmpty(number) ? phoneNumber : number);
                return;
            case OUTGOING:
                notifyOutgoing(TextUtils.isEmpty(number) ? phoneNumber : number);
                return;
            case OUTGOING_OFFHOOK:
                notifyOutgoingOffhook(TextUtils.isEmpty(number) ? phoneNumber : number);
                return;
            case OUTGOING_END:
                notifyOutgoingEnd(TextUtils.isEmpty(number) ? phoneNumber : number);
                return;
            // Unlike the other cases, this passes the number exactly as received, without the
            // stored fallback, so it may be null or empty.
            default:
                // Reached for an unmatched event.
                notifyUnknown(number);
                return;
        }
    }


    /**
     * The holder class is loaded, and the instance built, on the first call; class loading makes
     * that creation happen once.
     */
    public static CallStateManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        public static CallStateManager INSTANCE = new CallStateManager();
    }

}
