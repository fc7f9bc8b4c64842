/*
 * Tracks the phone-call state reported by the connected headset and passes each event on to in-app
 * listeners. The constructor subscribes to dialog notifications and to connection changes, both
 * under the key "HeadsetCallManager", so no event is seen until getInstance has run once. Each
 * dialog event updates the shared flags, phone number and sample rate, then forwards the event to
 * every entry in dialogListeners. The first usable phone number goes to completeListeners. An
 * unmatched dialogInActive sets endPending, which swallows the next dialogEnded, and a disconnect
 * clears the flags.
 */
package app.call;

import android.text.TextUtils;

import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.bean.DialogSimpleRateBean;
import com.garritia.bluetooth.entity.DialogAttrEntity;
import com.garritia.bluetooth.listener.OnConnectListener;
import com.garritia.bluetooth.listener.OnDialogListener;
import com.garritia.common.listener.OnCompleteListener;

import headset.notification.HeadsetNotificationManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import log.AppLogger;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.notification.HeadsetIflybudsWidget;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.utils.HeadsetManager;

public class HeadsetCallManager {
    /**
     * Static, so listeners belong to no particular instance. A second put with the same key
     * replaces the earlier listener. ConcurrentHashMap lets listeners be added or removed while an
     * event loop iterates, without a ConcurrentModificationException.
     */
    public static Map<String, OnCompleteListener<String>> completeListeners = new ConcurrentHashMap<>();
    public static Map<String, OnDialogListener> dialogListeners = new ConcurrentHashMap<>();
    public volatile boolean endPending = false; // 是否有待处理的通话结束
    public String phoneNumber = "";
    /**
     * Only setRecordStarted sets this flag to true; this class only clears it, on call end and on
     * disconnect.
     */
    public boolean recordStarted;
    /**
     * Starts at 16 kHz and is replaced by the rate carried in each dialogActive or dialogAttr
     * event; a disconnect does not reset it.
     */
    public DialogSimpleRateBean.Type simpleRate = DialogSimpleRateBean.Type.SIMPLE_16K;
    public static HeadsetCallManager instance;
    public boolean dialogComing = false; // 已收到来电通知
    public boolean dialogActive = false; // 通话已建立

    public HeadsetCallManager() {
        DeviceManager.getInstance().registerDialogNotification("HeadsetCallManager", new OnDialogListener() {
            // isSupported is re-evaluated on every event, so for a given device only one of the
            // two incoming-call paths reaches notifyDialogComing.
            @Override
            public void dialogComing(String mac) {
                // 支持 0x5A95 的设备忽略 0x5005 来电通知
                if (HeadsetCallSupportConfig.INSTANCE.isSupported()) {
                    AppLogger.logVerbose("HeadsetCallManager", "dialogComing(0x5005) ignored, current device uses 0x5A95 instead");
                    return;
                }
                notifyDialogComing(mac);
            }

            @Override
            public void dialogComingFromHeadset(String mac) {
                // 仅支持的设备由 0x5A95 触发来电
                if (!HeadsetCallSupportConfig.INSTANCE.isSupported()) {
                    AppLogger.logVerbose("HeadsetCallManager", "dialogComingFromHeadset(0x5A95) ignored, current device not support");
                    return;
                }
                notifyDialogComing(mac);
            }

            @Override
            public void dialogActive(String mac, DialogAttrEntity dialogAttribute) {
                updatePhoneNumber(dialogAttribute.getPhoneNum());
                dialogComing = false;
                dialogActive = true;
                simpleRate = dialogAttribute.getSimpleRate();
                for (Map.Entry<String, OnDialogListener> entry : dialogListeners.entrySet()) {
                    entry.getValue().dialogActive(mac, dialogAttribute);
                }
                HeadsetIflybudsWidget.refreshWidgets();
                // 通话接通且未在录音时显示通知
                if (!HeadSetSpeechController.getInstance().isRecordingStatus()) {
                    HeadsetNotificationManager.getInstance().showInCallRecordingNotification(BaseApp.getAppContext());
                }
            }

            @Override
            public void dialogInActive(String mac, String phoneNumber) {
                // The recording flag and the stored number are cleared before the early return.
                // Even after an unmatched event, the next call therefore starts with an empty
                // number that updatePhoneNumber will accept.
                recordStarted = false;
                HeadsetCallManager.this.phoneNumber = "";
                // Example: the headset reports inactive with no earlier coming or active event.
                // endPending becomes true, no listener is told, the notification stays, and the
                // following dialogEnded only clears endPending.
                if (!dialogActive && !dialogComing) {
                    endPending = true;
                    return;
                }
                dialogComing = false;
                dialogActive = false;
                endPending = false;
                for (Map.Entry<String, OnDialogListener> entry : dialogListeners.entrySet()) {
                    entry.getValue().dialogInActive(mac, phoneNumber);
                }
                HeadsetIflybudsWidget.refreshWidgets();
                // 通话结束时取消通知
                HeadsetNotificationManager.getInstance().cancelCallNotification(BaseApp.getAppContext());
            }

            @Override
            public void dialogEnded(String mac) {
                // Consumes the flag set by an unmatched dialogInActive; in that case listeners
                // receive neither the inactive nor the ended event.
                if (endPending) {
                    endPending = false;
                    return;
                }
                for (Map.Entry<String, OnDialogListener> entry : dialogListeners.entrySet()) {
                    entry.getValue().dialogEnded(mac);
                }
            }

            @Override
            public void dialogAttr(String mac, DialogAttrEntity dialogAttribute) {
                // Attribute updates refresh the sample rate each time, but the number only changes
                // if none is stored yet.
                updatePhoneNumber(dialogAttribute.getPhoneNum());
                simpleRate = dialogAttribute.getSimpleRate();
                for (Map.Entry<String, OnDialogListener> entry : dialogListeners.entrySet()) {
                    entry.getValue().dialogAttr(mac, dialogAttribute);
                }
                HeadsetIflybudsWidget.refreshWidgets();
            }

        });

        HeadsetManager.getInstance().addConnectListener("HeadsetCallManager", new OnConnectListener() {
            @Override
            public void onConnected(String macAddress) {
            }

            @Override
            public void onDisconnected(String macAddress) {
                // Reset so the next connection does not inherit a half-finished call; phoneNumber
                // and simpleRate keep their last values.
                dialogComing = false;
                dialogActive = false;
                endPending = false;
                recordStarted = false;
            }

            @Override
            public void onError(String macAddress, String error) {
            }
        });
    }

    /**
     * Lazily creates the singleton under the class lock; the first call is what registers the
     * device and connection listeners.
     */
    public static synchronized HeadsetCallManager getInstance() {
        if (instance == null) {
            instance = new HeadsetCallManager();
        }
        return instance;
    }

    public final void notifyDialogComing(String mac) {
        dialogComing = true;
        for (Map.Entry<String, OnDialogListener> entry : dialogListeners.entrySet()) {
            entry.getValue().dialogComing(mac);
        }
    }

    /**
     * Stores a number only when the new one is non-empty and the current one is empty or "None" in
     * any letter case. Example: current "" with "123" stores and announces "123"; a later "456" is
     * ignored until dialogInActive empties the field.
     */
    public final void updatePhoneNumber(String number) {
        if (!TextUtils.isEmpty(number)
                && ("None".equalsIgnoreCase(phoneNumber) || TextUtils.isEmpty(phoneNumber))) {
            phoneNumber = number;
            for (Map.Entry<String, OnCompleteListener<String>> entry : completeListeners.entrySet()) {
                entry.getValue().onResult(phoneNumber);
            }
        }
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public DialogSimpleRateBean.Type getSimpleRate() {
        return simpleRate;
    }

    public boolean isRecordStarted() {
        return recordStarted;
    }

    public boolean isDialogComing() {
        return dialogComing;
    }

    public boolean isDialogActive() {
        return dialogActive;
    }

    public void addDialogListener(String key, OnDialogListener listener) {
        dialogListeners.put(key, listener);
    }

    public void addCompleteListener(String key, OnCompleteListener<String> listener) {
        completeListeners.put(key, listener);
    }

    public void setRecordStarted(final boolean recordStarted) {
        this.recordStarted = recordStarted;
    }

    public void setDialogComing(boolean dialogComing) {
        this.dialogComing = dialogComing;
    }

    public void removeDialogListener(String key) {
        dialogListeners.remove(key);
    }

    public void removeCompleteListener(String key) {
        completeListeners.remove(key);
    }

}
