/*
 * Turns phone call events into recording actions on the shared HeadSetSpeechController, branching
 * on its recoStatus. Answering a call resumes safe-mode call recording, pauses other recording
 * modes, or starts call recording after a 15-second relay check. Caller details and incoming calls
 * clear or pause face-to-face translation according to headset model and a firmware version
 * delivered through a callback. Hanging up either re-registers a call record listener, defers work
 * through handler message 2, or stops recording and schedules message 1.
 */
package tws.iflytek.headset.recoder;

import android.text.TextUtils;

import com.garritia.bluetooth.entity.DialogAttrEntity;
import com.garritia.bluetooth.utils.HexHelper;

import app.dialog.EmptyDialogListener;
import app.mic.CallRecordManager;
import app.mic.OfflineRecordManager;
import app.recordcard.RecordCardDbHelper;
import log.AppLogger;
import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.RecordingManager;

public class DialogListener extends EmptyDialogListener {
    /**
     * Package-visible so CallRecordListener can reach the controller's call recognizer.
     */
    final HeadSetSpeechController controller;

    public DialogListener(HeadSetSpeechController controller) {
        this.controller = controller;
    }

    @Override
    public void dialogActive(String targetMac, DialogAttrEntity entity) {
        AppLogger.logDebug("HeadSetSpeechController", "电话接听 targetMac = [" + targetMac + "]");
        // In call-record mode, answering only resumes the recognizer when safe mode is on.
        if (controller.recoStatus == HeadSetSpeechController.RecoStatus.CALL_RECORD) {
            if (controller.isSafeModeOn()) {//如果是安心录开启
                if (controller.callRecognizerService != null) {
                    controller.callRecognizerService.resume(false);
                }
            }
        } else if (controller.recoStatus == HeadSetSpeechController.RecoStatus.MUSIC_RECORD
                || controller.recoStatus == HeadSetSpeechController.RecoStatus.MIC_RECORD
                || controller.recoStatus == HeadSetSpeechController.RecoStatus.ON_SITE_RECORD
                || controller.recoStatus == HeadSetSpeechController.RecoStatus.FACE_FACE_TRAN) {
            AppLogger.logDebug("HeadSetSpeechController", "电话接听 正在进行音视频录音、现场录音、同传、面翻，则需要暂停");
            // Cancels any message 2 left pending by a hang-up before pausing, so it cannot fire
            // during the new call.
            controller.handler.removeMessages(2);
            HeadSetSpeechController.getInstance().pauseIflyBudsRecord();
        } else {
            // An ongoing offline recording stops everything below, including the download flag
            // reset.
            if (OfflineRecordManager.getInstance().getInOfflineRecord()) {
                AppLogger.logVerbose("HeadSetSpeechController", "已经在离线录音中");
                return;
            }
            HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();
            if (headsetEntity != null) {
                headsetEntity.setDownLoadOfflineRecord(false);
            }
            // A pending relay on a live connection means the answer is read as a primary/secondary
            // earbud switch.
            if (RecordingManager.getInstance().isWaitContinue() && RecordingManager.getInstance().isConnected()) {
                //判定接听 为实际上的主副耳切换
                AppLogger.logVerbose("HeadSetSpeechController", "电话接听 判定为主副耳切换， 自动开始通话速记");
                RecordCardDbHelper dbHelper = new RecordCardDbHelper(BaseApp.getAppContext());
                RecordCardEntity lastCallRecord = dbHelper.queryLastCallCard();
                if (lastCallRecord != null) {
                    long quitTime = lastCallRecord.getEndTime();
                    long newInTime = System.currentTimeMillis();
                    // Example: a card ending at 100000 ms with now at 110000 ms gives diff 10000,
                    // under 15000, so recording relays via startCallRecord(1). A 20000 ms gap
                    // clears the wait flag and falls back to auto-start.
                    long diff = newInTime - quitTime;

                    if (diff < 15000L) {
                        AppLogger.logDebug("HeadSetSpeechController", "通话录音接力，查询到15秒内的记录，接力");
                        controller.startCallRecord(1);

                    } else {
                        RecordingManager.getInstance().setWaitContinue(false);
                        AppLogger.logWarn("HeadSetSpeechController", "通话录音接力，未查询到15秒内的记录，不接力");
                        controller.checkToAutoStartCallRecord(true);
                    }
                } else {
                    RecordingManager.getInstance().setWaitContinue(false);
                    AppLogger.logWarn("HeadSetSpeechController", "通话录音接力, 未查询到记录");
                    controller.checkToAutoStartCallRecord(true);
                }
            } else {
                //非接力， 直接进行通话录音
                controller.checkToAutoStartCallRecord(true);
            }
        }
    }

    @Override
    public void dialogAttr(String targetMac, DialogAttrEntity entity) {
        // A null entity or blank phone number is ignored.
        if (entity != null && !TextUtils.isEmpty(entity.getPhoneNum())) {
            if (controller.recoStatus == HeadSetSpeechController.RecoStatus.ON_SITE_RECORD) {
                if (controller.onSiteRecognizerService != null) {
                    controller.onSiteRecognizerService.pauseTts();
                }
            } else if (controller.recoStatus == HeadSetSpeechController.RecoStatus.FACE_FACE_TRAN) {
                if (!HeadsetManager.getInstance().isPro3()) {//pro2 小于506 需要清空结果
                    if (HeadsetManager.getInstance().isPro2()) {
                        HeadsetManager.getInstance().requestVersion(this::clearResultsIfBelow506);
                    } else {
                        if (controller.faceToFaceService != null) {
                            controller.faceToFaceService.clearResults();
                        }
                    }
                } else {
                    HeadsetManager.getInstance().requestVersion(this::clearResultsIfBelow5127);
                }
            }

        }
    }

    @Override
    public void dialogComing(String targetMac) {
        // Only face-to-face translation reacts. Pro3 and Pro2 pause at or above the same
        // thresholds dialogAttr clears below, Air2 pauses at once, and other models do nothing.
        if (controller.recoStatus == HeadSetSpeechController.RecoStatus.FACE_FACE_TRAN) {
            if (HeadsetManager.getInstance().isPro3()) {
                HeadsetManager.getInstance().requestVersion(DialogListener::pauseIfVersionAtLeast5127);
            } else if (HeadsetManager.getInstance().isPro2()) {
                HeadsetManager.getInstance().requestVersion(DialogListener::pauseIfVersionAtLeast506);
            } else {
                if (HeadsetManager.getInstance().isAir2()) {
                    HeadSetSpeechController.getInstance().pauseIflyBudsRecord();
                }
            }
        }
    }

    @Override
    public void dialogInActive(String targetMac, String phoneNumber) {
        AppLogger.logDebug("HeadSetSpeechController", "电话挂断 dialogInActive: targetMac = [" + targetMac + "], phoneNumber = [" + phoneNumber + "], isFineRecordStart = [" + controller.isSafeModeOn() + "]");
        // Safe-mode call recording that is not manually paused gets a call record listener
        // registered 200 ms later.
        if (controller.recoStatus == HeadSetSpeechController.RecoStatus.CALL_RECORD && controller.isSafeModeOn()) {//如果是安心录音，暂停之
            if (controller.callRecognizerService != null && !controller.callRecognizerService.isPaused()) {
                controller.handler.postDelayed(this::registerCallRecordListener, 200);
            } else {
                AppLogger.logDebug("HeadSetSpeechController", "电话挂断&安心录开启&已手动暂停，忽略");
            }
        } else {
            // Removing then re-sending message 2 restarts its 2000 ms delay instead of queueing
            // duplicates.
            if (controller.isAudioRecording()) {//如果是正在录音，那么录音断开之后，操作另外处理
                controller.handler.removeMessages(2);
                controller.handler.sendEmptyMessageDelayed(2, 2000);
            } else {
                RecordingManager.getInstance().stopRecording(0);
                // The argument is true only when the activity task flag is false and the mode is
                // not call translation.
                controller.stopRecord(!ActivityTaskManager.getInstance().getFlag()
                        && controller.recoStatus != HeadSetSpeechController.RecoStatus.CALL_TRANSLATION);
                // A bound call service also schedules message 1 after 3000 ms.
                if (controller.callServiceBound) {//如果之前在通话速记中
                    AppLogger.logVerbose("HeadSetSpeechController", "设置 通话速记关闭超时  3秒");
                    controller.handler.sendEmptyMessageDelayed(1,
                            3000L);
                }
            }
        }
    }

    private void clearResultsIfBelow506(String version) {
        if (HexHelper.compareVersion(version, "5.0.6.0") < 0 && controller.faceToFaceService != null) {
            controller.faceToFaceService.clearResults();
        }
    }

    private void clearResultsIfBelow5127(String version) {
        if (HexHelper.compareVersion(version, "5.1.0.27") < 0 && controller.faceToFaceService != null) {
            controller.faceToFaceService.clearResults();
        }
    }

    /**
     * Static, so it reaches the controller through getInstance instead of the field.
     */
    public static void pauseIfVersionAtLeast5127(String version) {
        if (HexHelper.compareVersion(version, "5.1.0.27") >= 0) {
            HeadSetSpeechController.getInstance().pauseIflyBudsRecord();
        }
    }

    public static void pauseIfVersionAtLeast506(String version) {
        if (HexHelper.compareVersion(version, "5.0.6.0") >= 0) {
            HeadSetSpeechController.getInstance().pauseIflyBudsRecord();
        }
    }

    /**
     * The new CallRecordListener receives this instance to reach the controller's call recognizer.
     */
    private void registerCallRecordListener() {
        CallRecordManager.getInstance().startRecord(new CallRecordListener(this));
    }
}
