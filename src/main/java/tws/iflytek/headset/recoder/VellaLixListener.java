/*
 * Reacts to onVellaLixStart from the headset. Work moves to the main thread and the status is
 * reported through the controller. On status 0, VellaLixRecognizerService is bound through the
 * controller's shared serviceConnection, carrying the current call's phone number. Any other
 * status ends after the error report.
 */
package tws.iflytek.headset.recoder;

import android.content.Context;
import android.content.Intent;

import com.garritia.bluetooth.ctrl.impl.EmptyCommunicationCtrlListener;

import app.call.HeadsetCallManager;
import app.util.HandlerProxy;
import log.AppLogger;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.vellalix.VellaLixRecognizerService;

public class VellaLixListener extends EmptyCommunicationCtrlListener {

    private final HeadSetSpeechController controller;

    public VellaLixListener(HeadSetSpeechController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onVellaLixStart(String targetMac, int status, int errorCode) {
        // Posting runs the report and bind on the main thread.
        HandlerProxy.getInstance().getMainHandler().post(() -> startVellaLixService(status, errorCode));
        return true;
    }

    private void startVellaLixService(int status, int errorCode) {
        controller.showRecordError(status, errorCode);
        if (status != 0) {
            AppLogger.logDebug("HeadSetSpeechController", "startVellaLix record err, return:" + status);
            return;
        }

        Intent intent = new Intent(BaseApp.getAppContext(), VellaLixRecognizerService.class);
        // The number is read when the posted task runs, not when the callback arrives.
        intent.putExtra("phoneNumber", HeadsetCallManager.getInstance().getPhoneNumber());
        BaseApp.getAppContext().bindService(intent, controller.serviceConnection, Context.BIND_AUTO_CREATE);
    }
}
