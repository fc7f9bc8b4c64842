/*
 * Tracks headset connection state and the throughput of an active recording or translation
 * session, and stops or downgrades that session when throughput stays low. The constructor
 * registers listeners with the call and headset managers: dialog attribute events reset the speed
 * window, and a real disconnect stops the session and starts a 15-second wait for reconnection.
 * addSpeed feeds a rolling window of scaled speed samples, posts status events, and for some
 * session types asks the headset for its firmware version before checkSpeedResult decides whether
 * to switch to 8k, stop, or report a loss. It also asks the user before disconnecting a second
 * paired phone while recording, and reconnects that phone after the call.
 */
package tws.iflytek.headset.utils;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.PopupWindow;

import analytics.OpCodeManager;
import app.call.HeadsetCallManager;
import app.dialog.EmptyDialogListener;
import app.mic.CallRecordManager;
import app.recordcard.RecordCardDbHelper;
import audio.headset.MixedPlayer;
import org.greenrobot.eventbus.EventBus;
import log.AppLogger;
import settings.SettingsCache;
import event.EventMessage;
import util.queue.FixedSizeQueue;

import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.bean.DialogSimpleRateBean;
import com.garritia.bluetooth.bean.PhoneBean;
import com.garritia.bluetooth.bean.SpeakerBean;
import com.garritia.bluetooth.entity.DialogAttrEntity;
import com.garritia.bluetooth.listener.OnConnectListener;
import com.garritia.bluetooth.utils.HexHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.ui.popwindow.PopWindowHelper;

public class RecordingManager {

    /**
     * Lazily created by getInstance; the constructor must run only once because it registers
     * listeners under the fixed key "RecordingManager".
     */
    public static RecordingManager instance;
    public PopupWindow popupWindow;

    public boolean ready = false;
    /**
     * waitContinue marks that a session should resume after reconnection; connected becomes true
     * on the next onConnected and both are cleared when the 15-second wait times out.
     */
    public boolean waitContinue = false;
    public boolean connected = false;

    /**
     * Holds MACs seen by onConnected, so onDisconnected can tell a device that really was
     * connected (remove returns non-null) from one that never was.
     */
    public Map<String, Boolean> connectedDevices = new HashMap<>();

    public final Handler handler;

    /**
     * Threshold that scaled samples are compared against; addSpeed and setSimpleRate reassign it
     * on each call.
     */
    public int speedLimit = 1200;

    /**
     * Created on demand by addSpeed with size 12 and set to null by clearSpeed, so every check on
     * it must allow null.
     */
    public FixedSizeQueue<Float> speedQueue;

    /**
     * Set together by handleStop; resetCallError clears both, resetOpenError clears only
     * openError.
     */
    public boolean lastCallError = false;
    public boolean openError = false;

    /**
     * Limits the double-connect prompt to once until resetDoubleTip runs, and is reset if the
     * popup fails to show.
     */
    public boolean doubleTipShown = false;

    // 双连情况下需要重连的设备
    public PhoneBean pendingPhone;

    public final RecordCardDbHelper recorderHelper;

    public RecordingManager() {
        // Uses the main looper, so timeout message 10 and the delayed reconnect run on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper(), this::onTimeoutMessage);
        HeadsetCallManager.getInstance().addDialogListener("RecordingManager", new EmptyDialogListener() {
            @Override
            public void dialogAttr(String roleMac, DialogAttrEntity entity) {
                setSimpleRate(entity.getSimpleRate());
            }

            @Override
            public void dialogActive(String roleMac, DialogAttrEntity entity) {
                setSimpleRate(entity.getSimpleRate());
            }
        });
        HeadsetManager.getInstance().addConnectListener("RecordingManager", new OnConnectListener() {
            @Override
            public void onConnected(String mac) {
                // Removing message 10 here cancels the pending reconnection timeout, so
                // waitContinue survives a quick reconnect.
                connectedDevices.put(mac, true);
                handler.removeMessages(10);
                connected = true;
            }

            @Override
            public void onDisconnected(String mac) {
                Boolean remove = connectedDevices.remove(mac);
                // A null headset means no device is left; disconnects while another device remains
                // are treated as switching and are ignored.
                if (HeadsetManager.getInstance().getHeadset() == null) {
                    //曾经连接过，然后变成0了，才是真正的断开，其余情况是在切换通话
                    if (remove != null) {
                        if (!DeviceManager.getInstance().isBluetoothOn()) {
                            // End type 5 is passed when Bluetooth is off, 2 when it is still on;
                            // nothing is stopped if the MAC was never recorded as connected.
                            stopRecording(5);
                        } else {
                            stopRecording(2);
                        }
                    }
                    HeadSetSpeechController.getInstance().stopIflyBudsRecord(false, false);

                    // 15秒内未重连则不再等待重连录音
                    handler.removeMessages(10);
                    // Restarting the delay means only the last disconnect counts; after 15 s with
                    // no onConnected, onTimeoutMessage clears waitContinue and connected.
                    handler.sendEmptyMessageDelayed(10, 15 * 1000);
                }
            }

            @Override
            public void onError(String mac, String error) {

            }
        });
        recorderHelper = new RecordCardDbHelper(BaseApp.getAppContext());
    }

    private boolean onTimeoutMessage(Message message) {
        switch (message.what) {
            case 10: {
                AppLogger.logVerbose("RecordingManager", "耳机断开后等待再次记录超时，不再等待");
                waitContinue = false;
                connected = false;
            }
            break;
        }
        // Returning false lets the Handler's own handleMessage run too; the plain Handler created
        // here does nothing more.
        return false;
    }

    /**
     * Synchronized so two threads cannot both see null and construct two instances, which would
     * register the listeners twice.
     */
    public synchronized static RecordingManager getInstance() {
        if (instance == null) {
            instance = new RecordingManager();
        }
        return instance;
    }

    private void reconnectAfterCall() {
        if (pendingPhone != null) {
            AppLogger.logVerbose("RecordingManager", "通话录音结束，重新尝试连接：" + pendingPhone.getName());
            // Uses the phone saved by showDoubleConnectTip and clears it afterwards, so each
            // reconnect happens at most once; onCancel leaves it null so nothing reconnects.
            HeadsetManager.getInstance().phoneOperationQuiet(2, pendingPhone.getSendMac(), 2);
            pendingPhone = null;
        } else {
            AppLogger.logVerbose("RecordingManager", "通话录音结束，无 需要连接的设备");
        }
    }

    public boolean isWaitContinue() {
        return waitContinue;
    }

    public void setWaitContinue(boolean waitContinue) {
        this.waitContinue = waitContinue;
        // Clearing connected forces callers to wait for a fresh onConnected instead of trusting an
        // older one.
        if (waitContinue) {
            connected = false;
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Passes endType to whichever service matches the current status; for Idle or any status not
     * listed, or when that service is null, nothing happens.
     */
    public void stopRecording(int endType) {
        if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.CALL_RECORD) {
            if (HeadSetSpeechController.getInstance().getCallRecognizerService() != null) {
                HeadSetSpeechController.getInstance().getCallRecognizerService().stop(endType);
            }
        } else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.DIALOG_TRAN) {
            if (HeadSetSpeechController.getInstance().getDialogTransService() != null) {
                HeadSetSpeechController.getInstance().getDialogTransService().startWithType(endType);
            }
        } else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MUSIC_RECORD) {
            if (HeadSetSpeechController.getInstance().getCaptionRecognizer() != null) {
                HeadSetSpeechController.getInstance().getCaptionRecognizer().stop(endType);
            }
        } else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MIC_RECORD) {
            if (HeadSetSpeechController.getInstance().getMicRecognizer() != null) {
                HeadSetSpeechController.getInstance().getMicRecognizer().stop(endType);
            }
        } else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.ON_SITE_RECORD) {
            if (HeadSetSpeechController.getInstance().getOnSiteRecognizer() != null) {
                HeadSetSpeechController.getInstance().getOnSiteRecognizer().stop(endType);
            }
        }else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.FACE_FACE_TRAN) {
            if (HeadSetSpeechController.getInstance().getFaceToFaceService() != null) {
                HeadSetSpeechController.getInstance().getFaceToFaceService().stop(endType);
            }
        }else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.CALL_TRANSLATION) {
            if (HeadSetSpeechController.getInstance().getVellaLixRecognizer() != null) {
                HeadSetSpeechController.getInstance().getVellaLixRecognizer().stop(endType);
            }
        }
    }

    public final void setSimpleRate(DialogSimpleRateBean.Type type) {
        if (type == DialogSimpleRateBean.Type.SIMPLE_8K) {
            speedLimit = 1200;
        } else {
            speedLimit = 1200;
        }
        // A new rate starts a new throughput window, so samples from the previous rate are
        // dropped.
        clearSpeed();
        AppLogger.logDebug("RecordingManager", "setSimpleRate limit: " + speedLimit);
    }

    public void showDoubleConnectTip(int callType, final BaseActivity activity) {
        AppLogger.logVerbose("RecordingManager", "展示双联提示弹框：" + callType + "   是否展示过：" + doubleTipShown + "   " + Log.getStackTraceString(new Throwable()));
        // The popup is anchored to contentView, so it cannot be shown without it or on a finishing
        // activity.
        if (activity == null || activity.contentView == null || activity.isFinishing()) {
            return;
        }
        // For call types 4, 8 and 12 no prompt is shown and pendingPhone stays as it was.
        if (callType == 4
                || callType == 8
                || callType == 12) {
            return;
        }
        if (doubleTipShown) {
            return;
        }

        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        // Cleared before the lookup so a phone picked for an earlier call is not reused if no
        // other phone qualifies now.
        pendingPhone = null;

        AppLogger.logVerbose("RecordingManager", "TopActivity:" + activity.getClass().getSimpleName());
        String name = "";
        if (HeadsetManager.getInstance().getHeadset() != null) {
            PhoneBean otherPhone = HeadsetManager.getInstance().getHeadset().getOtherPhone();
            if (otherPhone != null) {
                // For call type 7 the other phone is always chosen; otherwise it is chosen only if
                // it is not the phone currently speaking, for example a speaker MAC equal to the
                // other phone's MAC leaves pendingPhone null and the method returns.
                if (callType == 7) {
                    name = otherPhone.getName();
                    pendingPhone = otherPhone;
                } else {
                    SpeakerBean speakBean = HeadsetManager.getInstance().getHeadset().getSpeakBean();
                    if (speakBean == null || !speakBean.getSendMac().equals(otherPhone.getSendMac())) {
                        name = otherPhone.getName();
                        pendingPhone = otherPhone;
                    }
                }
            }
        }

        if (pendingPhone == null) {
            AppLogger.logVerbose("RecordingManager", "未双连、或者通话设备是异机，不做处理");
            return;
        }

        AppLogger.logVerbose("RecordingManager", "另一台 准备断开 的设备：" + pendingPhone.getName());

        // Once the user has confirmed, the setting skips the popup and disconnects the other phone
        // straight away.
        if (SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_DOUBLE_CONNECT_RECORD")) {
            if (pendingPhone != null) {
                AppLogger.logVerbose("RecordingManager", "断开另一台设备：" + pendingPhone.getName());
                HeadsetManager.getInstance().phoneOperationQuiet(1, pendingPhone.getSendMac(), 1);
                doubleTipShown = true;
            }
            return;
        }

        // Set before showing so a second call during the popup does not stack another one.
        doubleTipShown = true;

        popupWindow = PopWindowHelper.createDoubleConfirmPopup(activity, String.format(ViaFlyApp.getInstance().getString(R.string.record_double_tip), name), new PopWindowHelper.DoubleConfirmListener() {
            @Override
            public void onConfirm() {
                // Saving the setting here makes later calls take the silent disconnect path above.
                SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_DOUBLE_CONNECT_RECORD", true);
                if (pendingPhone != null) {
                    AppLogger.logVerbose("RecordingManager", "断开另一台设备：" + pendingPhone.getName());
                    HeadsetManager.getInstance().phoneOperationQuiet(1, pendingPhone.getSendMac(), 1);
                }
            }

            @Override
            public void onCancel() {
                pendingPhone = null;
            }

            @Override
            public void onDismiss() {
                activity.setBackgroundAlpha(1.0f);
            }
        });

        try {
            popupWindow.showAtLocation(activity.contentView, Gravity.BOTTOM, 0, 0);
            activity.setBackgroundAlpha(0.5f);
        } catch (Exception exception) {
            AppLogger.logErrorThrowable("RecordingManager", "showDoubleTipDialog", exception);
            // Lets the next call try the prompt again.
            doubleTipShown = false;
        }
    }

    public void resetDoubleTip() {
        // The reconnect runs one second later on the main handler and uses whatever pendingPhone
        // holds at that moment.
        handler.postDelayed(this::reconnectAfterCall, 1000);
        doubleTipShown = false;
    }

    /**
     * Synchronized because samples may come from other threads while clearSpeed nulls the queue.
     */
    public synchronized void addSpeed(float speed) {
        // In safe mode samples are ignored and the window is not touched.
        if (HeadSetSpeechController.getInstance().isSafeModeOn()) {
            AppLogger.logVerbose("RecordingManager", "addSpeed: fine record start, return");
            return;
        }

        final DialogSimpleRateBean.Type simpleRate = HeadsetCallManager.getInstance().getSimpleRate();

        if (simpleRate == null) {
            AppLogger.logDebug("RecordingManager", "addSpeed: simple rate is null, return");
            return;
        }

        if (simpleRate == DialogSimpleRateBean.Type.SIMPLE_8K) {
            speedLimit = 1200;
        } else {
            speedLimit = 1200;
        }

        // Scales the raw value by 16 before comparing; for example a speed of 19200 gives 1200,
        // which meets the limit, while 16000 gives 1000, which does not.
        float v = speed / 16L;

        if (speedQueue == null) {
            speedQueue = new FixedSizeQueue<>(12);
        }

        final boolean callRecord = HeadSetSpeechController.RecoStatus.CALL_RECORD == HeadSetSpeechController.getInstance().getRecoStatus();
        final boolean dialogTran =
                HeadSetSpeechController.RecoStatus.DIALOG_TRAN == HeadSetSpeechController.getInstance().getRecoStatus();
        final boolean micRecord = HeadSetSpeechController.RecoStatus.MIC_RECORD == HeadSetSpeechController.getInstance().getRecoStatus();

        final boolean faceToFaceRecord = HeadSetSpeechController.RecoStatus.FACE_FACE_TRAN == HeadSetSpeechController.getInstance().getRecoStatus();

        AppLogger.logDebug("RecordingManager", "addSpeed " + v + "/" + speedLimit + "(" + simpleRate + ")," + "[" + callRecord + "," + dialogTran + "," + micRecord + "]");

        speedQueue.add(v);
        LinkedList<Float> items = speedQueue.getItems();

        // Needs at least three samples; if none of the last three reaches speedLimit, 9002 is
        // posted, otherwise 9003.
        if (items != null && items.size() > 2) {
            boolean anyMore = false;
            try {
                List<Float> floats = items.subList(items.size() - 3, items.size());
                for (float f : floats) {
                    if (f >= speedLimit) {
                        anyMore = true;
                        break;
                    }
                }
            } catch (Exception e) {
                AppLogger.logDebugThrowable("RecordingManager", "addSpeed subList error: ", e);
            }

            if (!anyMore) {
                AppLogger.logDebug("RecordingManager", "addSpeed warn 3");
                EventBus.getDefault().post(new EventMessage<>(9002, null));
            } else {
                EventBus.getDefault().post(new EventMessage<>(9003, null));
            }

            // Only call recording, dialog translation, mic recording and face-to-face translation
            // go on to the firmware check.
            if (!callRecord && !dialogTran && !micRecord && !faceToFaceRecord) {
                return;
            }

            // At least seven samples are needed before the version request, so checkSpeedResult
            // normally has a six-sample window.
            if (items.size() <= 6) {
                return;
            }

            //检查一下版本号
            HeadsetManager.getInstance().requestVersion(s -> checkSpeedResult(items, callRecord, simpleRate, dialogTran, micRecord, faceToFaceRecord, s));
        }
    }

    /**
     * Runs in the version callback with the status flags captured when the sample arrived, not the
     * current status.
     */
    private void checkSpeedResult(LinkedList<Float> items, boolean callRecord, DialogSimpleRateBean.Type simpleRate, boolean dialogTran, boolean micRecord, boolean faceToFace, String version) {
        boolean anyMore = false;

        // Guards against the list having been cleared in the meantime, for example by
        // setSimpleRate or a switch to 8k.
        if (items.size() < 6) {
            return;
        }
        List<Float> floats = items.subList(items.size() - 6, items.size());
        for (float f : floats) {
            if (f >= speedLimit) {
                anyMore = true;
                break;
            }
        }

        int result = HexHelper.compareVersion(version, "3.0.5.8");

        if (HeadsetManager.getInstance().isPro() && result < 0 && !anyMore) {
            AppLogger.logDebug("RecordingManager", "addSpeed error 6 lion");
            handle8KLoss();
            return;
        }

        // Six low samples during a 16k call recording trigger a switch to 8k; clearSpeed empties
        // this same list and nulls the queue, so the full-window check below is skipped for this
        // sample.
        if (!anyMore && callRecord && simpleRate == DialogSimpleRateBean.Type.SIMPLE_16K) {
            AppLogger.logVerbose("RecordingManager", "addSpeed switch to 8k");
            clearSpeed();
            CallRecordManager.getInstance().switchTo8k(new Switch8kListener(this));
            EventBus.getDefault().post(new EventMessage<>(9003, null));
        }

        // The stop rule needs a full window, and all samples in it under 600, half the 1200 limit.
        if (speedQueue != null && speedQueue.isFull()) {
            boolean anyLow = false;
            for (float f : items) {
                if (f >= 600) {
                    anyLow = true;
                    break;
                }
            }

            if (!anyLow) {
                AppLogger.logDebug("RecordingManager", "addSpeed error 12");
                // Dialog translation, mic recording and face-to-face stop without an 8k-loss stop
                // call, then report A0065 at 8k or A0064 at any other rate, with phone model and
                // software and firmware versions.
                if (dialogTran || micRecord || faceToFace) {
                    handleStop();

                    if (simpleRate == DialogSimpleRateBean.Type.SIMPLE_8K) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("phone", Build.MODEL);
                        map.put("software_version", VersionInfo.getInstance().getVersionName());
                        map.put("firmware_version", version);
                        OpCodeManager.getInstance().onEvent("A0065", map);
                    } else {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("phone", Build.MODEL);
                        map.put("software_version", VersionInfo.getInstance().getVersionName());
                        map.put("firmware_version", version);
                        OpCodeManager.getInstance().onEvent("A0064", map);
                    }
                } else if (simpleRate == DialogSimpleRateBean.Type.SIMPLE_8K) {
                    handle8KLoss();
                }
            }
        }
    }


    public void clearSpeed() {
        AppLogger.logVerbose("RecordingManager", "clearSpeed start");
        if (speedQueue != null && speedQueue.getItems() != null) {
            // Clearing the list also empties any reference captured by a pending checkSpeedResult
            // callback.
            speedQueue.getItems().clear();
            speedQueue = null;
            AppLogger.logVerbose("RecordingManager", "clearSpeed end");
        }
    }

    public final void handle8KLoss() {
        AppLogger.logDebug("RecordingManager", "handle8KLoss");
        // Stops the active service with end type 4 before the general stop; when already Idle only
        // the general stop runs.
        if (HeadSetSpeechController.getInstance().getRecoStatus() != HeadSetSpeechController.RecoStatus.Idle) {
            stopRecording(4);
        }
        handleStop();
    }

    public final void handleStop() {
        AppLogger.logDebug("RecordingManager", "handleStop");
        clearSpeed();

        // These flags stay set until resetCallError or resetOpenError is called and are read
        // through isLastCallError and hasOpenError.
        lastCallError = true;
        openError = true;

        HeadSetSpeechController.getInstance().setDetailOnStop(false);
        HeadSetSpeechController.getInstance().stopRecord(false);

        // Ring 20 plays when all activities are stopped, ring 19 otherwise.
        if (ActivityTaskManager.getInstance().isAllActivityStop()) {
            AppLogger.logDebug("RecordingManager", "addSpeed isAllActivityStop true");
            MixedPlayer.getInstance().playRing(20);
        } else {
            AppLogger.logDebug("RecordingManager", "addSpeed isAllActivityStop false");
            MixedPlayer.getInstance().playRing(19);
        }
    }

    public boolean isLastCallError() {
        AppLogger.logDebug("RecordingManager", "isLastCallError: " + lastCallError);
        return lastCallError;
    }

    public boolean hasOpenError() {
        AppLogger.logDebug("RecordingManager", "hasOpenError: " + openError);
        return openError;
    }

    public void resetCallError() {
        AppLogger.logDebug("RecordingManager", "resetCallError");
        lastCallError = false;
        openError = false;
    }

    public void resetOpenError() {
        AppLogger.logDebug("RecordingManager", "resetOpenError");
        openError = false;
    }

    public RecordCardDbHelper getRecorderHelper() {
        return recorderHelper;
    }
}
