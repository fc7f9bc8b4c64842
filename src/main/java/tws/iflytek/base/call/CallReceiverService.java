/*
 * Service that takes phone-state intents in onStartCommand and posts each one to CallHandler on a
 * low-priority background thread. The handler tracks the previous and current call state and sends
 * the parsed state out as a local broadcast. It then resolves the state pair into a PhoneState and
 * passes it to PlayerManager with the number and SIM card. On Android O and later the service also
 * starts itself in the foreground and asks to be restarted if killed.
 */
package tws.iflytek.base.call;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.call.state.PhoneStateResult;
import app.core.call.state.PlayerManager;
import tws.iflytek.headset.R;
import log.AppLogger;
public class CallReceiverService extends Service {
    /**
     * Runs CallHandler, so all state tracking happens off the main thread.
     */
    public HandlerThread handlerThread;
    public Context appContext;

    public CallHandler handler;

    /**
     * lastState and currentState are written only in handleMessage, on the handler thread, so they
     * need no locking.
     */
    public String lastState;// 上一次的电话状态
    public String currentState;


    public Looper looper;

    public Intent currentIntent;

    public int foregroundId = 4097;
    public String channelId = "iFLYBUDS_CallReceiverService";

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        AppLogger.log("CallReceiverService", "service onCreate");
        // The handler must exist before onStartCommand posts to it; Android calls onCreate first.
        handlerThread = new HandlerThread("CallReceiverService");
        handlerThread.setPriority(Thread.MIN_PRIORITY);
        handlerThread.start();
        looper = handlerThread.getLooper();
        handler = new CallHandler(looper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.log("CallReceiverService", "service onDestroy");
        // Looper.quit drops messages not yet delivered, so intents still queued at destroy are
        // never handled.
        looper.quit();
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.log("CallReceiverService", "service onStartCommand");

        // A null intent stops the service, but the foreground setup below still runs on O and
        // later.
        if (intent == null) {
            stopSelf();
        } else {
            Message msg = handler.obtainMessage();
            msg.obj = intent;
            // 0 is the only what value CallHandler acts on.
            msg.what = 0;// MSG_PHONE_STATE
            handler.sendMessage(msg);
        }
        // The channel is created with low importance and no sound or vibration, so the foreground
        // notification stays quiet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                NotificationChannel channel = new NotificationChannel(
                        channelId, "",
                        NotificationManager.IMPORTANCE_LOW);
                channel.setSound(null, null);
                channel.enableVibration(false);
                manager.createNotificationChannel(channel);

                // 创建通知对象
                Notification notification = new Notification.Builder(getApplicationContext(), channelId)
                        .setContentTitle("")
                        .setSmallIcon(R.mipmap.icon_logo_small).build();
                // 开启前台服务,并展示通知
                startForeground(foregroundId, notification);
            } catch (Exception e) {
                // Failures are only logged, and the service still returns START_STICKY.
                AppLogger.logErrorThrowable("CallReceiverService", "", e);
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, and a recreated
        // service may get a null intent.
        return START_STICKY;
    }

    /**
     * Matches the standard phone-state action and four vendor variants.
     */
    public final boolean isPhoneStateAction(String action) {
        return "android.intent.action.PHONE_STATE".equals(action) || "android.intent.action.PHONE_STATE_2".equals(action)
                || "android.intent.action.PHONE_STATE2".equals(action) ||
                "android.intent.action.PHONE_STATE_EXT".equals(action) || "android.intent.action.DUAL_PHONE_STATE".equals(action);
    }

    public final boolean isCallLogEnabled(){
        return true;
    }

    /**
     * Always true, so resolvePhoneState maps every NEW_OUTGOING_CALL action to OUTGOING.
     */
    public final boolean isOutgoingState(String lastState, String currentState) {
        return true;
    }

    /**
     * An incoming call starts when the state becomes RINGING from IDLE or from no known state; for
     * example null then RINGING gives true.
     */
    public final boolean isIncomingStart(String lastState, String currentState) {
        if (currentState == null) {
            return false;
        }
        return currentState.equals("RINGING") && (lastState == null || lastState.equals("IDLE"));
    }

    /**
     * RINGING straight to IDLE means the call was never picked up.
     */
    public final boolean isMissedCallState(String lastState, String currentState) {
        return currentState != null && lastState != null && currentState.equals("IDLE") && lastState.equals("RINGING");
    }

    /**
     * RINGING then OFFHOOK means the incoming call was answered.
     */
    public final boolean isAnsweredCall(String lastState, String currentState) {
        return currentState != null && lastState != null && currentState.equals("OFFHOOK") && lastState.equals("RINGING");
    }

    /**
     * OFFHOOK then IDLE matches the end of any call in progress, since the state pair alone does
     * not show the call's direction.
     */
    public final boolean isCallEnded(String lastState, String currentState) {
        return currentState != null && lastState != null && currentState.equals("IDLE") && lastState.equals("OFFHOOK");
    }

    public final boolean isRinging(String state) {
        return "RINGING".equals(state);
    }


    /**
     * Only logs, and only for a ringing phone-state action.
     */
    public final void handleCallIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        String state = intent.getStringExtra("state");

        if (isPhoneStateAction(action) && isRinging(state) && isCallLogEnabled()) {
            AppLogger.log("CallReceiverService", "handleCallLogCollector | PhoneCollecterSetting.addCallBroadcastCount");
        }

    }

    /**
     * The first matching transition wins, and unmatched pairs stay UNKNOWN; for example action
     * accepted by PlayerManager, lastState RINGING and currentState OFFHOOK give INCOMING_OFFHOOK.
     */
    public final PhoneState resolvePhoneState(String action, String lastState, String currentState) {
        if (TextUtils.isEmpty(action)) {
            AppLogger.log("CallReceiverService", "handleCallState intent action is null");
            return PhoneState.UNKNOWN;
        }

        PhoneState type = PhoneState.UNKNOWN;
        AppLogger.log("CallReceiverService", "lastState = " + lastState + " currentState = " + currentState);
        if (PlayerManager.getInstance().isCallStateAction(action)) {
            if (isIncomingStart(lastState, currentState)) {
                type = PhoneState.INCOMING;
            } else if (isAnsweredCall(lastState, currentState)) {
                type = PhoneState.INCOMING_OFFHOOK;
            } else if (isMissedCallState(lastState, currentState)) {
                type = PhoneState.MISS_INCOMING_END;
            } else if (isCallEnded(lastState, currentState)) {
                type = PhoneState.INCOMING_END;
            }
        } else if (action.equals("android.intent.action.NEW_OUTGOING_CALL")) {
            if (isOutgoingState(lastState, currentState)) {
                type = PhoneState.OUTGOING;
            }
        }
        return type;
    }


    /**
     * Handles each intent on the handler thread and updates the service's state fields in order.
     */
    public final class CallHandler extends Handler {

        public CallHandler(Looper looper) {
            super(looper);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Never null here, because onStartCommand posts only non-null intents.
            Intent msgIntent = (Intent) msg.obj;
            if (msg.what == 0) {// MSG_PHONE_STATE
                String number = null;
                SimCard simCard = SimCard.first;
                String action;
                // Reset for each message; it stays null for outgoing calls, so handleCallState
                // then receives a null intent.
                currentIntent = null;
                action = msgIntent.getAction();

                AppLogger.d("CallReceiverService", "MSG_PHONE_STATE : " + action);

                // Outgoing calls skip PlayerManager parsing and take the number and state straight
                // from the intent extras.
                if (action != null && action.equals("android.intent.action.NEW_OUTGOING_CALL")) {
                    lastState = currentState;
                    number = (String) msgIntent.getExtras().get("incoming_number");
                    currentState = msgIntent.getStringExtra("state");
                } else {
                    // When parsing returns null, the states, number and SIM card keep their
                    // earlier values, and handleCallState is still called below.
                    PhoneStateResult result = PlayerManager.getInstance().parseCallState(msgIntent);
                    currentIntent = msgIntent;
                    if (result != null) {
                        Intent intentState = new Intent();
                        intentState.setAction("tws.iflytek.headset.CALL_RECEIVE");
                        intentState.putExtra("tws.iflytek.headset.CALL_STATE", result.state);
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intentState);
                        number = result.number;
                        action = result.action;
                        // The old current state moves to lastState before being replaced, so the
                        // two fields keep the transition pair that resolvePhoneState checks.
                        lastState = currentState;
                        currentState = result.state;
                        simCard = result.simCard;
                    }
                    // Runs on the raw intent whether or not parsing succeeded.
                    handleCallIntent(msgIntent);
                }
                // Resolves the state pair just updated above, so PlayerManager sees the transition
                // caused by this intent.
                PlayerManager.getInstance().handleCallState(currentIntent, resolvePhoneState(action, lastState, currentState), number, simCard);
            }
        }

    }
}
