/*
 * Handles the reply to a call record start request. A non-zero status pauses the controller's call
 * recognizer. In every case the start listener is removed from CallRecordManager, so each
 * registration handles one reply.
 */
package tws.iflytek.headset.recoder;

import com.garritia.bluetooth.ctrl.impl.EmptyCommunicationCtrlListener;

import app.mic.CallRecordManager;
import log.AppLogger;

public class CallRecordListener extends EmptyCommunicationCtrlListener {
    private final DialogListener dialogListener;

    public CallRecordListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public boolean onRecordCallStart(String targetMac, int status, int errorCode) {
        AppLogger.logDebug("HeadSetSpeechController", "dialogInActive onRecordCallStart: status = [" + status + "], type = [" + errorCode + "]");
        // Status 0 means success; any other value pauses recognition, but only if the recognizer
        // service exists.
        if (status != 0) {//通话速记失败,需要暂停
            if (dialogListener.controller.callRecognizerService != null) {
                dialogListener.controller.callRecognizerService.pause(false);
            }
        }
        CallRecordManager.getInstance().removeStartListener();
        return true;
    }
}
